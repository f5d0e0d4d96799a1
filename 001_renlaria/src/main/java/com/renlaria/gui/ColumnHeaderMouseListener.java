package com.renlaria.gui;

import java.awt.event.InputEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JTable;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumnModel;

/**
 * This handles initiation of ascending or descending column ordering.
 * This is done when the first mouse button is pressed on a column header
 * and user sorting is enabled.
 */
class ColumnHeaderMouseListener extends MouseAdapter
{
	JTable table;
	TableSorter sorter;
	JTableHeader header;
	TableSorterHeaderRenderer renderer;		
	TableColumnModel columnModel;
	
	ColumnHeaderMouseListener(JTable aTable, TableSorter aSorter,
		TableSorterHeaderRenderer aRenderer)
	{
		table = aTable;
		sorter = aSorter;
		renderer = aRenderer;
		
		header = table.getTableHeader();
		columnModel = table.getColumnModel();
	}
	
	public void mousePressed(MouseEvent e) 
	{
		// The first mouse button must be used
		// and the user must be allowed to sort by columns.
		if ( (e.getModifiers() & InputEvent.BUTTON1_MASK) == 0 ) return; 
		if (! sorter.isUserSortingEnabled() ) return; 
	  	
		// Uses columnModel, rather than header.getColumnModel()
		int viewColumn = columnModel.getColumnIndexAtX(e.getX());
		int column = table.convertColumnIndexToModel(viewColumn);		
	  	
		// We handle only single clicks and only if there is some column to select.
		if (e.getClickCount() == 1 && column != -1) 
		{		 		 
			// Mark the clicked column as pressed and selected so its
			// header appearance changes.
			renderer.setPressedColumn(viewColumn);
			renderer.setSelectedColumn(viewColumn);
			
			header.repaint();
		
			// Editing is stopped before sorting so that the editor does not stay attached to a row
			// that is about to move.
			if (header.getTable().isEditing()) // stop editing to prevent table painting exception
				header.getTable().getCellEditor().stopCellEditing();

			// See if sorting should be ascending or descending.
			boolean isAscending = (1 == renderer.getState(viewColumn));
			sorter.sortByColumn(column, isAscending);	
		}    
	}  
	
	public void mouseReleased(MouseEvent e) 
	{
		// The pressed look is cleared on every release, whichever button is released and whether
		// or not a sort took place.
		renderer.setPressedColumn(-1);
		header.repaint();
	}
}
