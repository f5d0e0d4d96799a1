package com.renlaria.gui;

import com.renlaria.util.UIStrings;

import java.awt.Component;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * TFrameUndoAction undoes the last edit of the TTextComponent
 * that has the focus in a TFrame.
 */

public class TFrameUndoAction extends AbstractAction {
  private TFrame tFrame;

  public TFrameUndoAction(TFrame aTFrame) {
    super(
      UIStrings.getBundle().getString("UNDO"),
      GUIUtilities.getImageIcon("undo.png")
    );

    this.tFrame = aTFrame;
  }

  public void actionPerformed(ActionEvent e) {
    // A null frame makes the action a no-op.
    if(tFrame != null) {
      Component component = tFrame.getFocusOwner();
      // Non-text focus owners and a null focus owner are ignored.
      if(component instanceof TTextComponent) {
        ((TTextComponent)component).undo();
      }
    }
  }
}
