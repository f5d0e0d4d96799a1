/*
 * Renders a Boolean cell as a centered icon, shown for true and left blank for false or null, with
 * an optional fixed tooltip.
 */
package com.renlaria.gui.table;

import java.awt.Component;

import javax.swing.Icon;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

public class IconCellRenderer extends DefaultTableCellRenderer
{
    private String tooltip;
    private Icon icon;
    
    public IconCellRenderer(Icon anIcon)
    {
        super();
        icon = anIcon;
        setHorizontalAlignment(SwingConstants.CENTER);
    }
    
    public IconCellRenderer(Icon anIcon, String aTooltip)
    {
        this(anIcon);
        tooltip = aTooltip;
    }

    public Component getTableCellRendererComponent(
        JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column)
    {
        // Any value that is not a Boolean throws ClassCastException here.
        Boolean cellVal = (Boolean)value;

        boolean wantIcon = (cellVal != null && cellVal.booleanValue());
        if (icon != null)
        {
            setIcon(wantIcon ? icon : null);
        }
        // Set tooltip if it exists...
        if (tooltip != null && !tooltip.isEmpty())
        {
            setToolTipText(tooltip);
        }
        // null is passed as the value so that no text appears beside the icon.
        return super.getTableCellRendererComponent(
                table, null, isSelected, hasFocus, row, column);
    }
}
