package com.renlaria.gui.table;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.util.HashMap;
import java.util.Map;

import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;

/**
 * Shows on a table header the tool tip of the column under the mouse.
 */
public class ColumnHeaderToolTips extends MouseMotionAdapter
{
    /**
     * Must be added as a mouse motion listener of a JTableHeader. Tips are keyed by the
     * TableColumn, so a tip follows its column when columns are moved.
     */
    private Map tips = new HashMap();
    private TableColumn currentColumn;

    public void setToolTip(TableColumn column, String tip)
    {
        tips.put(column, tip);
    }

    public void mouseMoved(MouseEvent e)
    {
        JTableHeader header = (JTableHeader) e.getSource();
        int index = header.getColumnModel().getColumnIndexAtX(e.getX());
        // Off any column the index is -1. The null column has no tip, which turns the header's tip
        // off.
        TableColumn column = index < 0 ? null : header.getColumnModel().getColumn(index);
        // The header's text is changed only when the mouse moves onto another column.
        if (column != currentColumn)
        {
            header.setToolTipText((String) tips.get(column));
            currentColumn = column;
        }
    }
}
