/*
 * Menu item that switches between a show action and a hide action for the shared WindowChooser.
 */
package com.renlaria.gui;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.Action;
import javax.swing.JMenuItem;

public class WindowChooserMenuItem
    extends JMenuItem
    implements PropertyChangeListener
{
    Action showAction;
    Action hideAction;

    public WindowChooserMenuItem()
    {
        showAction = new ShowWindowChooserAction();
        hideAction = new HideWindowChooserAction();
        init();
    }

    protected void init()
    {
        // The starting action follows the chooser's current visibility, and later changes arrive
        // as "isVisible" events. getInstance creates the chooser if none exists yet.
        setAction(WindowChooser.getInstance().isVisible() ? hideAction : showAction);
        WindowChooser.getInstance().addPropertyChangeListener(this);
    }

    public void propertyChange(PropertyChangeEvent e)
    {
        if ("isVisible".equals(e.getPropertyName()))
        {
            Object o = e.getNewValue();
            if (o instanceof Boolean)
            {
                boolean nowVisible = ((Boolean)o).booleanValue();
                // Reads the new value from the event, since the chooser fires before its
                // visibility actually changes.
                setAction(nowVisible ? hideAction : showAction);
            }
        }
    }
}
