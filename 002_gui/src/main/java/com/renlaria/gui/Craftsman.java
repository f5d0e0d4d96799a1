/*
 * Installs application-wide Swing behaviour from one place. Two factories each fill a fresh menu
 * or popup through MenuManager or PopupManager. Each init method registers an anonymous
 * AWTEventListener with the default Toolkit. That listener receives window events or component
 * events for every component in the application, tests the component's type, and then restores or
 * saves frame settings, staggers frame positions, sets backgrounds, registers action support and
 * undo, or enables dragging. Only events dispatched after registration are seen, so the init calls
 * belong at startup before windows are shown. Each repeated call adds one more listener.
 */
package com.renlaria.gui;

import com.renlaria.gui.framework.ActionSupportManager;
import com.renlaria.gui.framework.ClearTableSelectionAction;
import com.renlaria.gui.framework.CollapseTreeAction;
import com.renlaria.gui.framework.ExpandTreeAction;
import com.renlaria.gui.framework.JListActionSupport;
import com.renlaria.gui.framework.JTableActionSupport;
import com.renlaria.gui.framework.JTextComponentActionSupport;
import com.renlaria.gui.framework.JTreeActionSupport;
import com.renlaria.gui.framework.MenuManager;
import com.renlaria.gui.framework.PopupManager;
import com.renlaria.gui.framework.TextComponentUndoManager;
import com.renlaria.gui.framework.WindowSaver;

import java.awt.AWTEvent;
import java.awt.Color;
import java.awt.Component;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.AWTEventListener;
import java.awt.event.ComponentEvent;
import java.awt.event.WindowEvent;

import javax.swing.ActionMap;
import javax.swing.JEditorPane;
import javax.swing.JFormattedTextField;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JPopupMenu;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JTree;

/**
 * This utility class provides useful features with certain modules
 * made visible to the developer at initialization time.
 *
 */
public class Craftsman
{
    /**
     * Offsets added to the position of the next opened JFrame. initWindowManager seeds them and
     * its listener advances and wraps them, so every frame that opens shares them.
     */
    static int incCounterX = 0;
    static int incCounterY = 0;
    /**
     * Pixels added to both offsets after each frame is placed.
     */
    static int inc = 30;


    /**
     * Factory Method to build a default menu based on the ActionMap of
     * JTextComponent.
     */
    public static JMenu buildDefaultMenu ( String menuName )
    {
        // Each call creates its own menu and MenuManager, and the manager adds the default entries
        // before the menu is returned.
        JMenu editMenu = new JMenu ( menuName );
        MenuManager menuManager = new MenuManager();
        menuManager.addDefaultMenuSupport ( editMenu );
        return editMenu;
    }


    /**
     * Factory Method to build a default popup menu based on the ActionMap of
     * JTextComponent.
     */
    public static JPopupMenu buildDefaultPopupMenu ()
    {
        // Same pattern as buildDefaultMenu: each call creates a fresh popup and PopupManager.
        JPopupMenu popupMenu = new JPopupMenu();
        PopupManager popupManager = new PopupManager();
        popupManager.addDefaultPopupMenuSupport ( popupMenu );
        return popupMenu;
    }


    /**
     * Initialize automatic frame persistence by registering a WindowSaver
     * with the AWT Event Dispatching System.
     *
     * @param propertiesFile The name of the properties file.
     */
    public static void initWindowPersistence ( String propertiesFile )
    {
        // Permit the propertiesFile to be null.
        if ( propertiesFile != null )
            WindowSaver.setPropertiesFile ( propertiesFile );
        // With a null name, WindowSaver keeps its current properties file. Exceptions are printed
        // and swallowed inside the listener, so an Exception while loading or saving does not
        // propagate into event dispatch.
        AWTEventListener windowEventListener = new AWTEventListener()
        {
            public void eventDispatched ( AWTEvent event )
            {
                try
                {
                    // WINDOW_OPENED restores saved settings, but only when the source is a JFrame;
                    // other windows are left as they were laid out.
                    if ( event.getID() == WindowEvent.WINDOW_OPENED )
                    {
                        // Window events are WindowEvent, a ComponentEvent subclass, so this cast
                        // holds for the events WINDOW_EVENT_MASK delivers.
                        ComponentEvent cev = ( ComponentEvent ) event;

                        if ( cev.getComponent() instanceof JFrame )
                        {
                            JFrame frame = ( JFrame ) cev.getComponent();
                            WindowSaver.loadSettings ( frame );
                        }
                    }
                    else if ( event.getID() == WindowEvent.WINDOW_CLOSING )
                    {
                        try
                        {
                            System.out.println ( "WINDOW_CLOSING" );
                            // Closing any window, JFrame or not, calls the no-argument
                            // saveSettings.
                            WindowSaver.saveSettings();
                        }
                        catch ( Exception ex )
                        {
                            System.out.println ( ex );
                        }
                    }
                }
                catch ( Exception ex )
                {
                    System.out.println ( ex.toString() );
                }
            }
        };
        // WINDOW_EVENT_MASK limits delivery to window events, so plain component events do not
        // reach this listener.
        Toolkit.getDefaultToolkit().addAWTEventListener ( windowEventListener, AWTEvent.WINDOW_EVENT_MASK );
    }


