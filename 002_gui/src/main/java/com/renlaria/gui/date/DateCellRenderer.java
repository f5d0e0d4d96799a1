/*
 * A table cell renderer that formats each non-null cell value with the DateFormat given at
 * construction. Null shows a placeholder: the localized "NOT_SPECIFIED" text, unless another
 * string is passed.
 */
package com.renlaria.gui.date;

import com.renlaria.gui.I18N2;

import java.awt.Component;
import java.text.DateFormat;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

public class DateCellRenderer extends DefaultTableCellRenderer
{
    DateFormat formatter;
    private String sNotSpecified = I18N2.text("NOT_SPECIFIED");
    
    public DateCellRenderer(DateFormat aFormatter)
    {
        formatter = aFormatter;
    }
    
    public DateCellRenderer(DateFormat aFormatter, String nullString)
    {
        this(aFormatter);
        sNotSpecified = nullString;
    }
    
    public Component getTableCellRendererComponent(JTable table, Object value,
                                                   boolean isSelected, boolean hasFocus, int row, int column)
    {
        // DateFormat.format(Object) accepts Date or Number values and throws
        // IllegalArgumentException for anything else.
        String formattedString = (value == null) ? sNotSpecified : formatter.format(value);
        return super.getTableCellRendererComponent(table, formattedString, isSelected, hasFocus, row, column);
    }
}
