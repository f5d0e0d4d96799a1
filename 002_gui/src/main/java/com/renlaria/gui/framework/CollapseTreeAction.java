package com.renlaria.gui.framework;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JTree;

/**
 * Collapses every row the tree shows. Afterwards only the root's row remains when the root is
 * visible.
 */
public class CollapseTreeAction extends AbstractAction
{
  private JTree tree;

  public CollapseTreeAction(JTree aTree)
  {
    this.tree = aTree;
  }

  public void actionPerformed(ActionEvent e)
  {
    // Walks up from the last row, so children are collapsed before their parents hide them.
    for(int row = tree.getRowCount() - 1; row >= 0; row--)
    {
      tree.collapseRow(row);
    }
  }
}
