package com.renlaria.gui.actions;

/**
 * Implemented by objects that tell registered listeners when a close action happens.
 */
public interface Closable
{
    /**
     * Add a <code>CloseListener</code> to the <code>Closable</code>'s list. 
     * The <code>closePerformed()</code> method will be called on each registered 
     * listener when the close action occurs.
     * @param aListener The object to receive notices of close actions
     */
    public void addCloseListener(CloseListener aListener);
    
    /**
     * Remove the specified listener from the list.
     * @param aListener The object to receive notices of close actions.
     */
    public void removeCloseListener(CloseListener aListener);
}
