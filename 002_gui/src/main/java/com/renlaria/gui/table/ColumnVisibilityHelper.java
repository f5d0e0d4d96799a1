/*
 * Tracks which columns of a JTable are shown, and hides a column by pinning its minimum and
 * maximum width to zero rather than removing it from the column model. The flags in isVisible are
 * the source of truth. Every setter ends by calling refreshVisibilityInfo, which rebuilds the
 * visible and invisible index arrays from those flags. A two-way map from column name to model
 * index lets callers address columns by name and get names back from indexes. Saved widths, with
 * preferred widths kept current by listeners, let showColumn restore a column's size, and
 * selectColumnVisibility drives all of this from a dual list dialog.
 */
package com.renlaria.gui.table;

import com.renlaria.gui.I18N2;
import com.renlaria.gui.listbox.CxDualListboxDialog;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Set;

import javax.swing.JTable;
import javax.swing.table.TableColumn;
import javax.swing.table.TableModel;

import org.apache.commons.collections.DoubleOrderedMap;

/**
 * Helper class for controlling show/hide of table columns.
 */
public class ColumnVisibilityHelper
{
    /**
     * Indexed by model column, where true means the column is shown.
     */
    private boolean[] isVisible;
    /**
     * Model indexes of the shown columns in ascending order. Its length is the visible count, and
     * a position in it is a visible column number.
     */
    private int[] visibleColumns;
    private int[] invisibleColumns;
    /**
     * Saved widths per model column, which showColumn reapplies. Only preferredWidths is kept
     * current after construction, by the listeners added in resetListeners.
     */
    private int[] preferredWidths;
    private int[] minWidths;
    private int[] maxWidths;

    /**
     * Maps column name to model index in both directions. DoubleOrderedMap keeps keys and values
     * unique and sorted, so two columns with the same name cannot both be stored.
     */
    DoubleOrderedMap nameAndPositionMap = new DoubleOrderedMap();
    private JTable table;
    private int allColumnCount;

    public ColumnVisibilityHelper(JTable aTable)
    {
        setTable(aTable);
    }

    public JTable getTable() { return table; }
    public void setTable(JTable aTable) { table = aTable; resetTable(); }
    private TableModel getTableModel() { return getTable().getModel(); }
    public int getAllColumnCount() { return allColumnCount; }

    /**
     * allColumnCount must be set first, because every later step sizes its arrays or bounds its
     * loops with it.
     */
    private void resetTable()
    {
        allColumnCount = getTableModel().getColumnCount();
        resetVisibilityMasterArray();
        resetMap();
        resetColumnInfo();
        resetListeners();
        refreshVisibilityInfo(); 
    }
    
    protected void resetListeners()
    {
        for (int i = 0; i < getAllColumnCount(); i++)
        {
            // Each listener holds the model index i, so the width it records stays tied to the
            // model column whatever the view order is.
            getColumn(i).addPropertyChangeListener(
                new TableColumnPreferredWidthChangeListener(i));
        }
    }

    protected void resetVisibilityMasterArray()
    {
        // Starts with every column visible.
        isVisible = new boolean[getAllColumnCount()];

        for (int i = 0; i < getAllColumnCount(); i++)
        {
            isVisible[i] = true;
        }
        refreshVisibilityInfo();
    }

    protected void resetMap()
    {
        nameAndPositionMap.clear();

        for (int i = 0; i < getTableModel().getColumnCount(); i++)
        {
            String columnName = getTableModel().getColumnName(i);
            nameAndPositionMap.put(columnName, new Integer(i));
        }
    }

    protected void resetColumnInfo()
    {
        int numCols = getAllColumnCount();
        preferredWidths = new int[numCols];
        minWidths = new int[numCols];
        maxWidths = new int[numCols];

        for (int i = 0; i < numCols; i++)
        {
            TableColumn col = getColumn(i);
            // These limits are captured only here, so limits changed on the column later are not
            // what showColumn restores.
            minWidths[i] = col.getMinWidth();
            maxWidths[i] = col.getMaxWidth();
            preferredWidths[i] = col.getPreferredWidth();
        }
    }

    protected DoubleOrderedMap getNAPMap()
    {
        return nameAndPositionMap;
    }

