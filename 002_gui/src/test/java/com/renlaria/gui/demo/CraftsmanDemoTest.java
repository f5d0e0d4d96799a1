/*
 * Starts the Swing demo through its main method on the event thread, with standard output and
 * error captured and window settings pointed at a temporary file, then drives the running
 * application from JUnit 4 tests. Every test shares the one main frame found by its title; each
 * queues work with invokeAndWait and then lets the event queue settle before asserting. An @After
 * step disposes every other window, so frames and dialogs opened by one test do not reach the
 * next. Components are found by walking the component tree by type or button text, so the tests
 * depend on the demo's tab order and labels.
 */
package com.renlaria.gui.demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.renlaria.gui.date.CxDateInputComponent;
import com.renlaria.gui.filtertable.CxFilterTable;
import com.renlaria.gui.frame.CxFrame;
import com.renlaria.gui.framework.WindowSaver;
import com.renlaria.gui.listbox.CxDualListboxHolder;
import com.renlaria.gui.table.CxTable;

import java.awt.AWTEvent;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.datatransfer.Clipboard;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

import javax.swing.AbstractButton;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFormattedTextField;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.TransferHandler;
import javax.swing.table.DefaultTableModel;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The demo started by its main(), driven through its menus, tabs and buttons.
 */
public class CraftsmanDemoTest
{
	/**
	 * The demo's main frame, shared by every test and disposed only once all of them have run.
	 */
	private static CxFrame	frame;
	/**
	 * Path given to WindowSaver for saved window bounds; b4 reads it back.
	 */
	private static File		settings;
	/**
	 * Everything printed to either stream during start; b1 requires it to be empty.
	 */
	private static String	startOutput;

	@BeforeClass
	public static void start() throws Exception
	{
		// createTempFile reserves a unique name, and the delete leaves only the path, so the run
		// begins with no settings file on disk.
		settings = File.createTempFile( "windows", ".properties" );
		settings.delete();
		WindowSaver.setPropertiesFile( settings.getPath() );
		PrintStream out = System.out, err = System.err;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// Both streams go to one autoflushing buffer, so any warning or stack trace the demo
		// prints at start is caught.
		System.setOut( new PrintStream( printed, true ) );
		System.setErr( new PrintStream( printed, true ) );
		try
		{
			// main runs on the event thread, where Swing components must be built; idle then lets
			// the windows it opened finish their queued events.
			SwingUtilities.invokeAndWait( () -> CraftsmanDemo.main( new String[ 0 ] ) );
			idle();
		}
		finally
		{
			// Restored in finally so a failure during start does not leave the JVM's streams
			// redirected.
			System.setOut( out );
			System.setErr( err );
		}
		startOutput = printed.toString();
		// The main frame is picked by title from every frame in the JVM; if none matches, frame
		// stays null and every test fails.
		for ( Frame f : Frame.getFrames() )
			if ( "Craftsman Demo".equals( f.getTitle() ) )
				frame = ( CxFrame ) f;
		edt( () -> frame.setLocation( 0, 0 ) );
	}

	@AfterClass
	public static void stop() throws Exception
	{
		// Disposes every window, the main frame included, then removes the settings file
		// WindowSaver may have written.
		edt( () -> { for ( Window w : Window.getWindows() ) w.dispose(); } );
		settings.delete();
	}

	/** Lets the event thread handle what is queued, and what that posts in turn. */
	private static void idle() throws Exception
	{
		// invokeAndWait throws an Error when called from the event thread, so idle and every
		// helper built on it must run on the test thread.
		SwingUtilities.invokeAndWait( () -> {} );
		SwingUtilities.invokeAndWait( () -> {} );
	}

	private static void edt( Runnable r ) throws Exception
	{
		// Runs r on the event thread and waits for it, then for the events it posted.
		SwingUtilities.invokeAndWait( r );
		idle();
	}

