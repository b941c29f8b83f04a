package telvavio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Routes the Close button to jButton1_actionPerformed, which exits.
 */
class Parameters_jButton1_actionAdapter implements ActionListener {
	Parameters adaptee;

	Parameters_jButton1_actionAdapter(Parameters adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.jButton1_actionPerformed(e);
	}
}
