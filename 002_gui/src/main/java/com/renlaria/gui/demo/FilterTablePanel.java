/*
 * Builds three tabs that each pair a CxFilterTable with a TableRowSorter in a different way. Every
 * tab follows the same sequence: create a model, create a sorter over that model, create the table
 * over the same model, then install the sorter. This keeps view rows and model rows linked through
 * one model instance. The first tab shows the table alone, and the second adds the table's own
 * FilterPanel above it. The third wraps a list-backed model in a CxTableHolder whose first button
 * is the table's filter button.
 */
package com.renlaria.gui.demo;

import com.renlaria.gui.filtertable.CxFilterTable;
import com.renlaria.gui.filtertable.FilterPanel;
import com.renlaria.gui.filtertable.SortableDefaultTableModel;
import com.renlaria.gui.panel.CxTableHolder;
import com.renlaria.gui.util.BorderUtil;
import com.renlaria.gui.util.WhiteSpace;

import java.awt.BorderLayout;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.table.TableModel;
import javax.swing.table.TableRowSorter;

public class FilterTablePanel extends JPanel
{
	public FilterTablePanel()
	{
		//--------------------------------------------------------------------------
		// Extend Sorter/TableModel/Table and use them together in TableRowSorter
		//--------------------------------------------------------------------------
		
		Object[][]		rows1 = { { "AMZN", "Amazon", 41.28 },
								 { "EBAY", "eBay", 41.57 },
								 { "GOOG", "Google", 388.33 },
								 { "MSFT", "Microsoft", 26.56 },
								 { "NOK", "Nokia Corp", 17.13 },
								 { "ORCL", "Oracle Corp.", 12.52 },
							     { "SUNW", "Sun Microsystems", 3.86 },
							     { "TWX", "Time Warner", 17.66 },
							     { "VOD", "Vodafone Group", 26.02 },
							     { "YHOO", "Yahoo!", 37.69 } };
		Object[]		columns1 = { "Symbol", "Name", "Price" };
		// The Price values are double literals autoboxed to Double, so the model holds numbers
		// rather than text in that column.
		SortableDefaultTableModel		sortableTableModel1 = new SortableDefaultTableModel ( rows1, columns1 );
		TableRowSorter < TableModel >	tableSorter1 = new TableRowSorter < TableModel > ( sortableTableModel1 );
		CxFilterTable					filterTable1 = new CxFilterTable ( sortableTableModel1 );
		
		// The sorter must wrap the very model the table shows; if it were built over a different
		// model, its row indices would refer to other data.
		filterTable1.setRowSorter ( tableSorter1 );
		
		JScrollPane		scrollPane1 = new JScrollPane ( filterTable1 );
	
		JPanel		spHolder1 = new JPanel ( new BorderLayout () );
		
		spHolder1.setBorder ( BorderUtil.createEmptyBorder ( WhiteSpace.border ) );
		spHolder1.add ( BorderLayout.CENTER, scrollPane1 );
		
		//--------------------------------------------------------------------------
		// Pre-made Sorter/TableModel/Table and the FilterPanel
		//--------------------------------------------------------------------------
		
		Object[][]		rows2 = { { "Dog", 6, 300.28 },
								 { "Cat", 3, 250.45 },
								 { "Horse", 44, 4388.33 },
								 { "Gerbil", 55, 12.22 },
								 { "Fish", 557, 3.5 },
								 { "Snake", 9, 35.72 },
								 { "Bird", 15, 72.21 },
								 { "Turtle", 23, 12.49 },
							     { "Lama", 1, 2602.99 },
							     { "Monkey", 2, 3769.44 } };
		// Quantity holds Integer values and Price holds Double values, giving this tab two numeric
		// columns beside one text column.
		Object[]		columns2 = { "Animal", "Quantity", "Price" };
		SortableDefaultTableModel		sortableTableModel2 = new SortableDefaultTableModel ( rows2, columns2 );
		TableRowSorter < TableModel >	tableSorter2 = new TableRowSorter < TableModel > ( sortableTableModel2 );
		CxFilterTable					filterTable2 = new CxFilterTable ( sortableTableModel2 );
		
		filterTable2.setRowSorter ( tableSorter2 );
		
		JScrollPane		scrollPane2 = new JScrollPane ( filterTable2 );
		
		// The FilterPanel is obtained from filterTable2 itself rather than built here; this code
		// only places it in the layout. Its bottom border separates it from the scroll pane below.
		FilterPanel		fp = filterTable2.getFilterPanel ();
		
		fp.setBorder ( BorderUtil.createBottomBorder ( WhiteSpace.border ) );

		JPanel		filterPanel = new JPanel ( new BorderLayout () );
		
		filterPanel.setBorder ( BorderUtil.createEmptyBorder ( WhiteSpace.border ) );
		filterPanel.add ( BorderLayout.NORTH, fp );
		filterPanel.add ( BorderLayout.CENTER, scrollPane2 );
		
		//--------------------------------------------------------------------------
		// Extend Sorter/TableModel/Table/Button and use them together in TableRowSorter
		// This one has a button to pop the FilterPanel
		//--------------------------------------------------------------------------
		
		ArrayList < Name >		nameList = new ArrayList < Name > ();
		
		// Several entries share a last name and two share the value 100, which gives sorting and
		// filtering repeated keys to work on.
		nameList.add ( new Name ( "Alan", "Porter", 33 ) );
		nameList.add ( new Name ( "Mickey", "Mouse", 73 ) );
		nameList.add ( new Name ( "Donald", "Duck", 83 ) );
		nameList.add ( new Name ( "Ruth", "Porter", 23 ) );
		nameList.add ( new Name ( "Oliver", "Porter", 100 ) );
		nameList.add ( new Name ( "Grace", "Porter", 100 ) );
		
		// Unlike the other two tabs, this model adapts a list of Name objects rather than a
		// two-dimensional array.
		NameAbstractTableModel		nameAbstractTableModel = new NameAbstractTableModel ( nameList );
		TableRowSorter < TableModel >	tableSorter3 = new TableRowSorter < TableModel > ( nameAbstractTableModel );
		CxFilterTable				filterTable3 = new CxFilterTable ( nameAbstractTableModel );

		filterTable3.setRowSorter ( tableSorter3 );
		
		CxTableHolder			tableHolder3 = new CxTableHolder ( filterTable3, 12 );
		
		// The table's own filter button is added first, so it leads the button row; it is followed
		// by three plain buttons with no actions attached.
		tableHolder3.addButton ( filterTable3.getFilterButton() );
		tableHolder3.addButton ( new JButton ( "Add" ) );
		tableHolder3.addButton ( new JButton ( "Modify" ) );
		tableHolder3.addButton ( new JButton ( "Delete" ) );

		JTabbedPane		tabbedPane = new JTabbedPane ();
		
		// Tab titles are padded with spaces on both sides, which widens each tab header.
		tabbedPane.add ( "   SortableDefaultTableModel   ", spHolder1 );
		tabbedPane.add ( "   getFilerPanel()   ", filterPanel );
		tabbedPane.add ( "   SortableAbstractTableModel and getFilterButton()   ", tableHolder3 );
		
		setLayout( new BorderLayout() );
		add( BorderLayout.CENTER, tabbedPane );
	}
}
