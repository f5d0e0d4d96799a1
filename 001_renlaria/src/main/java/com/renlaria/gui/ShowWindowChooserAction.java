/*
 * Swing action labelled by joining the MANAGER and ELLIPSIS_MARKS bundle strings; performing it
 * shows the shared WindowChooser from getInstance.
 */
package com.renlaria.gui;

import com.renlaria.util.UIStrings;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * An action that shows the window chooser when actionPerformed is
 * invoked.</p>
 *
 */
public class ShowWindowChooserAction extends AbstractAction
{
    /**
     * Package-private, so only classes in this package can create it.
     */
    ShowWindowChooserAction()
    {
        super
            (UIStrings.getBundle().getString("MANAGER") +
             UIStrings.getBundle().getString("ELLIPSIS_MARKS"),
             GUIUtilities.getImageIcon("window-manager.png"));
    }

    public void actionPerformed(ActionEvent e)
    {
        WindowChooser wChooser = WindowChooser.getInstance();
        wChooser.setVisible(true);
    }
}
