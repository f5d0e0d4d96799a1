package com.renlaria.gui.filtertable;

import javax.swing.table.DefaultTableModel;

/**
 * DefaultTableModel whose column class is the class of the column's values, so a TableRowSorter
 * sorts numbers as numbers rather than as text.
 */
public class SortableDefaultTableModel extends DefaultTableModel {

    public SortableDefaultTableModel(Object[][] rows, Object[] columns) {
        super(rows, columns);
    }

    public Class getColumnClass(int column) {
        // The first row stands for the column; an empty model sorts as text.
        Object first = getRowCount() == 0 ? null : getValueAt(0, column);
        // A null in row 0 also gives Object.class, so such a column sorts by its text.
        return first == null ? Object.class : first.getClass();
    }
}
