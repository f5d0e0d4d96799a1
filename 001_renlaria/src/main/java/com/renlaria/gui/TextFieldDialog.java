/*
 * Input dialog built around one JTextField, created either with initial text or with a column
 * width. Both constructors pass the title, message, caption and checkbox settings to
 * InputComponentDialog before registering the field through setInputComponent.
 */
package com.renlaria.gui;

import java.awt.Frame;

import javax.swing.JTextField;

public class TextFieldDialog extends InputComponentDialog
{
	// Instance Variables:

	JTextField			textField;

	// Constructors

	public TextFieldDialog(Frame owner, String title,
			String[] message, String caption, String checkBoxText,
			boolean checkBoxOn, String initialValue)
	{
		super(owner, title, message, caption, checkBoxText, checkBoxOn);
		textField =			new JTextField(initialValue);
		setInputComponent(textField);
	}

	public TextFieldDialog(Frame owner, String title,
			String[] message, String caption, String checkBoxText,
			boolean checkBoxOn, int fieldSize)
	{
		super(owner, title, message, caption, checkBoxText, checkBoxOn);
		// fieldSize is the column count, which sets the field's preferred width; the field starts
		// with no text.
		textField =			new JTextField(fieldSize);
		setInputComponent(textField);
	}

	// Methods:

	public void setText(String s)
	{
		textField.setText(s);
	}

	// Returns null unless the dialog was closed with OK.
    public String getText() {
        boolean okToReturnValue =		wasOkPressed();
        return okToReturnValue ? textField.getText() : null;
    }
}
