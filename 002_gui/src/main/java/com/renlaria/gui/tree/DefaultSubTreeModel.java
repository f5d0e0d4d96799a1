/*
 * Shows the branch of another DefaultTreeModel below a chosen node as a tree model of its own.
 * Node queries and edits are handed to the original model. Its events come back through an inner
 * listener, which tests whether the affected parent lies inside the branch. Matching events are
 * fired again to this model's listeners, with paths that start at the branch root. The root field
 * inherited from DefaultTreeModel is the state shared by setRoot, reload and the listener's branch
 * test.
 */
package com.renlaria.gui.tree;

import java.util.Enumeration;

import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.MutableTreeNode;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

public class DefaultSubTreeModel extends DefaultTreeModel
{
  /**
   * Holds the nodes and carries out every query and edit; this model keeps only its own root and
   * listener list.
   */
  private final DefaultTreeModel originalModel;

  /**
   * Creates a view on the part of <code>model</code> below <code>subRoot</code>.
   * Events of the original model are passed on when they concern this sub tree.
   */
  public DefaultSubTreeModel
  ( DefaultTreeModel model,
    TreeNode subRoot,
    boolean asksAllowsChildren
  )
  {
    super(subRoot, asksAllowsChildren);
    this.originalModel = model;

    // Without this registration, edits made through the original model would never reach views of
    // this branch.
    originalModel.addTreeModelListener(new InternalTreeListener());

  }

  public DefaultSubTreeModel
  ( DefaultTreeModel model,
    TreeNode subRoot
  )
  {
    this(model, subRoot, true);
  }

  /**
   * Sets the root to <code>root</code>. A null <code>root</code> implies the
   * tree is to display nothing, and is legal.
   * <p>
   * Note: this will not affect the treeModelListener list.
   *
   * @param root  the new root
   */
  public void setRoot
  ( TreeNode newRoot
  )
  {
    // Keeping the old root tells a switch to null apart from other changes. With an old root
    // present and null set, a structure change with a null path is fired. Otherwise the original
    // model reports a structure change at the new root, and the listener passes it on because the
    // new root is now inside the branch.
    Object oldRoot = root;
    root = newRoot;
    if (newRoot == null && oldRoot != null)
      fireTreeStructureChanged(null, null, null);
    else
      nodeStructureChanged(newRoot);
  }

  public Object getRoot()
  {
    return root;
  }

  public boolean asksAllowsChildren()
  {
    return originalModel.asksAllowsChildren();
  }

  public Object getChild
  ( Object parent,
    int index
  )
  {
    // Child lookups use the original model, so this view holds exactly the same node objects as
    // the original tree.
    return originalModel.getChild(parent, index);
  }

  public int getChildCount
  ( Object parent
  )
  {
    return originalModel.getChildCount(parent);
  }

  public int getIndexOfChild
  ( Object parent,
    Object child
  )
  {
    return originalModel.getIndexOfChild(parent, child);
  }

  public TreeModelListener[] getTreeModelListeners()
  {
    return originalModel.getTreeModelListeners();
  }

  public void insertNodeInto
  ( MutableTreeNode newChild,
    MutableTreeNode parent,
    int index
  )
  {
    // Edits go to the original model only; its insert event then returns through
    // InternalTreeListener and is fired again here when the parent is inside the branch.
    originalModel.insertNodeInto(newChild, parent, index);
  }

  public boolean isLeaf
  ( Object node
  )
  {
    return originalModel.isLeaf(node);
  }

  public void nodeChanged
  ( TreeNode node
  )
  {
    originalModel.nodeChanged(node);
  }

  public void nodesChanged
  ( TreeNode node,
    int[] childIndices
  )
  {
    originalModel.nodesChanged(node, childIndices);
  }

  public void nodeStructureChanged
  ( TreeNode node
  )
  {
    originalModel.nodeStructureChanged(node);
  }

  public void nodesWereInserted
  ( TreeNode node,
    int[] childIndices
  )
  {
    originalModel.nodesWereInserted(node, childIndices);
  }

  public void nodesWereRemoved
  ( TreeNode node,
    int[] childIndices,
    Object[] removedChildren
  )
  {
    originalModel.nodesWereRemoved(node, childIndices, removedChildren);
  }

  public void reload()
  {
    // Reloads from this model's root rather than the original model's root, so only the branch is
    // refreshed.
    originalModel.reload(root);
  }

  public void reload
  ( TreeNode node
  )
  {
    originalModel.reload(node);
  }

  public void removeNodeFromParent
  ( MutableTreeNode node
  )
  {
    originalModel.removeNodeFromParent(node);
  }

