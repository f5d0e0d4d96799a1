package com.renlaria.gui.text;

import javax.swing.JTextField;
import javax.swing.text.Document;

/**
 * A variant of JTextField which also shows its contents as its tooltip.
 */
public class CxTextField extends JTextField {

    public CxTextField() {
        super();
        init();
    }

    public CxTextField(final String text, final int columns) {
        super(text, columns);
        // The tooltip mirrors the text from construction on; setText keeps it in step afterwards.
        setToolTipText(text);
        init();
    }

    public CxTextField(final Document doc, final String text, final int columns) {
        super(doc, text, columns);
        setToolTipText(text);
        init();
    }

    public CxTextField(final String text) {
        super(text);
        setToolTipText(text);
        init();
    }

    public CxTextField(final int columns) {
        super(columns);
        init();
    }

    /**
     * @see javax.swing.text.JTextComponent#setText(java.lang.String)
     */
    @Override
    public void setText(final String text) {
        super.setText(text);
        // Keeps the tooltip equal to the contents after every programmatic change.
        setToolTipText(text);
    }

    /**
     * Setup the instance. - Set opaque to true
     */
    protected void init() {
        setOpaque(true);
    }
}
