/*
 * Numeric text field whose parsed value is always a Double, with zero as its default. The
 * constructors only pass the starting value, columns and document through to the shared
 * number-field base, which does the parsing and focus checking.
 */
package com.renlaria.gui.text;

import java.awt.Component;
import java.text.ParseException;

import javax.swing.text.Document;

/**
 * A specialized field for inputing Double type values.
 */
public class CxDoubleField extends CxNumberField {

    private static final Double DEFAULT_DOUBLE = new Double(0);

    public CxDoubleField(final Component theParentWindow) {
        super(theParentWindow, CxDoubleField.DEFAULT_DOUBLE);
    }

    public CxDoubleField(final Component theParentWindow, final Double theValue) {
        super(theParentWindow, theValue);
    }

    public CxDoubleField(final Component theParentWindow, final Double theValue,
                         final int theColumns) {
        super(theParentWindow, theValue, theColumns);
    }

    public CxDoubleField(final Component theParentWindow, final Number theValue,
                         final Document doc, final int columns) {
        super(theParentWindow, theValue, doc, columns);
    }

    /**
     * @see com.renlaria.gui.text.CxNumberField#getDefaultValue()
     */
    @Override
    public Number getDefaultValue() {
        return CxDoubleField.DEFAULT_DOUBLE;
    }

    /**
     * @see com.renlaria.gui.text.CxNumberField#getNumber()
     */
    @Override
    public Number getNumber() throws ParseException {
        final Number numberValue = getNumberFormat(getText());
        // The parser may hand back a Long for whole-number input, so the result is rewrapped; for
        // example the text "3" becomes 3.0, and installNumber then writes it back as "3.0".
        return new Double(numberValue.doubleValue());
    }
}
