package com.renlaria.gui.nongui;

/**
 * Action run with the old and new value of a property change.
 */
public interface PropertyChangeRunnable
{
    /**
     * Receives both values of a property change.
     */
    public void run(Object oldValue, Object newValue);
}
