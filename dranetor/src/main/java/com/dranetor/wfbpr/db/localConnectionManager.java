package com.dranetor.wfbpr.db;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

/**
 * This class is the DataBase local connection manager.
 * It can have connection with DataBase.
 */

public class localConnectionManager
{

	public static final String COPYRIGHT = "Licensed Material - Property of Example 5724-D40 (c) Copyright Example Corp. 199x, 2002.  All rights reserved.  US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	static final long serialVersionUID = 0L;
	/**
	 * True from getConnection until releaseConnection; while true, getConnection returns null.
	 */
	private boolean InUse;

	private Connection  connection ; //  The connection to db

    private String  driverName =""; //  the specified driver name
    private String  sourceURL =""; // the specified URL
    private String  userName =""; //  the  name
    private String  userPassword =""; //  the userPassword

    // the public constructor
    public localConnectionManager( String driverName,
								   String sourceURL,
								   String userName,
								   String userPassword) {
		InUse = false;
		connection  = null; //  The connection to db

        this.driverName = driverName;
        this.sourceURL = sourceURL;
        this.userName = userName;
        this.userPassword = userPassword;

		// On failure connection stays null, and IsWellEstablished reports false.
		establishConnection();
	}

    /**
     * Closes the connection when this object is collected.
     */
    protected void finalize() {
        killConnection();
    }

	public void setDriverName(String DriverName){driverName = DriverName;}
	public void setSourceURL(String SourceURL){sourceURL = SourceURL;}
	public void setUserName(String UserName){userName = UserName;}
	public void setUserPassword(String UserPassword){userPassword = UserPassword;}

	public boolean IsInUse(){return InUse;}
	public boolean IsWellEstablished(){return connection != null;}

	// close the specified local connection when you are done with it
	public synchronized boolean releaseConnection(Connection InConnection) {
		// Compares object identity, not equals. Returns true for a matching connection even if it
		// was not in use.
		if (connection == InConnection) {
			endConnection();
			return true;
		}
		return false;
	}

	// Get the specified local connection when you want to use it; synchronized, so two threads
	// can't both pass the in-use check and share the connection
	public synchronized Connection getConnection() {
		if (!InUse) {
			if (IsWellEstablished()){
				InUse = true;
				return connection;
			}
		}
        return null;
	}

    // The method below close the specified local connection when you are done with it
    private void endConnection() {
        // Only the flag changes; the connection stays open for reuse.
        if (InUse && IsWellEstablished()) {
            InUse = false;
        }
    }

  /**  This method simply attempts to establish a connection to the Database.
  *  When the connection attempt fails for some reason, one or more error messages are displayed.
  *  @return true if the connection is established
  */

  private boolean establishConnection() {
		if (IsWellEstablished())
		    return true;

        try
        {
            //  Load the driver, create an instance of it, and register it with the DriverManager
            Class.forName(driverName).newInstance();
            connection = DriverManager.getConnection(sourceURL, userName, userPassword);
            if (connection == null)
                return false;
            System.out.println("Connection Established");
            return true;
        }
        catch (Exception e) {
            System.err.println(e);
            System.out.println("SQLException while establishConnection");
            connection = null;
            return false;
        }
  }


  protected boolean killConnection()
  {
        // A connection never opened or already closed counts as success.
        if (!IsWellEstablished())
            return true;
        try
        {
            connection.close();
            // If close throws, connection stays set and IsWellEstablished remains true.
            connection = null;
            System.out.println("Connection Killed");
            return true;
        }
        catch (SQLException e) {
            System.err.println(e);
            System.out.println("SQLException while killConnection");
            return false;
        }
  }
}
