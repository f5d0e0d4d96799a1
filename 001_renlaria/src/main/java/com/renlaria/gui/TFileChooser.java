/*
 * Extends JFileChooser so that, right after construction, a recursive walk over its component tree
 * adds an Escape-key listener to every component, shrinks the list and details view buttons, swaps
 * certain English label and tooltip texts for strings from the UIStrings bundle, and records the
 * cancel button. An Escape press on any visited component then clicks that recorded button. The
 * walk runs once, from init(), so components added to the chooser afterwards get none of these
 * changes. The main method opens the chooser from a test frame and reports how it was closed.
 */
package com.renlaria.gui;

import com.renlaria.util.UIStrings;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.Serializable;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.UIManager;

/**
 * TFileChooser is a JFileChooser with some hooks added:<br/>
 * <ul>
 * <li> Escape key cancels the dialog </li>
 * <li> The <i>List</i> and <i>Details</i> view buttons are hidden. </li>
 * <li>
 * Fixes localization issues with tool tip text.
 * The following UIString tags are relevant:
 * <ul>
 * <li> FILECHOOSER_UP_ONE_LEVEL </li>
 * <li> FILECHOOSER_HOME </li>
 * <li> FILECHOOSER_CREATE_NEW_FOLDER </li>
 * </ul>
 * </li>
 * <li> Fixes localization issues with labels by checking the starting characters of their text:
 * <ul>
 * <li>Look in: </li>
 * <li>File name: </li>
 * <li>Files of type: </li>
 * </ul>
 * </li>
 * </ul>
 */
public class TFileChooser extends JFileChooser implements Serializable {
  /**
   * Set during the walk when a JButton's text equals the look and feel's cancel text; it stays
   * null if no button matches, and then Escape does nothing.
   */
  JButton buttonCancel;
  /**
   * Field initializers run before the constructor body, so this listener already exists when
   * init() hands it to fixFileChooser.
   */
  KeyListener escapeListener = new EscapeKeyListener(this);
  /**
   * One shared instance serves as the maximum size of every hidden component.
   */
  private static Dimension zeroDimension = new Dimension(0,0);

  // Localized replacement texts:
  private ResourceBundle uiStringsBundle = UIStrings.getBundle();

  public JButton getCancelButton() { return buttonCancel; } 

  private static class EscapeKeyListener extends KeyAdapter {
    private final TFileChooser fileChooser;

    private EscapeKeyListener(TFileChooser fileChooser1) {
      this.fileChooser = fileChooser1;
    }

