package com.renlaria.gui;

import java.awt.Frame;

import javax.swing.JFrame;
import javax.swing.text.JTextComponent;

/**
 * Allows you to use either a JTextField or a TTextComponent
 * for the component used to input the value.
 */
public class TextComponentDialog extends InputComponentDialog {
    // Instance Variables:

	private JTextComponent	textComponent;

    // Constructors

    public TextComponentDialog(Frame owner, JTextComponent aTextComponent,
			String initialValue,
			String title,
			String[] message, String caption, String checkBoxText,
			boolean checkBoxOn)
    {
        // The superclass constructor runs first, so the input component is attached afterwards
        // through init.
        super(owner, title, message, caption, checkBoxText, checkBoxOn);
		init(aTextComponent, initialValue);
    }

    // Methods:

	private void init(JTextComponent aTextComponent, String initialValue) {
		textComponent =		aTextComponent;
        // The component passed in is modified here: its existing text is replaced by initialValue.
        textComponent.setText(initialValue);
		setInputComponent(textComponent);
	}

    public void setText(String s) {
        textComponent.setText(s);
    }

	// Returns null unless the dialog was closed with OK.
    public String getText() {
        boolean okToReturnValue =		wasOkPressed();
        // Even if OK was pressed, this returns null unless OK closed the dialog.
        return okToReturnValue ? textComponent.getText() : null;
    }

    public static void main(String[] args) {
        final String title =		"TextComponentDialog Test";
        
        String[] message =			{
			"Line 0", "Line 1", "Line 2", "Line 3"
            };

        final TextComponentDialog dialog =		new TextComponentDialog((Frame) null,  //  owner
				  new TTextField(50),						   //  aTextComponent
				  null,									   //  initialValue
				  title,
				  message,
				  "Enter text:", null, false);
        
        Runnable runAfterDialogClose =		new Runnable() {
            public void run() {
                System.out.println("Text is: " + dialog.getText());
            }
        };

        // Test of dialog launch:

        JFrame frame =			new DialogLauncherTestFrame(dialog, title, "Launch Dialog", runAfterDialogClose);
        frame.setVisible(true);
    }
}
