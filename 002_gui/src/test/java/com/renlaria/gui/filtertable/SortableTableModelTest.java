package com.renlaria.gui.filtertable;

import static org.junit.Assert.assertEquals;

import javax.swing.table.TableModel;
import javax.swing.table.TableRowSorter;

import org.junit.Test;

public class SortableTableModelTest {

    private static String sortedFirstColumn(TableModel model) {
        TableRowSorter<TableModel> sorter = new TableRowSorter<TableModel>(model);
        sorter.toggleSortOrder(1);
        String order = "";
        for (int row = 0; row < model.getRowCount(); row++) {
            order += model.getValueAt(sorter.convertRowIndexToModel(row), 0);
        }
        return order;
    }

    @Test
    public void numericColumnsSortAsNumbers() {
        Object[][] rows = { { "a", 10.0 }, { "b", 9.5 }, { "c", 100.0 } };
        // as text the order would be "acb"
        assertEquals("bac", sortedFirstColumn(new SortableDefaultTableModel(rows, new Object[] { "Name", "Price" })));
        assertEquals("bac", sortedFirstColumn(new SortableAbstractTableModel() {
            public int getRowCount() { return 3; }
            public int getColumnCount() { return 2; }
            public Object getValueAt(int row, int column) { return rows[row][column]; }
        }));
        assertEquals(Object.class, new SortableDefaultTableModel(new Object[0][], new Object[] { "Price" }).getColumnClass(0));
    }
}