  public void setAsksAllowsChildren
  ( boolean newValue
  )
  {
    originalModel.setAsksAllowsChildren(newValue);
  }

  public void valueForPathChanged
  ( TreePath path,
    Object newValue
  )
  {
    originalModel.valueForPathChanged(path, newValue);
  }

  /**
   * Searches depth-first from parentNode for the same object as testNode, comparing by identity
   * and not equals. The cost grows with the size of the branch, and the search runs on every
   * forwarded event.
   */
  private boolean isSubNodeOf(TreeNode parentNode, TreeNode testNode)
  {
    if (parentNode == null)
      return false;
    if (parentNode == testNode)
      return true;

    if (parentNode.getChildCount() > 0)
    {
      Enumeration children = parentNode.children();
      while (children.hasMoreElements())
      {
        TreeNode child = (TreeNode)children.nextElement();
        if (isSubNodeOf(child, testNode))
          return true;
      }
    }
    return false;
  }

  /**
   * Each of these overloads fills in this model as the event source.
   */
  private void fireTreeNodesChanged
  ( Object[] path,
    int[] childIndices,
    Object[] children
  )
  {
    fireTreeNodesChanged(this, path, childIndices, children);
  }

  private void fireTreeNodesInserted
  ( Object[] path,
    int[] childIndices,
    Object[] children
  )
  {
    fireTreeNodesInserted(this, path, childIndices, children);
  }

  private void fireTreeNodesRemoved
  ( Object[] path,
    int[] childIndices,
    Object[] children
  )
  {
    fireTreeNodesRemoved(this, path, childIndices, children);
  }

  private void fireTreeStructureChanged
  ( Object[] path,
    int[] childIndices,
    Object[] children
  )
  {
    fireTreeStructureChanged(this, path, childIndices, children);
  }

  /**
   * Passes original-model events on to this model's listeners, but only when they fall inside the
   * branch.
   */
  private class InternalTreeListener implements TreeModelListener
  {

    /* (non-Javadoc)
     * @see javax.swing.event.TreeModelListener#treeNodesChanged(javax.swing.event.TreeModelEvent)
     */
    public void treeNodesChanged
    ( TreeModelEvent e
    )
    {
      TreePath treePath = e.getTreePath();
      // For these events the last path component is the parent of the nodes that changed, so it is
      // the parent that must lie inside the branch.
      TreeNode parentNode = (TreeNode)treePath.getLastPathComponent();
      // After setRoot(null), isSubNodeOf finds no branch, so the event is dropped.
      if (isSubNodeOf(root, parentNode))
      {
        // getPathToRoot stops at this model's root, so the path is rebuilt relative to it. For
        // example, with original path A, B, C and the branch rooted at B, listeners receive the
        // path B, C.
        fireTreeNodesChanged(getPathToRoot(parentNode), e.getChildIndices(), e
            .getChildren());
      }
    }

    /* (non-Javadoc)
     * @see javax.swing.event.TreeModelListener#treeNodesInserted(javax.swing.event.TreeModelEvent)
     */
    public void treeNodesInserted
    ( TreeModelEvent e
    )
    {
      TreePath treePath = e.getTreePath();
      TreeNode parentNode = (TreeNode)treePath.getLastPathComponent();
      if (isSubNodeOf(root, parentNode))
      {
        fireTreeNodesInserted(getPathToRoot(parentNode), e.getChildIndices(), e
            .getChildren());
      }
    }

    /* (non-Javadoc)
     * @see javax.swing.event.TreeModelListener#treeNodesRemoved(javax.swing.event.TreeModelEvent)
     */
    public void treeNodesRemoved
    ( TreeModelEvent e
    )
    {
      TreePath treePath = e.getTreePath();
      TreeNode parentNode = (TreeNode)treePath.getLastPathComponent();
      if (isSubNodeOf(root, parentNode))
      {
        fireTreeNodesRemoved(getPathToRoot(parentNode), e.getChildIndices(), e
            .getChildren());
      }
    }

    /* (non-Javadoc)
     * @see javax.swing.event.TreeModelListener#treeStructureChanged(javax.swing.event.TreeModelEvent)
     */
    public void treeStructureChanged
    ( TreeModelEvent e
    )
    {
      TreePath treePath = e.getTreePath();
      TreeNode parentNode = (TreeNode)treePath.getLastPathComponent();
      // A structure change at a node above the branch root, such as the original root, fails the
      // branch test, so it is not forwarded.
      if (isSubNodeOf(root, parentNode))
      {
        fireTreeStructureChanged(getPathToRoot(parentNode), e.getChildIndices(), e
            .getChildren());
      }
    }

  }

}
