package com.renlaria.gui.text;

import java.awt.Component;
import java.text.ParseException;

public class CxIntegerField extends CxNumberField {

    private static final Integer DEFAULT_INTEGER = new Integer(0);

    private boolean zeroValid = true;

    public CxIntegerField(final Component theParentWindow) {
        super(theParentWindow, CxIntegerField.DEFAULT_INTEGER);
    }

    public CxIntegerField(final Component theParentWindow, final Integer theValue) {
        super(theParentWindow, theValue);

    }

    public CxIntegerField(final Component theParentWindow, final Integer theValue,
                          final int theColumns) {
        super(theParentWindow, theValue, theColumns);

    }

    public CxIntegerField(final Component theParentWindow, final Integer theValue,
                          final int theColumns, final boolean isZeroValid) {
        super(theParentWindow, theValue, theColumns);
        // Zero may be disallowed only when the initial value is non-zero; with theValue 0 and
        // isZeroValid false, zeroValid stays true so the starting text still validates.
        if (isZeroValid || theValue.intValue() != 0) {
            zeroValid = isZeroValid;
        }
    }

    @Override
    public Number getDefaultValue() {
        return CxIntegerField.DEFAULT_INTEGER;
    }

    /**
     * @see com.renlaria.gui.text.CxNumberField#getNumber()
     */
    @Override
    public Number getNumber() throws ParseException {
        // NumberFormat parses the longest valid prefix, so "12abc" gives 12 and only text with no
        // leading number throws.
        final Number numberValue = getNumberFormat(getText());
        // intValue truncates: "3.9" becomes 3, and values beyond the int range wrap rather than
        // fail.
        return new Integer(numberValue.intValue());
    }

    /**
     * Overridden to establish validity criteria appropriate for an Integer field. If the field is
     * set not to allow zero as 'valid' (set through the constructor), then any occurance of zero
     * will result in the field being set to invalid.
     * 
     * @see com.renlaria.gui.text.CxNumberField#isValid()
     */
    @Override
    public boolean isValid() {
        try {
            final Number num = getNumber();
            // With zero disallowed, any text that truncates to 0, such as "0.4", is invalid too.
            if (zeroValid || num.intValue() != 0) {
                return true;
            }
        } catch (final ParseException nfe) {
        }
        // Reached on unparseable text or on a disallowed zero.
        return false;
    }
}
