package com.renlaria.rosetta;

import com.renlaria.util.AsciiString;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.table.AbstractTableModel;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Category;

/**
 * Table model over the terms returned by Main.getCurrentTerms(); it holds no rows itself, so
 * replacing the current terms changes every row the table shows.
 */
class TranslationTableModel extends    AbstractTableModel
{
    private static Category           logCategory   = Category.getInstance(TranslationTableModel.class.getName());
    ResourceBundle                    rBundle       = RosettaRes.getBundle();
    private boolean                   targetValueColumnVisible = true;
    private String[]                  columnNames   = new String[] {rBundle.getString("KEY"),
                                                                           rBundle.getString("BASE_VALUE"),
                                                                           rBundle.getString("TARGET_VALUE")};
    public static final int           KEY_COLUMN    = 0;
    public static final int           BASE_VALUE_COLUMN = 1;
    public static final int           TARGET_VALUE_COLUMN  = 2;
    public static final int           NUM_COLUMNS = 3;
    private        boolean            targetIsDirty;
    private        boolean            baseIsDirty;

    boolean isBaseDirty()
    {
        return baseIsDirty;
    }

    boolean isTargetDirty()
    {
        return targetIsDirty;
    }

    void setBaseDirty(boolean aBoolean)
    {
        baseIsDirty = aBoolean;
    }

    void setTargetDirty(boolean aBoolean)
    {
        targetIsDirty = aBoolean;
    }

    private static Category getLog()
    {
        return logCategory;
    }

    public Class getColumnClass(int aColumn)
    {
        return String.class;
    }

    public TranslationTerms getTerms()
    {
        return Main.getCurrentTerms();
    }

    public int getColumnCount()
    {
        // Hiding the target column drops the last index only, so column indices 0 and 1 keep
        // meaning key and base value in both layouts.
        return isTargetValueColumnVisible() ? 3 : 2;
    }

    public int getRowCount()
    {
        return getTerms().size();
    }

    public void setValueAt(Object aValue, int row, int col)
    {
        // Every edited value goes through AsciiString.toAsciiString before it is compared or
        // stored; getValueAt applies fromAsciiString on the way out.
        String          sNewValue  = AsciiString.toAsciiString((String) aValue);
        TranslationTerm term       = getTerms().elementAt(row);
        boolean         changed;

        switch (col)
        {
            case KEY_COLUMN:
            {
                // The key is compared with sNewValue.equals, unlike the value columns, so a null
                // converted value would throw here rather than count as a change. A missing key
                // shows as an empty cell, so leaving it empty is no change.
                changed = !sNewValue.equals(StringUtils.defaultString(term.getKey()));

                if (changed)
                {
                    String  oldKey = term.getKey();

                    term.setKey(sNewValue);
                    // Both keys are rechecked: the old key may no longer be duplicated, and the
                    // new key may now be duplicated.
                    getTerms().updateDuplicateKeyWarnings(oldKey);
                    getTerms().updateDuplicateKeyWarnings(sNewValue);
                    // A key belongs to both files, so a key change marks both base and target
                    // dirty.
                    setBaseDirty(true);
                    setTargetDirty(true);
                    // A whole data change is fired rather than one row, because duplicate warnings
                    // on other rows may have changed.
                    fireTableDataChanged();
                }

                break;
            }

            case BASE_VALUE_COLUMN:
            {
                // A missing value shows as an empty cell, so leaving it empty is no change.
                changed = !StringUtils.equals(sNewValue, StringUtils.defaultString(term.getBaseValue()));

                if (changed)
                {
                    term.setBaseValue(sNewValue);
                    fireTableRowsUpdated(row, row);

                    // An empty or null base value leaves the term in the target only, so that
                    // warning follows the emptiness of the new value.
                    boolean needWarning = StringUtils.isEmpty(sNewValue);

                    term.setWarning(TranslationTerm.TARGET_ONLY_WARNING, needWarning);
                    setBaseDirty(true);
                }

                break;
            }

            case TARGET_VALUE_COLUMN:
            {
                changed = !StringUtils.equals(sNewValue, StringUtils.defaultString(term.getTargetValue()));

                if (changed)
                {
                    // sNewValue has already been converted once; this converts it a second time
                    // before storing.
                    term.setTargetValue(AsciiString.toAsciiString(sNewValue));
                    fireTableRowsUpdated(row, row);

                    // An empty or null target value leaves the term in the base only; filling it
                    // in clears that warning.
                    boolean needWarning = StringUtils.isEmpty(sNewValue);

                    term.setWarning(TranslationTerm.BASE_ONLY_WARNING, needWarning);
                    setTargetDirty(true);
                }

                break;
            }
        }
    }

