package telvavio;

import java.io.File;
import java.util.Vector;

// utility class which calls some methods to return special names or strings
public class utility {

	public static final String COPYRIGHT =
      "Licensed Material - Property of IBM 5724-D40 " +
      "(c) Copyright IBM Corp. 199x, 2002.  " +
      "All rights reserved.  US Government Users Restricted Rights - Use, duplication or " +
      "disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

// get a new name that will not be found in the found collection of names

  public static String change(String name, Vector names) throws Exception {
    if (name == null)
      throw new Exception("Name to be changed mustn't be null");
    if (names == null)
      throw new Exception("Names to be compared mustn't be null");

    // A valid name is kept as is unless it already appears in names.
    boolean isValid=isValidName(name);
    if (isValid == true && !isNameExist(name, names))
      return name;
    
    String newName = getNewName(name);
    boolean flag = isNameExist(newName, names);
    if (flag)
    {
        // Each pass steps the extension once more, so the loop ends at the first candidate not in
        // names.
        do
        {
            newName = getNewName(newName);
            flag = isNameExist(newName, names);
        } while (flag);
    }
    System.out.println("Name = " + name + " ---- New Name = " + newName);
    return newName;
  }

// returns the next candidate name by stepping the three-letter extension
  private static String getNewName(String name) {
     int index = name.indexOf('.');
    if (index == -1)
        return (name + ".aaa");
    // Only the first dot counts, so "a.b.cde" has the extension "b.cde" and becomes "a.aaa".
    String ext = name.substring(index + 1);
    if (ext.length() != 3)
      return (name.substring(0, index + 1) + "aaa");

    // The extension counts like an odometer on its last letter: "x.abc" gives "x.abd", "x.abz"
    // gives "x.aca", and "x.zzz" wraps to "x.aaa".
    char ch = ext.charAt(ext.length() - 1);
    if ((ch != 'z') && (ch != 'Z')) {     
        ch = getNewChar(ch);
        String newName = name.substring(0, index + 1) + ext.substring(0, ext.length() - 1) + ch;
        return newName;
    }
    ext = ext.substring(0, ext.length() - 1) + "a";
    ch = ext.charAt(ext.length() - 2);
    if ((ch != 'z') && (ch != 'Z'))
    {
       ch=getNewChar(ch);
       String newName=name.substring(0, index + 1) + ext.substring(0, ext.length()-2)+ ch + ext.substring(ext.length()-1);
       return newName;
    }
    ext=ext.substring(0,ext.length()-2)+"aa";
    ch=ext.charAt(ext.length()-3);
    if ((ch != 'z') && (ch != 'Z'))
    {
        ch=getNewChar(ch);
        String newName=name.substring(0, index+1) + ch + ext.substring(ext.length()-2);
        return newName;
    }
    return name.substring(0, index + 1) + "aaa";

  }

// get a new char: the next letter, or 'a' for a non-letter
  private static char getNewChar( char c)
  {
    boolean isLetter = Character.isLetter(c);
    if (isLetter == false)
        return 'a';
    char newC=(char)(c+1);
    isLetter=Character.isLetter(newC);
    if (isLetter == false)
        return ' ';
    return newC;
  }
    


// whether the name is already chosen or not.
  private static boolean isNameExist(String name, Vector names) {

    if ( (names == null) || (name == null))
      return false;

    for (int i = 0; i < names.size(); i++) {
      Object item = names.elementAt(i);
      // The match ignores case, so "A.TXT" counts as taken by "a.txt".
      if (name.equalsIgnoreCase(item.toString()) )
          return true;
    }
    return false;

  }

// if this name follow the standard format name
  public static boolean isValidName(String name) {
     if (name == null)
         return false;
      for (int i=0;i < name.length();i++)
      {
          // The character at length-4 is skipped, so "abcd.txt" passes. Every other character must
          // be a letter, so "ab1.txt" fails. An empty name passes.
          if (i == (name.length()-4))
              continue;
          else if (!Character.isLetter(name.charAt(i)))
                                  return false;
      }
      return true;
  }
    


//replace each space in the given name with _
public static String replaceSpaces (String name)
{
    // Leading and trailing spaces are dropped, not turned into '_'.
    name=name.trim();
    String newname="";
    int len = name.length();
    for (int i=0;i < len;i++)
    {
        if (name.substring(i,i+1).equals(" "))
            newname+="_";
        else
            newname+=name.charAt(i);
    }
    return newname;
}


public static void main (String[] args)
{
    String name="Robin.sdsads";
    int i;
    for ( i=0;i <10;i++)
    {
        name=getNewName(name);
        System.out.println ("Name = " + name);
    }
        
}
public static String createDir (String Path)
{
    try {
        File f= new File (Path);
	String name=f.getName();
	// Everything from the first dot on is dropped, so "x.tar.gz" makes the directory "x" beside
	// the file.
	int index=name.indexOf('.');
	// ignore the extension
	if (index != -1)
	   name=name.substring(0,index);

        // A plain file name has no parent, so its directory is made in the working directory.
        String dirname=new File(f.getParentFile(), name).getPath();
        f= new File (dirname);
        f.mkdirs();
        return f.getAbsolutePath();
    } catch (Exception e)
    {
        // On any exception the given path comes back unchanged.
        System.out.println(e.getMessage());
        return Path;
    }
}


}