	/**
	 * Depth-first: c itself comes first if it matches, then matches from each child in order, so
	 * get(0) on the result is the first match in that order.
	 */
	private static < T > List < T > find( Component c, Class < T > type )
	{
		List < T > found = new ArrayList < T > ();
		if ( type.isInstance( c ) )
			found.add( type.cast( c ) );
		// A JMenu keeps its items in a popup rather than among its own children, so
		// getMenuComponents is what lets menu items be found from the menu bar.
		Component[] children = c instanceof JMenu ? ( ( JMenu ) c ).getMenuComponents()
				: c instanceof Container ? ( ( Container ) c ).getComponents() : new Component[ 0 ];
		for ( Component child : children )
			found.addAll( find( child, type ) );
		return found;
	}

	/**
	 * Returns the first button, menu items included, whose text equals text exactly; if none
	 * exists the test fails with an AssertionError naming the text.
	 */
	private static AbstractButton button( Component c, String text )
	{
		for ( AbstractButton b : find( c, AbstractButton.class ) )
			if ( text.equals( b.getText() ) )
				return b;
		throw new AssertionError( "no " + text );
	}

	/** Clicks a menu item of the demo's menu bar, or a button, on the event thread. */
	private static void click( Component c, String text ) throws Exception
	{
		AbstractButton b = button( c, text );
		// doClick fires listeners synchronously on the event thread, so a click that opens a modal
		// dialog does not return until that dialog closes.
		edt( () -> b.doClick() );
	}

	private static Component tab( int index ) throws Exception
	{
		// Uses the first tabbed pane found, the outer one; the tab is selected on the event thread
		// before its component is returned.
		JTabbedPane tabs = find( frame.getContentPane(), JTabbedPane.class ).get( 0 );
		edt( () -> tabs.setSelectedIndex( index ) );
		return tabs.getComponentAt( index );
	}

	private static JFrame showingFrame( String title )
	{
		// Only showing frames match, so disposed frames with the same title from earlier tests are
		// skipped; the cast assumes a JFrame.
		for ( Frame f : Frame.getFrames() )
			if ( title.equals( f.getTitle() ) && f.isShowing() )
				return ( JFrame ) f;
		return null;
	}

	/** Runs action on the event thread once a dialog shows, for instance to close a modal one. */
	private static void whenDialogShows( Consumer < JDialog > action )
	{
		// A Swing timer fires on the event thread every 100 ms and keeps firing while a modal
		// dialog runs its own event loop, which is how it reaches a dialog that blocks click; it
		// must be started before that click.
		Timer timer = new Timer( 100, null );
		timer.addActionListener( e -> {
			for ( Window w : Window.getWindows() )
				if ( w.isShowing() && w instanceof JDialog )
				{
					// Stopped before the action so the action runs at most once.
					timer.stop();
					action.accept( ( JDialog ) w );
					return;
				}
		} );
		timer.start();
	}

	private static void focus( Component c ) throws Exception
	{
		edt( () -> { frame.toFront(); c.requestFocus(); } );
		// Focus moves asynchronously; this polls up to 50 times at 100 ms, about 5 seconds, before
		// asserting.
		for ( int i = 0; i < 50 && !c.isFocusOwner(); i++ )
			Thread.sleep( 100 );
		assertTrue( c.isFocusOwner() );
	}

	@After
	public void closeOtherWindows() throws Exception
	{
		// Keeps only the main frame, so each test starts with just the demo window open.
		edt( () -> { for ( Window w : Window.getWindows() ) if ( w != frame ) w.dispose(); } );
	}

	@Test( timeout = 20000 )
	public void b1StartShowsMenusAndTabsWithoutErrors()
	{
		// Nothing may be printed during start, no warnings or stack traces.
		assertEquals( "", startOutput );
		assertTrue( frame.isShowing() );
		String menus = "";
		for ( int i = 0; i < frame.getJMenuBar().getMenuCount(); i++ )
			menus += frame.getJMenuBar().getMenu( i ).getText() + " ";
		// Each title is followed by a space, hence the trailing space.
		assertEquals( "File Edit Windows Tools ", menus );
		JTabbedPane tabs = find( frame.getContentPane(), JTabbedPane.class ).get( 0 );
		// Nine tabs, the last at index 8; later tests reach tabs by these indexes.
		assertEquals( 9, tabs.getTabCount() );
		assertEquals( "FilterTable", tabs.getTitleAt( 8 ) );
	}

