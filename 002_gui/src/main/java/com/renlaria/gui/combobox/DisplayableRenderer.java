/*
 * A list cell renderer decorator that turns each value into a string before delegating, so the
 * wrapped renderer only ever receives strings. Displayable values show their display string, null
 * shows as empty text, and anything else uses toString.
 */
package com.renlaria.gui.combobox;

import com.renlaria.gui.nongui.Displayable;

import java.awt.Component;

import javax.swing.JList;
import javax.swing.ListCellRenderer;
import javax.swing.plaf.basic.BasicComboBoxRenderer;

public class DisplayableRenderer implements ListCellRenderer
{
    private ListCellRenderer decoratedRenderer;
    
    public DisplayableRenderer()
    {
        // Without an explicit delegate, the standard basic combo box renderer is wrapped.
        decoratedRenderer = new BasicComboBoxRenderer();
    }
    
    public DisplayableRenderer(ListCellRenderer decoratedRenderer)
    {
        this.decoratedRenderer = decoratedRenderer;
    }
    
    public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus)
    {
        String displayString;
        if (value instanceof Displayable) {
            displayString = ((Displayable)value).getDisplayString();
        }
        else if (value == null)
        {
            displayString = "";
        }
        else
        {
            displayString = value.toString();
        }

        return decoratedRenderer.getListCellRendererComponent(list, displayString, index, isSelected, cellHasFocus);
    }
}
