/*
 * Swing action, labelled from the UI bundle and shown with the window-manager icon, that shows the
 * WindowChooser and brings it to the front.
 */
package com.renlaria.gui;

import com.renlaria.util.UIStrings;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

public class WindowListAction
    extends AbstractAction
{
    public WindowListAction()
    {
        super(UIStrings.getBundle().getString("WINDOW_MANAGER"), GUIUtilities.getImageIcon("window-manager.png"));
    }

    public void actionPerformed(ActionEvent ae)
    {
        WindowChooser.getInstance().setVisible(true);
    }
}
