package com.renlaria.gui.actions;

/**
 * Receives close notices from a Closable it was registered with.
 */
public interface CloseListener
{
    /**
     * Called when the action with which this interface is associated occurs.
     * @param source The <code>Closable</code> which requested the close action.
     */
    public void closePerformed(Closable source);
}
