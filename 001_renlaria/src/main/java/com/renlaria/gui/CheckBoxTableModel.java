package com.renlaria.gui;

import java.awt.BorderLayout;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.event.TableModelListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableModel;

/**
 * A simple <code>TableModel</code> class that can show a table 
 * with some columns displaying <code>String</code> values and some
 * columns displaying <code>Boolean</code> values, the latter of 
 * which render as check boxes in a <code>JTable</code> - the
 * rendering of check boxes is handled by the <code>JTable</code>
 * class.
 * 
 * @see TTable
 */
public class CheckBoxTableModel extends AbstractTableModel
{
	/**
	 * Holds the cell data for the table. We assume that the 
	 * first row has data and the columns are always of the same
	 * type (or <code>String</code>).
	 */
    private Object[][] mData;

    /** The names of the columns to be shown to the user. */
    private String[] mColumnNames;

    /**
     * The constructor. If the given <code>TableModelListener</code> is non-<code>null</code>,
     * then it will be added as a {@linkplain #addTableModelListener(javax.swing.event.TableModelListener) listener}
     * on this model.
     */
    public CheckBoxTableModel(Object[][] theTableData, String[] theColumnNames,
      TableModelListener listener)
    {
        // The arrays are kept by reference, so later edits made through setValueAt show up in the
        // caller's arrays too.
        mData = theTableData;
        mColumnNames = theColumnNames;
        if (listener != null)
        	{
        	addTableModelListener(listener);
        	}
    }

    public Class getColumnClass(int col)
    {
        // Column types come from row 0 only, so an empty data array throws here, and every row
        // must hold the same class in each column for the check-box rendering to stay consistent.
        return mData[0][col].getClass();
    }

    public int getColumnCount()
    {
        // The column count is taken from row 0, not from the name array, so the two lengths must
        // agree or getColumnName can go out of bounds.
        return mData[0].length;
    }

    public String getColumnName(int col)
    {
        return mColumnNames[col];
    }

    public int getRowCount()
    {
        return mData.length;
    }

    public Object getValueAt(int row, int col)
    {
        return mData[row][col];
    }

    public boolean isCellEditable(int row, int col)
    {
        // Column 0 holds the row label and stays read-only; every other column can be edited.
        return (col != 0);
    }

    public void setValueAt(Object value, int row, int col)
    {
        // Only Boolean values are stored; any other value is silently dropped and no update event
        // fires.
        if (value instanceof Boolean)
        {
            mData[row][col] = value;
            // Listeners are notified only after the array has been written, so they read the new
            // value.
            fireTableCellUpdated(row, col);
        }
    }

    public static void main(String[] args)
    {
        Boolean t = Boolean.TRUE;
        Boolean f = Boolean.FALSE;
        String[] colNames =
        {"Name", "Uses Linux", "Uses Mac", "Uses Windows"};

        Object[][] theData = {
            {"Avery", t, f, t},
            {"Blake", t, f, t},
            {"Casey", t, f, t},
            {"Drew", t, f, t},
            {"Emery", f, t, f},
            {"Finley", t, f, f},
        };

        TableModel model = new CheckBoxTableModel(theData, colNames, null);

        JTable table = new TTable(model);

        JFrame frame = new JFrame("CheckBoxTableModel Test");
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.getContentPane().add(new JScrollPane(table), BorderLayout.CENTER);
        frame.pack();
        frame.setVisible(true);
    }
}
