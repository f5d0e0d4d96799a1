/*
 * Forwards property change events to an Updatable, filtered by property name.
 */
package com.renlaria.gui;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

public class Updater implements PropertyChangeListener {
	private String propertyName;
	private Updatable updatable;

	public Updater(String aPropertyName, Updatable anUpdatable) {
		propertyName = aPropertyName;
		updatable = anUpdatable;
	}

	/**
	 * Events pass when the event, its name or the watched name is null, so a null watched name
	 * forwards every event.
	 */
	public void propertyChange(PropertyChangeEvent e) {
		if ((e == null) ||
			(e.getPropertyName() == null) ||
			(propertyName == null) ||
			(e.getPropertyName().equals(propertyName))) {
			updatable.update(e);
		}
	}
}
