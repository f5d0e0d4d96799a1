/*
 * Passes every DefaultTableModel constructor through unchanged and overrides only isCellEditable.
 * Data can still change through setValueAt, but a JTable built on this model starts no cell
 * editor.
 */
package com.renlaria.util;

import java.util.Vector;

import javax.swing.table.DefaultTableModel;

/**
 * A TableModel similar to DefaultTableModel except that it does not allow any cells to be edited.
 */
public class DefaultUneditableTableModel extends DefaultTableModel {

	public DefaultUneditableTableModel() {
		super();
	}

	
    public DefaultUneditableTableModel(int numRows, int numColumns) {
        super(numRows, numColumns);
	}


    public DefaultUneditableTableModel(Vector columnNames, int numRows) {
        super(columnNames, numRows);
	}


    public DefaultUneditableTableModel(Object[] columnNames, int numRows) {
        super(columnNames, numRows);
	}


    public DefaultUneditableTableModel(Vector data, Vector columnNames) {
        super(data, columnNames);
	}


    public DefaultUneditableTableModel(Object[][] data, Object[] columnNames) {
        super(data, columnNames);
	}


    /**
     * Returns false for any row and column, including indexes outside the table, since neither
     * index is checked.
     */
    public boolean isCellEditable(int row, int col) {
        return false;
    }
}
