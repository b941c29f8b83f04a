/*
 * Forwards keys typed in the password field to Parameters, where Enter acts as OK and Escape
 * exits.
 */
package telvavio;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class Parameters_password_keyAdapter extends KeyAdapter {
	Parameters adaptee;

	Parameters_password_keyAdapter(Parameters adaptee) {
		this.adaptee = adaptee;
	}

	public void keyTyped(KeyEvent e) {
		adaptee.password_keyTyped(e);
	}
}
