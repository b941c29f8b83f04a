/*
 * Forwards OK button clicks to Parameters.ok_actionPerformed, which validates input and opens the
 * DBAction window.
 */
package telvavio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Parameters_ok_actionAdapter implements ActionListener {
	Parameters adaptee;

	Parameters_ok_actionAdapter(Parameters adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.ok_actionPerformed(e);
	}
}
