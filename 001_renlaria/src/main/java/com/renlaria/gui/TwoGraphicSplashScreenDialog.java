package com.renlaria.gui;

import java.awt.BorderLayout;

import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;

/**
 * Represents a Dialog consisting of a {@link TwoGraphicSplashScreenPanel}
 * and a close button placed in its right image panel.<p>
 *
 * To display the dialog, simply create an instance of this class,
 * passing in an already-constructed {@link TwoGraphicSplashScreenPanel}.
 * If an existing dialog is to be reused, it can be updated via
 * {@link #setContentPanel(TwoGraphicSplashScreenPanel)}.<p>
 *
 */
public class TwoGraphicSplashScreenDialog extends TDialog {

    /**
     * Only the last panel passed to setContentPanel is kept here; earlier ones stay in the content
     * pane.
     */
    private TwoGraphicSplashScreenPanel thePanel;

    public TwoGraphicSplashScreenDialog(JDialog ownerDialog, String title,
                                        TwoGraphicSplashScreenPanel aPanel) {
        super(ownerDialog, title);
        setContentPanel(aPanel);
    }

    public TwoGraphicSplashScreenDialog(JFrame ownerFrame, String title,
                                        TwoGraphicSplashScreenPanel aPanel) {
        super(ownerFrame, title);
        setContentPanel(aPanel);
    }

    /**
     * A null panel leaves the content unchanged but the dialog is still packed.
     */
    public void setContentPanel(TwoGraphicSplashScreenPanel aPanel) {
        if (aPanel != null) {
            thePanel=aPanel;

            // Each call adds a fresh button panel to the given panel's right image, so reusing one
            // panel twice would give it two close buttons.
            thePanel.getRightImagePanel().add(createButtonPanel(), BorderLayout.SOUTH);
            getContentPane().add(thePanel,BorderLayout.CENTER);
        }
        this.pack();
    }

    /**
     * Creates a JPanel containing the appropriate buttons.
     * @return returns a new JPanel of buttons.
     */
    protected JPanel createButtonPanel() {
        JPanel innerPanel = new JPanel();
        innerPanel.setOpaque(false);
        innerPanel.setBorder(GUIUtilities.createStandardEmptyBorder());
        Action closeAction=new CloseWindowAction();
        JButton closeButton = new JButton(closeAction);
        innerPanel.add(closeButton);

        JPanel panel = new JPanel(new BorderLayout());
        panel.setOpaque(false);
        panel.add(innerPanel,BorderLayout.EAST);

        // The close button is focused, default, and bound to close and Escape, so Enter, Escape
        // and the window close all dismiss the dialog.
        setInitiallyFocusedComponent(closeButton);
        setDefaultButton(closeButton);
        setCloseAction(closeAction);
        setEscapeKeyAction(closeAction);

        return panel;
    }



}
