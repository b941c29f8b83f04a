/*
 * Checks the Parameters window: each database choice fills in its default URL, and OK checks user
 * name, password and URL in that order before Enter opens the DBAction window.
 */
package telvavio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.util.Arrays;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

class ParametersTest {
	@Test
	void eachDatabaseTypeFillsItsDefaultUrl() {
		Parameters parameters = new Parameters();
		assertEquals("jdbc:db2:BPR", parameters.sourceUrl.getText());
		// Choosing a database type replaces the URL field's text.
		parameters.database.setSelectedItem("SQLServer");
		assertEquals("jdbc:microsoft:sqlserver://127.0.0.1:1433;DatabaseName=BPR;", parameters.sourceUrl.getText());
		parameters.database.setSelectedItem("Oracle");
		assertEquals("jdbc:oracle:thin:@127.0.0.1:1521:BPRORA1", parameters.sourceUrl.getText());
	}

	@Test
	void okChecksEachFieldThenEnterOpensTheMainWindow() throws Exception {
		Parameters parameters = new Parameters();
		parameters.setVisible(true);
		assertEquals("User Name can't be empty", Swing.answer(parameters.ok, "Error"));
		parameters.user_name.setText("bpr");
		assertEquals("User Password can't be empty", Swing.answer(parameters.ok, "Error"));
		parameters.password.setText("bpr");
		// A URL of only a space counts as empty.
		parameters.sourceUrl.setText(" ");
		assertEquals("Database URL can't be empty", Swing.answer(parameters.ok, "Error"));

		parameters.sourceUrl.setText("jdbc:db2:BPR");
		// handle_key runs on the event thread. Enter with every field filled hides this window and
		// shows the main one.
		SwingUtilities.invokeAndWait(() -> parameters.handle_key('\n'));
		assertFalse(parameters.isVisible());
		assertTrue(Arrays.stream(Window.getWindows()).anyMatch(window -> window instanceof DBAction && window.isShowing()
				&& "424 Database Upgrade Patch".equals(((DBAction) window).getTitle())));
	}
}
