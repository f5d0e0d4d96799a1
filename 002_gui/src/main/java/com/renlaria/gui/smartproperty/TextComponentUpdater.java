/*
 * Writes a value into a text component: strings as they are, Doubles through the default-locale
 * number format, others via toString.
 */
package com.renlaria.gui.smartproperty;

import java.text.NumberFormat;

import javax.swing.JComponent;
import javax.swing.text.JTextComponent;

public class TextComponentUpdater implements ComponentUpdater {

    /**
     * For example, 1234.5 shows as 1,234.5 in an English locale.
     */
    private static final NumberFormat NUMBER_FORMAT = NumberFormat.getInstance();

    public void updateComponent(JComponent component, Object newValue) {
        // A null value stays null, which clears the text.
        String outValue = null;
        if (newValue != null) {
            if (newValue instanceof String) {
                outValue = (String) newValue;
            } else if (newValue instanceof Double){
                outValue = NUMBER_FORMAT.format(newValue);
            } else {
                outValue = newValue.toString();
            }
        }
        ((JTextComponent) component).setText(outValue);
    }
    
}
