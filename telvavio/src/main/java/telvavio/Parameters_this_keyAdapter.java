/*
 * Forwards keys typed while the frame itself has focus to the shared key handler in Parameters.
 */
package telvavio;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class Parameters_this_keyAdapter extends KeyAdapter {
	Parameters adaptee;

	Parameters_this_keyAdapter(Parameters adaptee) {
		this.adaptee = adaptee;
	}

	public void keyTyped(KeyEvent e) {
		adaptee.this_keyTyped(e);
	}
}
