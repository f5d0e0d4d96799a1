/*
 * Wraps another table model and pads it with blank rows so that a table shows at least
 * minimumRowCount rows. Columns, names and classes come from the wrapped model. Every change in
 * the wrapped model, and every change to the minimum, is reissued as a full data-changed event.
 * Cells are not editable, because AbstractTableModel's isCellEditable returns false.
 */
package com.renlaria.gui.table;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableModel;

public class MinimumRowCountTableModel extends AbstractTableModel
{
    private int minimumRowCount = 0;
    
    protected TableModel tableModel;  
    
    public MinimumRowCountTableModel(TableModel tableModel)
    {
        this.tableModel = tableModel;
        // Changes in the wrapped model are passed on, so the table shows its current rows.
        if (tableModel != null)
        {
            tableModel.addTableModelListener(new TableModelListener()
            {
                public void tableChanged(TableModelEvent e)
                {
                    fireTableDataChanged();
                }
            });
        }
    }

    public int getMinimumRowCount()
    {
        return minimumRowCount;
    }

    public void setMinimumRowCount(int minimumRowCount)
    {
        this.minimumRowCount = minimumRowCount;
        fireTableDataChanged();
    }

    public int getColumnCount()
    {
        return tableModel == null ? 0 : tableModel.getColumnCount();
    }

    public int getRowCount()
    {
        // Example: three real rows with a minimum of 10 give 10 rows, and 12 real rows give 12.
        return tableModel == null ? 0 : Math.max(tableModel.getRowCount(), getMinimumRowCount());
    }

    public String getColumnName(int column)
    {
        return tableModel == null ? super.getColumnName(column) : tableModel.getColumnName(column);
    }

    public Class<?> getColumnClass(int column)
    {
        return tableModel == null ? Object.class : tableModel.getColumnClass(column);
    }

    public Object getValueAt(int row, int column)
    {
        // Return an empty string for an extra row, not a null value:
        if ((row < getMinimumRowCount()) && (row >= tableModel.getRowCount()))  
        {
            return "";
        }
        return tableModel.getValueAt(row, column);
    }
}
