/*
 * Renders a column header without its label: when wrapping an existing header renderer it keeps
 * that renderer's look but hands it an empty string instead of the column name, and otherwise it
 * falls back to the default cell renderer with an asterisk as text; main applies it to the first
 * column of a sample table.
 */
package com.renlaria.gui;

import java.awt.Component;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

/**
 * A table header renderer that provides a blank text column label.
 */
public class BlankTableHeaderRenderer extends DefaultTableCellRenderer {
	TableCellRenderer originalRenderer;
	public BlankTableHeaderRenderer() {
	}
	public BlankTableHeaderRenderer(TableCellRenderer theOriginalRenderer) {
		originalRenderer = theOriginalRenderer;
	}
	public Component getTableCellRendererComponent(
		JTable table,
		Object value, boolean isSelected, boolean hasFocus, int row, int column)
	{
		Component result;
		// The incoming value is ignored in both branches, so the column's real header value never
		// reaches the renderer.
		if (originalRenderer != null)
			result = originalRenderer.getTableCellRendererComponent(
				table, "", isSelected, hasFocus, row, column);
		else
			result = super.getTableCellRendererComponent(
				table, "*", isSelected, hasFocus, row, column);
		return result;
	}
	/**
	 * Test the BlankTableHeaderRenderer.
	 * @param args Contains parsed command line arguments.
	 */
	public static void main(String[] args) {
		TTable table = new TTable(
			DialogLauncherTestFrame.createSampleColorTableModel(false));
		TableColumn colPrimary = table.getColumnModel().getColumn(0);
		colPrimary.setHeaderRenderer(
			new BlankTableHeaderRenderer(colPrimary.getHeaderRenderer()));
		int[] preferredColumnWidths = { 20, 200, };
		GUIUtilities.setColumnWidths(table, preferredColumnWidths, true);
		// Set after setColumnWidths, so the first column's preferred width ends at 10 instead of
		// the 20 given in the array.
		colPrimary.setPreferredWidth(10);
		JFrame testFrame = new JFrame("BlankTableHeaderRenderer Test");
		testFrame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		testFrame.getContentPane().add(new JScrollPane(table));
		testFrame.pack();
		testFrame.setVisible(true);
	} // main()
} // BlankTableHeaderRenderer
