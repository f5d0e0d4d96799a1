/*
 * Builds a demo panel that exercises the Craftsman GUI library. The constructor assembles a menu
 * bar from the private builder methods, calls Craftsman's menu, drag-and-drop, window-manager and
 * window-persistence set-up, and fills a tabbed pane with one test panel per feature. The menu bar
 * is kept in a field rather than installed, so the hosting frame must fetch it with getMenuBar, as
 * main does. The Windows menu opens sample frames and dialogs whose placement is handled in
 * different ways. The File menu exits after saving or resetting window settings through
 * WindowSaver.
 */
package com.renlaria.gui.demo;

import com.renlaria.gui.Craftsman;
import com.renlaria.gui.CxFileChooser;
import com.renlaria.gui.GUIUtilities;
import com.renlaria.gui.actions.CloseWindowAction;
import com.renlaria.gui.dialog.CxDialog;
import com.renlaria.gui.frame.CxFrame;
import com.renlaria.gui.framework.WindowSaver;
import com.renlaria.gui.login.LoginDialog;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.net.URL;

import javax.swing.AbstractAction;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.ToolTipManager;

public class CraftsmanDemo extends JPanel
{
	/**
	 * Built once in the constructor and only handed out by getMenuBar; the panel never installs it
	 * itself.
	 */
	private JMenuBar	menuBar;
	/**
	 * Owner of Dialog 1 and parent of the file chooser; main passes the same frame that will host
	 * this panel.
	 */
	private CxFrame	myFrame;

	public CraftsmanDemo( CxFrame frame )
	{
		myFrame = frame;
		
		// Menuing Example
		
		menuBar = new JMenuBar();
		// Menus appear left to right in the order they are added: File, Edit, Windows, Tools. Edit
		// comes ready-made from Craftsman, while the others are built below.
		menuBar.add( buildFileMenu() );
		menuBar.add( Craftsman.buildDefaultMenu( "Edit" ) );
		menuBar.add( buildWindowsMenu() );
		menuBar.add( buildToolsMenu ());
    
		// 1st Initialize Window Manager
		Craftsman.buildDefaultPopupMenu();
		Craftsman.initMenuing() ;
		Craftsman.initDragDrop() ;
		
		Craftsman.initWindowManager( 600, 600 );
		// After the window manager, so a frame's saved place wins over its cascade offset.
		Craftsman.initWindowPersistence( null );
		
		// A dismiss delay of Integer.MAX_VALUE keeps a tooltip up until the pointer leaves its
		// component instead of hiding it after the default timeout. The setting is global to the
		// shared ToolTipManager, so it affects every component in the application.
		ToolTipManager.sharedInstance().setDismissDelay(Integer.MAX_VALUE);
		
		JTabbedPane tabbedPane = new JTabbedPane();
		
		// Each test panel is constructed eagerly here, so any set-up a panel does runs when the
		// demo starts, not when its tab is first shown.
		tabbedPane.add( "Menuing", new MenuingTests() );
		tabbedPane.add( "ReadOnly", new ReadOnlyTests() );
		tabbedPane.add( "Holder", new HolderTests() );
		tabbedPane.add( "ToolTip", new ToolTipTests() );
		tabbedPane.add( "DataLabel", new DataLabelTests() );
		tabbedPane.add( "TwoColumnWrapper", new WrapperTests() );
		tabbedPane.add( "DateInputComponent", new CxDateInputComponentTests() );
		tabbedPane.add( "CollapsibleAreaPanel", new CollapsiblePaneTests() );
		tabbedPane.add( "FilterTable", new FilterTablePanel() );
		
		
		setLayout( new BorderLayout() );
		add( tabbedPane, BorderLayout.CENTER );
	}
	
	private JMenu buildToolsMenu ()
	{
		JMenu menu = new JMenu( "Tools" );

		menu.add( new AbstractAction( "Panel Coloring" )
		{
			public void actionPerformed( ActionEvent evt )
			{
				Craftsman.initPanelColorCoding();
			}
		} );

		return menu;
	}

	private JMenu buildFileMenu()
	{
		JMenu menu = new JMenu( "File" );

		menu.add(
			new AbstractAction( "Exit Reset Windows" )
			{
				public void actionPerformed( ActionEvent evt )
				{
					try
					{
						// System.exit is reached only if the reset returns normally. If it throws,
						// the message goes to standard output and the application keeps running.
						WindowSaver.resetSettings();
						System.exit( 0 );
					}
					catch ( Exception ex )
					{
						System.out.println( ex );
					}
				}
			} );
			
		menu.add(
			new AbstractAction( "Exit Save Window" )
			{
				public void actionPerformed( ActionEvent evt )
				{
					try
					{
						// Same shape as the reset item: settings are saved first, and the process
						// exits only if the save returns normally.
						WindowSaver.saveSettings();
						System.exit( 0 );
					}
					catch ( Exception ex )
					{
						System.out.println( ex );
					}
				}
			} );

		return menu;
	}

