/*
 * Callback that OkAction invokes each time its button is clicked.
 */
package com.renlaria.gui.actions;

public interface OkHandler
{
    public void doOkAction();
}
