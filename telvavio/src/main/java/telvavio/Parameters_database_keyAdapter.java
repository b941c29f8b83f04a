/*
 * Forwards keys typed in the database combo box to Parameters, which treats Enter as OK.
 */
package telvavio;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class Parameters_database_keyAdapter extends KeyAdapter {
	Parameters adaptee;

	Parameters_database_keyAdapter(Parameters adaptee) {
		this.adaptee = adaptee;
	}

	public void keyTyped(KeyEvent e) {
		adaptee.database_keyTyped(e);
	}
}