    public Object getValueAt(int row, int col)
    {
        TranslationTerm term       = getTerms().elementAt(row);

        Object ret = null;

        switch (col)
        {
            case KEY_COLUMN:
            {
                ret = AsciiString.fromAsciiString(term.getKey());
                break;
            }

            case BASE_VALUE_COLUMN:
            {
                ret = AsciiString.fromAsciiString(term.getBaseValue());
                break;
            }

            case TARGET_VALUE_COLUMN:
            {
                ret = AsciiString.fromAsciiString(term.getTargetValue());
                break;
            }
        }

        return ret;
    }

    public String getColumnName(int col)
    {
        return columnNames[col];
    }

    /**
     * Always true, so the JTable may open an editor on any cell; isCellModifiable holds the rule
     * that limits which columns may change.
     */
    public boolean isCellEditable(int row, int col)
    {
        return true;
    }

    /*--------------------------------------------------------------------------'
    |
    |  Determines whether a given cell in the table model can be edited
    |  by the user. Unless base file editing is enabled, only the target
    |  value column can be modified.
    |
    |  Arguments:
    |
    |     row-
    |
    |     col-
    |
    |  Example: isCellModifiable(0,1);
    |
    |--------------------------------------------------------------------------*/
    public boolean isCellModifiable(int row, int col)
    {
        // With base editing off only column 2 (target value) is modifiable; with it on, every
        // column is.
        return Main.isBaseFileEditingEnabled() ? true : col == TARGET_VALUE_COLUMN;
    }

    /*--------------------------------------------------------------------------'
    |
    |  Returns the dominant warning for the specified row.
    |
    |  Arguments:
    |
    |     aRow-
    |
    |  Example: rowDominantWarning = getRowDominantWarning(aRow);
    |
    |--------------------------------------------------------------------------*/
    public int getRowDominantWarning(int aRow)
    {
        TranslationTerm term = getTerms().elementAt(aRow);

        return term.getDominantWarning();
    }

    /*--------------------------------------------------------------------------'
    |
    |  Clears the table model of all data.
    |
    |--------------------------------------------------------------------------*/
    public void clear()
    {
        getTerms().removeAllElements();
        // Structure rather than data change is fired, so listeners rebuild their columns as well
        // as their rows.
        fireTableStructureChanged();

        return;
    }

    /*--------------------------------------------------------------------------'
    |
    |  Inserts a row into the table model at the specified insertion point. The
    |  element added is empty with all attribute fields set to null with no
    |  warnings.
    |
    |--------------------------------------------------------------------------*/
    public void insertTermAt(int i)
    {
        // The new term has a null key, so it takes part in no duplicate key check until a key is
        // set.
        TranslationTerm term = new TranslationTerm();

        //
        //  The following statement actually inserts the term into the data
        //  model.
        //
        getTerms().insertElementAt(term, i);

        //
        //  Tell the listeners that a row was inserted at i.
        //
        fireTableRowsInserted(i, i);
    }

    public void removeTermsAt(int[] rows)
    {
        List    deletedKeys = new ArrayList();

        // Sorted and walked from the highest index down, so each removal leaves the lower indices
        // still to be removed unchanged; for rows {1,3}, removing 3 then 1 hits the right terms.
        // The caller's array is sorted in place.
        Arrays.sort(rows);

        for (int i = rows.length-1; i >= 0; i--)
        {
            String  key = getTerms().elementAt(rows[i]).getKey();

            deletedKeys.add(key);
            getTerms().removeElementAt(rows[i]);
        }

        // Duplicate warnings are updated only after all removals, so each deleted key is rechecked
        // against the rows that remain; a key left on a single row loses its warning.
        fireTableDataChanged();

        for (int i = 0; i < deletedKeys.size(); i++)
        {
            String  key = (String)deletedKeys.get(i);

            getTerms().updateDuplicateKeyWarnings(key);
        }

        setBaseDirty(true);
        setTargetDirty(true);

        return;
    }

    /*--------------------------------------------------------------------------'
    |
    |  Makes the target value column visible/invisible.
    |
    |--------------------------------------------------------------------------*/
    public void setTargetValueColumnVisible(boolean aBoolean)
    {
        // The structure event is fired only on an actual change, since it makes the table rebuild
        // its columns.
        if (aBoolean != targetValueColumnVisible)
        {
            targetValueColumnVisible = aBoolean;
            fireTableStructureChanged();
        }

        return;
    }

    public boolean isTargetValueColumnVisible()
    {
        return targetValueColumnVisible;
    }

    /*--------------------------------------------------------------------------'
    |
    |  Determines whether the model is empty. The model is empty if it has no
    |  rows.
    |
    |--------------------------------------------------------------------------*/
    public boolean isEmpty()
    {
        // Reads the size of the current terms, so it follows whatever Main.getCurrentTerms()
        // returns now.
        return getRowCount() == 0;
    }
}
