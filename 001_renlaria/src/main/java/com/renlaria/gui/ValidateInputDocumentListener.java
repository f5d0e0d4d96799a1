package com.renlaria.gui;

import java.awt.Color;

import javax.swing.JComboBox;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

// A DocumentListener that is attached to the text document
// underlying the JTextField in the editor area of a JComboBox;
// text and selection colors of the JTextField change to red if the
// user's input is non-numeric or, if required, not in the range of
// the combo box model's values.
class ValidateInputDocumentListener implements DocumentListener {

    private JComboBox comboBox;
    private boolean numMustBeInList;

    /**
     * Captured once from plain text fields so colors can be restored exactly; wasValid relies on
     * comparing against this same instance.
     */
    private static final Color defaultTextColor = new JTextField().getForeground();
    private static final Color defaultSelectedTextColor = new JTextField().getSelectedTextColor();
    private static final Color defaultSelectionColor = new JTextField().getSelectionColor();

    ValidateInputDocumentListener(JComboBox aComboBox,
                                  boolean pNumMustBeInList) {
        comboBox = aComboBox;
        numMustBeInList = pNumMustBeInList;
    }

    private void validateInput() {
        JTextField textField = (JTextField) (comboBox.getEditor().getEditorComponent());

        String text = textField.getText();

        int inputValue;

        try {
            inputValue = Integer.parseInt(text);
        } catch (NumberFormatException e) {
            // MIN_VALUE marks unparseable input, so a literal "-2147483648" is also treated as
            // invalid when range checking is off.
            inputValue = Integer.MIN_VALUE;
        }

        // Assumes the combo box uses an IntegerComboBoxModel and a JTextField editor; any other
        // type throws ClassCastException.
        IntegerComboBoxModel model = (IntegerComboBoxModel) comboBox.getModel();
        boolean isValid;
        if (numMustBeInList) {
            isValid = model.isValueWithinRange(inputValue);
        } else {
            isValid = (inputValue != Integer.MIN_VALUE);
        }

        boolean wasValid = (textField.getForeground() == defaultTextColor);
        // Colors are touched only on a change of validity to avoid redundant repaints. The
        // selected text color is captured but never set here.
        if (isValid != wasValid) {
            textField.setForeground(isValid ? defaultTextColor : Color.red);
            textField.setSelectionColor(isValid ? defaultSelectionColor : Color.red);
        }
    }

    public void changedUpdate(DocumentEvent e) {
        validateInput();
    }

    public void insertUpdate(DocumentEvent e) {
        validateInput();
    }

    public void removeUpdate(DocumentEvent e) {
        validateInput();
    }

}
