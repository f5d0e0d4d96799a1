package com.renlaria.gui.filtertable;

import javax.swing.table.AbstractTableModel;

/**
 * Table model whose column class is the class of the column's values, so a TableRowSorter sorts
 * numbers as numbers rather than as text.
 */
public abstract class SortableAbstractTableModel extends AbstractTableModel {

    /**
     * Row 0 decides for the whole column: an Integer there makes every row compare as Integer.
     */
    public Class getColumnClass(int column) {
        // The first row stands for the column; an empty model sorts as text.
        return getRowCount() == 0 ? Object.class : getValueAt(0, column).getClass();
    }
}
