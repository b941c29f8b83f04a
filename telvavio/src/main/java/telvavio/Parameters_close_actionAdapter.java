package telvavio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Routes the Close button to close_actionPerformed, which exits.
 */
class Parameters_close_actionAdapter implements ActionListener {
	Parameters adaptee;

	Parameters_close_actionAdapter(Parameters adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.close_actionPerformed(e);
	}
}
