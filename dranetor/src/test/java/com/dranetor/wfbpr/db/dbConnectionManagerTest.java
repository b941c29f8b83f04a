/*
 * Exercises the static dbConnectionManager on the H2 database built from stubs/wfbpr.sql: pool
 * growth and reuse, one-holder-at-a-time use of a localConnectionManager, trimming once more than
 * ten entries exist, commit and rollback, and JNDI lookups. makeDatabase runs once and sets the
 * manager's static URL, user and password, so every test shares them. killConnections runs after
 * each test because that static state would otherwise carry over to the next test.
 */
package com.dranetor.wfbpr.db;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The pool, transactions and distributed connection, on the stand-in database (stubs/wfbpr.sql)
 * through the DB2 stand-in driver, and on the JNDI entry of src/test/resources/jndi.
 */
class dbConnectionManagerTest {
	@BeforeAll
	static void makeDatabase() throws SQLException {
		// This is the same file that jdbc:db2:target/lib reaches, because the DB2 driver class
		// prefixes the captured name with jdbc:h2:./ and opens it with IFEXISTS=TRUE. That is why
		// the file must be created here first.
		try (Connection database = DriverManager.getConnection("jdbc:h2:./target/lib", "bpr", "bpr")) {
			// Empties whatever an earlier run left behind, so the script starts from no schema.
			database.createStatement().execute("DROP ALL OBJECTS");
			// The path is relative to the module's working directory, which sits beside stubs.
			database.createStatement().execute("RUNSCRIPT FROM '../stubs/wfbpr.sql'");
		}
		// The driver's pattern ^jdbc:db2:(.+)$ captures target/lib as group 1.
		dbConnectionManager.setSourceURL("jdbc:db2:target/lib");
		dbConnectionManager.setUserName("bpr");
		dbConnectionManager.setUserPassword("bpr");
	}

	@AfterEach
	void killConnections() {
		dbConnectionManager.killConnections();
	}

	@Test
	void thePoolGrowsPastABusyEntryAndReusesAReleasedOne() {
		Connection first = dbConnectionManager.getConnection();
		Connection second = dbConnectionManager.getConnection();
		assertNotNull(first);
		// While first is still held, the pool has to hand out a separate entry.
		assertNotSame(first, second);
		assertTrue(dbConnectionManager.endLocalConnection(first));
		// The released entry is handed out again rather than a new one being opened.
		assertSame(first, dbConnectionManager.getLocalConnection());
		// endConnection hands a pooled connection back too.
		assertTrue(dbConnectionManager.endConnection(second));
		assertSame(second, dbConnectionManager.getConnection());
	}

	@Test
	void twoThreadsNeverHoldTheSameLocalConnection() throws InterruptedException {
		localConnectionManager manager = new localConnectionManager("COM.ibm.db2.jdbc.app.DB2Driver", "jdbc:db2:target/lib", "bpr", "bpr");
		// holders counts threads between get and release; shared counts each moment two threads
		// were there at once.
		AtomicInteger holders = new AtomicInteger(), shared = new AtomicInteger();
		Runnable use = () -> {
			for (int i = 0; i < 2_000_000; i++) {
				Connection con = manager.getConnection();
				// Gets that return null are not counted.
				if (con != null) {
					// A value above 1 means the other thread is also holding a connection from
					// this manager.
					if (holders.incrementAndGet() > 1)
						shared.incrementAndGet();
					holders.decrementAndGet();
					manager.releaseConnection(con);
				}
			}
		};
		// Five runs of two threads at 2,000,000 loops each give the threads many chances to
		// interleave.
		for (int run = 0; run < 5; run++) {
			Thread one = new Thread(use), other = new Thread(use);
			one.start();
			other.start();
			one.join();
			other.join();
		}
		assertEquals(0, shared.get());
		manager.killConnection();
	}

	@Test
	void anEntryReleasedPastThePoolSizeIsClosedAndRemoved() throws SQLException {
		List<Connection> busy = new ArrayList<>();
		// Eleven busy entries put the pool one past its size of ten.
		for (int i = 0; i < 11; i++)
			busy.add(dbConnectionManager.getConnection());
		// With 11 entries, releasing one closes and removes it, leaving 10. Releasing the next,
		// with 10 left, keeps it open and still leaves 10.
		assertTrue(dbConnectionManager.endLocalConnection(busy.get(0)));
		assertTrue(busy.get(0).isClosed());
		assertEquals("connectionCounter = 10", printedCount());
		assertTrue(dbConnectionManager.endLocalConnection(busy.get(1)));
		assertFalse(busy.get(1).isClosed());
		assertEquals("connectionCounter = 10", printedCount());
	}

	private static String printedCount() {
		// print writes to System.out, so output is redirected into a buffer. The original stream
		// comes back in finally even if print throws, and trim drops the line break.
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		try {
			dbConnectionManager.print();
		} finally {
			System.setOut(out);
		}
		return printed.toString().trim();
	}

	@Test
	void aCommittedChangeStaysAndARolledBackOneDoesNot() throws SQLException {
		// The connection comes back with a transaction already open.
		Connection con = dbConnectionManager.BeginNewTransaction();
		PreparedStatement rename = con.prepareStatement("UPDATE WFBPR.ORGTABLE SET ORG_NAME = ? WHERE ORG_ID = 2");
		rename.setString(1, "Sales EMEA");
		rename.executeUpdate();
		assertTrue(dbConnectionManager.CommitTransaction(con));
		// A second transaction starts on the same connection after the commit.
		assertTrue(dbConnectionManager.BeginTransaction(con));
		rename.setString(1, "Sales World");
		rename.executeUpdate();
		assertTrue(dbConnectionManager.RollBackTransaction(con));
		// With no transaction open there is nothing to roll back.
		assertFalse(dbConnectionManager.RollBackTransaction(con));

		// Reading through a connection from the pool shows only what was committed.
		ResultSet record = dbConnectionManager.getConnection().createStatement()
				.executeQuery("SELECT ORG_NAME FROM WFBPR.ORGTABLE WHERE ORG_ID = 2");
		record.next();
		assertEquals("Sales EMEA", record.getString(1));

		// A null connection fails the check and leaves its message as the static last error.
		assertFalse(dbConnectionManager.checkConnection(null));
		assertEquals("No Connection to DB", dbConnectionManager.getStaticLastError());
		assertFalse(dbConnectionManager.BeginTransaction(null));
	}

	@Test
	void aDistributedConnectionComesBackForABoundNameAndNullForAnUnknownOne() throws SQLException {
		// Empty factory and URL strings leave the lookup to the default JNDI environment.
		Connection con = dbConnectionManager.getDistributedConnection("jdbc/BPR", "bpr", "bpr", "", "");
		assertNotNull(con);
		assertTrue(dbConnectionManager.endConnection(con));
		// The connection from the lookup is closed by endConnection rather than kept for reuse.
		assertTrue(con.isClosed());
		// A named context factory is used instead of the default environment.
		assertNotNull(dbConnectionManager.getDistributedConnection("jdbc/BPR", "bpr", "bpr", "org.osjava.sj.SimpleJndiContextFactory", "."));
		// An unbound name gives null instead of an exception.
		assertNull(dbConnectionManager.getDistributedConnection("jdbc/NONE", "bpr", "bpr", "", ""));
	}
}
