package com.renlaria.gui.login;

import com.renlaria.gui.I18N2;
import com.renlaria.gui.panel.CxButtonPanel;
import com.renlaria.gui.panel.CxTwoColumnPanel;
import com.renlaria.gui.text.CxTextField;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Window;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.SwingUtilities;

/**
*
* This class creates a panel with text fields for a user ID and a password. The
* panel also contains Ok and Cancel buttons.
*
*/
public class LoginPanel
  extends JPanel
{
  private CxTextField userIDField;

  private JPasswordField passwordField;

  private JLabel statusLabel;

  private Action okAction;
  private Action cancelAction;
  private CxButtonPanel buttonPanel;
  private JButton okButton;
  private Color foregroundColor;
  private Color backgroundColor;

  /**
   * Creates a LoginPanel with the specified parameters.
   *
   * @param anOkAction
   *          The action performed when the OK button is pressed. Cannot be null.
   * @param aCancelAction
   *          The action performed when the cancel button is pressed. If null,
   *          a default action that exits the application is used.
   */
  public LoginPanel(Action anOkAction, Action aCancelAction)
  {
    super(new BorderLayout());

    // Only the ok action is required; a null cancel action is replaced just below.
    if (anOkAction == null)
    {
      throw new IllegalArgumentException("Ok Action cannot be null.");
    }

    okAction = anOkAction;
    cancelAction = aCancelAction == null
                   ? new DefaultCancelAction()
                   : aCancelAction;
    // Colors are read while init builds the children, so setBackgroundColor and setForegroundColor
    // called after construction do not recolor existing components.
    backgroundColor = Color.black;
    foregroundColor = Color.white;

    init();
  }

  public String getUserID()
  {
    return userIDField.getText();
  }

  public void setUserID(String userID)
  {
    userIDField.setText(userID);
  }

  public String getPassword()
  {
    // Zeroing the array only clears this copy; the returned String still holds the password until
    // collected.
    char[] password = passwordField.getPassword();
    String passwordString = new String(password);
    // Clear the returned character array.
    for (int i = 0; i < password.length; i++)
    {
      password[i] = 0;
    }
    return passwordString;
  }

  public void setPassword(String password)
  {
    passwordField.setText(password);
  }

  private void init()
  {
    Box box = Box.createVerticalBox();

    // add the input field panel
    box.add(Box.createVerticalStrut(8));

    JPanel coverPanel = new JPanel(new BorderLayout());
    coverPanel.add(BorderLayout.WEST, createInputPanel());
    coverPanel.setBackground(backgroundColor);
    box.add(coverPanel);

    // add the button panel.
    box.add(createButtonPanel());

    // add the status label
    box.add(Box.createVerticalStrut(4));
    box.add(createStatusLabelPanel());
    box.add(Box.createVerticalStrut(4));

    add(box, BorderLayout.CENTER);
    // The panel itself is white while its child panels are black, so white shows only where
    // children leave gaps.
    setBackground(Color.white);
  }

  protected JPanel createInputPanel()
  {
    // Both fields share this width, 18 columns, so they line up in the two-column panel.
    int textFieldWidthInChars = 18;

    userIDField = new CxTextField(textFieldWidthInChars);
    passwordField = new JPasswordField(textFieldWidthInChars);
    JLabel userId = new JLabel(I18N2.text("USER_ID") + I18N2.text("COLON"));
    userId.setForeground(foregroundColor);

    JLabel password = new JLabel(I18N2.text("PASSWORD") + I18N2.text("COLON"));
    password.setForeground(foregroundColor);

    CxTwoColumnPanel panel = new CxTwoColumnPanel();
    panel.addPair(userId, userIDField);
    panel.addPair(password, passwordField);
    panel.setOpaqueColor(true);
    panel.setBackgroundColor(backgroundColor);
    return panel;
  }

  protected JPanel createStatusLabelPanel()
  {
    // A single space rather than an empty string keeps the label at text height, so the layout
    // does not jump when the first status appears.
    statusLabel = new JLabel(" ");
    statusLabel.setForeground(foregroundColor);
    JPanel panel = new JPanel(new BorderLayout());
    panel.add(statusLabel, BorderLayout.WEST);
    panel.setBackground(backgroundColor);
    return panel;
  }

  protected JPanel createButtonPanel()
  {
    // okButton is kept so the dialog can make it the default button; the cancel button is not
    // kept.
    okButton = new JButton(okAction);
    buttonPanel = new CxButtonPanel();
    buttonPanel.add(okButton);
    buttonPanel.add(new JButton(cancelAction));
    JPanel panel = new JPanel(new BorderLayout());
    panel.add(buttonPanel, BorderLayout.EAST);
    // Both panels are transparent so the parent background shows behind the buttons.
    buttonPanel.setOpaque(false);
    panel.setOpaque(false);
    return panel;
  }

  public JLabel getStatusLabel()
  {
    return statusLabel;
  }

  public void setStatusText(String statusText)
  {
    getStatusLabel().setText(statusText);

    // Cause the window to update.
    Window w = SwingUtilities.getWindowAncestor(this);
    if (w instanceof JDialog)
    {
      JDialog d = (JDialog) w;
      // Repacking lets a longer status text widen the dialog; paintImmediately draws it at once,
      // even if the caller is busy on the event thread.
      d.pack();
      if (d.getContentPane() instanceof JPanel)
      {
        JPanel cp = (JPanel) d.getContentPane();
        cp.paintImmediately(cp.getBounds());
      }
    }
  }

  /**
   *
   * Returns the userIDField.
   */
  public CxTextField getUserIDField()
  {
    return userIDField;
  }

  /**
   * Returns the passwordField.
   */
  public JPasswordField getPasswordField()
  {
    return passwordField;
  }

  /**
   * Returns the okAction.
   * @return the okAction.
   */
  public Action getOkAction()
  {
    return okAction;
  }

  /**
   * Returns the cancelAction.
   * @return the cancelAction.
   */
  public Action getCancelAction()
  {
    return cancelAction;
  }

  /**
   * Accesses the ok button.
   *
   * @return The ok button.
   */
  public JButton getOkButton()
  {
    return okButton;
  }

  public CxButtonPanel getButtonPanel()
  {
    return buttonPanel;
  }

  public void setBackgroundColor(Color backgroundColor)
  {
    this.backgroundColor = backgroundColor;
  }

  public void setForegroundColor(Color foregroundColor)
  {
    this.foregroundColor = foregroundColor;
  }

  /**
   * A class that implements the default behavior for the cancel button when
   * no aCancelAction is supplied.
   */
  private class DefaultCancelAction
    extends AbstractAction
  {
    DefaultCancelAction()
    {
      super(I18N2.text("CANCEL"));
    }

    public void actionPerformed(ActionEvent ae)
    {
      // Exits the whole JVM with status 0, not just this window.
      System.exit(0);
    }

  }

}