    /**
     * The cancel button is fetched on each key press rather than when the listener is built,
     * because the listener is created before the walk that finds the button.
     */
    public void keyPressed(KeyEvent e) {
      JButton button = fileChooser.getCancelButton();
      if (button != null) {
        if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
          // Consuming the event marks it handled before the click closes the dialog.
          e.consume();
          button.doClick();
        }
      }
    }
  }


  public TFileChooser() {
    super();
    init();
  }

  protected void init() {
    this.fixFileChooser(this, escapeListener);
  }

  /**
   * Only a JComponent whose tooltip equals the look and feel's details-view or list-view tooltip
   * counts as dead; a component with a null tooltip never does.
   */
  protected static boolean isDeadButton(Component component) {
    boolean isDead = false;
    if (component instanceof JComponent) {
      JComponent jcomp = (JComponent)component;
      String ttText = jcomp.getToolTipText();
      if (ttText != null) {
        boolean isDetailButton = ttText.equals(UIManager.getString("FileChooser.detailsViewButtonToolTipText"));
        boolean isListButton = ttText.equals(UIManager.getString("FileChooser.listViewButtonToolTipText"));
        isDead = isDetailButton || isListButton;
      }
    }
    return isDead;
  }

  /**
   * The component stays in its container; only its maximum size becomes 0x0, so how far it shrinks
   * depends on whether the layout honors maximum sizes.
   */
  protected static void hideJComponent(JComponent component) {
    component.setMaximumSize(TFileChooser.zeroDimension);
  }

  protected static boolean isCancelButton(Component component) {
    boolean isTheOne = false;
    if (component instanceof JButton) {
      JButton button = (JButton)component;
      String text = button.getText();
      if (text != null) {
        if (text.equals(UIManager.getString("FileChooser.cancelButtonText"))) {
          isTheOne = true;
        }
      }
    }
    return isTheOne;
  }
  /**
   * Labels are matched by English prefix, so "File name:" becomes the FILECHOOSER_FILE_NAME
   * string; a key missing from the bundle makes getString throw MissingResourceException.
   */
  protected void maybeFixLabel(JLabel label) {
      if (label != null && label.getText() != null) {
        String text = label.getText();
        if (text.startsWith("Look in:")) {
          String key = "FILECHOOSER_LOOK_IN";
          String val = uiStringsBundle.getString(key);
          label.setText(val);
        } else if (text.startsWith("File name:")) {
          String key = "FILECHOOSER_FILE_NAME";
          String val = uiStringsBundle.getString(key);
          label.setText(val);
        } else if (text.startsWith("Files of type:")) {
          String key = "FILECHOOSER_FILES_OF_TYPE";
          String val = uiStringsBundle.getString(key);
          label.setText(val);
        }
      }
  }
  protected void maybeFixToolTipText(JComponent jcomp) {
    if (jcomp != null && jcomp.getToolTipText() != null) {
      String ttText = jcomp.getToolTipText();
      // Only exact English texts match; any other tooltip is left as it is.
      boolean mUpOneLevel = ttText.equals("Up One Level");
      boolean mHome = ttText.equals("Home");
      boolean mCreateNewFolder = ttText.equals("Create New Folder");
      boolean needsProcessing = mUpOneLevel || mHome || mCreateNewFolder;
      if (needsProcessing) {
        String newval = null;
        if (mUpOneLevel) {
          newval = uiStringsBundle.getString("FILECHOOSER_UP_ONE_LEVEL");
        } else if (mHome) {
          newval = uiStringsBundle.getString("FILECHOOSER_HOME");
        } else if (mCreateNewFolder) {
          newval = uiStringsBundle.getString("FILECHOOSER_CREATE_NEW_FOLDER");
        }
        jcomp.setToolTipText(newval);
      }
    }
  }
  /**
   * Depth-first walk: each component gets the listener and its fixes before its own children are
   * visited.
   */
  protected void fixFileChooser(Container container, KeyListener listener) {
    Component[] components = container.getComponents();
    for (int i = 0; i < components.length; i++) {
      Component component = components[i];
      component.addKeyListener(listener);
      if (component instanceof JComponent) {
        JComponent jcomp = (JComponent)component;
        if (TFileChooser.isDeadButton(component)) {
          TFileChooser.hideJComponent(jcomp);
        }
        if (component instanceof JLabel) {
          maybeFixLabel((JLabel)component);
        }
        maybeFixToolTipText(jcomp);
      }

      // Because of the else-if, a component taken as the cancel button is not descended into.
      if (TFileChooser.isCancelButton(component)) {
        buttonCancel = (JButton)component;
      } else if (component instanceof Container) {
        fixFileChooser((Container)component, listener);
      }
    }
  }
  /*-------------------------------------------------[ Overrides ]---------------------------------------------------*/
  public Dimension getPreferredSize() {
      // Uses the layout manager's computation directly, so a preferred size set on the chooser
      // itself is ignored.
      return getLayout().preferredLayoutSize(this);
  }

  /*--------------------------------------------------[ Java statics ]---------------------------------------------------*/

  /**
   * Pop up a FileChooser for manual testing purposes.
   */
  public static void main(String[] args) {
    final JFrame frame = new JFrame("TFileChooser Test");
    JButton button = new JButton(new AbstractAction("Launch TFileChooser") {
      public void actionPerformed(ActionEvent e) {
        TFileChooser chooser = new TFileChooser();
        GUIUtilities.positionSubordinateContainer(frame, chooser);
        // showOpenDialog blocks until the dialog closes, and its return value picks which message
        // is shown.
        int retval = chooser.showOpenDialog(frame);
        switch (retval) {
          case JFileChooser.ERROR_OPTION:
            Show.info("An error occurred or the dialog was dismissed.", null);
            break;
          case JFileChooser.APPROVE_OPTION:
            String msg = "The following file was selected:\n" + chooser.getSelectedFile();
            Show.info(msg, null);
            break;
          case JFileChooser.CANCEL_OPTION:
            Show.info("Cancel selected", null);
            break;
          default:
            msg = "Application error; should never get here.";
            TMessageDialog.showError(msg, (String)null, null);
        }
      }
    });

    frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    frame.getContentPane().add(button, BorderLayout.CENTER);
    frame.pack();
    // Quick and dirty way to get initial focus on our button.
    frame.addWindowListener(new InitialFocusListener(button));

    frame.setVisible(true);
    // This prints as soon as setVisible returns, without waiting for the frame to close.
    System.out.println("end main()");
  }
}
