/*
 * Focus handler for number fields that records the text when the field gains focus. When the field
 * loses focus, it warns about text that will not parse, puts back the recorded text or the field's
 * default, asks for focus again and then normalises the text.
 */
package com.renlaria.gui.text;

import com.renlaria.gui.CxOptionPane;
import com.renlaria.gui.I18N2;

import java.awt.Component;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

public class NumberComponentFocusLostListener extends FocusAdapter {

    /**
     * Set true on every focus gain and false after every loss, so only the first loss after a gain
     * can warn; any further loss before the next gain only normalises the text.
     */
    private boolean isRealFocusLost = true;

    private Component parentWindow;

    private String previousValue;

    public NumberComponentFocusLostListener(final Component theParentWindow) {
        parentWindow = theParentWindow;
    }

    @Override
    public void focusGained(final FocusEvent fe) {
        isRealFocusLost = true;
        if (fe.getComponent() instanceof CxNumberField) {
            previousValue = ((CxNumberField) fe.getComponent()).getText();
        }
    }

    @Override
    public void focusLost(final FocusEvent fe) {
        if (fe.getComponent() instanceof CxNumberField) {
            final CxNumberField numberField = (CxNumberField) fe.getComponent();
            if (isRealFocusLost && !numberField.isValid()) {
                CxOptionPane.showWarning(I18N2.text("INVALID_NUMBER"), null, parentWindow);
                if (previousValue == null || previousValue.length() == 0) {
                    numberField.resetField();
                } else {
                    numberField.setText(previousValue);
                }
                numberField.requestFocus();
            }
            numberField.installNumber();
        }
        isRealFocusLost = false;
    }
}
