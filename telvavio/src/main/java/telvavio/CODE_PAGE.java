/*
 * Holds two parallel tables of constants, numeric code page identifiers and the charset names that
 * go with them, plus two static lookups that turn one into the other. getCodePageString maps an
 * int to its name through a switch and yields null for any value it does not list. getCodePageInt
 * maps a name back to its int by case-insensitive comparison and yields -1 for anything unknown.
 * The class keeps no state, so both methods can be called in any order. Every int constant has a
 * matching name and appears in both lookups, so converting a listed number to a name and back
 * returns the same number.
 */
package telvavio;


public class CODE_PAGE
{

   public static final String COPYRIGHT = 
      "Licensed Material - Property of Acme " + 
      "5724-D40 (c) Copyright Acme Corp. 199x, 2002.  All rights reserved." + 
      "  " +
      "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Corp.";


    /**
     * Numeric identifiers, one per supported charset, all distinct; the switch in
     * getCodePageString depends on that, because Java rejects duplicate case labels at compile
     * time. A new entry here needs a matching _STR name and a branch in both lookups, or the round
     * trip between number and name breaks for it.
     */
    public static final int Big5         = 950;
    public static final int EUC_CN       = 51936;
    public static final int EUC_JP       = 51932;
    public static final int EUC_KR       = 51949;
    public static final int GB18030      = 54936;
    public static final int ISO_2022_KR  = 50225;
    public static final int ISO_8859_1   = 28591;
    public static final int ISO_8859_2   = 28592;
    public static final int ISO_8859_3   = 28593;
    public static final int ISO_8859_4   = 28594;
    public static final int ISO_8859_5   = 28595;
    public static final int ISO_8859_6   = 28596;
    public static final int ISO_8859_7   = 28597;
    public static final int ISO_8859_8   = 28598;
    public static final int ISO_8859_9   = 28599;
    public static final int ISO_8859_13  = 28603;
    public static final int ISO_8859_15  = 28605;
    public static final int JIS0208      = 50220;
    public static final int JIS0212      = 20932;
    public static final int Johab        = 1361;
    public static final int KOI8_R       = 20866;
    /**
     * Shift_JIS carries 932, so the dialog's "932  - Japanese" label resolves to this constant and
     * stores 932.
     */
    public static final int Shift_JIS    = 932;
    public static final int US_ASCII     = 20127;
    /**
     * UTF_16 and UTF_16BE are separate entries with separate names, 1200 and 1201; neither lookup
     * treats one as the other.
     */
    public static final int UTF_16       = 1200;
    public static final int UTF_16BE     = 1201;
    public static final int UTF_8        = 65001;
    public static final int windows_1250 = 1250;
    public static final int windows_1251 = 1251;
    public static final int windows_1252 = 1252;
    public static final int windows_1253 = 1253;
    public static final int windows_1254 = 1254;
    public static final int windows_1255 = 1255;
    public static final int windows_1256 = 1256;
    public static final int windows_1257 = 1257;
    public static final int windows_1258 = 1258;
    /**
     * windows_936 and windows_949 stay apart from EUC_CN, GB18030 and EUC_KR; each number resolves
     * only to its own name.
     */
    public static final int windows_936  = 936;
    public static final int windows_949  = 949;