	private JMenu buildWindowsMenu()
	{
		JMenu menu = new JMenu( "Windows" );

		//
		// 1st frame
		//
		menu.add(
			new AbstractAction( "Frame 1..." )
			{
				public void actionPerformed( ActionEvent evt )
				{
					// Creating the frame
					CxFrame newFrame = new CxFrame( "Frame 1" );
					
					// Frames 1 to 3 differ only in title, button text and fixed location: (600,
					// 600), (400, 400) and (200, 200). The location is set before pack and
					// setVisible.
					newFrame.setMinimumFrameSize( 100, 100 );
					newFrame.setLocation( 600, 600 );
					
					newFrame.add( new JButton( "Button 1" ) );
					newFrame.pack();
					newFrame.setVisible( true );
				}
			} );

		//
		// 2nd frame
		//
		menu.add(
			new AbstractAction( "Frame 2..." )
			{
				public void actionPerformed( ActionEvent evt )
				{
					// Creating the frame
					CxFrame newFrame = new CxFrame( "Frame 2" );
					
					newFrame.setMinimumFrameSize( 100, 100 );
					newFrame.setLocation( 400, 400 );
					
					newFrame.add( new JButton( "Button 2" ) );
					newFrame.pack();
					newFrame.setVisible( true );
				}
			} );

		//
		// 3rd frame
		//
		menu.add(
			new AbstractAction( "Frame 3..." )
			{
				public void actionPerformed( ActionEvent evt )
				{
					// Creating the frame
					CxFrame newFrame = new CxFrame( "Frame 3..." );
					
					newFrame.setMinimumFrameSize( 100, 100 );
					newFrame.setLocation( 200, 200 );
					
					newFrame.add( new JButton( "Button 3" ) );
					newFrame.pack();
					newFrame.setVisible( true );
				}
			} );

		//
		// 4th frame
		//
		menu.add(
			new AbstractAction( "Frame 4..." )
			{
				public void actionPerformed( ActionEvent evt )
				{
					// Creating the frame
					CxFrame newFrame = new CxFrame( "Frame 4" );
					
					newFrame.setMinimumFrameSize( 100, 100 );
					// Unlike frames 1 to 3, this frame carries the WindowSaver.DO_NOT_PERSIST
					// name. It gets its location and size only after pack and setVisible, so the
					// 100 by 100 size at (0, 0) replaces the packed size while the frame is
					// already on screen.
					newFrame.setName( WindowSaver.DO_NOT_PERSIST );
					
					newFrame.add( new JButton( "Button 4" ) );
					newFrame.pack();
					newFrame.setVisible( true );
					
					// override location and size
					newFrame.setLocation( 0, 0 );
					newFrame.setSize( new Dimension( 100,100 ));
				}
			} );
			
		//
		// 5th frame
		//
		menu.add(
			new AbstractAction( "Frame 5 not hard coded..." )
			{
				public void actionPerformed( ActionEvent evt )
				{
					// Creating the frame
					CxFrame newFrame = new CxFrame( "Frame 5 not hard coded" );
					
					// No minimum size or location is set here, so where this frame appears is left
					// to pack and to whatever the window manager set up in the constructor
					// applies.
					newFrame.add( new JButton( "Button 5" ) );
					newFrame.pack();
					newFrame.setVisible( true );
				}
			} );
			
		//
		// Dialog
		//
		menu.add(
			new AbstractAction( "Dialog 1..." )
			{
				public void actionPerformed( ActionEvent evt )
				{
					// Creating the dialog
					CxDialog newDialog = new CxDialog( myFrame, "Dialog 1" );
					
					newDialog.setMinimumDialogSize( 100, 100 );
					newDialog.setLocation( 200, 200 );
					
					newDialog.add( new JButton( "Button 3" ) );
					newDialog.pack();
					newDialog.setVisible( true );
				}
			} );
			
		//
		// Test the Login Dialog
		//
		menu.add(
			new AbstractAction( "Login ..." )
			{
				public void actionPerformed( ActionEvent evt )
				{
					URL		urlImage = GUIUtilities.getImageURL( "/com/renlaria/gui/images/", 
																	"TrackerSplash.png" );
					Icon	iconImage = new ImageIcon( urlImage );
					
					LoginDialog		loginDialog = new LoginDialog( "Login" );
					
					loginDialog.setup( iconImage, 
									  150, 
									  new CloseWindowAction(), 
									  new CloseWindowAction() );
					
					loginDialog.setVisible( true );
					
					// Status text and background are changed after setVisible rather than before,
					// so they act on the login panel of a dialog that has already been displayed.
					loginDialog.getLoginPanel().setStatusText ( "Testing Testing Testing Testing Testing Testing Testing Testing" );
					loginDialog.getLoginPanel().setBackground ( Color.BLACK );
				}
			} );
			
		//
		// Test the File Chooser
		//
		menu.add(
			new AbstractAction( "File Chooser ..." )
			{
				public void actionPerformed( ActionEvent evt )
				{
					CxFileChooser		fileChooser = new CxFileChooser ();
					
					// The return value of showOpenDialog is not used, so this item only displays
					// the chooser, positioned relative to myFrame as Swing does for a parent
					// component.
					fileChooser.showOpenDialog ( myFrame );
				}
			} );
			
		return menu;
	}

	public JMenuBar getMenuBar()
	{
		return menuBar;
	}
	
	public static void main( String[] args )
	{
		// Order matters here: the demo is built before its menu bar is read, because getMenuBar
		// returns the field filled in the constructor. As a result, all Craftsman initialisation
		// runs before the frame is shown.
		CxFrame	f = new CxFrame();

		CraftsmanDemo craftsmanTest = new CraftsmanDemo( f );
		
		f.setResizable ( true );
		f.setMinimumFrameSize ( 400, 450 );
		
		f.setTitle( "Craftsman Demo" );
		f.setJMenuBar( craftsmanTest.getMenuBar() );
		f.add( craftsmanTest );
		f.setDefaultCloseOperation( JFrame.EXIT_ON_CLOSE );
		// 550 by 500 stays above the 400 by 450 minimum set earlier. EXIT_ON_CLOSE ends the
		// process when this frame closes, without going through the save or reset items in the
		// File menu.
		f.setSize( 550, 500 );
		f.setVisible( true );
	}
}
