/*
 * Renders long values in a table cell as text built by GUIUtilities.numberToKBMBGBTB,
 * right-aligned through the superclass constructor. A main method shows it on a sample table of
 * powers of ten.
 */
package com.renlaria.gui;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.AbstractTableModel;

/**
 * A renderer to display file sizes (long) in K, M, G, or T.
 */
public class LongToXBRenderer extends TCellRenderer {
	
	public LongToXBRenderer() {
		super(SwingConstants.RIGHT);
	}
	
	/* (non-Javadoc)
	 * @see javax.swing.table.TableCellRenderer#getTableCellRendererComponent(javax.swing.JTable, java.lang.Object, boolean, boolean, int, int)
	 */
	public Component getTableCellRendererComponent(
		JTable jtable,
		Object value,
		boolean isSelected,
		boolean hasFocus,
		int row,
		int column) {

		String text = null;
		try {
			// Null gives an empty cell and a non-Long value gives the marker text. In every case
			// the superclass builds the component from the string, so selection and focus styling
			// stay the same.
			if (value == null) {
				text = "";
			} else {
				long num = ((Long) value).longValue();
				text = GUIUtilities.numberToKBMBGBTB(num);
			}
		} catch (ClassCastException e) {
			// A value that is not a Long is shown as an error marker
			text = "CAST ERROR";
		}
		return super.getTableCellRendererComponent(
			jtable,
			text,
			isSelected,
			hasFocus,
			row,
			column);
	}
	
	/**
	 * Method to test this widget;
	 * 
	 * @param args					n/a
	 */
	public static void main(String[] args) {
		JTable table = new JTable(new SampleTableModel());
		table.getColumnModel().getColumn(1).setCellRenderer(new LongToXBRenderer());
		int[] columnWidths = { 150, 150 };
		GUIUtilities.setColumnWidths(table, columnWidths, true);
		JFrame frame = new JFrame("LongToXBRenderer Test");
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.getContentPane().add(new JScrollPane(table), BorderLayout.CENTER);		
		frame.pack();
		frame.setVisible(true);
	}
	
	static class SampleTableModel extends AbstractTableModel {
		
		private String[] columnHeadings = { "Power of 10", "In XB" };
			
		public Object getValueAt(int row, int col) {
			// Row 0 is null in both columns, which exercises the empty-cell case.
			if (row == 0) {
				return null;
			}
			if (col == 0) {
				return new Long(row);
			}
			// Column 1 holds ten to the power of the row number. For row 3 the loop runs for i = 1
			// and 2, giving 10 × 10 × 10 = 1000. Row 16, the last of 17 rows, gives 10^16, which
			// still fits in a long.
			long n = 10;
			for (int i = 1; i < row; i++) {
				n *= 10;
			}
			return new Long(n);
		}

		public int getRowCount() {
			return 17;
		}

		public Class getColumnClass() {
			return Long.class;
		}

		public int getColumnCount() {
			return columnHeadings.length;
		}

		public String getColumnName(int col) {
			return columnHeadings[col];
		}
	}
}
