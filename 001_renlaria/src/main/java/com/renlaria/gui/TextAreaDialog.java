package com.renlaria.gui;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class TextAreaDialog extends JDialog{

    // Instance variables:

    private TTextArea textArea;
    private JButton buttonOk;
    private JButton     buttonCancel;
    private boolean     okPressed;
    private JLabel      label;
	private String	labelText;

    // Constructors

	public TextAreaDialog(Frame frame, String title, boolean modal) {
		this(frame, title, modal, "Enter text below: ");
    }

	public TextAreaDialog(Frame frame, String title, boolean modal, String aLabelText) {
		super(frame, title, modal);
		labelText =		aLabelText;
        init();
	}

    // Methods to be used by the client:

    public void setText(String s) {
        textArea.setText(s);
    }

    public String getText() {
		return textArea.getText();
    }

    // Initialization method that will be called at the end of every
    // constructor.

    protected void init () {
        // Create generic button panel:

        StandardOkCancelButtonPanel panelButtons =		new StandardOkCancelButtonPanel(
				  "Ok", "Cancel");

        buttonOk =			panelButtons.getOkButton();
        buttonCancel =		panelButtons.getCancelButton();

        // Create input controls
		textArea =			new TTextArea(5, 50);

		// labelText must be set before init() runs, which is why the constructor assigns it before
		// calling init.
		String labelValue =	labelText;
		label =			new JLabel(labelValue);

        // Create panel + layout it out:

        JPanel panel =		new JPanel(new BorderLayout(5, 5));

        panel.setBorder	(GUIUtilities.createStandardEmptyBorder());
        panel.add(panelButtons, BorderLayout.SOUTH);
        panel.add(new JScrollPane(textArea), BorderLayout.CENTER);
        panel.add(label, BorderLayout.NORTH);
        setContentPane(panel);
        pack();

        // Focus is moved to the text area when the window first opens.
        addWindowListener(new InitialFocusListener(textArea));

        // Add listeners:

        buttonOk.addActionListener	(new ButtonListener(true));
        buttonCancel.addActionListener		(new ButtonListener(false));
        
        // Escape clicks Cancel. The listener is added to both the dialog and the text area because
        // key events go to the focused component.
        KeyListener	keyListener =	KeysClickButtonsKeyListener.createEscapeKeyListener(buttonCancel);
        addKeyListener(keyListener);
        textArea.addKeyListener(keyListener);
    }

    public void show () {
        // Resets the flag on every show, so a reused dialog does not report an earlier OK.
        okPressed =		false;
        super.show();
    }

    public void setFont(Font font) {
		getLabel().setFont(font);
		getTextArea().setFont(font);
        // Repacks so the dialog resizes to fit the new font metrics; not while the peer is being
        // made, since the peer itself calls setFont then and a pack would make the peer again.
        if (isDisplayable()) pack();
    }

    public boolean getOkPressed() {
        return okPressed;
    }

    // Inner classes:

    private class ButtonListener implements ActionListener {
        private boolean isOkButton;

        ButtonListener(boolean pIsOkButton) {
            isOkButton =		pIsOkButton;
        }

        public void actionPerformed(ActionEvent e) {
            if (isOkButton) {
                // Cancel and OK both hide the dialog; only OK sets the flag.
                okPressed =		true;
            }

            textArea.requestFocus();
            setVisible(false);
        }
    }

    public JLabel getLabel() {
		return label;
	}

    public TTextArea getTextArea() {
		return textArea;
	}
    
    public static void main(String [] args) {
		(new TextAreaDialog(null, "TextAreaDialog Test", true)).show();
	}
}
