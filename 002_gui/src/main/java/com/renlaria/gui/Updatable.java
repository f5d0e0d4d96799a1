/*
 * Callback for objects refreshed when a watched property change arrives.
 */
package com.renlaria.gui;

import java.beans.PropertyChangeEvent;

public interface Updatable {
	void update(PropertyChangeEvent e);
}