	@Test( timeout = 20000 )
	public void b2EditMenuUndoesTypingAndTogglesTheTree() throws Exception
	{
		Component menuing = tab( 0 );
		// The first text field of the first tab; it gets focus before the typing and Edit menu
		// actions that follow.
		JTextField field = find( menuing, JTextField.class ).get( 0 );
		focus( field );
		for ( char c : "ab".toCharArray() )
			edt( () -> field.dispatchEvent( new KeyEvent( field, KeyEvent.KEY_TYPED, 0, 0, KeyEvent.VK_UNDEFINED, c ) ) );
		assertEquals( "ab", field.getText() );
		click( frame.getJMenuBar(), "Undo" );
		assertEquals( "a", field.getText() );
		click( frame.getJMenuBar(), "Redo" );
		assertEquals( "ab", field.getText() );
		// Ctrl+Z is the Undo item's accelerator
		edt( () -> field.dispatchEvent( new KeyEvent( field, KeyEvent.KEY_PRESSED, 0, InputEvent.CTRL_DOWN_MASK, KeyEvent.VK_Z, 'z' ) ) );
		assertEquals( "a", field.getText() );

		JTabbedPane controls = find( menuing, JTabbedPane.class ).get( 0 );
		// Inner tab 2 of the first tab holds the tree, which is focused before the menu clicks
		// that act on it.
		edt( () -> controls.setSelectedIndex( 2 ) );
		JTree tree = find( menuing, JTree.class ).get( 0 );
		focus( tree );
		click( frame.getJMenuBar(), "Expand All" );
		// Expanding shows more than four rows; collapsing leaves a single row.
		assertTrue( tree.getRowCount() > 4 );
		click( frame.getJMenuBar(), "Collapse All" );
		assertEquals( 1, tree.getRowCount() );
	}

	@Test( timeout = 20000 )
	public void b3WindowsMenuOpensFramesDialogLoginAndChooser() throws Exception
	{
		// The two menu items open separate frames, and both stay showing.
		click( frame.getJMenuBar(), "Frame 1..." );
		click( frame.getJMenuBar(), "Frame 5 not hard coded..." );
		assertNotNull( showingFrame( "Frame 1" ) );
		assertNotNull( showingFrame( "Frame 5 not hard coded" ) );
		// The dialog does not hold up click, and exactly one dialog is showing, titled Dialog 1.
		click( frame.getJMenuBar(), "Dialog 1..." );
		List < String > dialogs = new ArrayList < String > ();
		for ( Window w : Window.getWindows() )
			if ( w.isShowing() && w instanceof JDialog )
				dialogs.add( ( ( JDialog ) w ).getTitle() );
		assertEquals( "[Dialog 1]", dialogs.toString() );
		// Called directly to clear the frames and dialog before the login part.
		closeOtherWindows();

		click( frame.getJMenuBar(), "Login ..." );
		JFrame login = showingFrame( "Login" );
		assertEquals( 1, find( login, JPasswordField.class ).size() );
		// The first button found in the login frame hides it.
		edt( () -> find( login, JButton.class ).get( 0 ).doClick() );
		assertFalse( login.isShowing() );

		List < JFileChooser > chooser = new ArrayList < JFileChooser > ();
		// Registered before the click because the chooser dialog holds the click until the timer's
		// action disposes it; the list is filled on the event thread and read once click returns.
		whenDialogShows( d -> { chooser.addAll( find( d, JFileChooser.class ) ); d.dispose(); } );
		click( frame.getJMenuBar(), "File Chooser ..." );
		assertEquals( 1, chooser.size() );
	}

