/*
 * Sets a JLabel's text to the value's toString; a null value leaves the old text.
 */
package com.renlaria.gui.smartproperty;

import javax.swing.JComponent;
import javax.swing.JLabel;

public class LabelComponentUpdater implements ComponentUpdater {
    public void updateComponent(JComponent component, Object newValue) {
        if (newValue != null) {
            ((JLabel) component).setText(newValue.toString());
        }
    }
}
