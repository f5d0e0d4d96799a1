/*
 * Keeps a table model of open frames, one row per frame with the frame, its title and the time it
 * was added. CxFrame's window listener calls add when a frame opens and remove when it closes,
 * reaching the model through the shared getInstance singleton. Each change fires a table refresh
 * and an unnamed property change, so table views and property listeners both see it.
 */
package com.renlaria.gui.frame;

import com.renlaria.gui.I18N2;

import java.awt.Frame;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import javax.swing.table.AbstractTableModel;

public class WindowChooserModel extends AbstractTableModel
{
  private static WindowChooserModel instance;

  public static WindowChooserModel getInstance()
  {
    // Created lazily on the first call; later calls return the same model.
    if (instance == null)
    {
      instance = new WindowChooserModel();
    }

    return instance;
  }

  /**
   * The titles are looked up once, when the class initializes.
   */
  private static String[] colnames =
  {
    "Object Type", I18N2.text("WINDOW_TITLE"),
    I18N2.text("DATE_TIME_CREATED")
  };

  private PropertyChangeSupport support = new PropertyChangeSupport(this);

  private ArrayList list = new ArrayList();

  public Set getAllFrames()
  {
    Set set = new HashSet();
    Iterator i = list.iterator();

    while (i.hasNext())
    {
      WindowListEntry entry = (WindowListEntry) i.next();
      set.add(entry.getFrame());
    }
    return set;
  }

  public void add(Frame frame)
  {
    list.add(new WindowListEntry(frame));
    fireTableDataChanged();
    // With a null name and null old and new values PropertyChangeSupport still fires, so listeners
    // only learn that the list changed.
    getPropertyChangeSupport().firePropertyChange(null, null, null);
  }

  public void remove(Frame frame)
  {
    // The probe entry equals any stored entry for the same frame, so the first matching row is
    // dropped; a frame not in the list leaves it unchanged but still fires both events.
    list.remove(new WindowListEntry(frame));
    fireTableDataChanged();
    getPropertyChangeSupport().firePropertyChange(null, null, null);
  }

  public Frame getFrame(int index)
  {
    WindowListEntry entry = (WindowListEntry) list.get(index);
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
    WindowListEntry w = (WindowListEntry) o;
    switch (col)
    {
      case 0:
        {
          retval = w.getFrame();
          break;
        }
      case 1:
        {
          Frame frame = w.getFrame();
          retval = (frame != null) ? w.getTitle() : "";
          break;
        }
      case 2:
        {
          retval = w.getDateAdded();
          break;
        }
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
