package telvavio;

import com.dranetor.wfbpr.db.localConnectionManager;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Vector;

import javax.swing.JFrame;

/** This is the utility which does the following validations:
  	Checks whether Organizations are stored with VERSION 43, and finds the organizations
	whose 'code_page' is undefined.
  This utility is a repair utility that updates the 'code_page' of the organizations having an
  undefined codepage according to the selection of the user.
  This utility also includes updating the Version of VERSION 43 Organizations to 44 in the OrgTable.*/

public class DBFixer {
	public static final String COPYRIGHT = "Licensed Material - Property of IBM 5724-D40 (c) Copyright IBM Corp. 199x, 2002.  All rights reserved.  US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
	/**
	 * Shared by every instance. repair2 writes whatever this holds after the dialog returns, not
	 * the contents of its orgs argument.
	 */
	public static Vector OrgList = new Vector ();
	localConnectionManager connectionManager = null;
	public final static int DB2 = 1;
	public final static int SQLSERVER = 2;
	public final static int ORACLE = 3;
	/**
	 * The constructor always overwrites this. Any value other than SQLSERVER or ORACLE is treated
	 * as DB2.
	 */
	private int DatabaseType = DB2;
        
		
	public DBFixer (String user_name, String password, String srcUrl, int databaseType)
	{
	   // This must be assigned before getDriver runs on the next line, because the driver class is
	   // chosen from it.
	   DatabaseType = databaseType;
	   connectionManager = new localConnectionManager(getDriver(), srcUrl, user_name, password);	
	}
        
        
            

    
    //Finding the Organizations to fix
	public Vector validate() throws Exception
	{	PreparedStatement stmt;
		ResultSet record;
	        Connection con = getConnection ();
		Vector result = new Vector ();
		 
		try {
			
			if (con == null) {
				throw (new Exception ("Connection couldn't be established..."));
			}
                        stmt = con.prepareStatement("SELECT * FROM WFBPR." + getPRE() + "ORGTABLE" + getPOST());                         
                        record = stmt.executeQuery();
			while(record.next() == true)
			{	
				int version = record.getInt("VERSION");
				if (version == 43){
					// For every VERSION 43 row, this keeps the second column, which validate2 also
					// reads as the organization name. An empty result means no row needs the
					// version repair.
					result.addElement(record.getString(2));
                                }
			}
			record.close();
			stmt.close();

		}
		finally {
			// This runs on success and on exception, so the connection is handed back either way.
			this.releaseConnection(con);
		}
	    return result;
	}
	/**
	 * Makes two passes over one connection. The first finds header rows whose CODE_PAGE gets null
	 * from CODE_PAGE.getCodePageString. The second looks each of those up in ORGTABLE by ORG_ID.
	 */
	public Vector validate2() throws Exception
	{	PreparedStatement stmt,stmt2;
		ResultSet record, record2;

	        Connection con = getConnection ();
		Vector result = new Vector ();
		Vector result2 = new Vector ();
		
		try {
		if (con == null) {
			throw (new Exception ("Connection couldn't be established..."));
		}
		
                stmt = con.prepareStatement("SELECT * FROM WFBPR." + getPRE() + "ORG_HEADERTABLE" + getPOST());
                record = stmt.executeQuery();
		while(record.next() == true)
		{	
			int codepage = record.getInt("CODE_PAGE");
			if(CODE_PAGE.getCodePageString(codepage) == null)
			{
				// Column 1 is kept as a string and parsed back to an int below. A non-numeric
				// value makes Integer.parseInt throw NumberFormatException.
				result.addElement(record.getString(1));
			}
		}
		record.close();
		stmt.close();
	
		for(int i=0;i<result.size();i++)
		{                    	
			stmt2 = con.prepareStatement("SELECT * FROM WFBPR." + getPRE() + "ORGTABLE" + getPOST() + " WHERE        ( ORG_ID = ? ) ");
			int orgid = Integer.parseInt(result.elementAt(i).toString());
			stmt2.setInt(1, orgid);
			record2 = stmt2.executeQuery();
			// Only the first row matching the ORG_ID is read; a header row with no organization
			// row is skipped.
			// The code page starts at 0, which the report table shows as CODEPAGES[0], "1252 -
			// Latin".
			OrganizationData oData = record2.next() ? new OrganizationData(record2.getInt(1),record2.getString(2),0) : null;
			record2.close();
			stmt2.close();
			if (oData != null) result2.addElement(oData);
		}
		}
		finally {
			// As in validate, the connection is handed back on success and on exception.
			this.releaseConnection(con);
		}
	    return result2;
	}
	/**
	 * Uses the caller's connection and leaves it open; its statement is closed. One statement
	 * turns every VERSION 43 row into 44. Returns true or throws.
	 */
	public boolean repair(Connection con) throws Exception
	{	PreparedStatement stmt;

		stmt = con.prepareStatement("UPDATE WFBPR." + getPRE() + "ORGTABLE" + getPOST() + " SET VERSION = 44 WHERE    (      ( VERSION = 43 )    )");
		try {
                int count = stmt.executeUpdate();                
		System.out.println(count + " Organizations updated version");
		}
		finally {
			stmt.close();
		}
		return true;
	}

