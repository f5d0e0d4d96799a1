/*
 * Builds the login form: user ID and password fields with translated labels and mnemonics, OK and
 * Cancel buttons, and a status line, stacked vertically on a white background. The OK action is
 * either the caller's or a default one that records the press in okWasPressed and hides the
 * enclosing window. A caller showing a modal dialog therefore reads wasOkPressed after show
 * returns, then reads the entered values through getUserID, getPassword or getEncodedPassword. The
 * status line can be updated while the window is open.
 */
package com.renlaria.gui;

import com.renlaria.util.SecurityUtils;
import com.renlaria.util.TextUtils;
import com.renlaria.util.UIStrings;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 * Contains all of the user ID text fields, password fields, status
 * labels, etc, and the buttons for proceeding or cancelling.
 */
public class LoginPanel extends JPanel {
	
    private JTextField 		userIDField;
    private JPasswordField  passwordField;
    private JLabel 			statusLabel;
    private Action 			okAction, cancelAction;
    private StandardButtonPanel buttonPanel;
    /**
     * Set only by the default OK action or by setOkWasPressed; LoginDialog clears it before each
     * show, so a press from an earlier showing is not reported again.
     */
    private boolean         okWasPressed ;
	private ResourceBundle  uBundle = UIStrings.getBundle();

    public LoginPanel() {
    	this(null);
    }
    
    /**
     * Constructor with an optional callback for doing Ok processing;
     * if null is passed for anAction, we'll just set the wasOkSelected for the caller to ask us about later
     * @param anOkAction the callback; may be null to use the default behavior of just setting boolean
     */
    public LoginPanel(Action anOkAction) {
        // okAction must be assigned before init runs, because createButtonPanel reads it to decide
        // whether to install the default action.
        super(new BorderLayout());
        okAction = anOkAction;
        init();        
    }

    public String getUserID() {
    	return userIDField.getText();
    }
    
    public void setUserID(String userID) {
    	userIDField.setText(userID);
    }

    public String getPassword() {
    	char[] password = passwordField.getPassword();
    	String passwordString = new String(password);
    	
    	// Zero-out the array
    	for (int i = 0; i < password.length; i++) password[i] = 0;
    	
    	return passwordString;
    }
    
    public void setPassword(String password) {
    	passwordField.setText(password);
    }
    
    /**
     * Joins the user ID and the password with no separator and passes that one string to
     * SecurityUtils, so the result changes if either field changes.
     */
    public String getEncodedPassword() {
    	return SecurityUtils.getHexEncodedMD5Sum(getUserID() + getPassword());
    }

    private void init() {
        
        Box box = Box.createVerticalBox();
        box.add(createInputPanel());
        box.add(Box.createVerticalStrut(JavaLookAndFeel.getButtonTopMargin()));
        box.add(createButtonPanel());
        box.add(Box.createVerticalStrut(JavaLookAndFeel.getComponentGroupVerticalGap()));
        box.add(createStatusLabelPanel());
        
        add(box, BorderLayout.CENTER);
        
        setBackground(Color.white);
    }
    
    protected JPanel createInputPanel() {
    	
		int textFieldWidthInChars = 18;
    	
        userIDField  = new TTextField(textFieldWidthInChars);
        passwordField   = new JPasswordField(textFieldWidthInChars);
        
        String[] keys = {"USER_ID", "PASSWORD"};
        JComponent[] components = {userIDField, passwordField};
        // The keys are looked up in the UI bundle to get the captions, and array order pairs
        // USER_ID with the user ID field and PASSWORD with the password field.
        LabeledComponentGridPanel panel = new LabeledComponentGridPanel(keys, uBundle, components, false);
        setupLabelMnemonics(panel);
        // Not opaque, so this panel's white background shows through behind the labels and fields.
        panel.setOpaque(false);
        
        return panel;
    }
    
