package com.dranetor.wfbpr.db;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Properties;
import java.util.Vector;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.sql.DataSource;

/**
 * This class is the DataBase connection manager.
 * It keeps a pool of local connections and can also look up a DataSource through JNDI
 * to get a distributed connection.
 * All operations about the way to establish connections will be done in this class.
 * Note that this class is a static class.
 */

public class dbConnectionManager
{
	public static final String COPYRIGHT = "Licensed Material - Property of Example 5724-D40 (c) Copyright Example Corp. 199x, 2002.  All rights reserved.  US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	/**
	 * Set by checkConnection when it is given a null connection.
	 */
	private static String StaticLastError;	// A very last error message

	private static final long serialVersionUID = 0L;

    private static int ConnectionSource = 0;
	/**
	 * Not a hard limit: the pool grows past this while every entry is busy. Each later release
	 * over the limit closes and removes one entry, so 11 entries drop back to 10.
	 */
	private static int ConnectionPoolSize = 10;   // The Number of connection kept into the pool

    /**
     * Holds localConnectionManager entries, each wrapping one connection and its in-use flag.
     */
    private static Vector local_connections = new Vector();  //  a vector to hold connections
    /**
     * These defaults are read each time a new pool entry is created, so the setters below affect
     * only connections opened afterwards.
     */
    private static String  driverName="COM.ibm.db2.jdbc.app.DB2Driver";  //  the specified driver name
    private static String  sourceURL ="jdbc:db2:BPR";   // the specified URL
    private static String  userName ="";  //  the name
    private static String  userPassword ="";  //  the userPassword
    private static boolean  debug=true;

    /**
     * The pool is static, so collecting any one instance closes every pooled connection.
     */
    protected void finalize() {
        killConnections();
    }

    public static void killConnections() {
        for (int i=0; i < local_connections.size(); i++) {
            localConnectionManager local_connection = (localConnectionManager) local_connections.elementAt(i);
            local_connection.killConnection();
            // removeElementAt shifts later entries down one place; i-- makes the loop read the
            // same index again, so the vector always ends empty.
            local_connections.removeElementAt(i);
            i--;
        }
    }

	public static void setDebug(boolean Debug){
		debug = Debug;
	}

	public static void setDriverName(String DriverName){
		driverName = DriverName;
	}

	public static void setSourceURL(String SourceURL){
		sourceURL = SourceURL;
	}

	public static void setUserName(String UserName){
		userName = UserName;
	}

	public static void setUserPassword(String UserPassword){
		userPassword = UserPassword;
	}

	public static String getStaticLastError()
	{
		return StaticLastError;
	}

	public static void setStaticLastError(String lastError)
	{
		StaticLastError = lastError;
	}

	public static void printStaticLastError()
	{
		System.out.println(StaticLastError);
	}

	public static void print()
	{
		System.out.println("connectionCounter = " + local_connections.size());
	}

	/**
	 * Tests only for null; a closed connection still passes.
	 */
	public static boolean checkConnection(Connection InConnection)
	{
		if (InConnection == null) {
			dbConnectionManager.setStaticLastError("No Connection to DB");
			return false;
		}

		return true;
	}

	// The method below return a connection; it currently always uses a local one
	public static Connection getConnection() {
		return getLocalConnection();
	}

	// The method below return a local connection.
	public static Connection getLocalConnection() {

        System.out.println("***** Start getLocalConnection*****");
        // An entry that is busy or failed to connect hands back null, so the first idle open entry
        // is returned and marked busy. An entry whose connection was closed is dropped from the pool.
        for (int i=0; i < local_connections.size(); i++) {
            localConnectionManager local_connection = (localConnectionManager) local_connections.elementAt(i);
            Connection con = local_connection.getConnection();
			try
			{
				if (con != null && !con.isClosed())
				{
					System.out.println("***** Finished getLocalConnection with con = "+ con);
					return con;
				}
				if (con != null)
					local_connections.removeElementAt(i--);
			}
			catch (SQLException e)
			{
			    System.out.println("SQlException while getting Local Connection : "+e.getMessage());
			}
        }

        return  addNewConnection();
    }

    private static Connection addNewConnection() {
        if (local_connections != null && debug)
			System.out.println("Will Established Connection # "+local_connections.size());
        // The constructor opens the connection right away.
        localConnectionManager local_connection = new localConnectionManager(driverName, sourceURL, userName, userPassword);
        Connection con = local_connection.getConnection();
        // A failed entry is never added, so the pool holds only entries that connected when
        // created.
        if (con == null)
            return null; // we could not created one
        local_connections.addElement(local_connection);
        return con;
    }

    //  The method below releases the specified connection to the pool, or closes it when no pool
    //  entry holds it
	public static boolean endConnection(Connection InConnection) {
		return endLocalConnection(InConnection) || endDistributedConnection(InConnection);
	}

