/*
 * Wraps every model it is given in a TableSorter, so clicking a column header sorts the rows, and
 * lets the user hide and show columns through a popup menu on the header. setModel installs the
 * sorter and then records each column's width limits. Hiding a column sets its minimum and maximum
 * width to zero, and showing it restores the recorded limits. The row-selection helpers translate
 * view rows back to rows of the wrapped model through the sorter.
 */
package com.renlaria.gui;

import com.renlaria.util.UIStrings;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ResourceBundle;

import javax.swing.event.TableModelEvent;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;
import javax.swing.table.TableModel;

import org.apache.log4j.Category;

//------------------------------------------------------------------------------
// Class TTable
//------------------------------------------------------------------------------
public class TTable extends AuthorizingJTable {
    //------
    // Data
    //------
    private static Category logCategory = Category.getInstance(TTable.class.getName());

    /**
     * Width limits are captured per column position by setupColumnInfo; all four arrays are
     * rebuilt together and take the column count at that moment as their length.
     */
    private int[] preferredWidths;
    private int[] minWidths;
    private int[] maxWidths;
    /**
     * An entry is true for a position hidden through hideColumn; every entry is reset to false
     * whenever setupColumnInfo runs.
     */
    private boolean[] columnIsHidden;
    //--------------------
    // Public constructors
    //--------------------
    public TTable() {
        super();
        init();
    }
    public TTable(TableModel model) {
        super();
        init();
        setModel(model);
    }
    //---------------------
    // Private and settings
    //---------------------
    private static Category getLog() {
        return logCategory;
    }
    protected void init() {
        JTableHeader th = getTableHeader();
        // Reordering is turned off so that each view position stays the column that
        // setupColumnInfo recorded; the width arrays and hidden flags are all indexed by that
        // position.
        th.setReorderingAllowed(false);
        // A popup trigger on the header opens the column-visibility chooser; the sorting listener
        // is added separately in setModel.
        th.addMouseListener(new TableColumnMouseListener(this));
    }
    /**
     * Reads the columns currently in the column model, so it must run after the model is installed
     * and the columns are built.
     */
    protected void setupColumnInfo() {
        //
        // Saves column size information, so columns may be temporarily hidden.
        //
        int numCols = getColumnCount();
        preferredWidths = new int[numCols];
        minWidths = new int[numCols];
        maxWidths = new int[numCols];
        columnIsHidden = new boolean[numCols];
        for (int i = 0; i < numCols; i++) {
            TableColumn col = getColumnModel().getColumn(i);
            minWidths[i] = col.getMinWidth();
            maxWidths[i] = col.getMaxWidth();
            preferredWidths[i] = col.getPreferredWidth();
            columnIsHidden[i] = false;
        }
    }
    public void setModel(TableModel model) {
        // Wrapping every model here is what lets getSorterModel cast getModel() to TableSorter.
        TableSorter sorter = new TableSorter(model);
        super.setModel(sorter);
        //
        // Cause the column headers to be click-sortable
        //
        sorter.addMouseListenerToHeaderInTable(this);
        //
        // Save information about the columns so that they can be hidden
        //
        setupColumnInfo();
    }
    /**
     * A structure change rebuilds the columns, so their size information is set up again for the
     * model's new columns.
     */
    public void tableChanged(TableModelEvent e) {
        // The superclass runs first so the rebuilt columns exist before their limits are read; a
        // null event or a HEADER_ROW first row marks a structure change, and ordinary row updates
        // leave the saved limits and hidden flags alone.
        super.tableChanged(e);
        if (e == null || e.getFirstRow() == TableModelEvent.HEADER_ROW)
            setupColumnInfo();
    }
    public void sortByColumn(int column) {
        sortByColumn(column, true);
    }
    public void sortByColumn(int column, boolean ascending) {
        getSorterModel().sortByColumn(column, ascending);
    }
    public TableModel getOriginalModel() {
        return getSorterModel().getOriginalModel();
    }
    public int getModelIndex(int tableIndex) {
        return getSorterModel().getModelIndex(tableIndex);
    }
    public int getTableIndex(int modelIndex) {
        return getSorterModel().getTableIndex(modelIndex);
    }
    //-----------------
    // Column selection
    //-----------------
    protected int getNumVisibleColumns() {
        // Counts the positions not flagged hidden; with four columns and column 1 hidden, it
        // returns 3.
        int num = 0;
        for (int i = 0; i < columnIsHidden.length; i++) {
            if (!columnIsHidden[i])
                num++;
        }
        return num;
    }
    /**
     * Lists the visible positions in ascending order to preselect the displayed side of the
     * chooser; with four columns and column 1 hidden, the result is [0, 2, 3]. The array size
     * comes from the hidden flags, so the flags must match the current column count.
     */
    protected int[] getSelectedColumnArray() {
        int numColumns = getColumnCount();
        int numColumnsSelected = getNumVisibleColumns();
        int[] selArray = new int[numColumnsSelected];
        int j = 0;
        for (int i = 0; i < numColumns; i++) {
            if (!columnIsHidden[i])
                selArray[j++] = i;
        }
        return selArray;
    }
    /**
     * Names come from getModel(), which is the sorter, in model column order; because reordering
     * is disabled, they line up with the view positions used by the hidden flags.
     */
    protected String[] getColumnNameArray() {
        int numCols = getColumnCount();
        String[] colNames = new String[numCols];
        TableModel model = getModel();
        for (int i = 0; i < numCols; i++)
            colNames[i] = model.getColumnName(i);
        return colNames;
    }
    /**
     * Shows the chooser with the visible columns preselected and applies the result only if OK was
     * pressed once setVisible returns.
     */
    protected void selectColumnVisibility() {
        ResourceBundle uiStringsBundle = UIStrings.getBundle();
        SubsetSelectListForm form = new SubsetSelectListForm(
                uiStringsBundle.getString("SELECT_TABLE_COLUMNS"),
                getColumnNameArray(),
                uiStringsBundle.getString("HIDDEN_COLUMNS"),
                uiStringsBundle.getString("DISPLAYED_COLUMNS"),
                null);
        form.setRequiresSelection(true);
        form.setSelected(getSelectedColumnArray());
        form.setLocationRelativeTo(this);
        form.setVisible(true);
        if (form.wasOkPressed()) {
            for (int i = 0; i < columnIsHidden.length; i++) {
                // A column is hidden when the form did not assign its index to the displayed list;
                // hideColumn or showColumn sets the same flag again.
                boolean hidden = columnIsHidden[i] = !form.indexWasAssigned(i);
                if (hidden)
                    hideColumn(i);
                else
                    showColumn(i);
            }
            form.dispose();
        }
    }
    /**
     * Restores the minimum and maximum widths saved for this position, undoing the zero limits set
     * by hideColumn.
     */
    public void showColumn(int index) {
        TableColumn col = getColumnModel().getColumn(index);
        col.setMinWidth(minWidths[index]);
        col.setMaxWidth(maxWidths[index]);
        columnIsHidden[index] = false;
    }
    /**
     * Collapses the column by pinning both limits to zero instead of removing it from the column
     * model, so the positions of the other columns do not change.
     */
    public void hideColumn(int index) {
        TableColumn col = getColumnModel().getColumn(index);
        col.setMinWidth(0);
        col.setMaxWidth(0);
        columnIsHidden[index] = true;
    }
    /**
     * Hides every column whose view name equals title and returns how many matched, or 0 if none
     * did; a null title throws NullPointerException from equals.
     */
    public int hideColumnsWhoseTitleIs(String title) {
        int numColumnsFound = 0;
        int count = getColumnCount();
        for (int i = 0; i < count; i++) {
            String thisColName = getColumnName(i);
            if (title.equals(thisColName)) {
                numColumnsFound++;
                hideColumn(i);
            }
        }
        return numColumnsFound;
    }
    //-----------------
    // Row selection
    //-----------------
    public int[] getSelectedOriginalRows() {
        // These are view row indexes; each is translated to a model row so callers can read the
        // wrapped data even while the table is sorted.
        int[] originalRows = getSelectedRows();
        boolean nothingSelected = originalRows == null || originalRows.length == 0;
        int[] translatedRows;
        // An empty or null selection is returned as the same array rather than as a new copy.
        if (!nothingSelected) {
            translatedRows = new int[originalRows.length];
            for (int i = 0; i < originalRows.length; i++)
                translatedRows[i] = getModelIndex(originalRows[i]);
        } else
            translatedRows = originalRows;
        return translatedRows;
    }
    public int getSelectedOriginalRow() {
        int originalRow = getSelectedRow();
        boolean nothingSelected = originalRow == -1;
        // -1 is passed through untranslated so callers can still test for no selection.
        return nothingSelected ? -1 : getModelIndex(originalRow);
    }
    //-----------------------------------------
    // Sortability of columns
    //-----------------------------------------
    public TableSorter getSorterModel() {
        // The cast holds because setModel wraps each model in a TableSorter; a model of any other
        // type here would cause a ClassCastException.
        return (TableSorter) getModel();
    }
    public boolean getSortingEnabled() {
        return getSorterModel().getSortingEnabled();
    }
    public void setSortingEnabled(boolean wantEnabled) {
        getSorterModel().setSortingEnabled(wantEnabled);
    }

    // Inner-classes

    private static class TableColumnMouseListener extends MouseAdapter {
        private final TTable ttable;
        private TableColumnMouseListener(TTable ttable) {
            this.ttable = ttable;
        }
        public void mouseClicked(MouseEvent e) {
            processEvent(e);
        }
        public void mousePressed(MouseEvent e) {
            processEvent(e);
        }
        public void mouseReleased(MouseEvent e) {
            processEvent(e);
        }
        /**
         * All three mouse callbacks route here because isPopupTrigger is reported on press on some
         * platforms and on release on others.
         */
        protected void processEvent(MouseEvent e) {
            if (e.isPopupTrigger()) {
                ttable.selectColumnVisibility();
            }
        }

    }

}