    /**
     * Initialize automatic window management by registering for
     * window opened events from the AWT Event Dispatcher. The presumption
     * is that JFrames are being displayed, not redisplayed. When
     * they appear they migrate down and right.
     */
    public static void initWindowManager ( final int X, final int Y )
    {
        // Seed the shared offsets. A later call resets them, and its new listener runs alongside
        // any earlier one, so an opened frame is shifted once per registered listener.
        incCounterX = X;
        incCounterY = Y;
        AWTEventListener allComponentListener = new AWTEventListener()
        {
            public void eventDispatched ( AWTEvent event )
            {
                ComponentEvent componentEvent = ( ComponentEvent ) event;
                Component component = componentEvent.getComponent();
                // Only first display is handled. The offset is added to the frame's current
                // bounds, so a frame that positioned itself moves relative to that position.
                if ( event.getID() == WindowEvent.WINDOW_OPENED )
                {
                    if ( component instanceof JFrame )
                    {
                        JFrame frame = ( JFrame ) component;
                        Rectangle rectangle = frame.getBounds();
                        rectangle.x += incCounterX;
                        rectangle.y += incCounterY;
                        frame.setBounds ( rectangle );
                        // With X = Y = 0, the first frame keeps its position and the counters
                        // become 30; the next frame moves by 30 and the counters become 60, and so
                        // on.
                        incCounterX += inc;
                        incCounterY += inc;
                        // Each axis wraps back to 0, not to the seed, once the next offset plus
                        // this frame's size passes the screen edge. Example with a 768-pixel-high
                        // screen and 500-pixel frames: the counter goes from 240 to 270, 270 + 500
                        // = 770 > 768, so it resets and the next frame opens with no vertical
                        // shift.
                        if ( ( incCounterY + rectangle.getHeight() ) > GUIUtilities.getScreenHeight() )
                            incCounterY = 0;
                        if ( ( incCounterX + rectangle.getWidth() ) > GUIUtilities.getScreenWidth() )
                            incCounterX = 0;
                    }
                }
            }
        };

        Toolkit.getDefaultToolkit().addAWTEventListener ( allComponentListener, AWTEvent.WINDOW_EVENT_MASK );
    }


    /**
     * Automatic colorization.
     *
     * @param color The color to be applied to newly created User Input
     * Components.
     */
    public static void initColoring ( final Color color )
    {
        // COMPONENT_EVENT_MASK delivers show, hide, move and resize events, so the colour is
        // applied again each time a matching component fires one. This replaces any background the
        // application set before that event.
        AWTEventListener allComponentListener = new AWTEventListener()
        {
            public void eventDispatched ( AWTEvent event )
            {
                ComponentEvent componentEvent = ( ComponentEvent ) event;
                Component component = componentEvent.getComponent();
                // JFormattedTextField and JPasswordField extend JTextField, so every text field
                // subtype gets the colour; other components keep their background.
                if ( ( component instanceof JFormattedTextField )
                        || ( component instanceof JPasswordField )
                        || ( component instanceof JTextField )
                        || ( component instanceof JTextArea )
                        || ( component instanceof JEditorPane )
                        || ( component instanceof JList )
                        || ( component instanceof JTable )
                        || ( component instanceof JTree )
                   )
                {
                    component.setBackground ( color );
                }
            }
        };

        Toolkit.getDefaultToolkit().addAWTEventListener ( allComponentListener, AWTEvent.COMPONENT_EVENT_MASK );
    }


