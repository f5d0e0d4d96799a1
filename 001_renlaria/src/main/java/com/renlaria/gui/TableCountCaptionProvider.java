/*
 * Builds a panel caption from a fixed label and the current row count of a table, adding the
 * localized colon only when the panel is expanded.
 */
package com.renlaria.gui;

import com.renlaria.util.UIStrings;

import javax.swing.JTable;

//------------------------------------------------------------------------------
// Class TableCountCaptionProvider
//------------------------------------------------------------------------------
/**
 * <p>Provides a string describing a number of things, for example:
 * <code>Items [14]:</code>
 * </p>
 *
 */
public class TableCountCaptionProvider extends CollapsiblePanelCaptionProvider {

    /** Data */

    private String baseString;
    private JTable table;
    /**
     * Static, so it is read from the resource bundle once, when the class is first loaded.
     */
    private static String colon = UIStrings.getBundle().getString("COLON");

    /** Public constructors */

    public TableCountCaptionProvider(String aBaseString, JTable aTable) {
        baseString = aBaseString;
        table = aTable;
    }

    /** Public access */


    public String getCaption(boolean isCollapsedCaption) {
        // With base "Items" and 14 rows, the collapsed caption is "Items [14]", and the expanded
        // caption adds the COLON string to that.
        String s = getBaseString() + " [" + getCount() + "]";
        if (!isCollapsedCaption)
            s = s + colon;
        return s;
    }
    public int getCount() {
        // A null table counts as 0; otherwise the count is the rows in the table's view.
        return table == null ? 0 : table.getRowCount();
    }
    public String getBaseString() {
        return baseString;
    }


}


//  END class TableCountCaptionProvider --------------------------------------
