package com.renlaria.gui;

import javax.swing.undo.UndoManager;

//------------------------------------------------------------------------------
// Interface TTextComponent
//------------------------------------------------------------------------------
/**
 * An interface that can be applied to any JTextComponent to provide
 * a consistent look and feel.
 *
 */
public interface TTextComponent
{
    /**
     * Implementers are expected to hand these calls on to their TTextComponentSupport.
     */
    void undo();
    void redo();
    TTextComponentSupport getSupport();
    UndoManager getUndoManager();
}


//  END class TTextComponent -------------------------------------------