    /**
     * Automatic menuing.
     */
    public static void initMenuing()
    {
        // Uses the same component-event trigger as initColoring. Every event from a matching
        // component repeats the work below: it registers action support again and builds another
        // undo manager.
        AWTEventListener allComponentListener = new AWTEventListener()
        {
            public void eventDispatched ( AWTEvent event )
            {
                ComponentEvent componentEvent = ( ComponentEvent ) event;
                Component component = componentEvent.getComponent();
                // Text subtypes are tested before JTextField. All five text branches do the same
                // registration and undo setup, so the order of the chain does not change their
                // result.
                if ( component instanceof JFormattedTextField )
                {
                    JFormattedTextField formattedTextField = ( JFormattedTextField ) component;
                    // Registration is keyed by the component's runtime class, not by the branch's
                    // declared type, so a subclass is registered under its own class.
                    ActionSupportManager.register ( formattedTextField.getClass(), new JTextComponentActionSupport() );
                    // The new manager is not stored here; the field passed to its constructor is
                    // its only link to the component.
                    new TextComponentUndoManager ( formattedTextField );
                }
                else if ( component instanceof JPasswordField )
                {
                    JPasswordField passwordField = ( JPasswordField ) component;
                    ActionSupportManager.register ( passwordField.getClass(), new JTextComponentActionSupport() );
                    new TextComponentUndoManager ( passwordField );
                }
                else if ( component instanceof JTextField )
                {
                    JTextField textField = ( JTextField ) component;
                    ActionSupportManager.register ( textField.getClass(), new JTextComponentActionSupport() );
                    new TextComponentUndoManager ( textField );
                }
                else if ( component instanceof JTextArea )
                {
                    JTextArea textArea = ( JTextArea ) component;
                    ActionSupportManager.register ( textArea.getClass(), new JTextComponentActionSupport() );
                    new TextComponentUndoManager ( textArea );
                }
                else if ( component instanceof JEditorPane )
                {
                    JEditorPane editorPane = ( JEditorPane ) component;
                    ActionSupportManager.register ( editorPane.getClass(), new JTextComponentActionSupport() );
                    new TextComponentUndoManager ( editorPane );
                }
                else if ( component instanceof JList )
                {
                    // Lists get action support only, with no undo manager.
                    JList list = ( JList ) component;
                    ActionSupportManager.register ( list.getClass(), new JListActionSupport() );
                }
                else if ( component instanceof JTable )
                {
                    JTable table = ( JTable ) component;
                    ActionSupportManager.register ( table.getClass(), new JTableActionSupport() );
                    // Tables and trees also get named actions in their own ActionMap, bound to
                    // this instance, which key bindings or menu items can look up by name.
                    ActionMap actionMap = table.getActionMap();
                    actionMap.put ( "clearSelection", new ClearTableSelectionAction ( table ) );
                }
                else if ( component instanceof JTree )
                {
                    JTree tree = ( JTree ) component;
                    ActionSupportManager.register ( tree.getClass(), new JTreeActionSupport() );
                    ActionMap actionMap = tree.getActionMap();
                    actionMap.put ( "expandAll",   new ExpandTreeAction ( tree ) );
                    actionMap.put ( "collapseAll", new CollapseTreeAction ( tree ) );
                }
            }
        };
        Toolkit.getDefaultToolkit().addAWTEventListener ( allComponentListener, AWTEvent.COMPONENT_EVENT_MASK );
    }


    /**
     * Automatic Drag & Drop.
     */
    public static void initDragDrop()
    {
        // Turns on Swing's drag support for the same component types. It is applied again on each
        // component event, so a setDragEnabled(false) made elsewhere is undone at the component's
        // next show, move or resize.
        AWTEventListener allComponentListener = new AWTEventListener()
        {
            public void eventDispatched ( AWTEvent event )
            {
                ComponentEvent componentEvent = ( ComponentEvent ) event;
                Component component = componentEvent.getComponent();

                if ( component instanceof JFormattedTextField )
                {
                    JFormattedTextField formattedTextField = ( JFormattedTextField ) component;
                    formattedTextField.setDragEnabled ( true );
                }
                else if ( component instanceof JPasswordField )
                {
                    JPasswordField passwordField = ( JPasswordField ) component;
                    passwordField.setDragEnabled ( true );
                }
                else if ( component instanceof JTextField )
                {
                    JTextField textField = ( JTextField ) component;
                    textField.setDragEnabled ( true );
                }
                else if ( component instanceof JTextArea )
                {
                    JTextArea textArea = ( JTextArea ) component;
                    textArea.setDragEnabled ( true );
                }
                else if ( component instanceof JEditorPane )
                {
                    JEditorPane editorPane = ( JEditorPane ) component;
                    editorPane.setDragEnabled ( true );
                }
                else if ( component instanceof JList )
                {
                    JList list = ( JList ) component;
                    list.setDragEnabled ( true );
                }
                else if ( component instanceof JTable )
                {
                    JTable table = ( JTable ) component;
                    table.setDragEnabled ( true );
                }
                else if ( component instanceof JTree )
                {
                    JTree tree = ( JTree ) component;
                    tree.setDragEnabled ( true );
                }
            }
        };
        Toolkit.getDefaultToolkit().addAWTEventListener ( allComponentListener, AWTEvent.COMPONENT_EVENT_MASK );
    }


    /**
     * Gives each JPanel an opaque random background. A new colour is picked on every component
     * event of that panel, so the colour changes when the panel is shown, moved or resized.
     */
    public static void initPanelColorCoding()
    {
        AWTEventListener allComponentListener = new AWTEventListener()
        {
            public void eventDispatched ( AWTEvent event )
            {
                ComponentEvent componentEvent = ( ComponentEvent ) event;
                Component component = componentEvent.getComponent();
                if ( component instanceof javax.swing.JPanel )
                {
                    JPanel panel = ( JPanel ) component;
                    // The panel must be opaque for its background to be painted; a non-opaque
                    // panel shows its parent through it.
                    panel.setOpaque ( true );

                    // Math.random() is below 1, so each channel falls in 0 to 254. For example,
                    // 0.5 * 255 = 127.5, which truncates to 127.
                    int red = ( int ) ( Math.random() * 255 );
                    int green = ( int ) ( Math.random() * 255 );
                    int blue = ( int ) ( Math.random() * 255 );
                    panel.setBackground ( new Color ( red, green, blue ) );
                }

            }
        };
        Toolkit.getDefaultToolkit().addAWTEventListener ( allComponentListener, AWTEvent.COMPONENT_EVENT_MASK );
    }
}