    protected void setupLabelMnemonics(LabeledComponentGridPanel panel) {
    	String[] mnemonicKeys = 
    		{
    			"USER_ID_MNEMONIC",
    			"PASSWORD_MNEMONIC"
    		};
    	
    	String[] mnemonicTranslations = 
    		TextUtils.getTranslations(mnemonicKeys, uBundle);
    	
    	// Takes one mnemonic from the first character of each translated string, in the same order
    	// as the components given to the grid panel.
    	char[] mnemonics =
    		TextUtils.getFirstChars(mnemonicTranslations);
    	
        panel.setMnemonics(mnemonics);
    }
    
    protected JPanel createStatusLabelPanel() {
        // A single space instead of empty text gives the label a nonzero height from the start, so
        // the layout doesn't grow when the first status text arrives.
        statusLabel = new JLabel(" ");
        JPanel panel = new JPanel(new BorderLayout());
        panel.add(statusLabel, BorderLayout.WEST);
        panel.setOpaque(false);
        // Because the panel is not opaque, Swing does not paint this background color.
        panel.setBackground(Color.cyan);
        return panel;
    }
    
    protected JPanel createButtonPanel() {
    	
		String cancelCaption = uBundle.getString("CANCEL");
    	
        cancelAction = new CloseWindowAction(cancelCaption);
        // A caller-supplied action is used as is; the default is created only when none was given.
        // This same instance is later the key that getOkButton uses to find the button.
        if (okAction == null) {
        	okAction = new DefaultOkAction(this);
        }
    	Action[] actions = {okAction, cancelAction};
    	
        buttonPanel = new StandardButtonPanel(actions);
        buttonPanel.setOpaque(false);
    	buttonPanel.getButton(okAction);

        JPanel panel = GUIUtilities.createSingleComponentBorderLayoutPanel(buttonPanel, BorderLayout.EAST);
        panel.setOpaque(false);
        return panel;
    }
    
    public boolean wasOkPressed() {
    	return okWasPressed;
    }

    public void setOkWasPressed(boolean b) {
    	okWasPressed = b;
    }

    public JLabel getStatusLabel() {
    	return statusLabel;
    }

    public void setStatusText(String statusText) {
        getStatusLabel().setText(statusText);
        
        // Force it to pack now, so it doesn't resize and look
        // jittery
        Window w = SwingUtilities.getWindowAncestor(this);
        // Packing the dialog and then painting its content pane synchronously shows the new text
        // right away, even if the caller keeps the event thread busy afterwards. Outside a JDialog
        // only the label text changes.
        if (w instanceof JDialog) {
	        JDialog d = (JDialog)w;
	        d.pack();
			if (d.getContentPane() instanceof JPanel) {
				JPanel cp = (JPanel) d.getContentPane();
				cp.paintImmediately(cp.getBounds());
			}
        }
    }

    public String getStatusText() {
        return getStatusLabel().getText();
    }

    public JTextField getUserIDField() {
    	return userIDField;
    }
    
    public JPasswordField getPasswordField() {
    	return passwordField;
    }
    
    public Action getOkAction() {
    	return okAction;
    }
    
    public Action getCancelAction() {
    	return cancelAction;
    }
    
    public JButton getOkButton() {
    	return buttonPanel.getButton(okAction);
    }

    public JButton getCancelButton() {
    	return buttonPanel.getButton(cancelAction);
    }
    
    /**
	 * Default OK Action - in the event no action is defined, just set
	 * OkWasPressed boolean to true, so the caller can know the context
	 * afterward
	 */
	private static class DefaultOkAction extends AbstractAction {
		private final LoginPanel owner;
		
		DefaultOkAction(LoginPanel owner) {
			super(UIStrings.getBundle().getString("OK"));
			this.owner = owner;
		}

		/* (non-Javadoc)
		 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
		 */
		public void actionPerformed(ActionEvent ae) {
			// Hiding the window ends a modal show, so the caller can read the flag right after
			// show returns.
			owner.okWasPressed = true;
			SwingUtilities.getWindowAncestor(owner).setVisible(false);
		}
	}

}
