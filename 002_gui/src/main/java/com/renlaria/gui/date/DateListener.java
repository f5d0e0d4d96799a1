/*
 * Receives the DateSelectionEvent sent when a date is selected.
 */
package com.renlaria.gui.date;

import java.util.EventListener;

public interface DateListener extends EventListener
{
    public void dateValueChanged(DateSelectionEvent dse);
}
