package com.renlaria.gui;

import javax.swing.event.UndoableEditEvent;
import javax.swing.event.UndoableEditListener;
import javax.swing.undo.UndoManager;

//------------------------------------------------------------------------------
// Class TUndoHandler
//------------------------------------------------------------------------------

/**
 * Implementation class for UndoableEditListener, used by TextComponents.
 *
 * Adds each undoable edit to the UndoManager it was given.
 *
 */

public class TUndoHandler implements UndoableEditListener {

    /** Data */

    private UndoManager undoManager;

    /** Public access */

    public UndoManager getUndoManager() {
        return undoManager;
    }

    /** Constructors */

    TUndoHandler(UndoManager anUndoManager) {
        undoManager = anUndoManager;
    }
    public void undoableEditHappened(UndoableEditEvent e) {
        // When the manager is null, edits are dropped instead of throwing.
        if (undoManager != null)
            undoManager.addEdit(e.getEdit());
    }

}


//  END class TUndoHandler ---------------------------------------------------
