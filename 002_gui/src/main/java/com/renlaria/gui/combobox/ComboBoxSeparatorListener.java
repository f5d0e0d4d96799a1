/*
 * Keeps a CxComboBox from settling on its SEPARATOR entry. It remembers the last real selection,
 * starting with the one present at construction, and restores it whenever the separator is picked.
 */
package com.renlaria.gui.combobox;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ComboBoxSeparatorListener implements ActionListener
{
    private CxComboBox comboBox;
    private Object currentItem;
    
    public ComboBoxSeparatorListener(CxComboBox theComboBox)
    {
        comboBox = theComboBox;
        currentItem = comboBox.getSelectedItem();
    }
    
    public void actionPerformed(ActionEvent ae)
    {
        Object tempItem = comboBox.getSelectedItem();
        // This is a reference comparison, so only the SEPARATOR constant itself counts as a
        // separator.
        if (tempItem == CxComboBox.SEPARATOR)
        {
            comboBox.setSelectedItem(currentItem);
        }
        else
        {
            currentItem = tempItem;
        }
    }
}
