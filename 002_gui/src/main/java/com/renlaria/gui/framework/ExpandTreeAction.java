/*
 * Expands every row of the given tree; the row count is re-read on each pass, so rows shown by an
 * expansion are expanded too, e.g. one root row growing to three continues to rows 1 and 2.
 */
package com.renlaria.gui.framework;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JTree;

public class ExpandTreeAction extends AbstractAction
{
  private JTree tree;

  public ExpandTreeAction(JTree aTree)
  {
    this.tree = aTree;
  }

  public void actionPerformed(ActionEvent e)
  {
    for(int row = 0; row < tree.getRowCount(); row++)
    {
      tree.expandRow(row);
    }
  }
}
