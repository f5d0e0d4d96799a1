package com.renlaria.gui.framework;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.ActionMap;
import javax.swing.text.JTextComponent;
import javax.swing.undo.UndoManager;

/**
 * Puts "undo" and "redo" actions over an UndoManager of the component's document into the
 * component's ActionMap, where JTextComponentActionSupport finds them.
 */
public class TextComponentUndoManager
{
  public TextComponentUndoManager(JTextComponent component)
  {
    // This object holds nothing itself; the constructor does all the work.
    ActionMap actionMap = component.getActionMap();

    // Craftsman builds one on every component event; only the first one installs a manager.
    if (actionMap.get("undo") != null)
      return;

    final UndoManager undoManager = new UndoManager();
    // Only edits made from here on are recorded; earlier text can't be undone.
    component.getDocument().addUndoableEditListener(undoManager);

    actionMap.put("undo", new AbstractAction("undo")
    {
      public void actionPerformed(ActionEvent e)
      {
        // The checks make Undo and Redo do nothing when there is nothing to undo or redo, instead
        // of throwing.
        if (undoManager.canUndo())
          undoManager.undo();
      }
    });
    actionMap.put("redo", new AbstractAction("redo")
    {
      public void actionPerformed(ActionEvent e)
      {
        if (undoManager.canRedo())
          undoManager.redo();
      }
    });
  }
}
