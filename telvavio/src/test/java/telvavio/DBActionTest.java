/*
 * Drives the Validate and Repair buttons of DBAction for each database type, then checks what the
 * message boxes say and what rows were written. Each test rebuilds target/bpr from the script and
 * keeps a direct H2 connection open for reading rows back. The Swing helper clicks buttons on the
 * event thread and reads and closes the dialogs that result.
 */
package telvavio;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.event.WindowEvent;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.swing.JDialog;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

/**
 * Validate and Repair of the main window, on the stand-in database (stubs/wfbpr.sql) made anew for
 * each test, reached through each database type's stand-in driver.
 */
class DBActionTest {
	/**
	 * URLS is indexed by the databaseType given to DBAction. Each driver's pattern finds
	 * target/bpr in its URL: after jdbc:db2:, in ;DatabaseName=target/bpr;, and as the last
	 * colon-separated part of the Oracle URL.
	 */
	private static final String[] URLS = { null, "jdbc:db2:target/bpr",
			"jdbc:microsoft:sqlserver://127.0.0.1:1433;DatabaseName=target/bpr;", "jdbc:oracle:thin:@127.0.0.1:1521:target/bpr" };
	private Connection database;

	@BeforeEach
	void makeDatabase() throws SQLException {
		// The connection stays open until closeDatabase and serves rows() in between.
		database = DriverManager.getConnection("jdbc:h2:./target/bpr", "bpr", "bpr");
		database.createStatement().execute("DROP ALL OBJECTS");
		database.createStatement().execute("RUNSCRIPT FROM '../stubs/wfbpr.sql'");
	}

	@AfterEach
	void closeDatabase() throws SQLException {
		database.close();
	}

	private static DBAction action(int databaseType, String password) {
		return new DBAction("bpr", password, databaseType, URLS[databaseType]);
	}

	/** ORG_ID:VERSION:CODE_PAGE of each organization. */
	private String rows() throws SQLException {
		// Each organization comes out as ORG_ID:VERSION:CODE_PAGE. For example, organization 2
		// after repair reads "2:44:950".
		ResultSet record = database.createStatement().executeQuery("SELECT O.ORG_ID, VERSION, CODE_PAGE FROM WFBPR.ORGTABLE O"
				+ " JOIN WFBPR.ORG_HEADERTABLE H ON O.ORG_ID = H.ORG_ID ORDER BY O.ORG_ID");
		String rows = "";
		while (record.next())
			rows += record.getInt(1) + ":" + record.getInt(2) + ":" + record.getInt(3) + " ";
		return rows.trim();
	}

	@ParameterizedTest
	@ValueSource(ints = { DBFixer.DB2, DBFixer.SQLSERVER, DBFixer.ORACLE })
	void validateListsTheSameInvalidOrganizationsForEachType(int databaseType) throws Exception {
		assertEquals("Invalid Organization Version: Finance\nInvalid Organization Version: Support\n"
				+ "Invalid CodePage: Sales\nInvalid CodePage: Research\n", Swing.answer(action(databaseType, "bpr").validateButton, "Informaion"));
		// validate2 hands its connection back, so the same DBFixer validates again.
		DBFixer fixer = new DBFixer("bpr", "bpr", URLS[databaseType], databaseType);
		// The second call on the same DBFixer must still work and find two entries.
		fixer.validate2();
		assertEquals(2, fixer.validate2().size());
	}

	@ParameterizedTest
	@ValueSource(ints = { DBFixer.DB2, DBFixer.SQLSERVER, DBFixer.ORACLE })
	void repairWritesVersion44AndTheChosenCodePagesForEachType(int databaseType) throws Exception {
		DBAction action = action(databaseType, "bpr");
		// invokeLater lets the test thread go on to find the dialog while the click is still
		// running on the event thread.
		SwingUtilities.invokeLater(action.repairButton::doClick);
		CodePageDlg dialog = (CodePageDlg) Swing.dialog("CodePage Upgrade");
		// Table edits run on the event thread. Rows 0 and 1 become organizations 2 and 4, as the
		// expected rows show, while 1 and 3 keep 1252 and 65001.
		SwingUtilities.invokeAndWait(() -> dialog.m_table.setValueAt("950  - Chinese (Traditional)", 0, 1));
		SwingUtilities.invokeAndWait(() -> dialog.m_table.setValueAt("1255 - Hebrew", 1, 1));
		Swing.press(dialog, "OK");
		assertEquals("Repair completed successfully", Swing.message("Informaion"));
		assertEquals("1:44:1252 2:44:950 3:44:65001 4:44:1255", rows());
		// With nothing left to list, Repair goes on without the dialog.
		assertEquals("Repair completed successfully", Swing.answer(action.repairButton, "Informaion"));
		assertEquals("There are no invalid 422 organizations", Swing.answer(action.validateButton, "Informaion"));
	}

	@Test
	void closingTheCodePageDialogWithYesGivesEveryListedOrganization1252() throws Exception {
		DBAction action = action(DBFixer.DB2, "bpr");
		SwingUtilities.invokeLater(action.repairButton::doClick);
		JDialog dialog = Swing.dialog("CodePage Upgrade");
		// Closing the window instead of pressing OK brings up the Warning dialog.
		SwingUtilities.invokeLater(() -> dialog.dispatchEvent(new WindowEvent(dialog, WindowEvent.WINDOW_CLOSING)));
		Swing.press(Swing.dialog("Warning"), "Yes");
		assertEquals("Repair completed successfully", Swing.message("Informaion"));
		// OrgList is static and still holds the two organizations that were listed.
		assertEquals(2, DBFixer.OrgList.size());
		for (Object org : DBFixer.OrgList)
			assertEquals(1252, ((OrganizationData) org).m_CodePage);
		assertEquals("1:44:1252 2:44:1252 3:44:65001 4:44:1252", rows());
	}

	@Test
	void aConnectionThatCantBeMadeShowsAnErrorBox() throws Exception {
		// The wrong password makes both buttons fail to connect.
		DBAction action = action(DBFixer.DB2, "wrong");
		assertEquals("Connection couldn't be established...", Swing.answer(action.validateButton, "Error"));
		assertEquals("Connection couldn't be established...", Swing.answer(action.repairButton, "Error"));
	}
}
