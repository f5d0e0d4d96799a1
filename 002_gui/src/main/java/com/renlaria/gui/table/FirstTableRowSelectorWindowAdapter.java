package com.renlaria.gui.table;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JTable;

/**
 * Sets the first row selected when the window opens. The other boolean option determines 
 * whether the table will request the keyboard focus when the window opens.
 */
public class FirstTableRowSelectorWindowAdapter extends WindowAdapter
{
    private JTable table;
    private boolean wantTableToRequestFocus;

    public FirstTableRowSelectorWindowAdapter(JTable aTable, boolean aWantTableToRequestFocus)
    {
        table = aTable;
        wantTableToRequestFocus = aWantTableToRequestFocus;
    }

    public FirstTableRowSelectorWindowAdapter(JTable aTable)
    {
        this(aTable, true);
    }

    /**
     * Selects row 0 only when there is one, because setRowSelectionInterval on an empty table
     * throws.
     */
    public void windowOpened(WindowEvent e) {
        if (table.getRowCount() > 0) 
        {
            table.setRowSelectionInterval(0, 0);
        }
        if (wantTableToRequestFocus) 
        {
            table.requestFocus();
        }
    }
}
