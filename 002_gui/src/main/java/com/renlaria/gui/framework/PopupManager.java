/*
 * Builds the same four edit groups as MenuManager, but for a JPopupMenu. Each group refreshes its
 * actions through popupMenuWillBecomeVisible, just before the popup is shown. setupPopupMenu then
 * adds an application-wide AWTEventListener on the default Toolkit. On a mouse press or release
 * that is the platform popup trigger, with Shift up, it shows the popup at the pointer over the
 * component that was clicked. Because that listener watches every component, one popup serves the
 * whole user interface, apart from the component types that isClickable rejects.
 */
package com.renlaria.gui.framework;

import java.awt.AWTEvent;
import java.awt.Toolkit;
import java.awt.event.AWTEventListener;
import java.awt.event.MouseEvent;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;
import javax.swing.plaf.basic.BasicComboPopup;

/** Special-purpose tool for making popup menus. */
//======================================================
public final class PopupManager 
{
    /**
     * Appends cut, copy and paste. The listener runs before the popup is shown, so the enabled
     * state reflects the current focus and clipboard state as the actions judge it.
     */
    public void addCutCopyPasteSupport( JPopupMenu popupMenu ) 
    {
        final JMenuItem cutItem = MenuItemFactory.create( ItemType.CUT );
        final JMenuItem copyItem = MenuItemFactory.create( ItemType.COPY );
        final JMenuItem pasteItem = MenuItemFactory.create( ItemType.PASTE );

        popupMenu.add( cutItem );
        popupMenu.add( copyItem );
        popupMenu.add( pasteItem );

        popupMenu.addPopupMenuListener( new PopupMenuListener() 
        {
            @Override
            public void popupMenuCanceled( PopupMenuEvent e ) {}
            @Override
            public void popupMenuWillBecomeInvisible( PopupMenuEvent e ) {}

            // Each cast assumes the factory set a GenericAction on the item; any other action type
            // throws ClassCastException.
            @Override
            public void popupMenuWillBecomeVisible( PopupMenuEvent e ) 
            {
                ( (GenericAction)cutItem.getAction() ).forceEnabledCheck();
                ( (GenericAction)copyItem.getAction() ).forceEnabledCheck();
                ( (GenericAction)pasteItem.getAction() ).forceEnabledCheck();
            }
        });
    }


    /**
     * Appends select-all, clear-selection and delete, refreshed each time the popup is about to
     * appear.
     */
    public void addSelectionSupport( JPopupMenu popupMenu ) 
    {
        final JMenuItem selectAllItem = MenuItemFactory.create( ItemType.SELECT_ALL );
        final JMenuItem clearItem = MenuItemFactory.create( ItemType.CLEAR_SELECTION );
        final JMenuItem deleteItem = MenuItemFactory.create( ItemType.DELETE );

        popupMenu.add( selectAllItem );
        popupMenu.add( clearItem );
        popupMenu.add( deleteItem );

        popupMenu.addPopupMenuListener( new PopupMenuListener() 
        {
            @Override
            public void popupMenuCanceled( PopupMenuEvent e ) {}
            @Override
            public void popupMenuWillBecomeInvisible( PopupMenuEvent e ) {}

            @Override
            public void popupMenuWillBecomeVisible( PopupMenuEvent e ) 
            {
                ( (GenericAction)selectAllItem.getAction() ).forceEnabledCheck();
                ( (GenericAction)clearItem.getAction() ).forceEnabledCheck();
                ( (GenericAction)deleteItem.getAction() ).forceEnabledCheck();
            }
        });
    }
    
    /**
     * Appends expand-all and collapse-all, refreshed each time the popup is about to appear.
     */
    public void addTreeToggleSupport( JPopupMenu popupMenu ) 
    {
        final JMenuItem expandAllItem = MenuItemFactory.create( ItemType.EXPAND_ALL );
        final JMenuItem collapseAllItem = MenuItemFactory.create( ItemType.COLLAPSE_ALL );
        
        popupMenu.add( expandAllItem );
        popupMenu.add( collapseAllItem );

        popupMenu.addPopupMenuListener( new PopupMenuListener() 
        {
            @Override
            public void popupMenuCanceled( PopupMenuEvent e ) {}
            @Override
            public void popupMenuWillBecomeInvisible( PopupMenuEvent e ) {}

            @Override
            public void popupMenuWillBecomeVisible( PopupMenuEvent e ) 
            {
                ( (GenericAction)expandAllItem.getAction() ).forceEnabledCheck();
                ( (GenericAction)collapseAllItem.getAction() ).forceEnabledCheck();
            }
        });
    }
    
