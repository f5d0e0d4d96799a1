package com.renlaria.gui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * This is a modal login dialog. Its content is a splash panel that holds a LoginPanel. setup must
 * run before show.
 */
public class LoginDialog extends TDialog {

	private Icon     			leftIcon;
	private Icon     			rightIcon;
	private boolean  			initialized;
    private LoginPanel 			loginPanel;
    
	/**
	 * This listener paints the content pane synchronously when the window opens. The dialog is
	 * then drawn at once, not when the queued repaint runs.
	 */
	static class PaintOnOpenWindowListener extends WindowAdapter {
	
		private final LoginDialog owner;
	
		PaintOnOpenWindowListener(LoginDialog owner) {
			super();
			this.owner = owner;
		}

		/* (non-Javadoc)
		 * @see java.awt.event.WindowAdapter#windowOpened(java.awt.event.WindowEvent)
		 */
		public void windowOpened(WindowEvent e) {
			// These checks only make sure the cast below cannot fail.
			if (e.getWindow() instanceof JDialog &&
				owner.getContentPane() instanceof JPanel) {
				JPanel panel = (JPanel) owner.getContentPane();
				panel.paintImmediately(panel.getBounds());
			}
		}
	}
    
    /**
     * Constructor allows the caller to specify the text
     * @param windowTitle	the title for the dialog box
     * @param aLeftIcon		left icon
     * @param aRightIcon	right icon
     * @param okAction		the action to be performed when OK is pressed.  May be null.
     * @param text			an array of strings for the text in the middle area, one echo string per array item 
     */
    public LoginDialog(String      windowTitle,
                          		   Icon        aLeftIcon,
		                           Icon        aRightIcon,
		                           Action      okAction,
		                           String[]    text) {
        // The dialog has no owner frame, and true makes it modal.
        super((JFrame)null, windowTitle, true);
        setup(aLeftIcon, aRightIcon, okAction, text);
    }
    
    /**
     * This constructor leaves the dialog uninitialized. setup must be called before show, or show
     * throws.
     */
    public LoginDialog(String windowTitle) {
    	super((JFrame)null, windowTitle, true);
    }
    
//----------------------------------------------------------------------    
    /**
     * @param aLeftIcon		left icon
     * @param aRightIcon	right icon
     * @param okAction		the action to be performed when OK is pressed.  May be null.
     * @param text			an array of strings for the text in the middle area
     */
    public void setup(final Icon 	aLeftIcon,
                         final Icon 	aRightIcon,
                         final Action	okAction,
                         final String[] text) {
                         	
    	leftIcon = aLeftIcon;
		rightIcon = aRightIcon;
        loginPanel = new LoginPanel(okAction);
        
        Dimension minSize = new Dimension(500, 360);
        TwoGraphicSplashScreenPanel ssPanel = new TwoGraphicSplashScreenPanel(minSize, leftIcon, rightIcon, text, loginPanel);

		// The splash panel replaces the whole content pane, so everything shown is in ssPanel.
		setContentPane(ssPanel);
		
		// pack runs before centering, so the dialog is centered using its final size.
		pack();

		setResizable(false);
		GUIUtilities.centerOnScreen(this);

		// Escape and the window close button both run the same cancel action.
		setEscapeKeyAction(loginPanel.getCancelAction());
		setCloseAction(loginPanel.getCancelAction());
		setDefaultButton(loginPanel.getOkButton());
		// When the window opens, focus goes to the user ID field.
		addWindowListener(new InitialFocusListener(loginPanel.getUserIDField()));
		addWindowListener(new PaintOnOpenWindowListener(this));
        // This is set last, after every step above has run.
        initialized = true;
    }

	public void show() {
		if (!initialized) {
			throw new RuntimeException("LoginDialog was not initialized before show() called.");
		}
    	// The flag is cleared on each show, so a reused dialog does not report an earlier OK.
    	// Because the dialog is modal, super.show blocks until it is hidden.
    	loginPanel.setOkWasPressed(false);
    	super.show();
 	}
 	
 	/**
 	 * Creates a panel holding the login panel on top and the left
 	 * icon below it
 	 */
 	protected JPanel createLeftPanel() {
 		// This reads loginPanel and leftIcon, so it only gives a full panel after setup.
 		JPanel panel = new JPanel(new BorderLayout());
 		panel.setBackground(Color.white);
 		panel.add(loginPanel, BorderLayout.NORTH);
 		panel.add(new JLabel(leftIcon, JLabel.LEFT), BorderLayout.SOUTH);
		panel.setBorder(GUIUtilities.createStandardEmptyBorder());
 		return panel;
 	}

    
//----------------------------------------------------------------------    
	
	/**
	 * @return Returns the loginPanel.
	 */
	public LoginPanel getLoginPanel() {
		return loginPanel;
	}
}
