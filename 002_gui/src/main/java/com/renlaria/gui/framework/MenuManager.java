/*
 * Fills a Swing JMenu with groups of edit items built by MenuItemFactory. Each group adds its own
 * MenuListener, which calls forceEnabledCheck on that group's actions when the menu is selected,
 * so the enabled state is current each time the menu opens. addDefaultMenuSupport chains the four
 * groups in a fixed order with separators between them. The class has no fields, and each call
 * builds new items and a new listener, so calling a method twice on one menu adds the items and
 * the listener twice.
 */
package com.renlaria.gui.framework;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JSeparator;
import javax.swing.event.MenuEvent;
import javax.swing.event.MenuListener;

/** Special-purpose tool for making menus. */
//======================================================
public final class MenuManager 
{
    /**
     * Appends cut, copy and paste in that order after whatever the menu already holds. The items
     * are final locals so the anonymous listener can reach them later.
     */
    public void addCutCopyPasteSupport( JMenu menu ) 
    {
        final JMenuItem cutItem = MenuItemFactory.create( ItemType.CUT );
        final JMenuItem copyItem = MenuItemFactory.create( ItemType.COPY );
        final JMenuItem pasteItem = MenuItemFactory.create( ItemType.PASTE );
        
        menu.add( cutItem );
        menu.add( copyItem );
        menu.add( pasteItem );
        
        // re-evaluate the enabled state of the items whenever the menu opens
        menu.addMenuListener( new MenuListener() 
        {
            @Override
            public void menuCanceled( MenuEvent e ) {}
            @Override
            public void menuDeselected( MenuEvent e ) {}
            
            // Each cast assumes MenuItemFactory gave the item a GenericAction; any other action
            // type throws ClassCastException, and an item with no action throws
            // NullPointerException.
            @Override
            public void menuSelected( MenuEvent e ) 
            {
                ( (GenericAction)cutItem.getAction() ).forceEnabledCheck();
                ( (GenericAction)copyItem.getAction() ).forceEnabledCheck();
                ( (GenericAction)pasteItem.getAction() ).forceEnabledCheck();
            }
        });
    }
    
    /**
     * Appends select-all, clear-selection and delete, and refreshes those three actions whenever
     * the menu is selected.
     */
    public void addSelectionSupport( JMenu menu ) 
    {
        final JMenuItem selectAllItem = MenuItemFactory.create( ItemType.SELECT_ALL );
        final JMenuItem clearItem = MenuItemFactory.create( ItemType.CLEAR_SELECTION );
        final JMenuItem deleteItem = MenuItemFactory.create( ItemType.DELETE );
        
        menu.add( selectAllItem );
        menu.add( clearItem );
        menu.add( deleteItem );
        
        menu.addMenuListener( new MenuListener() 
        {
            @Override
            public void menuCanceled( MenuEvent e ) {}
            @Override
            public void menuDeselected( MenuEvent e ) {}
            
            @Override
            public void menuSelected( MenuEvent e ) 
            {
                ( (GenericAction)selectAllItem.getAction() ).forceEnabledCheck();
                ( (GenericAction)clearItem.getAction() ).forceEnabledCheck();
                ( (GenericAction)deleteItem.getAction() ).forceEnabledCheck();
            }
        });
    }
    
    /**
     * Appends expand-all and collapse-all with the same refresh-on-select listener as the other
     * groups.
     */
    public void addTreeToggleSupport( JMenu menu ) 
    {
        final JMenuItem expandAllItem = MenuItemFactory.create( ItemType.EXPAND_ALL );
        final JMenuItem collapseAllItem = MenuItemFactory.create( ItemType.COLLAPSE_ALL );
        
        menu.add( expandAllItem );
        menu.add( collapseAllItem );
        
        menu.addMenuListener( new MenuListener() 
        {
            @Override
            public void menuCanceled( MenuEvent e ) {}
            @Override
            public void menuDeselected( MenuEvent e ) {}
            
            @Override
            public void menuSelected( MenuEvent e ) 
            {
                ( (GenericAction)expandAllItem.getAction() ).forceEnabledCheck();
                ( (GenericAction)collapseAllItem.getAction() ).forceEnabledCheck();
            }
        });
    }
    
    /**
     * Appends undo and redo and refreshes them whenever the menu is selected.
     */
    public void addUndoSupport( JMenu menu ) 
    {
        final JMenuItem undoItem = MenuItemFactory.create( ItemType.UNDO );
        final JMenuItem redoItem = MenuItemFactory.create( ItemType.REDO );
        
        menu.add( undoItem );
        menu.add( redoItem );
        
        menu.addMenuListener( new MenuListener() 
        {
            @Override
            public void menuCanceled( MenuEvent e ) {}
            @Override
            public void menuDeselected( MenuEvent e ) {}
            
            @Override
            public void menuSelected( MenuEvent e ) 
            {
                ( (GenericAction)undoItem.getAction() ).forceEnabledCheck();
                ( (GenericAction)redoItem.getAction() ).forceEnabledCheck();
            }
        });
    }
    
    /**
     * The order is undo, cut/copy/paste, selection, tree toggle. That gives 2 + 3 + 3 + 2 = 10
     * items plus 3 separators, 13 components in all, and four separate MenuListeners on the menu.
     */
    public void addDefaultMenuSupport( JMenu menu )
    {
        this.addUndoSupport( menu );
        menu.add( new JSeparator() );
        this.addCutCopyPasteSupport( menu );
        menu.add( new JSeparator() );
        this.addSelectionSupport( menu );
        menu.add( new JSeparator() );
        this.addTreeToggleSupport( menu );
    }
}