    /**
     * Appends undo and redo, refreshed each time the popup is about to appear.
     */
    public void addUndoSupport( JPopupMenu popupMenu ) 
    {
        final JMenuItem undoItem = MenuItemFactory.create( ItemType.UNDO );
        final JMenuItem redoItem = MenuItemFactory.create( ItemType.REDO );
        
        popupMenu.add( undoItem );
        popupMenu.add( redoItem );
        
        popupMenu.addPopupMenuListener( new PopupMenuListener() 
        {
            @Override
            public void popupMenuCanceled( PopupMenuEvent e ) {}
            @Override
            public void popupMenuWillBecomeInvisible( PopupMenuEvent e ) {}

            @Override
            public void popupMenuWillBecomeVisible( PopupMenuEvent e ) 
            {
                ( (GenericAction)undoItem.getAction() ).forceEnabledCheck();
                ( (GenericAction)redoItem.getAction() ).forceEnabledCheck();
            }
        });
    }

    
    
    /**
     * The group order matches MenuManager.addDefaultMenuSupport. setupPopupMenu comes last, so the
     * popup is complete before any mouse event can show it.
     */
    public void addDefaultPopupMenuSupport( JPopupMenu popupMenu )
    {
        this.addUndoSupport( popupMenu );
        popupMenu.add( new JSeparator() );
        this.addCutCopyPasteSupport( popupMenu );
        popupMenu.add( new JSeparator() );
        this.addSelectionSupport( popupMenu );
        popupMenu.add( new JSeparator() );
        this.addTreeToggleSupport( popupMenu );
        setupPopupMenu( popupMenu );
    }
    
    /**
     * Each call registers one more global listener. Calling it twice for the same popup means both
     * listeners fire on a single trigger.
     */
    public void setupPopupMenu( JPopupMenu popupMenu )
    {
        AWTEventListener allMouseListener = new AWTEventListener() 
        {
            @Override
            public void eventDispatched( AWTEvent event ) 
            {
                // The cast holds because the listener is registered only with MOUSE_EVENT_MASK,
                // which delivers MouseEvent instances.
                MouseEvent mouseEvent = (MouseEvent)event;
                
                // Both press and release are checked because isPopupTrigger is true on press on
                // some platforms and on release on others. Motion, click, enter and exit events
                // are ignored.
                if( mouseEvent.getID() == MouseEvent.MOUSE_PRESSED )
                {
                    maybeShowPopup( event );
                }
                else if( mouseEvent.getID() == MouseEvent.MOUSE_RELEASED )
                {
                    maybeShowPopup( event );
                }
            }
            
            private void maybeShowPopup( AWTEvent e )
            {
                MouseEvent mouseEvent = (MouseEvent)e;
                
                // Shift is tested first, so a Shift+right-click never opens the popup even when it
                // is the popup trigger.
                if( mouseEvent.isShiftDown() )
                {
                    // don't want to show popup if user is trying to multi-select.
                }
                else if( mouseEvent.isPopupTrigger() )
                {
                    Object source = e.getSource();
                    
                    // The source must pass isClickable. The component is checked for null because
                    // show needs an invoker for the coordinates.
                    if( isClickable( source ) && mouseEvent.getComponent() != null )
                    {
                        // The mouse X and Y are already relative to the event's component, which
                        // is the invoker passed to show.
                        popupMenu.show( mouseEvent.getComponent(), mouseEvent.getX(), mouseEvent.getY() );
                    }
                }
            }

            // Returns true only for a JComponent that is none of the listed types. Because the
            // checks use instanceof, subclasses are rejected too. For example, a JTree returns
            // true, a JPanel subclass returns false, and a plain AWT Canvas returns false.
            private boolean isClickable( Object source ) 
            {
                if( source instanceof JComponent )
                {
                    // containers, buttons, menus and combo popups never show this menu
                    if( source instanceof JPanel || 
                        source instanceof JSplitPane || 
                        source instanceof JTabbedPane || 
                        source instanceof JScrollPane || 
                        source instanceof JButton || 
                        source instanceof JMenu || 
                        source instanceof BasicComboPopup )
                    {
                        return false;
                    }
                    else
                    {
                        return true;
                    }
                }
                else
                {
                    return false;
                }
            }
        };
        
        Toolkit.getDefaultToolkit().addAWTEventListener( allMouseListener, AWTEvent.MOUSE_EVENT_MASK );
    }
}
