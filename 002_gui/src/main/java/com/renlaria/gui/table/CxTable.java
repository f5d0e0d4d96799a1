/*
 * Extends JTable with a row sorter, shift plus popup column selection through a
 * ColumnVisibilityHelper, optional padding to a minimum row count, and conversion of selected view
 * rows to model rows. Every model change passes through setModel and setWrappingModel, which
 * rebuild the sorter and the helper for the model actually installed. When a minimum row count is
 * set, the installed model is a MinimumRowCountTableModel wrapping the caller's model, while
 * getOriginalModel still returns the caller's model.
 */
package com.renlaria.gui.table;

import java.awt.Color;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JTable;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;
import javax.swing.table.TableModel;
import javax.swing.table.TableRowSorter;

/**
 * Extension of JTable that adds sorting capability.
 */
public class CxTable extends JTable
{
    /**
     * Shared by all instances and set through identify. It is applied only in init, so it affects
     * tables created afterwards.
     */
    private static Color backgroundColor = null;
    private ColumnVisibilityHelper cvHelper;
    /**
     * Null until setMinimumRowCount is first called. Once it exists, setModel wraps every new
     * model in a fresh instance.
     */
    private MinimumRowCountTableModel minimumRowCountTableModel = null;
    private TableRowSorter<TableModel> sorter;
    private TableModel model;
    
    public CxTable()
    {
        // JTable's constructors call setModel, which reaches the override here before this class's
        // field initializers run. Fields with no initializer, such as sorter and model, keep the
        // values set there.
        super();
        init();

    } 
    
    public CxTable(Object[][] rowData, Object[] columnNames)
    {
        super(rowData, columnNames);
        init();
    }

    public CxTable(TableModel model)
    {
        super();
        init();
        setModel(model);
    }

    private void init()
    {
        JTableHeader th = getTableHeader();
        th.setReorderingAllowed(false);
        th.addMouseListener(new TableColumnMouseListener());

        if(backgroundColor != null){
            setOpaque(true);
            setBackground(backgroundColor);
        }
    }
    
    public void setColumnHeaderToolTipsOn()
    {
        JTableHeader header = getTableHeader();
        ColumnHeaderToolTips tips = new ColumnHeaderToolTips();
        
        // Set the tool tip for each column
        for (int column = 0; column < getColumnCount(); column++ )
        {
            TableColumn tableColumn = getColumnModel().getColumn(column);
            tips.setToolTip(tableColumn, getColumnName(column));
        }

        header.addMouseMotionListener(tips);
    }
    
    /**
     * Simple way to override a column width (preferred, max and min) with the 
     * passed in width (disabling resizing of the column).
     * @param columnNumber - index of the column in the column model.
     * @param columnWidth - the fixed width to apply.
     */
    public void setFixedColumnWidth(int columnNumber, int columnWidth)
    {
        TableColumn column = getColumnModel().getColumn(columnNumber);
        column.setPreferredWidth(columnWidth);
        column.setMaxWidth(columnWidth);
        column.setMinWidth(columnWidth);
        column.setResizable(false);
    }

    public void setModel(TableModel model)
    {
        this.model = model;
        if (minimumRowCountTableModel != null)
        {
            // The current minimum is carried over to a new wrapper around the new model, so a
            // count of 10 stays 10.
            int minimumRowCount = minimumRowCountTableModel.getMinimumRowCount();
            minimumRowCountTableModel = new MinimumRowCountTableModel(model);
            minimumRowCountTableModel.setMinimumRowCount(minimumRowCount);
            setWrappingModel(minimumRowCountTableModel);
        }
        else
        {
            setWrappingModel(model);
        }
    }
    
    protected void setWrappingModel(TableModel model) 
    {
        // The sorter and the visibility helper are rebuilt for each model because both depend on
        // its rows and columns. The new helper starts with every column shown.
        sorter = new TableRowSorter<TableModel>(model);
        setRowSorter(sorter);

        super.setModel(model);

        cvHelper = new ColumnVisibilityHelper(this);
    }

    public void sortByColumn(int column)
    {
        // toggleSortOrder makes the column the primary sort key, ascending on the first call and
        // flipping direction on each repeat.
        sorter.toggleSortOrder(column);
    }

