/*
 * A combo box model over its own ArrayList copy of the given collection, so later changes to that
 * collection are not seen. The selection is kept as an index that starts at 0.
 */
package com.renlaria.gui.combobox;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.swing.AbstractListModel;
import javax.swing.ComboBoxModel;

public class ListComboModel extends AbstractListModel implements ComboBoxModel
{
    protected List choices;
    protected int selectedIndex = 0;
    
    public ListComboModel(Collection theChoices)
    {
        choices = new ArrayList(theChoices);
    }
    
    public Object getElementAt(int index)
    {
        return choices.get(index);
    }
    
    public Object getSelectedItem()
    {
        // Needs at least one choice, because with an empty list get(0) throws.
        return choices.get(selectedIndex);
    }
    
    public void setSelectedItem(Object item)
    {
        // indexOf matches with equals and returns the first of any duplicates. An item not in the
        // list falls back to index 0, the first choice.
        selectedIndex = choices.indexOf(item);
    
        if (selectedIndex < 0)
        {
            selectedIndex = 0;
        }
    }
    
    public int getSize()
    {
        return choices.size();
    }
}
