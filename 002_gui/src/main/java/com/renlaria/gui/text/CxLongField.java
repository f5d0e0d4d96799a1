/*
 * Numeric text field that yields Long values, with zero as its default, by parsing its text with
 * the base class's format.
 */
package com.renlaria.gui.text;

import java.awt.Component;
import java.text.ParseException;

public class CxLongField extends CxNumberField {

    private static final Long DEFAULT_LONG = new Long(0);

    public CxLongField(final Component theParentWindow) {
        super(theParentWindow, CxLongField.DEFAULT_LONG);
    }

    public CxLongField(final Component theParentWindow, final Long theValue) {
        super(theParentWindow, theValue);

    }

    public CxLongField(final Component theParentWindow, final Long theValue, final int theColumns) {
        super(theParentWindow, theValue, theColumns);

    }

    @Override
    public Number getDefaultValue() {
        return CxLongField.DEFAULT_LONG;
    }

    /**
     * @see com.renlaria.gui.text.CxNumberField#getNumber()
     */
    @Override
    public Number getNumber() throws ParseException {
        final Number numberValue = getNumberFormat(getText());
        // longValue cuts off any fraction toward zero, so the text "2.9" gives 2 and "-2.9" gives
        // -2.
        return new Long(numberValue.longValue());
    }
}
