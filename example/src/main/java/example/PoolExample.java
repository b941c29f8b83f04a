/*
 * Walks through the connection library step by step against the BPR database, reached through the
 * DB2 driver URL. The static settings are filled in first because every later call connects with
 * them. It then shows pool reuse, a committed change and a rolled-back one, the error left by
 * checking a null connection, and a JNDI connection. It ends with killConnections and a second
 * print of the pool.
 */
package example;

import com.dranetor.wfbpr.db.dbConnectionManager;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

/**
 * Example caller of the connection library, run against the stand-in database of stubs/ (see the
 * README). It takes a pooled connection, commits one change, rolls another back, and gets a
 * distributed connection through the JNDI lookup that jndi.properties sets up.
 */
public class PoolExample {
	public static void main(String[] args) throws Exception {
		dbConnectionManager.setDebug(true);
		dbConnectionManager.setDriverName("COM.ibm.db2.jdbc.app.DB2Driver");
		dbConnectionManager.setSourceURL("jdbc:db2:BPR");
		dbConnectionManager.setUserName("bpr");
		dbConnectionManager.setUserPassword("bpr");

		Connection first = dbConnectionManager.getConnection();
		// The first connection is still held here, so the pool must open a second entry.
		Connection second = dbConnectionManager.getConnection();
		System.out.println("Pooled connections: " + first + " and, while the first is busy, " + second);
		dbConnectionManager.print();
		dbConnectionManager.endLocalConnection(first);
		// Prints true when the released first entry is handed out again.
		Connection third = dbConnectionManager.getConnection();
		System.out.println("After its release, the first entry is reused: " + (third == first));

		// The transaction is already open, so the update below is held until CommitTransaction.
		Connection con = dbConnectionManager.BeginNewTransaction();
		PreparedStatement rename = con.prepareStatement("UPDATE WFBPR.ORGTABLE SET ORG_NAME = ? WHERE ORG_ID = ?");
		rename.setString(1, "Sales EMEA");
		rename.setInt(2, 2);
		rename.executeUpdate();
		dbConnectionManager.CommitTransaction(con);
		System.out.println("Committed: organization 2 is " + name(con, 2));

		// The same connection and statement are reused for a change that is then undone.
		dbConnectionManager.BeginTransaction(con);
		rename.setString(1, "Sales World");
		rename.executeUpdate();
		dbConnectionManager.RollBackTransaction(con);
		// The read goes through the same connection, so it shows the committed "Sales EMEA".
		System.out.println("Rolled back: organization 2 is still " + name(con, 2));

		System.out.println("checkConnection(null): " + dbConnectionManager.checkConnection(null)
				+ ", last error: " + dbConnectionManager.getStaticLastError());

		Connection distributed = dbConnectionManager.getDistributedConnection("jdbc/BPR", "bpr", "bpr", "", "");
		System.out.println("Distributed connection from the lookup of jdbc/BPR: " + distributed);
		dbConnectionManager.endConnection(distributed);

		// print afterwards shows the pool's state once every connection has been killed.
		dbConnectionManager.killConnections();
		dbConnectionManager.print();
	}

	/**
	 * Reads the name through the given connection. record.next() is not checked, so an unknown
	 * orgId makes getString throw.
	 */
	private static String name(Connection con, int orgId) throws Exception {
		PreparedStatement query = con.prepareStatement("SELECT ORG_NAME FROM WFBPR.ORGTABLE WHERE ORG_ID = ?");
		query.setInt(1, orgId);
		ResultSet record = query.executeQuery();
		record.next();
		return record.getString(1);
	}
}
