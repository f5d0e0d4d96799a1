/*
 * Builds a tabbed set of holder panels that wrap a list, a CxTable, a tree, a text area, a dual
 * list box and a regex-filtered table. The constructor works in stages. It creates the data and
 * components, sets the numbered caption pattern on CxHolder before any holder exists, and wraps
 * each component in its holder. It then attaches icon buttons made by getButton, registers the
 * ones meant to track selection, and adds every panel to a tab. Each button from getButton carries
 * its own Action that only prints to standard output.
 */
package com.renlaria.gui.demo;

import com.renlaria.gui.GUIUtilities;
import com.renlaria.gui.listbox.CxDualListboxHolder;
import com.renlaria.gui.panel.CxHolder;
import com.renlaria.gui.panel.CxListHolder;
import com.renlaria.gui.panel.CxTableHolder;
import com.renlaria.gui.panel.CxTreeHolder;
import com.renlaria.gui.table.CxTable;
import com.renlaria.gui.util.BorderUtil;
import com.renlaria.gui.util.WhiteSpace;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;
import java.util.Collection;
import java.util.HashSet;
import java.util.regex.PatternSyntaxException;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.DefaultListModel;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.RowFilter;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableModel;
import javax.swing.table.TableRowSorter;

public class HolderTests extends JPanel
{
	public HolderTests()
	{
		//--------------------------------------------------------------------------
		//	1st, setup some data
		//--------------------------------------------------------------------------
		
		Object[]		rootNode = { new Object[] { "anime",
												"animals",
												"departments",
												"houses",
												"clans" } } ;
			
		// Data for tree
		JTree			tree = new JTree( rootNode );
		// Data for list
		
	    String			data1 = "Tracker";
	    String			data2 = "IMSMA";
	    String			data3 = "NCSS";
	    String			data4 = "GCSS";
	    String			data5 = "Federal";
	    String			data6 = "Joint";

	    // The set gathers all six strings as the full universe for the dual list box. Being a
	    // HashSet, it keeps no order; the two list models below split the same six values three
	    // and three.
	    Collection		total = new HashSet();
	    
	    total.add( data1 );
	    total.add( data2 );
	    total.add( data3 );
	    total.add( data4 );
	    total.add( data5 );
	    total.add( data6 );
	    
	    // Available items
		DefaultListModel	dlm1 = new DefaultListModel();
	    dlm1.addElement( data1 );
	    dlm1.addElement( data2 );
	    dlm1.addElement( data3 );
		
	    // Chosen items
		DefaultListModel	dlm2 = new DefaultListModel();
	    dlm2.addElement( data4 );
	    dlm2.addElement( data5 );
	    dlm2.addElement( data6 );
	        
		// The plain list shows the same dlm1 instance that is later passed to the dual list box as
		// its first model, so both views share one data source.
		JList			list = new JList( dlm1 );
		
		// Data for CxTable
		TableModel		tm = new DefaultTableModel( new Object[][] { { "Alan", "?", "Porter", new Integer( 3 ) },
											        { "Ben", "?", "Carter", new Integer( 30 ) },
											        { "Lena", "?", "Ward", new Integer( 3 ) },
											        { "Nora", "?", "Ellis", new Integer( 25 ) },
											        { "Paul", "?", "Hayes", new Integer( 30 ) },
											        { "Ivan", "?", "Reed", new Integer( 100 ) },
											        { "Glen", "?", "Moss", new Integer( 35 ) } },
											        new Object[] { "First",
											      					"Middle",
											      					"Last",
												  					"Age" } )
											{ public boolean isCellEditable( int rowIndex, int columnIndex ) { return false; } };
		// The model's isCellEditable override returns false for every cell, so the CxTable built
		// on it cannot be edited in place.
		CxTable				table = new CxTable( tm );
		
		table.setMinimumRowCount( 20 );
		table.setColumnHeaderToolTipsOn();
		
		JTextArea		ta = new JTextArea( "This is an example text area. \nIn a text area, you may write things that are mulitplelines long and also things that are a single line." );
		
		//--------------------------------------------------------------------------
		// 2nd, create the holders and wrap the components
		//--------------------------------------------------------------------------

		CxHolder.setupNumberedCaption( "{0}: [{1}]" );
		
		// The caption pattern is set on CxHolder before any holder is constructed, so it is
		// already in place for every numbered caption set below.
		CxListHolder		listPanel = new CxListHolder( list, WhiteSpace.border );
		CxTableHolder		tablePanel = new CxTableHolder( table, WhiteSpace.border );
		CxTreeHolder		treePanel = new CxTreeHolder( tree, WhiteSpace.border );
		CxHolder			textAreaPanel = new CxHolder( ta, WhiteSpace.border );
		CxDualListboxHolder	dualListPanel = new CxDualListboxHolder( dlm1, dlm2, total, 
		  																	"Available", "Chosen", WhiteSpace.border );
		
		listPanel.setNumberedCaption( "List" );
		tablePanel.setNumberedCaption( "CxTable" );
		treePanel.setNumberedCaption( "Tree" );
		// The text area panel uses setCaption, not setNumberedCaption like the other holders.
		textAreaPanel.setCaption( "Text Area: ygqjp" );
		treePanel.setNumberedCaption( "Modified Tree" );
		treePanel.setNumberedCaption( "Orig. Tree" );

		//--------------------------------------------------------------------------
		// 3rd, try adding buttons and establishing states
		//--------------------------------------------------------------------------

		JButton				addButton1 = getButton( "add24.png", "add24-hi.png" );
		JButton				removeButton1 = getButton( "remove24.png", "remove24-hi.png" );
		JButton				viewButton1 = getButton( "view24.png", "view24-hi.png" );
		
		// Only remove and view are passed to setActionToEnableOnSelection; add is not. View is
		// also made the holder's default button.
		listPanel.addButton( addButton1 );
		listPanel.addButton( removeButton1 );
		listPanel.addButton( viewButton1 );
		listPanel.setDefaultButton( viewButton1 );
		listPanel.setActionToEnableOnSelection( removeButton1.getAction() );
		listPanel.setActionToEnableOnSelection( viewButton1.getAction() );

		JButton				addButton2 = getButton( "add24.png", "add24-hi.png" );
		JButton				removeButton2 = getButton( "remove24.png", "remove24-hi.png" );
		JButton				openButton2 = getButton( "view24.png", "view24-hi.png" );
		// Read is a plain text button without an Action, so getAction would return null for it. It
		// is therefore registered through setButtonToEnableOnSelection on the button itself.
		JButton				readButton = new JButton ( "Read" );

		tablePanel.addButton( addButton2 );
		tablePanel.addButton( removeButton2 );
		tablePanel.addButton( openButton2 );
		tablePanel.addButton( readButton );
		tablePanel.setDefaultButton( openButton2 );
		tablePanel.setActionToEnableOnSelection( removeButton2.getAction() );
		tablePanel.setActionToEnableOnSelection( openButton2.getAction() );
		tablePanel.setButtonToEnableOnSelection ( readButton );
		
		//--------------------------------------------------------------------------
		// 4th, now we'll play with filtering tables ...
		//--------------------------------------------------------------------------
		
		// Data for the filter table
		
		Object[][]		rows = { { "AMZN", "Amazon", 41.28 },
								 { "EBAY", "eBay", 41.57 },
								 { "GOOG", "Google", 388.33 },
								 { "MSFT", "Microsoft", 26.56 },
								 { "NOK", "Nokia Corp", 17.13 },
								 { "ORCL", "Oracle Corp.", 12.52 },
							     { "SUNW", "Sun Microsystems", 3.86 },
							     { "TWX", "Time Warner", 17.66 },
							     { "VOD", "Vodafone Group", 26.02 },
							     { "YHOO", "Yahoo!", 37.69 } };
		Object[]		columns = { "Symbol", "Name", "Price" };
		
		//The custom model
		TableModel		model = new DefaultTableModel( rows, columns ) {
						   						
													// Reports the runtime class of row 0's value for
													// each valid column. For example, column 2 holds
													// 41.28, boxed to Double, so Double.class is
													// returned and TableRowSorter compares prices
													// numerically rather than as strings. An
													// out-of-range index falls back to Object.class.
													public Class getColumnClass( int column )
						   							{
						        						Class	returnValue;

						        						if ( ( column >= 0 ) && ( column < getColumnCount() ) )
						        						{
						            						// Relies on row 0 existing and holding a non-null
						            						// value in every column, which the ten fixed rows
						            						// above satisfy.
						            						returnValue = getValueAt( 0, column ).getClass();
						        						}
						        						else
						        						{
						            						returnValue = Object.class;
						        						}
						        					return returnValue;
						    							}
													};
													
		// Only sorter and filterTextField are read inside the listener below; they are final so
		// the anonymous class can capture them.
		final	JTable		filterTable = new JTable( model );
		//The row sorter
		final	TableRowSorter < TableModel >	sorter = new TableRowSorter < TableModel > ( model );		
											
	    filterTable.setRowSorter( sorter );
	  
	    //The filter text field
	    final	JTextField		filterTextField = new JTextField( 15 );
	    
	    // A JTextField fires its ActionListener when Enter is pressed, so the filter is applied on
	    // Enter, not on each keystroke.
	    filterTextField.addActionListener( new ActionListener() {
	        												public void actionPerformed( ActionEvent e )
	        												{
	            												String	text = filterTextField.getText();
	            												if ( text.length() == 0 )
	            												{
	                												// Passing null removes the filter, which shows every
	                												// row again.
	                												sorter.setRowFilter( null );
	            												}
	            												else
	            												{
	                												try
	                												{
	                    												// With no column indices, the regex is tested
	                    												// against every column, and a row stays visible if
	                    												// any cell contains a match. For example, ^G keeps
	                    												// only rows where some cell starts with G, and 3
	                    												// keeps rows whose text or price contains that
	                    												// digit.
	                    												sorter.setRowFilter( RowFilter.regexFilter( text ) );
	                												}
	                												catch ( PatternSyntaxException pse )
	                												{
	                    												// On an invalid pattern, such as an unclosed [, only
	                    												// a message is printed and setRowFilter is not
	                    												// called, so the filter from the last valid entry
	                    												// stays in effect.
	                    												System.err.println( "Bad regex pattern" );
	                												}
	            												}
	        												}
        												} );
        												
        // Unlike the other holders, this one gets 0 instead of WhiteSpace.border as its second
        // argument; the empty border comes from filterTablePanel instead.
        CxTableHolder		filterTableHolder = new CxTableHolder( filterTable, 0 );
        
        filterTableHolder.setNumberedCaption ( "Testing" );

        JPanel			filterTablePanel = new JPanel( new BorderLayout() );
        
        filterTablePanel.setBorder( BorderUtil.createEmptyBorder( WhiteSpace.border ) );
        // The text field sits in the north slot above the holder, so it spans the panel's full
        // width.
        filterTablePanel.add( BorderLayout.NORTH, filterTextField );
        filterTablePanel.add( BorderLayout.CENTER, filterTableHolder );

		JButton				addButton3 = getButton( "add24.png", "add24-hi.png" );
		JButton				removeButton3 = getButton( "remove24.png", "remove24-hi.png" );
		JButton				openButton3 = getButton( "view24.png", "view24-hi.png" );

		// The tree holder repeats the list's pattern: add is not registered, remove and open are
		// registered by their Action, and open is the default button.
		treePanel.addButton( addButton3 );
		treePanel.addButton( removeButton3 );
		treePanel.addButton( openButton3 );
		treePanel.setDefaultButton( openButton3 );
		treePanel.setActionToEnableOnSelection( removeButton3.getAction() );
		treePanel.setActionToEnableOnSelection( openButton3.getAction() );

		// The text area holder gets a single view button and no selection registration.
		textAreaPanel.addButton( getButton( "view24.png", "view24-hi.png" ) );
		
		//--------------------------------------------------------------------------
		// 5th, setup the Tabs
		//--------------------------------------------------------------------------

		JTabbedPane		tabbedPane = new JTabbedPane();

		// This is the only tab whose holder is nested inside another panel: the filter table tab.
		tabbedPane.add( "List", listPanel );
		tabbedPane.add( "CxTable", tablePanel );
		tabbedPane.add( "Tree", treePanel );
		tabbedPane.add( "Text Area", textAreaPanel );
		tabbedPane.add( "Dual List", dualListPanel );
		tabbedPane.add( "Filter Table", filterTablePanel );
		
		setLayout( new BorderLayout() );
		setBorder( BorderUtil.createEmptyBorder( 12 ) );
		// add without a constraint puts the tabbed pane in the BorderLayout centre, so it fills
		// this panel.
		add( tabbedPane );
	}

	/**
	 * Builds an icon button whose Action only prints a message; the images are looked up under
	 * /com/renlaria/gui/images/.
	 */
	private JButton getButton( String normalImage, String pressedImage )
	{
		// A new Action is made on each call, so every button owns a distinct action object. This
		// lets the callers register removeButton1.getAction() and viewButton1.getAction()
		// separately.
		Action		feedbackAction = new AbstractAction()
		{
			public void actionPerformed( ActionEvent e )
			{
				System.out.println( "Button Clicked!" );
			}
		};

		// The Action has no name, so the button shows no text and relies on the icons set next.
		JButton		theButton = new JButton( feedbackAction );
		URL			urlImage = GUIUtilities.getImageURL( "/com/renlaria/gui/images/",
														 normalImage );
		URL			urlImage2 = GUIUtilities.getImageURL( "/com/renlaria/gui/images/",
														 pressedImage );
		Icon		iconImage = new ImageIcon( urlImage );
		Icon		iconImage2 = new ImageIcon( urlImage2 );

		theButton.setIcon( iconImage );
		// The second image is shown only while the button is held down; the first is shown
		// otherwise.
		theButton.setPressedIcon( iconImage2 );

		return theButton;
	}
}
