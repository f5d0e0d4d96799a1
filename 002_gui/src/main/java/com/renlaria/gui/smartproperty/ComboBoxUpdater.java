/*
 * Shows a new value by selecting it in the combo box; the component must be a JComboBox.
 */
package com.renlaria.gui.smartproperty;

import javax.swing.JComboBox;
import javax.swing.JComponent;

public class ComboBoxUpdater implements ComponentUpdater {
    public void updateComponent(JComponent component, Object newValue) {
        ((JComboBox) component).setSelectedItem(newValue);
    }
}