	@Test( timeout = 20000 )
	public void b4FramesComeBackWhereTheyWereSavedAndKeepTheirTitles() throws Exception
	{
		// the demo's listeners place and remember a frame when its WINDOW_OPENED is dispatched,
		// which can come after setVisible returns
		Semaphore opened = new Semaphore( 0 );
		// Each WINDOW_OPENED from any window releases one permit; the wait below allows up to ten
		// seconds.
		Toolkit.getDefaultToolkit().addAWTEventListener( e -> { if ( e.getID() == WindowEvent.WINDOW_OPENED ) opened.release(); },
				AWTEvent.WINDOW_EVENT_MASK );
		click( frame.getJMenuBar(), "Frame 3..." );
		assertTrue( opened.tryAcquire( 10, TimeUnit.SECONDS ) );
		// This frame's title keeps the menu item's trailing dots.
		JFrame frame3 = showingFrame( "Frame 3..." );
		edt( () -> frame3.setLocation( 150, 160 ) );
		// what File > Exit Save Window does before it exits
		WindowSaver.saveSettings();
		// after a restart the demo opens the same frame under the same name; its WINDOW_OPENED goes
		// to the frame unshown, so that no late move reported back by the X server mixes in
		CxFrame again = new CxFrame( "Frame 3 again" );
		// Sharing the component name ties the new frame to the entry saved for Frame 3; the event
		// is dispatched directly on the event thread.
		edt( () -> { again.setName( frame3.getName() ); again.dispatchEvent( new WindowEvent( again, WindowEvent.WINDOW_OPENED ) ); } );
		// Bounds come from the saved settings, while the title given to the constructor is kept.
		assertEquals( frame3.getBounds(), again.getBounds() );
		assertEquals( "Frame 3 again", again.getTitle() );

		click( frame.getJMenuBar(), "Frame 4..." );
		WindowSaver.saveSettings();
		// With Frame 4 open, the saved file must not contain the DO_NOT_PERSIST text.
		assertFalse( new String( Files.readAllBytes( settings.toPath() ) ).contains( WindowSaver.DO_NOT_PERSIST ) );
	}

	@Test( timeout = 20000 )
	public void b5PanelColoringColorsPanelsOnTheNextComponentEvent() throws Exception
	{
		// First panel of tab 4; its background is recorded before coloring is switched on.
		JPanel panel = find( tab( 4 ), JPanel.class ).get( 0 );
		Color before = panel.getBackground();
		click( frame.getJMenuBar(), "Panel Coloring" );
		// Widening the main frame by 10 pixels produces the component event that applies the
		// coloring.
		edt( () -> frame.setSize( frame.getWidth() + 10, frame.getHeight() ) );
		assertTrue( panel.isOpaque() );
		assertNotEquals( before, panel.getBackground() );
	}

