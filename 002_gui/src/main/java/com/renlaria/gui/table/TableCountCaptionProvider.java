/*
 * Builds a panel caption from a base text and the table's current row count, such as Orders [3],
 * and appends the localized colon text when the panel is expanded.
 */
package com.renlaria.gui.table;

import com.renlaria.gui.I18N2;
import com.renlaria.gui.panel.CollapsiblePanelCaptionProvider;

import javax.swing.JTable;

public class TableCountCaptionProvider extends CollapsiblePanelCaptionProvider
{
    private String baseString;
    private JTable table;

    /**
     * Looked up once, when the class loads.
     */
    private static String colon = I18N2.text("COLON");

    public TableCountCaptionProvider(String aBaseString, JTable aTable)
    {
        this.baseString = aBaseString;
        table = aTable;
    }

    public String getCaption(boolean isCollapsedCaption)
    {
        String s = getBaseString() + " [" + getCount() + "]";
        
        if (!isCollapsedCaption) 
        {
            s += colon;
        }
        return s;
    }
        
    public Integer getCount()
    {
        // Counts view rows, so the blank padding rows of a CxTable with a minimum row count are
        // included.
        return table == null ? new Integer(0) : new Integer(table.getRowCount());
    }

    public String getBaseString()
    {
        return baseString;
    }
}