    public void sortByColumn(int column, boolean ascending) 
    {
        sorter.toggleSortOrder(column);
    }

    public TableModel getOriginalModel()
    {
        return model;
    }

    // Translates a display row to an underlying model row.
    public int getModelIndex(int tableIndex)
    {
        // Example: after sorting, view row 0 may be model row 5. With a wrapped model, indexes
        // below the original row count match the original model's rows.
        return sorter.convertRowIndexToModel(tableIndex);
    }

    protected ColumnVisibilityHelper getCVHelper()
    {
        return cvHelper;
    }

    
    /**
    * Listens for column header mouse events, brings up 
    * a column selection dialog on a popup trigger while shift is down.
    */
    private class TableColumnMouseListener extends MouseAdapter
    {
        public void mouseClicked(MouseEvent e)
        {
            processEvent(e);
        }
        
        public void mousePressed(MouseEvent e)
        {
            processEvent(e);
        }
    
        public void mouseReleased(MouseEvent e)
        {
            processEvent(e);
        }
    
        protected void processEvent(MouseEvent e)
        {
            // The popup trigger arrives on mouse press on some platforms and on release on others,
            // so all three handlers route here.
            if (e.isShiftDown() && e.isPopupTrigger())
            {
                getCVHelper().selectColumnVisibility();
            }
        }
    }

    public int getOriginalRow(int sortedRow)
    {
        return getModelIndex(sortedRow);
    }
    
    public int[] getSelectedOriginalRows()
    {
        // This calls the override below, which returns an empty array for an empty table.
        int[] originalRows = getSelectedRows();
        int[] translatedRows;
        
        boolean nothingSelected = 
            (originalRows == null || originalRows.length == 0);

        if (nothingSelected)
        {
            translatedRows = originalRows;
        }
        else
        {
            translatedRows = new int[originalRows.length];
            for (int i = 0; i < originalRows.length; i++) 
            {
                translatedRows[i] = getModelIndex(originalRows[i]);
            }
        }
        return translatedRows;
    }
    
    public int getSelectedOriginalRow()
    {
        int originalRow = getSelectedRow();
        
        boolean nothingSelected = (originalRow == -1);
        return nothingSelected ? -1 : getModelIndex(originalRow);
    }

    public boolean getSortingEnabled()
    {
        // In Swing, sortability is set per column; this reports column 0.
        return sorter.isSortable(0);
    }
    
    /**
      Always returns -1 if there are no rows in 
      the table.
     */
    public int getSelectedRow()
    {
        if (getRowCount() == 0) {
            return -1;
        }
        return super.getSelectedRow();
    }
    
    /**
      Always returns empty array if there are no rows in
      the table.
     */
    public int[] getSelectedRows()
    {
        if (getRowCount() == 0) {
            return new int[0];
        }
        return super.getSelectedRows();
    }

    public void setupEnabledListener(Action action)
    {
        setupSelectionListener(
            new TableSelectionActionEnabler(this, action));
    }

    public void setupEnabledListener(JButton button)
    {
        setupSelectionListener(
            new TableSelectionActionEnabler(this, button));
    }

    public void setupSelectionListener(TableSelectionActionEnabler listener)
    {
        getSelectionModel().addListSelectionListener(listener);
        // Called right away so the enabled state matches the current selection before any
        // selection event arrives.
        listener.updateEnabledState();
    }

    public static void identify(Color color){
        backgroundColor = color;
    }

    public int getMinimumRowCount()
    {
        if (minimumRowCountTableModel != null)
        {
            return minimumRowCountTableModel.getMinimumRowCount();
        }
        else
        {
            return 0;
        }
    }

    public void setMinimumRowCount(int minimumRowCount)
    {
        // The first call wraps the current model, which also replaces the sorter and the
        // visibility helper. Later calls only update the count on the existing wrapper.
        if (minimumRowCountTableModel == null)
        {
            minimumRowCountTableModel = new MinimumRowCountTableModel(model);
            setWrappingModel(minimumRowCountTableModel);
        }
        minimumRowCountTableModel.setMinimumRowCount(minimumRowCount);
    }
}
