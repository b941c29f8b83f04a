/*
 * Forwards keys typed in the user name field to Parameters, where Enter acts as OK and Escape
 * exits.
 */
package telvavio;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class Parameters_user_name_keyAdapter extends KeyAdapter {
	Parameters adaptee;

	Parameters_user_name_keyAdapter(Parameters adaptee) {
		this.adaptee = adaptee;
	}

	public void keyTyped(KeyEvent e) {
		adaptee.user_name_keyTyped(e);
	}
}
