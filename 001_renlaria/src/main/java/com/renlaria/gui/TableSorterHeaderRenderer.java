package com.renlaria.gui;

import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.table.TableCellRenderer;

/**
 * The column header renderer that TableSorter installs.  It draws each header
 * with the header's usual renderer and adds an arrow to the sorted column,
 * pointing up when ascending and down when descending.  A pressed column is
 * drawn lowered.
 */
public class TableSorterHeaderRenderer implements TableCellRenderer {
	private static final int	NONE =			0;
	private static final int	ASCENDING =		1;
	private static final int	DESCENDING =	2;

	private int	pressedColumn =		-1;
	private int	selectedColumn =	-1;
	private int	state =				NONE;

	/**
	 * -1 clears the pressed column.
	 */
	public void setPressedColumn(int column) {
		pressedColumn =	column;
	}

	/**
	 * A newly selected column sorts ascending; selecting the same column again
	 * switches between descending and ascending.
	 */
	public void setSelectedColumn(int column) {
		if (column == selectedColumn) {
			// State starts as NONE, and any state but ASCENDING turns to ASCENDING here.
			state =	(state == ASCENDING) ? DESCENDING : ASCENDING;
		} else {
			selectedColumn =	column;
			state =				ASCENDING;
		}
	}

	/**
	 * 0 for an unsorted column, 1 for ascending, 2 for descending.
	 */
	public int getState(int column) {
		return (column == selectedColumn) ? state : NONE;
	}

	public Component getTableCellRendererComponent(JTable table, Object value,
			boolean isSelected, boolean hasFocus, int row, int column) {
		// The header's own renderer is used so the look matches the other headers. The icon is set
		// for every column, so an arrow left over from an earlier column is cleared.
		Component	component =	table.getTableHeader().getDefaultRenderer().
			getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);

		// Renderers other than JLabel are returned unchanged, with no arrow and no border.
		if (component instanceof JLabel) {
			JLabel	label =	(JLabel) component;
			int		columnState =	getState(column);

			// A look and feel without these icons gives null, and then no arrow is drawn.
			label.setIcon(columnState == NONE ? null : UIManager.getIcon(
				columnState == ASCENDING ? "Table.ascendingSortIcon" : "Table.descendingSortIcon"));
			if (column == pressedColumn) {
				label.setBorder(BorderFactory.createLoweredBevelBorder());
			}
		}
		return component;
	}
}
