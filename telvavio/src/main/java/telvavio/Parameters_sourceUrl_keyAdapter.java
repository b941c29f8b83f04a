/*
 * Forwards keys typed in the URL field to Parameters, where Enter acts as OK and Escape exits.
 */
package telvavio;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class Parameters_sourceUrl_keyAdapter extends KeyAdapter {
	Parameters adaptee;

	Parameters_sourceUrl_keyAdapter(Parameters adaptee) {
		this.adaptee = adaptee;
	}

	public void keyTyped(KeyEvent e) {
		adaptee.sourceUrl_keyTyped(e);
	}
}
