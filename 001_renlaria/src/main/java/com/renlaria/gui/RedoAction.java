package com.renlaria.gui;

import com.renlaria.util.UIStrings;

import java.awt.Component;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * <p>Action that will trigger a redo on the TTextComponent passed
 * to the constructor when the action is performed.</p>
 *
 *
 */
public class RedoAction extends AbstractAction {

    /**
     * Creates a new RedoAction.
     * @param aComponent The component that responds by
     * redoing to an actionPerformed call. If this component is
     * not a TTextComponent, no redo will occur.
     */
    public RedoAction(Component aComponent)
    {
        super(UIStrings.getBundle().getString("REDO"));

        // Any component is accepted; only a TTextComponent does anything when the action runs.
        component = aComponent;
    }

    Component component;

    public void actionPerformed(ActionEvent e)
    {
        if (component instanceof TTextComponent)
        {
            TTextComponent tComponent = (TTextComponent)component;
            // Redo runs only for a TTextComponent; for any other component, or null, the action
            // silently does nothing.
            tComponent.redo();
        }
    }
}
