package com.renlaria.gui;

import com.renlaria.util.UIStrings;

import java.awt.Component;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

//------------------------------------------------------------------------------
// Class TTextComponentUndoAction
//------------------------------------------------------------------------------
/**
 * Support class for implementing a TTextComponent.  This class handles a menu
 * item or tool bar button click or keystroke to request the underlying component
 * to "Undo" the last atomic edit operation.
 *
 */
public class TTextComponentUndoAction extends AbstractAction {

    /** Data */

    private Component component;


    // Public constructor


    public TTextComponentUndoAction(Component aComponent) {
        super(UIStrings.getBundle().getString("UNDO"), GUIUtilities.getImageIcon("blank.png"));
        component = aComponent;
    }


    // Public methods


    public void actionPerformed(ActionEvent ae) {
        // Components that are not TTextComponents are quietly ignored.
        if (component instanceof TTextComponent)
            ((TTextComponent) component).undo();
    }


}


//  END class TTextComponentUndoAction ---------------------------------------
