package telvavio;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * Test helper: finds the dialogs that the program opens and presses their buttons, as a user would.
 */
final class Swing {
	/** Waits up to ten seconds for a showing dialog with this title. */
	static JDialog dialog(String title) throws InterruptedException {
		for (int i = 0; i < 100; i++) {
			for (Window window : Window.getWindows())
				if (window instanceof JDialog && window.isShowing() && title.equals(((JDialog) window).getTitle()))
					return (JDialog) window;
			Thread.sleep(100);
		}
		throw new AssertionError("No dialog " + title);
	}

	/** Clicks the button with this text, on the event thread. */
	static void press(Container container, String text) throws Exception {
		SwingUtilities.invokeAndWait(() -> find(container, AbstractButton.class, text).doClick());
	}

	/** Clicks a button on the event thread, then reads the message box with this title and closes it. */
	static String answer(AbstractButton button, String title) throws Exception {
		SwingUtilities.invokeLater(button::doClick);
		return message(title);
	}

	/** Reads the message box with this title and closes it. */
	static String message(String title) throws Exception {
		JDialog box = dialog(title);
		String message = String.valueOf(find(box, JOptionPane.class, null).getMessage());
		press(box, "OK");
		return message;
	}

	private static <T extends Component> T find(Container container, Class<T> type, String text) {
		for (Component child : container.getComponents()) {
			if (type.isInstance(child) && (text == null || text.equals(((AbstractButton) child).getText())))
				return type.cast(child);
			T found = child instanceof Container ? find((Container) child, type, text) : null;
			if (found != null)
				return found;
		}
		return null;
	}
}
