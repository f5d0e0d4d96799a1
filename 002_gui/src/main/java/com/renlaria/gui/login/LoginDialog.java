package com.renlaria.gui.login;

import com.renlaria.gui.GUIUtilities;
import com.renlaria.gui.frame.CxFrame;
import com.renlaria.gui.panel.ImagePanel;
import com.renlaria.gui.util.BorderUtil;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.Icon;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.border.Border;

/**
*
* A login dialog.
*
*/
public class LoginDialog extends CxFrame
{

  /**
   * The login panel.
   */
  private LoginPanel loginPanel;

  /**
   * The ok action.
   */
  private Action okAction;

  /**
   * The cancel action.
   */
  private Action cancelAction;

  /**
   * The backgroundIcon of this LoginDialog.
   */
  private Icon backgroundIcon;

  /**
   * Specifies the amount of blank space after the icon.
   */
  private int horizontalOffset;

  /**
   * Constructs a LoginDialog with the specified <code>windowTitle</code>.
   *
   * @param windowTitle
   *          the title for the window.
   */
  public LoginDialog(String windowTitle)
  {
    super(windowTitle);
  }

  /**
   * Sets up this LoginDialog with the specified parameters.
   *
   * @param aBackgroundImage
   *          A background image to use, may be <code>null</code>.
   * @param aHorizontalOffset
   *          the amount of horizontal spacing, in pixels, after the icon.
   * @param anOkAction
   *          The action to invoke when the ok button is pressed.
   * @param aCancelAction
   *          The action to invoke when the cancel button is pressed,
   *          may be null. If null, a default cancel action is used.
   */
  public void setup(Icon aBackgroundImage, int aHorizontalOffset, Action anOkAction, Action aCancelAction)
  {
    okAction = anOkAction;
    cancelAction = aCancelAction;
    backgroundIcon = aBackgroundImage;
    horizontalOffset = aHorizontalOffset;

    // Order matters: createMainPanel builds loginPanel, so every loginPanel call below would throw
    // NullPointerException if it ran first.
    setContentPane(createMainPanel());

    getBorderPanel().setBorder(BorderUtil.createEmptyBorder(0));

    // Packing before centering gives centerOnScreen the final size; setResizable after pack keeps
    // that size fixed.
    pack();
    setResizable(false);
    GUIUtilities.centerOnScreen(this);

    setDefaultButton(loginPanel.getOkButton());
    // Escape and window close both run the same cancel action, which is the default exit action
    // when none was given.
    setEscapeKeyAction(loginPanel.getCancelAction());
    setCloseAction(loginPanel.getCancelAction());
    // Focus goes to the user ID field once the window opens, since requesting it earlier on an
    // unshown window has no effect.
    addWindowListener(new InitialFocusListener(loginPanel.getUserIDField()));
    addWindowListener(new PaintOnOpenWindowListener());
  }

  /**
   * Creates the main LoginDialog panel.
   *
   * @return JPanel constructed from components.
   */
  protected JPanel createMainPanel()
  {
    JPanel panel;

    // Create appropriate kind of JPanel. Which type of panel is created depends
    // on whether or not a background image is desired. If a background image is
    // used, use an ImagePanel.
    if (backgroundIcon == null)
    {
      panel = new JPanel();
    }
    else
    {
      panel = new ImagePanel(backgroundIcon);
    }

    // The area around the ImagePanel will be black.
    panel.setBackground(Color.BLACK);

    // Make the bottom portion of the main panel.
    panel.add(createBottomPanel(),BorderLayout.SOUTH);
    return panel;
  }

  /**
   * Creates the bottom portion of the LoginDialog's main panel.
   * @return JPanel constructed from components.
   */
  protected JPanel createBottomPanel()
  {
    JPanel panel = new JPanel(new BorderLayout());
    panel.setBackground(Color.BLACK);

    // Add the filler to the west of the panel, which will land below the icon.
    Dimension dim = new Dimension(horizontalOffset, 1);
    // The rigid area is one pixel tall so it only reserves width; a negative offset would give a
    // negative preferred width.
    Component rigidArea = Box.createRigidArea(dim);
    panel.add(rigidArea, BorderLayout.WEST);

    // Add the main login panel to the east of the panel.
    loginPanel = new LoginPanel(okAction, cancelAction);

    // Add a small right margin to the login panel.
    Border border = BorderFactory.createEmptyBorder(0, 0, 0,
                                                    JavaLookAndFeel.
                                                    getDialogRightMargin());
    loginPanel.setBorder(border);

    panel.add(loginPanel, BorderLayout.EAST);
    return panel;
  }

  public LoginPanel getLoginPanel()
  {
    return loginPanel;
  }

  class PaintOnOpenWindowListener extends WindowAdapter
  {
    public void windowOpened(WindowEvent e)
    {
      // Repaint the content pane immediately when the dialog opens.
      if (e.getWindow() instanceof JDialog)
      {
        if (getContentPane() instanceof JPanel)
        {
          JPanel panel = (JPanel)getContentPane();
          panel.paintImmediately(panel.getBounds());
        }
      }
    }
  }
}
