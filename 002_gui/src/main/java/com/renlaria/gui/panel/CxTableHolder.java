/*
 * Wraps a JTable in the holder and keeps its numbered caption in step with the table's row count.
 * setTable moves the caption listeners from the old table's model and row sorter to the new table.
 * Other methods hook up a double-click button and selection-driven actions. A mouse listener on
 * the holder can be added or removed through setTableClearsOnMousePress.
 */
package com.renlaria.gui.panel;

import com.renlaria.gui.table.TableSelectionActionEnabler;

import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JTable;
import javax.swing.event.RowSorterEvent;
import javax.swing.event.RowSorterListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

public class CxTableHolder extends CxHolder
{
    /**
     * Starts true because the constructors add the clear-selection listener; the setter compares
     * against this flag, so the listener is never added twice.
     */
    private boolean tableClearsOnMousePress = true;
    private ClearTableSelectionOnClickMouseListener clearSelectionListener;
    private TableModelListener captionListener;
    private RowSorterListener rowSorterListener;
    
    public CxTableHolder()
    {
        addMouseListener( getClearSelectionListener());
    }
    
    public CxTableHolder( String caption, JTable table )
    {
        this( table, 0 );
        setCaption( caption );        
    }
    
    public CxTableHolder( JTable table, int border )
    {
        super( table, border );
        setTable( table );
        addMouseListener( getClearSelectionListener());
    }

    public void setDefaultButton( JButton doubleClickButton )
    {
        if( doubleClickButton != null )
        {
            // Each call adds another listener to the table.
            getTable().addMouseListener(new HolderMouseListener( doubleClickButton ));            
        }
    }

    public void setActionToEnableOnSelection(Action action)
    {
        if( action != null )
        {
            TableSelectionActionEnabler listener = new TableSelectionActionEnabler( getTable(), action );
            getTable().getSelectionModel().addListSelectionListener( listener );       
            listener.updateEnabledState();
        }
    }
    public void setButtonToEnableOnSelection( JButton button )
    {
        // Only the button's action is used: a button without one is ignored, and a null button
        // throws NullPointerException here.
        Action action = button.getAction();
        if( action != null )
        {
            TableSelectionActionEnabler listener = new TableSelectionActionEnabler( getTable(), action );
            getTable().getSelectionModel().addListSelectionListener( listener );       
            // Called once right away, before any selection event has arrived.
            listener.updateEnabledState();
        }
    }

    
    public void setTable( JTable table )
    {
        // Detaches both listeners from the previous table, so a replaced table no longer drives
        // this caption.
        if( getTable() != null )
        {
            getTable().getModel().removeTableModelListener(captionListener);
            if(getTable().getRowSorter() != null)
            {
                getTable().getRowSorter().removeRowSorterListener(rowSorterListener);
            }
        }
        setCenterComponent( table );
        getClearSelectionListener().setTable( table );
        captionListener = new TableModelListener(){

            public void tableChanged(TableModelEvent e)
            {
                if(isCaptionNumbered())
                {
                    setNumberedCaption(getNumberedPrefix());
                }
            }};
        // Model changes refresh the count only while the caption is numbered.
        table.getModel().addTableModelListener(captionListener);
        
        rowSorterListener = new RowSorterListener(){

            public void sorterChanged(RowSorterEvent e)
            {
                if(isCaptionNumbered())
                {
                    setNumberedCaption(getNumberedPrefix());
                }
            }};
        // The sorter listener is attached only if the table has a row sorter at this moment; a
        // sorter set on the table later gets no listener.
        if( getTable().getRowSorter() != null )
        {
            table.getRowSorter().addRowSorterListener(rowSorterListener);
        }
    }

    public void setNumberedCaption(String prefix)
    {
        // JTable.getRowCount counts rows in the view, so rows hidden by a sorter's filter are left
        // out, which is why sorter changes also refresh the caption.
        int numObjects = getTable().getRowCount();
        setNumberedCaption( prefix, numObjects );
    }

    public JTable getTable()
    {
        return (JTable) getCenterComponent();
    }

    protected ClearTableSelectionOnClickMouseListener getClearSelectionListener()
    {
        // Created lazily on first use; later setTable calls retarget this instance instead of
        // making another.
        if( clearSelectionListener == null )
        {
            clearSelectionListener = new ClearTableSelectionOnClickMouseListener( getTable());
        }
        return clearSelectionListener;
    }
    
    public void setTableClearsOnMousePress( boolean tableClearsOnPress )
    {
        boolean settingHasChanged =  tableClearsOnPress != tableClearsOnMousePress; 
        if( settingHasChanged )
        {
            tableClearsOnMousePress = tableClearsOnPress;
            if( tableClearsOnPress )
            {
                addMouseListener( getClearSelectionListener());
            }
            else
            {
                removeMouseListener( getClearSelectionListener());                
            }
        }
    }
}
