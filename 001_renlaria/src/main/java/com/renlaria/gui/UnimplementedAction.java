package com.renlaria.gui;

import com.renlaria.util.UIStrings;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * An action that places a "not yet implemented" message on the screen.
 * The action is disabled on construction.<p>
 */

public class UnimplementedAction extends AbstractAction {

    /**
     * Construct a new action with specified name.
     *
     * @param name the visible name of the action.
     */
    public UnimplementedAction(String name) {
        // Disabled from the start, so the message normally appears only if something enables the
        // action or calls actionPerformed directly.
        super(name);
        setEnabled(false);
    }

    /**
     * Construct a new action with specified name.
     *
     * @param name     the visible name of the action.
     * @param iconName the name of the property file icon to display with the action.
     */
    public UnimplementedAction(String name, String iconName) {
        // The icon is looked up by property name through GUIUtilities.
        super(name, GUIUtilities.getImageIcon(iconName));
        setEnabled(false);
    }


    /**
     * Invoked when an action occurs; displays a "not yet implemented" message.
     *
     * @param e the event information.
     */
    public void actionPerformed(ActionEvent e) {
        // Get the message to display from the globalized string properties file.
        String msg = UIStrings.getBundle().getString("ACTION_NOT_YET_IMPLEMENTED");
        // Shown with no title and no parent.
        TMessageDialog.showInfo(msg, (String) null, null);
    }


}