    /**
     * Count the columns that are marked as visible.
     */
    protected int calcVisibleColumnCount()
    {
        int numVisible = 0;

        for (int i = 0; i < getAllColumnCount(); i++)
        {
            if (isVisible[i])
            {
                numVisible++;
            }
        }
        return numVisible;
    }

    public int getVisibleColumnCount()
    {
        // Reads the cached array, so the count reflects the last refreshVisibilityInfo rather than
        // a fresh count of isVisible.
        return visibleColumns.length;
    }

    public int getInvisibleColumnCount()
    {
        return getAllColumnCount() - getVisibleColumnCount();
    }

    protected void refreshVisibilityInfo()
    {
        // visibleColumns is replaced first because getInvisibleColumnCount sizes from the new
        // array's length. Example: with four columns and column 1 hidden, visibleColumns becomes
        // [0, 2, 3] and invisibleColumns becomes [1].
        visibleColumns = new int[calcVisibleColumnCount()];
        invisibleColumns = new int[getInvisibleColumnCount()];

        int isum = 0;
        int vsum = 0;

        for (int i = 0; i < getAllColumnCount(); i++)
        {
            if (isVisible[i])
            {
                visibleColumns[vsum++] = i;
            }
            else
            {
                invisibleColumns[isum++] = i;
            }
        }
    }

    public String toString()
    {
        StringBuffer sbuf = new StringBuffer();
        sbuf.append(this.getClass().getName() + ":\n");
        sbuf.append("  Total Columns:   " + getAllColumnCount() + "\n");
        sbuf.append("  Visible Columns: " +
            getVisibleColumnCount() + "\n");
        sbuf.append("  Visible Columns are: ");
        
        String[] vcols = getVisibleColumnNames();
        for (int i = 0; i < getVisibleColumnCount(); i++)
        {
            sbuf.append(vcols[i] + " ");
        }
        return sbuf.toString();
    }

    public int getOriginalColumn(int visibleColumn)
    {
        // Maps a visible position to a model index. For example, with column 1 hidden, position 1
        // gives model column 2. A position out of range throws ArrayIndexOutOfBoundsException.
        return visibleColumns[visibleColumn];
    }

    public int getVisibleColumn(int originalColumn)
    {
        // Linear search that returns -1 when the model column is hidden.
        for (int i = 0; i < visibleColumns.length; i++)
        {
            if (visibleColumns[i] == originalColumn)
            {
                return i;
            }
        }
        return -1;
    }

    public void setColumnVisible(int column, boolean visible)
    {
        // Only updates the bookkeeping and leaves widths untouched. hideColumn and showColumn are
        // the calls that change what the user sees.
        isVisible[column] = visible;
        refreshVisibilityInfo();
    }
    
    public void setColumnsVisible(int[] columns, boolean visible)
    {
        for (int i = 0; i < columns.length; i++) 
        {
            int column = columns[i];
            isVisible[column] = visible;
        }
        refreshVisibilityInfo();
    }

    public void setColumnVisible(String columnName, boolean visible)
    {
        // A name missing from the map gives null here and a NullPointerException on the next line.
        Integer integer = (Integer)getNAPMap().get(columnName);
        int originalOffset = integer.intValue();
        isVisible[originalOffset] = visible;
        refreshVisibilityInfo();
    }

    public void setColumnsVisible(String[] columnNames, boolean visible)
    {
        for (int i = 0; i < columnNames.length; i++)
        {
            Integer integer = (Integer)getNAPMap().get(columnNames[i]);
            int originalOffset = integer.intValue();
            isVisible[originalOffset] = visible;
        }
        refreshVisibilityInfo();
    }

    // Returns a copy of visibleColumns.
    protected int[] getVisibleColumns()
    {
        return (int[])visibleColumns.clone();
    }
    
    public void hideColumn(int index)
    {
        TableColumn col = getColumn(index);
        // The width is saved before shrinking because setMaxWidth(0) lowers the preferred width.
        // That fires a preferredWidth change, which the listener writes into preferredWidths.
        // Restoring the saved value afterwards keeps the width that showColumn will reapply.
        int width = preferredWidths[index];
        col.setMinWidth(0);
        col.setMaxWidth(0);
        preferredWidths[index] = width;

        setColumnVisible(index, false);
    }
    
