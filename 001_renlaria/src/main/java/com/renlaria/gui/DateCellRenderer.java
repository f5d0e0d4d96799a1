package com.renlaria.gui;

import com.renlaria.util.UIStrings;

import java.awt.Component;
import java.text.DateFormat;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * This class is used to render cells of a particular column with a DateFormat
 * to render the date.
 */
@SuppressWarnings("serial")
public class DateCellRenderer extends DefaultTableCellRenderer {
    /**
     * The date formatter for cells in this column.
     */
    DateFormat formatter;

    /**
     * Read once per renderer from the resource bundle and shown for every null cell.
     */
    private String sNotSpecified = UIStrings.getBundle().getString("NOT_SPECIFIED");

    public DateCellRenderer(DateFormat aFormatter) {
        formatter = aFormatter;
    }

    /**
     * Overridden to set the text using the formatter, since this method is
     * called once for every cell to prepare it for display.
     */
    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus,
            int row, int column) {
        // Null values show the not-specified text; any other value is passed to the formatter,
        // which throws if it cannot format it.
        String formattedString = value == null ? sNotSpecified : formatter.format(value);

        return super.getTableCellRendererComponent(table, formattedString, isSelected, hasFocus, row, column);
    } //getTableCellRendererComponent
} //class
