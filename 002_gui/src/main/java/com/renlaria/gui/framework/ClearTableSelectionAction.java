/*
 * Clears all row and column selection in the table given at construction each time the action
 * fires; that table must be non-null.
 */
package com.renlaria.gui.framework;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JTable;

public class ClearTableSelectionAction extends AbstractAction
{
  private JTable table;

  public ClearTableSelectionAction(JTable aTable)
  {
    this.table = aTable;
  }

  public void actionPerformed(ActionEvent e)
  {
    table.clearSelection();
  }
}
