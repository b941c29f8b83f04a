/*
 * Forwards combo box item events to Parameters.database_itemStateChanged, which fills in the
 * default URL.
 */
package telvavio;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class Parameters_database_itemAdapter implements ItemListener {
	Parameters adaptee;

	Parameters_database_itemAdapter(Parameters adaptee) {
		this.adaptee = adaptee;
	}

	public void itemStateChanged(ItemEvent e) {
		adaptee.database_itemStateChanged(e);
	}
}