	// The method below close the specified connection directly
	public static boolean endDistributedConnection(Connection InConnection) {
		try {
            System.out.println("Rep .. Close connection : " + InConnection);
            InConnection.close();
        }
        catch (SQLException e) {
            System.err.println(e);
            System.out.println("SQLException while endDistributedConnection");
        }

        // Returns true whether or not close succeeded. A null argument throws
        // NullPointerException, which is not caught.
        return true;
	}

	// The method finally below close the specified local connection OR delete and destroy it from memory
	// if there are too much connections opened and this one is not busy anymore
	public static boolean endLocalConnection(Connection InConnection) {
        boolean connectionReleased = false;
		for (int i=0; i < local_connections.size(); i++) {
            localConnectionManager local_connection = (localConnectionManager) local_connections.elementAt(i);
            if (local_connection.releaseConnection(InConnection)) {
				connectionReleased = true;
                if (local_connections.size() > ConnectionPoolSize) {
                    if (debug)
                        System.out.println("Will kill Connection # "+i);
                    local_connection.killConnection();
                    local_connections.removeElementAt(i);
                    return connectionReleased;
                }
            }
        }
        return connectionReleased;
	}

	// The method below does those :
	// 1 - Get a new connection from connection pool or create it
	// 2 - Begin the transaction for this connection if everything works fine
	public static Connection BeginNewTransaction(){
		Connection con = dbConnectionManager.getConnection();
		if (dbConnectionManager.BeginTransaction(con)){
			return con;
		}
		else {
			return null;
		}
	}

	// The method below basically change autocommit to false
	public static boolean BeginTransaction(Connection connection){
		if (!dbConnectionManager.checkConnection(connection))
			return false;

		try
		{
			// Autocommit is switched only when it is on. A connection already in a transaction is
			// joined and the method still returns true.
			if (connection.getAutoCommit())
			{
				connection.setAutoCommit(false);
				if (debug)
					System.out.println("Begin Transaction");
			}
		}
		catch (SQLException e)
		{
			System.out.println("SQLException: While Begin Transaction");
			e.printStackTrace();
			return false;
		}
		return true;
	}

	// The method below commit a transaction thank should not be autocommited anymore
	public static boolean CommitTransaction(Connection connection){
		if (!dbConnectionManager.checkConnection(connection))
			return false;

		try
		{
			// With autocommit already on there is nothing to commit, and true is returned. After a
			// commit, autocommit is restored so the connection goes back in its default mode.
			if (!connection.getAutoCommit())
			{
				connection.commit();
				connection.setAutoCommit(true);
				if (debug)
					System.out.println("Commit Transaction");
			}
		}
		catch (SQLException e)
		{
			System.out.println("SQLException: While Commit Transaction");
			e.printStackTrace();
			// A failed commit is rolled back before false is returned.
			RollBackTransaction(connection);
			return false;
		}
		return true;
	}

	// The method below rollback a transaction connection that should not be autocommit
	public static boolean RollBackTransaction(Connection connection){
		if (!dbConnectionManager.checkConnection(connection))
			return false;

		try
		{
			if (!connection.getAutoCommit())
			{
				connection.rollback();
				connection.setAutoCommit(true);
				if (debug)
					System.out.println("RollBack Transaction");
				return true;
			}
		}
		catch (SQLException e)
		{
			System.out.println("SQLException: While RollBack Transaction");
			e.printStackTrace();
			return false;
		}
		// False here means no transaction was open, not that an error occurred.
		return false;
	}

    // The method below is used if a connection to a distributed DB is required.
    public static Connection getDistributedConnection(
		String datasrc,
		String usrName,
		String pwd,
		String InitialContextFactory,
		String ServerPort) {
		try {
			// When the lookup fails, getHomeObject returns null, and ds.getConnection then throws;
			// the catch below turns every failure into a null result.
			DataSource ds = (DataSource)getHomeObject(datasrc, InitialContextFactory, ServerPort);
			Connection con = ds.getConnection(usrName, pwd);
			System.out.println("Rep .. Open connection : " + con);
			return con;
		} catch (Exception e){
			System.err.println(e);
			return null;
		}
	}

	public static Object getHomeObject(String LookUpName, String InitialContextFactory, String ServerPort) {
		try {
			Context ctx = null;
			// Both blank uses the default JNDI environment; otherwise both values are set. A null
			// argument throws inside the try, and the method returns null.
			if (InitialContextFactory.trim().length() == 0 && ServerPort.trim().length() == 0) {
				ctx = new InitialContext();
			} else {
				Properties props = new Properties();
				props.put(Context.PROVIDER_URL,ServerPort);
				props.put(Context.INITIAL_CONTEXT_FACTORY, InitialContextFactory);
				ctx = new InitialContext(props);
			}
			return ctx.lookup(LookUpName);
		} catch (Exception e){
			System.err.println(e);
			return null;
		}
	}

 }