    /**
     * getCodePageInt matches these names without regard to case, so "utf-8" resolves like "UTF-8",
     * while getCodePageString always returns the exact spelling given here. Only letter case is
     * ignored, so a caller must use the same punctuation, which mixes hyphens (ISO-8859-1) and
     * underscores (Shift_JIS).
     */
    public static final String Big5_STR         = "Big5";
    public static final String EUC_CN_STR       = "EUC-CN";
    public static final String EUC_JP_STR       = "EUC-JP";
    public static final String EUC_KR_STR       = "EUC-KR";
    public static final String GB18030_STR      = "GB18030";
    public static final String ISO_2022_KR_STR  = "ISO-2022-KR";
    public static final String ISO_8859_1_STR   = "ISO-8859-1";
    public static final String ISO_8859_2_STR   = "ISO-8859-2";
    public static final String ISO_8859_3_STR   = "ISO-8859-3";
    public static final String ISO_8859_4_STR   = "ISO-8859-4";
    public static final String ISO_8859_5_STR   = "ISO-8859-5";
    public static final String ISO_8859_6_STR   = "ISO-8859-6";
    public static final String ISO_8859_7_STR   = "ISO-8859-7";
    public static final String ISO_8859_8_STR   = "ISO-8859-8";
    public static final String ISO_8859_9_STR   = "ISO-8859-9";
    public static final String ISO_8859_13_STR  = "ISO-8859-13";
    public static final String ISO_8859_15_STR  = "ISO-8859-15";
    /**
     * The JIS names carry no hyphen, unlike most others, so "JIS-0208" does not match.
     */
    public static final String JIS0208_STR      = "JIS0208";
    public static final String JIS0212_STR      = "JIS0212";
    public static final String Johab_STR        = "Johab";
    public static final String KOI8_R_STR       = "KOI8-R";
    public static final String Shift_JIS_STR    = "Shift_JIS";
    public static final String US_ASCII_STR     = "US-ASCII";
    public static final String UTF_16_STR       = "UTF-16";
    public static final String UTF_16BE_STR     = "UTF-16BE";
    public static final String UTF_8_STR        = "UTF-8";
    public static final String windows_1250_STR = "windows-1250";
    public static final String windows_1251_STR = "windows-1251";
    public static final String windows_1252_STR = "windows-1252";
    public static final String windows_1253_STR = "windows-1253";
    public static final String windows_1254_STR = "windows-1254";
    public static final String windows_1255_STR = "windows-1255";
    public static final String windows_1256_STR = "windows-1256";
    public static final String windows_1257_STR = "windows-1257";
    public static final String windows_1258_STR = "windows-1258";
    public static final String windows_936_STR  = "windows-936";
    public static final String windows_949_STR  = "windows-949";

    /**
     * Returns the name paired with code_page; for example 65001 gives "UTF-8" and 28605 gives
     * "ISO-8859-15". Any int outside the table, including 0 and negative values, gives null, so
     * callers must check for null before using the result as a charset name.
     */
    public static String getCodePageString (int code_page) {
    	// Starts at null, and the default branch sets null again, so an unmatched value ends as
    	// null either way.
    	String charset = null;

    	// The order of the cases has no effect on the result, because each value appears once and
    	// the switch jumps straight to its label; new entries can go anywhere.
    	switch (code_page) {
    	case EUC_CN:
    		charset =  CODE_PAGE.EUC_CN_STR;
    		break;
    	case EUC_JP:
    		charset =  CODE_PAGE.EUC_JP_STR;
    		break;
    	case EUC_KR:
    		charset =  CODE_PAGE.EUC_KR_STR;
    		break;
    	case GB18030:
    		charset =  CODE_PAGE.GB18030_STR;
    		break;
    	case ISO_2022_KR:
    		charset =  CODE_PAGE.ISO_2022_KR_STR;
    		break;
    	case JIS0208:
    		charset =  CODE_PAGE.JIS0208_STR;
    		break;
    	case JIS0212:
    		charset =  CODE_PAGE.JIS0212_STR;
    		break;

    	case Big5:
    		charset =  CODE_PAGE.Big5_STR;
    		break;


    	case Johab:
    		charset =  CODE_PAGE.Johab_STR;
    		break;


    	case KOI8_R:
    		charset =  CODE_PAGE.KOI8_R_STR;
    		break;

    	case Shift_JIS:
    		charset =  CODE_PAGE.Shift_JIS_STR;
    		break;

    	case US_ASCII:
    		charset =  CODE_PAGE.US_ASCII_STR;
    		break;

    	case UTF_16:
    		charset =  CODE_PAGE.UTF_16_STR;
    		break;

    	case UTF_16BE:
    		charset =  CODE_PAGE.UTF_16BE_STR;
    		break;

    	case UTF_8:
    		charset =  CODE_PAGE.UTF_8_STR;
    		break;


       	// windows_1250 through windows_1258 each map to "windows-" plus the same four digits; for
       	// example 1253 gives "windows-1253".
       	case windows_1250:
    		charset =  CODE_PAGE.windows_1250_STR;
    		break;


        case windows_1251:
    		charset =  CODE_PAGE.windows_1251_STR;
    		break;


        case windows_1252:
    		charset =  CODE_PAGE.windows_1252_STR;
    		break;


        case windows_1253:
    		charset =  CODE_PAGE.windows_1253_STR;
    		break;


        case windows_1254:
    		charset =  CODE_PAGE.windows_1254_STR;
    		break;



        case windows_1255:
    		charset =  CODE_PAGE.windows_1255_STR;
    		break;


        case windows_1256:
    		charset =  CODE_PAGE.windows_1256_STR;
    		break;


       	case windows_1257:
    		charset =  CODE_PAGE.windows_1257_STR;
    		break;


        case windows_1258:
    		charset =  CODE_PAGE.windows_1258_STR;
    		break;


        case windows_936:
    		charset =  CODE_PAGE.windows_936_STR;
    		break;


        case windows_949:
    		charset =  CODE_PAGE.windows_949_STR;
    		break;


        // The ISO-8859 entries follow 28590 plus the part number: 28591 to 28599 for parts 1 to 9,
        // 28603 for 13 and 28605 for 15. For example 28597 gives "ISO-8859-7".
        case ISO_8859_1:
    		charset =  CODE_PAGE.ISO_8859_1_STR;
    		break;


        case ISO_8859_2:
    		charset =  CODE_PAGE.ISO_8859_2_STR;
    		break;


        case ISO_8859_3:
    		charset =  CODE_PAGE.ISO_8859_3_STR;
    		break;


        case ISO_8859_4:
    		charset =  CODE_PAGE.ISO_8859_4_STR;
    		break;


        case ISO_8859_5:
    		charset =  CODE_PAGE.ISO_8859_5_STR;
    		break;


        case ISO_8859_6:
    		charset =  CODE_PAGE.ISO_8859_6_STR;
    		break;


        case ISO_8859_7:
    		charset =  CODE_PAGE.ISO_8859_7_STR;
    		break;


        case ISO_8859_8:
    		charset =  CODE_PAGE.ISO_8859_8_STR;
    		break;


        case ISO_8859_9:
    		charset =  CODE_PAGE.ISO_8859_9_STR;
    		break;


       	case ISO_8859_13:
    		charset =  CODE_PAGE.ISO_8859_13_STR;
    		break;


        case ISO_8859_15:
    		charset =  CODE_PAGE.ISO_8859_15_STR;
    		break;

    	// Unlisted numbers land here, and no exception is thrown.
    	default:
    		charset = null;
    		break;

    	}

    	return charset;
    }

