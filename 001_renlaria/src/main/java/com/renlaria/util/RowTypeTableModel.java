package com.renlaria.util;

/**
 * A table model that knows the type of each of its rows.
 */
public interface RowTypeTableModel {

	/**
	 * row is a row index, counted from 0 as in TableModel.
	 */
	public RowTypeMarker getRowType(int row);

	public RowTypeMarker[] getRowTypes();

}
