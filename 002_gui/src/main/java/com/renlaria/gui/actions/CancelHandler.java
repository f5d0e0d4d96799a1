package com.renlaria.gui.actions;

/**
 * Classes implementing this interface handle the details of the cancel operation in order to
 * facilitate its use in a <code>CancelAction</code> class.
 */
public interface CancelHandler
{
    /**
     * This method is called from the <code>CancelAction</code> when a Cancel button 
     * is pressed. The implementing class decides what to do (i.e., what "Cancel" means).
     */
    public void doCancelAction();
}
