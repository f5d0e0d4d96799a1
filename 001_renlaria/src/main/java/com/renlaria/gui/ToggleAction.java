package com.renlaria.gui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.ImageIcon;

/**
   An action that toggles its name and icon representation between two
   other actions.  Does NOT handle the task of synchronizing both actions on
   initialization.
*/
public class ToggleAction extends AbstractAction {

    /**
     * Both actions must be non-null; refresh() and actionPerformed() dereference them without
     * checks.
     */
    private AbstractAction action1, action2;

    /** The currently active action; the other will be activated when
        ToggleAction's actionPerformed(..) is invoked. */
    private AbstractAction currentlyActiveAction;

    /**
       @param anAction1 The non-null first action.
       @param anAction2 The non-null second action.
    */
    public ToggleAction(AbstractAction  anAction1, AbstractAction anAction2) {
        action1 = anAction1;
        action2 = anAction2;
        currentlyActiveAction = action1;

        refresh();
    }

    /**
     * The current action runs first, then the other becomes current, so name and icon always show
     * what the next click will do.
     */
    public void actionPerformed(ActionEvent e) {
        currentlyActiveAction.actionPerformed(e);
        currentlyActiveAction = (currentlyActiveAction == action1) ? action2 : action1;
        refresh();
    }

    /**
     * Copies only name and small icon; enabled state is not mirrored.
     */
    protected void refresh() {
        String newName = GUIUtilities.getAbstractActionName(currentlyActiveAction);
        GUIUtilities.setAbstractActionName(this, newName);
        ImageIcon newIcon = GUIUtilities.getAbstractActionSmallIcon(currentlyActiveAction);
        GUIUtilities.setAbstractActionSmallIcon(this, newIcon);
    }
}
