package com.renlaria.gui;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableModel;

/**
 * A table model that sits between a JTable and the real model and passes
 * every call through to that model.  Subclasses such as TableSorter
 * override what they need to change.
 */
public class TableMap extends AbstractTableModel implements TableModelListener {
	protected TableModel	model;

	/**
	 * Calls the overridable setModel, so a subclass can set itself up for the model.
	 */
	public TableMap(TableModel aModel) {
		setModel(aModel);
	}

	public TableModel getModel() {
		return model;
	}

	public void setModel(TableModel aModel) {
		model =	aModel;
		// The map listens so that tableChanged can pass the model's events on. A null model throws
		// here.
		model.addTableModelListener(this);
	}

	/**
	 * Rows and columns reach the model with the same indexes. A subclass that reorders rows
	 * overrides these calls.
	 */
	public Object getValueAt(int aRow, int aColumn) {
		return model.getValueAt(aRow, aColumn);
	}

	public void setValueAt(Object aValue, int aRow, int aColumn) {
		model.setValueAt(aValue, aRow, aColumn);
	}

	public int getRowCount() {
		return model.getRowCount();
	}

	public int getColumnCount() {
		return model.getColumnCount();
	}

	public String getColumnName(int aColumn) {
		return model.getColumnName(aColumn);
	}

	public Class getColumnClass(int aColumn) {
		return model.getColumnClass(aColumn);
	}

	public boolean isCellEditable(int aRow, int aColumn) {
		return model.isCellEditable(aRow, aColumn);
	}

	/**
	 * Passes the model's event on to this model's listeners.
	 */
	public void tableChanged(TableModelEvent e) {
		fireTableChanged(e);
	}
}
