/*
 * Clears a table's selection on every mouse click received by whichever component this adapter is
 * registered on.
 */
package com.renlaria.gui.panel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JTable;

public class ClearTableSelectionOnClickMouseListener extends MouseAdapter
{
	private JTable table;

	public ClearTableSelectionOnClickMouseListener(JTable aTable)
	{
		setTable(aTable);
	}

	public void mouseClicked(MouseEvent e)
	{
		// Does nothing when no table is set or its selection model is null.
		if (getTable() != null && getTable().getSelectionModel() != null)
			getTable().getSelectionModel().clearSelection();
	}

	public void setTable(JTable aTable)
	{
		table = aTable;
	}

	public JTable getTable()
	{
		return table;
	}
}