    /**
     * Tests charset against each _STR name in turn with equalsIgnoreCase, so a lookup takes up to
     * 37 string comparisons and names near the end of the chain take longest to find. charset must
     * not be null, because calling equalsIgnoreCase on a null reference throws
     * NullPointerException. For example, "windows-1256" fails the first 21 tests, matches the 22nd
     * and gives 1256.
     */
    public static int getCodePageInt (String charset) {
    	// -1 means not found; it cannot collide with a real entry because every table value is
    	// positive.
    	int code_page = -1;

    	// The order of the tests does not change the outcome, since no two names are equal once
    	// case is ignored. Surrounding whitespace is not trimmed, so " UTF-8" with a leading space
    	// returns -1.
    	if (charset.equalsIgnoreCase(CODE_PAGE.EUC_CN_STR))
    		code_page =  CODE_PAGE.EUC_CN;
    	else if (charset.equalsIgnoreCase(CODE_PAGE.EUC_JP_STR))
    		code_page =  CODE_PAGE.EUC_JP;
    	else if (charset.equalsIgnoreCase(CODE_PAGE.EUC_KR_STR))
    		code_page =  CODE_PAGE.EUC_KR;
    	else if (charset.equalsIgnoreCase(CODE_PAGE.GB18030_STR))
    		code_page =  CODE_PAGE.GB18030;
    	else if (charset.equalsIgnoreCase(CODE_PAGE.ISO_2022_KR_STR))
    		code_page =  CODE_PAGE.ISO_2022_KR;
    	else if (charset.equalsIgnoreCase(CODE_PAGE.JIS0208_STR))
    		code_page =  CODE_PAGE.JIS0208;
    	else if (charset.equalsIgnoreCase(CODE_PAGE.JIS0212_STR))
    		code_page =  CODE_PAGE.JIS0212;
    	else if (charset.equalsIgnoreCase(CODE_PAGE.Big5_STR))
    		code_page =  CODE_PAGE.Big5;
    	else if (charset.equalsIgnoreCase(CODE_PAGE.Johab_STR))
    		code_page =  CODE_PAGE.Johab;
    	else if (charset.equalsIgnoreCase(CODE_PAGE.KOI8_R_STR))
    		code_page =  CODE_PAGE.KOI8_R;
    	else if (charset.equalsIgnoreCase(CODE_PAGE.Shift_JIS_STR))
    		code_page =  CODE_PAGE.Shift_JIS;
    	else if (charset.equalsIgnoreCase(CODE_PAGE.US_ASCII_STR))
    		code_page =  CODE_PAGE.US_ASCII;
    	else if (charset.equalsIgnoreCase(CODE_PAGE.UTF_16_STR))
    		code_page =  CODE_PAGE.UTF_16;
    	else if (charset.equalsIgnoreCase(CODE_PAGE.UTF_16BE_STR))
    		code_page =  CODE_PAGE.UTF_16BE;
    	else if (charset.equalsIgnoreCase(CODE_PAGE.UTF_8_STR))
    		code_page =  CODE_PAGE.UTF_8;
    	else if (charset.equalsIgnoreCase(CODE_PAGE.windows_1250_STR))
    		code_page =  CODE_PAGE.windows_1250;
    	else if (charset.equalsIgnoreCase(CODE_PAGE.windows_1251_STR))
    		code_page =  CODE_PAGE.windows_1251;
    	else if (charset.equalsIgnoreCase(CODE_PAGE.windows_1252_STR))
    		code_page =  CODE_PAGE.windows_1252;
    	else if (charset.equalsIgnoreCase(CODE_PAGE.windows_1253_STR))
    		code_page =  CODE_PAGE.windows_1253;
    	else if (charset.equalsIgnoreCase(CODE_PAGE.windows_1254_STR))
    		code_page =  CODE_PAGE.windows_1254;
    	else if (charset.equalsIgnoreCase(CODE_PAGE.windows_1255_STR))
    		code_page =  CODE_PAGE.windows_1255;
    	else if (charset.equalsIgnoreCase(CODE_PAGE.windows_1256_STR))
    		code_page =  CODE_PAGE.windows_1256;
    	else if (charset.equalsIgnoreCase(CODE_PAGE.windows_1257_STR))
    		code_page =  CODE_PAGE.windows_1257;
    	else if (charset.equalsIgnoreCase(CODE_PAGE.windows_1258_STR))
    		code_page =  CODE_PAGE.windows_1258;
    	else if (charset.equalsIgnoreCase(CODE_PAGE.windows_936_STR))
    		code_page =  CODE_PAGE.windows_936;
    	else if (charset.equalsIgnoreCase(CODE_PAGE.windows_949_STR))
    		code_page =  CODE_PAGE.windows_949;
    	else if (charset.equalsIgnoreCase(CODE_PAGE.ISO_8859_1_STR))
    		code_page =  CODE_PAGE.ISO_8859_1;
    	else if (charset.equalsIgnoreCase(CODE_PAGE.ISO_8859_2_STR))
    		code_page =  CODE_PAGE.ISO_8859_2;
    	else if (charset.equalsIgnoreCase(CODE_PAGE.ISO_8859_3_STR))
    		code_page =  CODE_PAGE.ISO_8859_3;
    	else if (charset.equalsIgnoreCase(CODE_PAGE.ISO_8859_4_STR))
    		code_page =  CODE_PAGE.ISO_8859_4;
    	else if (charset.equalsIgnoreCase(CODE_PAGE.ISO_8859_5_STR))
    		code_page =  CODE_PAGE.ISO_8859_5;
    	else if (charset.equalsIgnoreCase(CODE_PAGE.ISO_8859_6_STR))
    		code_page =  CODE_PAGE.ISO_8859_6;
    	else if (charset.equalsIgnoreCase(CODE_PAGE.ISO_8859_7_STR))
    		code_page =  CODE_PAGE.ISO_8859_7;
    	else if (charset.equalsIgnoreCase(CODE_PAGE.ISO_8859_8_STR))
    		code_page =  CODE_PAGE.ISO_8859_8;
    	else if (charset.equalsIgnoreCase(CODE_PAGE.ISO_8859_9_STR))
    		code_page =  CODE_PAGE.ISO_8859_9;
    	else if (charset.equalsIgnoreCase(CODE_PAGE.ISO_8859_13_STR))
    		code_page =  CODE_PAGE.ISO_8859_13;
    	else if (charset.equalsIgnoreCase(CODE_PAGE.ISO_8859_15_STR))
    		code_page =  CODE_PAGE.ISO_8859_15;
    	else
    		code_page = -1;

    	// Callers get -1 for any unrecognised name.
    	return code_page;
    }

}
