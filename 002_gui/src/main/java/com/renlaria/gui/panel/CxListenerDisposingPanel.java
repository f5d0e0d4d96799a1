package com.renlaria.gui.panel;

import java.awt.LayoutManager;
import java.awt.Window;
import java.awt.event.HierarchyEvent;
import java.awt.event.HierarchyListener;
import java.awt.event.ItemListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.PropertyChangeListener;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * Panel that removes registered listeners and runs registered cleanups once its enclosing window
 * starts closing, so long-lived event sources do not keep the panel's listeners alive.
 */
public class CxListenerDisposingPanel extends JPanel
{
    /**
     * Vector so registrations from other threads are synchronized per call; holds ListenerInfo
     * entries only.
     */
    private List listenersToRemove = new Vector();
    private List cleanupsToRun     = new Vector();
    private Cleaner theCleaner;
    
    public CxListenerDisposingPanel() {
        super();
        setupRegistration();
    }

    public CxListenerDisposingPanel( boolean isDoubleBuffered )
    {
        super(isDoubleBuffered);
        setupRegistration();
    }
    
    public CxListenerDisposingPanel(LayoutManager layout)
    {
        super(layout);
        setupRegistration();
    }

    public CxListenerDisposingPanel( LayoutManager layout, boolean isDoubleBuffered )
    {
        super(layout, isDoubleBuffered);
        setupRegistration();
    }
    
    /**
     * Window listener that empties the registrations on windowClosing and then detaches itself, so
     * a second close event finds nothing to run.
     */
    private class Cleaner extends WindowAdapter
    {
        @Override
        public void windowClosing( WindowEvent e )
        {
            // Listeners are removed before cleanups run, so a cleanup cannot be re-notified by a
            // listener still attached.
            removeRegisteredListeners();
            runCleanups();
            ((Window) e.getSource()).removeWindowListener( this );
            // a window shown again gets a new Cleaner from addNotify
            theCleaner = null;
        }
    }
    
    /**
     * Attaches the Cleaner the first time the panel is found inside a window; the lock and null
     * check keep repeated hierarchy events from adding more than one Cleaner.
     */
    private class WindowListenerCreator implements HierarchyListener
    {
        public void hierarchyChanged( HierarchyEvent e )
        {
            attachCleaner();
        }
    }
    
    /**
     * The hierarchy listener is itself registered for removal, so it is detached from this panel
     * at window close.
     */
    private void setupRegistration()
    {

        WindowListenerCreator listenerCreator = new WindowListenerCreator();
        addHierarchyListener( listenerCreator );
        registerListenerToRemoveOnWindowClose( listenerCreator, null, HierarchyListener.class, "removeHierarchyListener", this );
    }

    /**
     * Like the hierarchy listener, this goes through attachCleaner, so repeated addNotify calls add
     * no further Cleaner.
     */
    public void addNotify()
    {
        super.addNotify();
        attachCleaner();
    }

    /**
     * Sets theCleaner only when none exists yet and the panel is inside a window; the lock and
     * null check keep repeated calls from adding more than one Cleaner.
     */
    private synchronized void attachCleaner()
    {
        if ( theCleaner == null )
        {
            Window window = SwingUtilities.getWindowAncestor(this);
            if (window != null)
            {
                theCleaner = new Cleaner();
                window.addWindowListener(theCleaner);
            }
        }
    }
    
    
        
    /** Capture a cleanup that needs to be done at window close.
     * @param cleaner - cleanup to be done at window shutdown.
     */
    public void registerCleanupOnWindowClose( Cleanup cleaner )
    {
        cleanupsToRun.add( cleaner );
    }
    
    /**
     * Looks up the remove method by reflection now, so a wrong name or signature fails at
     * registration with IllegalStateException rather than at window close. With a non-null
     * propertyName the method must take (String, listenerClass), and the property name is passed
     * ahead of the listener at invocation.
     */
    public void registerListenerToRemoveOnWindowClose( Object listener, String propertyName, Class listenerClass, String removeMethodName, Object eventSource )
    {
        Method removeMethod = null;
        try
        {
            if( propertyName == null )
            {
                removeMethod = eventSource.getClass().getMethod( removeMethodName, new Class[] { listenerClass } );
            }
            else
            {
                removeMethod = eventSource.getClass().getMethod( removeMethodName, new Class[] { String.class, listenerClass} );
            }
        }
        catch( SecurityException e )
        {
            e.printStackTrace();
            throw new IllegalStateException( e.getMessage());
        }
        catch( NoSuchMethodException e )
        {
            e.printStackTrace();
            throw new IllegalStateException( e.getMessage());
        }
        
        ListenerInfo listenerInfo = new ListenerInfo( listener, removeMethod, eventSource );
        listenerInfo.propertyName = propertyName;
        listenersToRemove.add( listenerInfo );
    }
    
    public void registerPropertyChangeListenerToRemoveOnWindowClose( Object listener, Object eventSource )
    {
        registerListenerToRemoveOnWindowClose(  listener, null, PropertyChangeListener.class, "removePropertyChangeListener", eventSource);
    }
    
    /**
     * The property argument is passed on; removal uses the two-argument
     * removePropertyChangeListener when it is non-null.
     */
    public void registerPropertyChangeListenerToRemoveOnWindowClose( Object listener, String property, Object eventSource )
    {
        registerListenerToRemoveOnWindowClose(  listener, property, PropertyChangeListener.class, "removePropertyChangeListener", eventSource);
    }

    public void registerItemListenerToRemoveOnWindowClose( Object listener, Object eventSource )
    {
        registerListenerToRemoveOnWindowClose( listener, null, ItemListener.class, "removeItemListener", eventSource );
    }
        
    /**
     * Cleanups are kept after running, so a later close runs them again; an exception from one
     * stops the rest.
     */
    protected void runCleanups()
    {
        for (Iterator i = cleanupsToRun.iterator(); i.hasNext();)
        {
            Cleanup cleaner = (Cleanup) i.next();
            cleaner.cleanup();
        }
    }
    
    /**
     * Each entry is removed from the list before invoking, so a failing removal is dropped and
     * never retried; reflection failures are printed and the loop continues.
     */
    protected void removeRegisteredListeners()
    {
        for (Iterator i = listenersToRemove.iterator(); i.hasNext();)
        {
            ListenerInfo listenerInfo = (ListenerInfo) i.next();
            try
            {
                i.remove();
                Object[] args = listenerInfo.propertyName == null ? new Object[] { listenerInfo.getListener() } : new Object[] { listenerInfo.propertyName, listenerInfo.getListener() };
                listenerInfo.getRemoveMethod().invoke( listenerInfo.getEventSource(), args );
            }
            catch( IllegalArgumentException e )
            {
                e.printStackTrace();
            }
            catch( IllegalAccessException e )
            {
                e.printStackTrace();
            }
            catch( InvocationTargetException e )
            {
                e.printStackTrace();
            }
        }
    }
    
    private class ListenerInfo
    {
        private Object listener;
        private Method removeMethod;
        private Object eventSource;
        private String propertyName;
                
        public ListenerInfo( Object listener, Method removeMethod, Object eventSource )
        {
            this.listener = listener;
            this.removeMethod = removeMethod;
            this.eventSource = eventSource;
        }

        public Object getEventSource()
        {
            return eventSource;
        }
        public Object getListener()
        {
            return listener;
        }
        public Method getRemoveMethod()
        {
            return removeMethod;
        }
    }
    
}
