/*
 * Table model holding one WindowListEntry per registered frame, in insertion order, shared through
 * a lazily created instance. Each add or remove notifies the table and then fires a property
 * change with no name and no values, so property listeners learn only that the list changed.
 */
package com.renlaria.gui;

import com.renlaria.util.UIStrings;

import java.awt.Frame;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.ArrayList;

import javax.swing.table.AbstractTableModel;

public class WindowChooserModel
    extends AbstractTableModel
{
    private static WindowChooserModel instance;
    /**
     * Built when the class loads, so UIStrings must be able to supply both bundle strings by then.
     * The first header is fixed text.
     */
    private static String colnames[] = {
        "Object Type", UIStrings.getBundle().getString("WINDOW_TITLE"), UIStrings.getBundle().getString("DATE_TIME_CREATED")
    };
    private PropertyChangeSupport support = new PropertyChangeSupport(this);
    private ArrayList list = new ArrayList();

    public static WindowChooserModel getInstance()
    {
        if (instance == null)
            instance = new WindowChooserModel();

        return instance;
    }

    public void add(Frame frame)
    {
        // There is no duplicate check, so adding the same frame twice gives two rows.
        list.add(new WindowListEntry(frame));
        fireTableDataChanged();
        getPropertyChangeSupport().firePropertyChange(null, null, null);
    }

    public void remove(Frame frame)
    {
        // Matching uses WindowListEntry.equals, which compares frames by identity, so the
        // temporary entry finds the stored one. Only the first match is removed, and an
        // unregistered frame leaves the list unchanged.
        list.remove(new WindowListEntry(frame));
        fireTableDataChanged();
        getPropertyChangeSupport().firePropertyChange(null, null, null);
    }

    public Frame getFrame(int index)
    {
        WindowListEntry entry = (WindowListEntry)list.get(index);
        return entry.getFrame();
    }

    public int getRowCount()
    {
        return list.size();
    }

    public Object getValueAt(int row, int col)
    {
        Object retval = null;
        Object o = list.get(row);
        WindowListEntry w = (WindowListEntry)o;
        switch (col)
        {
        case 0:
            retval = w.getFrame();
            break;

        case 1:
            Frame frame = w.getFrame();
            // A null frame yields an empty title instead of calling getTitle on it.
            retval = frame != null ? w.getTitle() : "";
            break;

        case 2:
            retval = w.getDateAdded();
            break;

        default:
            break;
        }
        return retval;
    }

    public int getColumnCount()
    {
        return colnames.length;
    }

    public String getColumnName(int col)
    {
        return colnames[col];
    }

    public PropertyChangeSupport getPropertyChangeSupport()
    {
        return support;
    }

    public void addPropertyChangeListener(PropertyChangeListener pcl)
    {
        getPropertyChangeSupport().addPropertyChangeListener(pcl);
    }
}
