/*
 * Callback that DoneAction invokes each time its button is clicked.
 */
package com.renlaria.gui.actions;

public interface DoneHandler
{
    public void doDoneAction();
}
