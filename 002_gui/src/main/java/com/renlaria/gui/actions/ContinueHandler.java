/*
 * Callback that ContinueAction invokes when its button is clicked.
 */
package com.renlaria.gui.actions;

public interface ContinueHandler
{
    public void doContinueAction();
}