	@Test( timeout = 20000 )
	public void b6TabsDoTheirJobs() throws Exception
	{
		// ReadOnly: fields turn into labels and back
		Component readOnly = tab( 1 );
		// Read Only takes the text fields out of view; Read Write brings them back.
		click( readOnly, "Read Only" );
		assertFalse( find( readOnly, JTextField.class ).get( 0 ).isShowing() );
		click( readOnly, "Read Write" );
		assertTrue( find( readOnly, JTextField.class ).get( 0 ).isShowing() );

		// Holder: the table header shows the tip of the column under the mouse
		Component holder = tab( 2 );
		JTabbedPane holderTabs = find( holder, JTabbedPane.class ).get( 0 );
		// The table sits on inner tab 1 of the Holder tab.
		edt( () -> holderTabs.setSelectedIndex( 1 ) );
		CxTable table = find( holder, CxTable.class ).get( 0 );
		// 5 pixels inside column 2's header cell, at y 5, so the move lands over that column.
		int x = table.getTableHeader().getHeaderRect( 2 ).x + 5;
		// A MOUSE_MOVED dispatched straight to the header updates its tooltip text without a real
		// pointer.
		edt( () -> table.getTableHeader().dispatchEvent( new MouseEvent( table.getTableHeader(), MouseEvent.MOUSE_MOVED, 0, 0, x, 5, 0, false ) ) );
		assertEquals( "Last", table.getTableHeader().getToolTipText() );
		// rows added to its model show in the sorted table
		DefaultTableModel rows = ( DefaultTableModel ) table.getOriginalModel();
		// Sorts first, then adds rows only while the model holds no more than getMinimumRowCount,
		// so the count comparison below covers a model past that minimum.
		edt( () -> { table.sortByColumn( 0 ); while ( rows.getRowCount() <= table.getMinimumRowCount() ) rows.addRow( new Object[] { "Ann", "?", "Lee", 1 } ); } );
		assertEquals( rows.getRowCount(), table.getRowCount() );

		// DateInputComponent: the calendar button's dialog sets the date on OK
		CxDateInputComponent date = find( tab( 6 ), CxDateInputComponent.class ).get( 0 );
		// The first label shows the current date text, which must differ after OK.
		String shown = find( date, JLabel.class ).get( 0 ).getText();
		whenDialogShows( d -> {
			JTable days = find( d, JTable.class ).get( 0 );
			// Selects row 2, column 0 of the day grid, or column 1 if that cell is already
			// selected, so the selection always changes.
			days.changeSelection( 2, days.getSelectedRow() == 2 && days.getSelectedColumn() == 0 ? 1 : 0, false, false );
			button( d, "OK" ).doClick();
		} );
		// The timer set up above answers the dialog this button opens.
		edt( () -> date.getDateButton().doClick() );
		assertNotEquals( shown, find( date, JLabel.class ).get( 0 ).getText() );

		// FilterTable: Price sorts as numbers, typing filters rows, Filter opens the configuration
		Component filter = tab( 8 );
		CxFilterTable stocks = find( filter, CxFilterTable.class ).get( 0 );
		// A first toggle sorts the Price column ascending, smallest value at row 0.
		edt( () -> stocks.getRowSorter().toggleSortOrder( 2 ) );
		assertEquals( 3.86, stocks.getValueAt( 0, 2 ) );
		assertEquals( 388.33, stocks.getValueAt( 9, 2 ) );
		CxFilterTable animals = find( filter, CxFilterTable.class ).get( 1 );
		JTextField filterField = animals.getFilterPanel().getFilterTextField();
		// Setting the filter text alone is enough; exactly one row matches Cat.
		edt( () -> filterField.setText( "Cat" ) );
		assertEquals( 1, animals.getRowCount() );
		CxFilterTable names = find( filter, CxFilterTable.class ).get( 2 );
		// The dialog shows and this event-thread task still returns, so the dialog does not block.
		edt( () -> names.getFilterButton().doClick() );
		assertTrue( names.configureTableDialog.isShowing() );
		// a column hidden and shown again there comes back at its width
		int width = names.getColumnModel().getColumn( 0 ).getPreferredWidth();
		DefaultListModel displayed = ( DefaultListModel ) find( names.configureTableDialog, CxDualListboxHolder.class ).get( 0 ).getChosenList().getModel();
		Object first = displayed.get( 0 );
		// Removing the first chosen column and pressing OK hides it by zero width; the column
		// model still has a column at index 0.
		edt( () -> { displayed.removeElement( first ); button( names.configureTableDialog, "OK" ).doClick(); } );
		assertEquals( 0, names.getColumnModel().getColumn( 0 ).getWidth() );
		// The dialog is reopened, the column is added back to the chosen list, and OK restores its
		// earlier preferred width.
		edt( () -> { names.getFilterButton().doClick(); displayed.addElement( first ); button( names.configureTableDialog, "OK" ).doClick(); } );
		assertEquals( width, names.getColumnModel().getColumn( 0 ).getPreferredWidth() );
	}

	@Test( timeout = 20000 )
	public void b7ListItemsTableRowsAndTextDragIntoTextFields() throws Exception
	{
		Component menuing = tab( 0 );
		// The formatted field is handled as a plain JTextField; all three components must have
		// drag enabled.
		JTextField field = find( menuing, JFormattedTextField.class ).get( 0 );
		JList list = find( menuing, JList.class ).get( 0 );
		JTable table = find( menuing, JTable.class ).get( 0 );
		assertTrue( list.getDragEnabled() && table.getDragEnabled() && field.getDragEnabled() );
		// a drag carries what the source's transfer handler exports
		Clipboard dragged = new Clipboard( "drag" );
		edt( () -> {
			list.setSelectedIndex( 1 );
			// Exports list item 1 through the list's own handler; the field is cleared first so
			// its text can only come from the import that follows.
			list.getTransferHandler().exportToClipboard( list, dragged, TransferHandler.COPY );
			field.setText( "" );
			field.getTransferHandler().importData( new TransferHandler.TransferSupport( field, dragged.getContents( null ) ) );
		} );
		// The field now holds the text of list item 1.
		assertEquals( "IMSMA", field.getText() );
	}
}
