/*
 * Holds a text component together with its text before and after a change, as an undoable edit. It
 * adds no undo or redo logic of its own, so those calls keep the default behaviour inherited from
 * AbstractUndoableEdit.
 */
package com.renlaria.gui;

import javax.swing.text.JTextComponent;
import javax.swing.undo.AbstractUndoableEdit;

//------------------------------------------------------------------------------
// Class TUndoableEdit
//------------------------------------------------------------------------------

/**
 * class to store edits to text components
 *
 */

class TUndoableEdit extends AbstractUndoableEdit {

    /** Data */

    JTextComponent component;
    String textBeforeChange;
    String textAfterChange;

    /** Constructors */

    TUndoableEdit(JTextComponent aComponent, String theTextBeforeChange, String theTextAfterChange) {
        component = aComponent;
        textBeforeChange = theTextBeforeChange;
        textAfterChange = theTextAfterChange;
    }

}


//  END class TUndoableEdit --------------------------------------------------