		public boolean repair2(Vector orgs, Connection con, JFrame frame) throws Exception
		{	PreparedStatement stmt;
			// The dialog is built before the update runs. The rows written are whatever OrgList
			// holds once this constructor returns.
			new CodePageDlg(frame, con, orgs);
                        stmt = con.prepareStatement("UPDATE WFBPR." + getPRE() + "ORG_HEADERTABLE" + getPOST() + " SET CODE_PAGE = ? WHERE    (      ( ORG_ID = ? )    )");
                        try {
                        int count = 0,i,org_id,org_codepage;
                        // Runs one UPDATE per entry. count is the number of statements run, not
                        // the number of rows changed.
                        for(i=0;i<OrgList.size();i++)
                        {  org_id = ((OrganizationData) OrgList.elementAt(i)).m_OrgID;
                           org_codepage = ((OrganizationData) OrgList.elementAt(i)).m_CodePage;
                           stmt.setInt(1, org_codepage);
                           stmt.setInt(2, org_id);
                           stmt.executeUpdate();
                           count++;
                        }
                        
			System.out.println(count + " Organizations updated Codepage");
                        }
                        finally {
                        	stmt.close();
                        }
			return true;
		}
	
		public String getPRE () {
			// Opening quote around table names. For ORGTABLE, SQL Server gives WFBPR.[ORGTABLE],
			// Oracle gives WFBPR."ORGTABLE" and DB2 gives WFBPR.ORGTABLE.
			switch (DatabaseType) {
			
				case SQLSERVER  : return "[";
				case ORACLE 	: return "\"";
				case DB2        : 
				default         : return "";
			}
		}

		public String getPOST () {
			// Closing half of getPRE. The two must stay paired for each database type.
			switch (DatabaseType) {
			
				case SQLSERVER 	: return "]";
				case ORACLE 	: return "\"";
				case DB2    	: 
				default      	: return "";
			}
		}

	private Connection getConnection ()
	{ 		
		System.out.println ("Will Establish Connection ...");
		// Returns null when there is no manager. validate and validate2 check for null and throw.
		if (connectionManager != null) return connectionManager.getConnection ();
		else return null;
	}
	
	private void releaseConnection (Connection con)
	{ 		
		System.out.println ("Will Release Connection ...");
		if (connectionManager != null) connectionManager.releaseConnection (con);
		
	}

	private String getDriver ()
	{

		// Unknown types fall back to the DB2 driver, matching the defaults in getPRE and getPOST.
		switch (DatabaseType) {
			
			case SQLSERVER 	: return "com.microsoft.jdbc.sqlserver.SQLServerDriver";
			case ORACLE 	: return "oracle.jdbc.driver.OracleDriver";
			case DB2        : 
			default         : return "COM.ibm.db2.jdbc.app.DB2Driver";
		}

		
	}

}
