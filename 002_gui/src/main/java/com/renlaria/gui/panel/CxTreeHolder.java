/*
 * Wraps a JTree in the holder and keeps a numbered caption equal to the tree's displayed row
 * count. The caption is refreshed on model changes and on expand or collapse. setTree moves these
 * listeners from the old tree to the new one. A mouse listener on the holder clears the tree
 * selection on click and can be switched off, and SelectionActionEnabler enables an action only
 * when exactly one node is selected.
 */
package com.renlaria.gui.panel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JTree;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeExpansionListener;
import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;

public class CxTreeHolder extends CxHolder
{
    /**
     * True by default to match the listener that the constructors add; setClearsOnMousePress
     * relies on it to avoid adding the listener twice.
     */
    private boolean clearsOnMousePress = true;
    private ClearSelectionOnClickMouseListener clearSelectionListener;
    private TreeModelListener modelListener;
    private TreeExpansionListener expansionListener;
    
    public CxTreeHolder()
    {
        addMouseListener( getClearSelectionListener());
    }

    public CxTreeHolder( JTree tree, int border )
    {
        super( tree, border);
        setTree( tree );
        addMouseListener( getClearSelectionListener());
    }
    
    public void setDefaultButton( JButton doubleClickButton )
    {
        if( doubleClickButton != null )
        {
            // Each call adds another listener to the tree.
            getTree().addMouseListener(new HolderMouseListener( doubleClickButton ));            
        }
    }

    public void setActionToEnableOnSelection(Action action)
    {
        if( action != null )
        {
            SelectionActionEnabler listener = new SelectionActionEnabler( getTree(), action );
            getTree().getSelectionModel().addTreeSelectionListener( listener );       
            listener.updateEnabledState();
        }
    }

    public void setTree( JTree tree )
    {
        if( getTree() != null )
        {
            // Both listeners are removed from the previous tree first, so a replaced tree stops
            // driving this caption.
            getTree().getModel().removeTreeModelListener( modelListener );
            getTree().removeTreeExpansionListener( expansionListener );
        }
        setCenterComponent( tree );
        // The clear-selection listener is reused and pointed at the new tree rather than replaced,
        // so its registration on the holder stays valid.
        getClearSelectionListener().setTree( tree );
        
        modelListener = new TreeModelListener(){

            // Every model event, including the node changes, inserts and removals below, ends
            // here; the caption is recomputed only while it is numbered.
            public void treeStructureChanged(TreeModelEvent e)
            {
                if(isCaptionNumbered())
                {
                    setNumberedCaption(getNumberedPrefix());
                }                
            }
            public void treeNodesChanged(TreeModelEvent e)
            {
                treeStructureChanged(e);
            }
            public void treeNodesInserted(TreeModelEvent e)
            {
                treeStructureChanged(e);
            }
            public void treeNodesRemoved(TreeModelEvent e)
            {
                treeStructureChanged(e);
            }
        };
        expansionListener = new TreeExpansionListener(){

            // Collapsing and expanding both change how many rows are displayed, so both refresh
            // the count.
            public void treeCollapsed(TreeExpansionEvent event)
            {
                treeExpanded(event);
            }
            public void treeExpanded(TreeExpansionEvent event)
            {
                if(isCaptionNumbered())
                {
                    setNumberedCaption(getNumberedPrefix());
                }
            }
        };
        tree.getModel().addTreeModelListener( modelListener );
        tree.addTreeExpansionListener(expansionListener);
    }

    public void setNumberedCaption(String prefix)
    {
        // JTree.getRowCount counts only displayed rows. For example, a visible root with three
        // children gives 4 when expanded and 1 when collapsed.
        int numObjects = getTree().getRowCount();
        setNumberedCaption( prefix, numObjects );        
    }
    
    public JTree getTree()
    {
        return (JTree) getCenterComponent();
    }

    protected ClearSelectionOnClickMouseListener getClearSelectionListener()
    {
        if( clearSelectionListener == null )
        {
            clearSelectionListener = new ClearSelectionOnClickMouseListener( getTree());
        }
        return clearSelectionListener;
    }
    
    public void setClearsOnMousePress( boolean clearsOnPress )
    {
        // Acts only when the value changes, so repeated calls never add or remove the listener
        // more than once.
        boolean settingHasChanged =  clearsOnPress != clearsOnMousePress; 
        if( settingHasChanged )
        {
            clearsOnMousePress = clearsOnPress;
            if( clearsOnPress )
            {
                addMouseListener( getClearSelectionListener());
            }
            else
            {
                removeMouseListener( getClearSelectionListener());                
            }
        }
    }
    
    /**
     * Clears the tree's selection on a click. It is registered on the holder, not on the tree
     * itself, and reads its tree through getTree so that setTree can retarget it.
     */
    protected class ClearSelectionOnClickMouseListener extends MouseAdapter
    {
        private JTree tree;
        
        public ClearSelectionOnClickMouseListener( JTree aTree )
        {
            this.tree = aTree;
        }
        
        public void mouseClicked( MouseEvent e )
        {
            // NB: if someone else clears the selection on mouse press,
            //     or disables selection, then this may not happen...
            if (getTree() != null && getTree().getSelectionModel() != null)
            {
                getTree().getSelectionModel().clearSelection();
            }
        }

        public void setTree( JTree aTree )
        {
            tree = aTree;
        }
        
        public JTree getTree()
        {
            return tree;
        }
    }
    
    /**
     * Keeps an action enabled only while exactly one tree node is selected. It rechecks on every
     * selection change and once at construction.
     */
    public class SelectionActionEnabler implements TreeSelectionListener
    {
        private JTree  tree;
        private Action action;
        
        public SelectionActionEnabler( JTree aTree, Action anAction )
        {
            this.tree = aTree;
            this.action = anAction;
            updateEnabledState();
        }
        
        public void valueChanged(TreeSelectionEvent lse)
        {
            updateEnabledState();
        }

        public void updateEnabledState()
        {
            if( action != null )
            {
                // The action is disabled first, then enabled only when the check passes; a null
                // action leaves the method doing nothing.
                action.setEnabled(false);
                if( isOneValidRowSelected() )
                {
                    action.setEnabled(true);
                }
            }        
        }
        
        protected boolean isOneValidRowSelected()
        {
            // For example, two selected paths give false, while one selected path with a nonzero
            // getVisibleRowCount gives true.
            return isOneRowSelected() && ! isListEmpty();
        }
        
        private boolean isOneRowSelected()
        {
            return (tree.getSelectionCount() == 1);
        }
        

        private boolean isListEmpty()
        {
            return tree.getVisibleRowCount() == 0;
        }
        
    }
    
}
