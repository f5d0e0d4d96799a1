/*
 * Abstract base for numeric text fields. Subclasses choose the default value and the Number type,
 * while this class parses the text with a default-locale NumberFormat, rewrites the text in the
 * Number's own toString form and judges validity. Each field gets a focus listener that, on focus
 * loss, warns about text that will not parse, restores or resets it, and then calls installNumber.
 */
package com.renlaria.gui.text;

import java.awt.Component;
import java.text.NumberFormat;
import java.text.ParseException;

import javax.swing.text.Document;

public abstract class CxNumberField extends CxTextField {

    private static final int DEFAULT_COLUMNS = 10;

    /**
     * Each field has its own format using the default locale; parse reads a leading number and
     * stops at the first character it cannot use, so "12abc" parses as 12 but "abc" throws.
     */
    private final NumberFormat numberFormat = NumberFormat.getInstance();

    public CxNumberField(final Component theParentWindow, final Number theValue) {
        this(theParentWindow, theValue, CxNumberField.DEFAULT_COLUMNS);
    }

    public CxNumberField(final Component theParentWindow, final Number theValue,
                         final Document doc, final int columns) {
        super(doc, theValue.toString(), columns);
        addFocusListener(new NumberComponentFocusLostListener(theParentWindow));
    }

    public CxNumberField(final Component theParentWindow, final Number theValue, final int theColumns) {
        super(theValue.toString(), theColumns);
        addFocusListener(new NumberComponentFocusLostListener(theParentWindow));
    }

    public abstract Number getDefaultValue();

    public abstract Number getNumber() throws ParseException;

    public void installNumber() {
        try {
            setNumberText(getNumber());
        } catch (final ParseException e) {
            setNumberText(getDefaultValue());
        }
    }

    public Number getNumberFormat(final String text) throws ParseException {
        return numberFormat.parse(text);
    }

    public boolean isValid() {
        try {
            getNumber();
            return true;
        } catch (final ParseException nfe) {
            return false;
        }
    }

    private void setNumberText(final Number number) {
        setText(number.toString());
    }

    public void resetField() {
        setNumberText(getDefaultValue());
    }

}