    public void showColumn(int index)
    {
        TableColumn col = getColumn(index);
        // Minimum and maximum are restored before the preferred width, so the preferred value is
        // not clamped to the zero limits set when the column was hidden.
        col.setMinWidth(minWidths[index]);
        col.setMaxWidth(maxWidths[index]);
        col.setPreferredWidth(preferredWidths[index]);

        setColumnVisible(index, true);
    }

    public int getColumnIndex(String columnName)
    {
        Object o = getNAPMap().get(columnName);
        // A name missing from the map throws NullPointerException here.
        return ((Integer)o).intValue();
    }

    public void hideColumn(String columnName)
    {
        hideColumn(getColumnIndex(columnName));
    }

    public void hideColumns(String[] columnNames)
    {
        for (int i = 0; i < columnNames.length; i++)
        {
            hideColumn(columnNames[i]);
        }
    }

    public void showColumn(String columnName)
    {
        showColumn(getColumnIndex(columnName));
    }

    public void showColumns(String[] columnNames)
    {
        for (int i = 0; i < columnNames.length; i++)
        {
            showColumn(columnNames[i]);
        }
    }

    /**
     * Get a String[] of the column names corresponding to the table
     * column numbers stored in visibleColumns, in the same order.
     */
    protected String[] getVisibleColumnNames()
    {
        String[] names = new String[getVisibleColumnCount()];

        for (int i = 0; i < getVisibleColumnCount(); i++)
        {
            Integer integer = new Integer(visibleColumns[i]);
            // Reverse lookup from model index to column name through the two-way map.
            Object o = getNAPMap().getKeyForValue(integer);
            names[i] = (String)o;
        }
        return names;
    }

    protected String[] getInvisibleColumnNames()
    {
        String[] names = new String[getInvisibleColumnCount()];

        for (int i = 0; i < getInvisibleColumnCount(); i++)
        {
            Integer integer = new Integer(invisibleColumns[i]);
            Object o = getNAPMap().getKeyForValue(integer);
            names[i] = (String)o;
        }
        return names;
    }

    protected Set getAllColumnNames()
    {
        // The names come back in the map's sorted key order, not in column order.
        return getNAPMap().keySet();
    }
    
    public void selectColumnVisibility()
    {
        // The dialog starts with the visible names already assigned and all names offered as
        // choices. Its result is read once setVisible returns.
        CxDualListboxDialog form = new
            CxDualListboxDialog(
            I18N2.text("SELECT_TABLE_COLUMNS"), 
            getVisibleColumnNames(),
            getAllColumnNames(),
                                          I18N2.text("HIDDEN_COLUMNS"),
            I18N2.text("DISPLAYED_COLUMNS"));

        form.setLocationRelativeTo(getTable());
        form.setVisible(true);

        if (form.wasOkPressed()) 
        {
            // Names left unassigned are hidden first, and the assigned ones are then shown.
            hideColumns(form.getUnassignedStrings());
            showColumns(form.getAssignedStrings());
            form.dispose();
        }
    }

    protected TableColumn getColumn(int index)
    {
        // The helper's arrays are indexed by model column while the column model is in view order,
        // so the index is converted first.
        return getTable().getColumnModel().getColumn(getTable().convertColumnIndexToView(index));
    }

    /**
     * When the preferred width of any column changes, this PropertyChangeListener
     * updates the preferredWidths array maintained by this helper class. Otherwise
     * the column width changes get lost after a column is hidden and then reshown.
     */
    class TableColumnPreferredWidthChangeListener implements PropertyChangeListener
    {
        private int columnNumber;
        
        TableColumnPreferredWidthChangeListener(int aColumnNumber)
        {
            columnNumber = aColumnNumber;
        }
        
        public void propertyChange(PropertyChangeEvent e)
        {
            String preferredWidthPropertyName = "preferredWidth";
            
            // Only preferredWidth changes are recorded, and for that property the new value is an
            // Integer.
            if (preferredWidthPropertyName.equals(e.getPropertyName()))
            {
                Object o = e.getNewValue();
                int newval = ((Integer)o).intValue();
                preferredWidths[columnNumber] = newval;
            }
        }
    }
   
}
