/*
 * A JTree whose model is a CheckBoxTreeModel built around the given root, drawn and edited by the
 * check-box node renderer and editor. The root itself is hidden, so its children become the
 * top-level rows, and only one row can be selected at a time. The bulk selection methods cast the
 * model and delegate to it.
 */
package com.renlaria.gui.checkboxtree;

import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreeSelectionModel;

public class CheckBoxTree extends JTree
{
    public CheckBoxTree(TreeNode rootNode)
    {
        super(new CheckBoxTreeModel(rootNode));
        getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
        CheckBoxNodeRenderer renderer = new CheckBoxNodeRenderer();
        setCellRenderer(renderer);
        setRootVisible(false);
        setShowsRootHandles(true);
        setCellEditor(new CheckBoxNodeEditor(this));
        // Editing must be enabled, or clicks would never reach the cell editor.
        setEditable(true);
    }
    
    public void setExpansionOfAll(boolean isExpanded)
    {
        if (isExpanded)
        {
            // getRowCount is re-read on each pass, so rows revealed by an expansion are visited
            // too and the whole tree opens. For top-level A with child A1, then B, the rows become
            // A, A1, B and all three are expanded. Collapsing instead hides descendants, which are
            // then skipped rather than collapsed.
            for (int row = 0; row < getRowCount(); row++)
            {
                expandRow(row);
            }
        }
        else
        {
            for (int row = 0; row < getRowCount(); row++)
            {
                collapseRow(row);
            }
        }
    }
    
    public void setSelectionOfAllCheckBoxes(boolean isSelected)
    {
        ((CheckBoxTreeModel)getModel()).setSelectionOfAllCheckBoxes(isSelected);
    }
    
    public void setSelectionOfChildCheckBoxes(DefaultMutableTreeNode node, boolean isSelected)
    {
        ((CheckBoxTreeModel)getModel()).setSelectionOfChildCheckBoxes(node, isSelected);
    }
    
    public void setSelectionOfDisabledChildren(DefaultMutableTreeNode node, boolean isSelected)
    {
        ((CheckBoxTreeModel)getModel()).setSelectionOfDisabledChildren(node, isSelected);
    }
}
