/*
 * Keeps an Action, a JButton, or both enabled only while exactly one row of a non-empty table is
 * selected. Each constructor sets the initial state. It must be registered as a list selection
 * listener on the table, as CxTable.setupSelectionListener does, so that valueChanged can
 * recompute the state after each settled selection change.
 */
package com.renlaria.gui.table;

import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JTable;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class TableSelectionActionEnabler implements ListSelectionListener
{
    private JTable table;
    private Action action;
    private JButton button;
    
    public TableSelectionActionEnabler(JTable aTable, Action anAction)
    {
        table = aTable;
        action = anAction;
        updateEnabledState();
    }

    public TableSelectionActionEnabler(JTable aTable, JButton aButton){
        table = aTable;
        button = aButton;
        updateEnabledState();
    }

    public JTable getTable() { return table; }
    
    public Action getAction() { return action; }
    
    
    /**
     * ListSelectionListener implementation.
     */ 
    public void valueChanged(ListSelectionEvent lse)
    {
        // Events sent while the user is still dragging are skipped, and the final event updates
        // the state.
        if (! lse.getValueIsAdjusting())
        {
            updateEnabledState();
        }
    }
    
    public void updateEnabledState()
    {
        if (action != null){
            // Disabled first, then enabled only if the check passes. For example, selecting rows 2
            // to 4 gives a count of 3 and leaves it disabled.
            action.setEnabled(false);
            if (isOneValidRowSelected()) {
                action.setEnabled(true);
            }
        }
        if(button != null){
            button.setEnabled(false);
            if (isOneValidRowSelected()) {
                button.setEnabled(true);
            }
        }
    }
    
    protected boolean isOneValidRowSelected()
    {
        // All three checks must hold.
        return isValidRowSelection() && isOneRowSelected() && !isTableEmpty();
    } 
    
    private boolean isOneRowSelected()
    {
        return getTable().getSelectedRowCount() == 1;                
    }
    
    private boolean isValidRowSelection()
    {
        return getTable().getSelectedRow() != -1;
    }

    /** 
      True if the table currently reports no rows.
     */
    private boolean isTableEmpty()
    {
        return getTable().getRowCount() <= 0;                
    }
}
