/*
 * Keeps a Parameters reference but overrides no KeyAdapter method, so it ignores every key.
 */
package telvavio;

import java.awt.event.KeyAdapter;

class Parameters_ok_keyAdapter extends KeyAdapter {
	Parameters adaptee;

	Parameters_ok_keyAdapter(Parameters adaptee) {
		this.adaptee = adaptee;
	}

}
