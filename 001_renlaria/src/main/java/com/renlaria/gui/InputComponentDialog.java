package com.renlaria.gui;

import com.renlaria.util.TextUtils;
import com.renlaria.util.UIStrings;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import org.apache.log4j.Category;

/**
 *InputComponentDialog presents a message to the user along with a
 *specified JComponent.  Your subclass should pass in a JComponent (such as
 *a JTextField) through setInputComponent(); the caption for the JComponent
 *is given to the constructor.  This class takes care of displaying the
 *message, the component, an optional check box and OK/Cancel buttons.
 */
public abstract class InputComponentDialog extends TDialog {
  /**
   *Log4j category.
   */
  private static Category logCategory = Category.getInstance(
    InputComponentDialog.class.getName());

  private JPanel inputComponentPanel;
  private JCheckBox checkBox;
  private JButton buttonOk = new JButton(UIStrings.getBundle().getString("OK"));
  private JButton buttonCancel =
    new JButton(UIStrings.getBundle().getString("CANCEL"));
  /**
   * Set only by the OK button and cleared by show, so Cancel, Escape or closing the window leaves
   * it false.
   */
  private boolean okWasPressed = false;
  private String[] message;
  /**
   * Enter clicks OK and Escape clicks Cancel; the listener is added to the dialog and to the input
   * component.
   */
  protected KeyListener keyListener =
    KeysClickButtonsKeyListener.createEnterAndEscapeKeyListener(buttonOk,
    buttonCancel);

  /**
   * The message must be set before the panels are built, because createMessagePanel reads it
   * during construction.
   */
  protected InputComponentDialog(Frame owner, String title, String[] message,
      String caption, String checkBoxText, boolean checkBoxOn) {
    // The dialog is modal.
    super(owner, title, true);
    setMessage(message);
    JPanel mainPanel = new JPanel(new BorderLayout());
    int n = GUIUtilities.getStandardLineHeight() * 2;
    mainPanel.setBorder(BorderFactory.createEmptyBorder(n, n, n, n));
    mainPanel.add(createTopPanel(caption), BorderLayout.CENTER);
    mainPanel.add(createBottomPanel(checkBoxText, checkBoxOn),
      BorderLayout.SOUTH);
    addKeyListener(keyListener);
    getRootPane().setDefaultButton(buttonOk);
    getContentPane().add(mainPanel, BorderLayout.CENTER);
    pack();
  }

  private static Category getLog() {
    return logCategory;
  }

  protected JCheckBox getCheckBox() {
    return checkBox;
  }

  /**
   *Get the message to display to the user.
   *
   *@see #setMessage(String[] aMessage)
   */
  public String[] getMessage() {
    return message;
  }

  /**
   *Set the message to display to the user.
   *
   *@param aMessage a message to display for the user,
   *one entry per line.
   */
  public void setMessage(String[] aMessage) {
    message = aMessage;
  }

  public String getCheckBoxText() {
    return getCheckBox().getText();
  }

  /**
   * Must be called after the constructor, since inputComponentPanel is created during
   * construction; the component fills the area to the right of the caption.
   */
  protected void setInputComponent(JComponent inputComponent) {
    inputComponentPanel.add(inputComponent, BorderLayout.CENTER);
    inputComponent.addKeyListener(keyListener);
    pack();
  }

  // Override
  /**
   *Before showing this dialog, clears the record of OK having been pressed.
   */
  public void show() {
    // The flag is reset so that a result from an earlier showing is not reported again.
    okWasPressed = false;
    super.show();
  }

  /**
   *Returns true if the user pressed OK; returns false if the user pressed
   *Cancel.
   */
  public boolean wasOkPressed() {
    return okWasPressed;
  }

  /**
   *Returns the state of the check box, but only returns a meaningful
   *value if OK was pressed.
   *If Cancel was pressed, returns false whether or not the check box was
   *selected.
   *
   *@see #wasOkPressed()
   */
  public boolean getCheckBoxSelected() {
    // If no check-box text was given, there is no check box and this returns false.
    boolean okToReturnValue = wasOkPressed() && (getCheckBox() != null);
    return (okToReturnValue ? getCheckBox().isSelected() : false);
  }

  private JPanel createTopPanel(String caption) {
    JPanel panel = new JPanel(new BorderLayout());
    panel.add(createMessageAndChoicePanel(caption), BorderLayout.CENTER);
    return panel;
  }

  private JPanel createButtonPanel() {
    JPanel panel = new JPanel(new GridLayout(1, 2,
      GUIUtilities.getStandardButtonHGap(), 0));
    buttonOk.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          okWasPressed = true;
          setVisible(false);
        }
      });
    buttonCancel.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          setVisible(false);
        }
      });
    // This filler panel is never added to the dialog.
    JPanel filler = new JPanel(new GridLayout(1, 0,
      GUIUtilities.getStandardButtonHGap(), 0));
    panel.add(buttonOk);
    panel.add(buttonCancel);
    return panel;
  }

  private JPanel createBottomPanel(String checkBoxText, boolean checkBoxOn) {
    JPanel panel = new JPanel(new BorderLayout());
    // The check box is created only when its text is not null, empty or blank; otherwise
    // getCheckBox stays null and getCheckBoxText would throw.
    if (!TextUtils.isStringNullEmptyOrBlank(checkBoxText)) {
      checkBox = new JCheckBox(checkBoxText);
      checkBox.setSelected(checkBoxOn);
      panel.add(checkBox, BorderLayout.CENTER);
    }
    panel.add(createButtonPanel(), BorderLayout.EAST);
    return panel;
  }

  private JPanel createInputComponentPanel(String caption) {
    JPanel panel = new JPanel(new BorderLayout());
    // Extra spacing above and below sets the input component apart
    // from the message and the buttons.
    int h = GUIUtilities.getStandardLineHeight() * 2;
    panel.setBorder(BorderFactory.createEmptyBorder(h, 0, h, 0));
    JLabel captionLabel = new JLabel(caption);
    captionLabel.setBorder(BorderFactory.createEmptyBorder(0, 0, 0,
      GUIUtilities.getStandardPromptHGap()));
    panel.add(captionLabel, BorderLayout.WEST);
    // This reference is kept so that setInputComponent can later add to the same panel.
    inputComponentPanel = panel;
    return inputComponentPanel;
  }

  private JPanel createMessageAndChoicePanel(String caption) {
    JPanel panel = new JPanel(new BorderLayout());
    panel.add(createMessagePanel(), BorderLayout.NORTH);
    panel.add(createInputComponentPanel(caption), BorderLayout.CENTER);
    return panel;
  }

  private JPanel createMessagePanel() {
    // The grid has one column and one row per message line; a null message leaves an empty panel.
    JPanel panel = new JPanel(new GridLayout(0, 1, 0, 0));
    String[] message = getMessage();
    if (message != null) {
      for (int i = 0; i < message.length; i++) {
        panel.add(new JLabel(message[i]));
      }
      return panel;
    }
    return panel;
  }

  public void setCheckBoxEnabled(boolean wantEnabled) {
    if (getCheckBox() != null) {
      getCheckBox().setEnabled(wantEnabled);
    }
  }

  public void setCheckBoxSelected(boolean wantSelected) {
    if (getCheckBox() != null) {
      getCheckBox().setSelected(wantSelected);
    }
  }
}
