package com.renlaria.gui;

import com.renlaria.util.UIStrings;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.JPanel;

/**
 * This is a font-chooser dialog. It consists of a {@link TFontChooserPanel}
 * and ok and cancel buttons.
 *
 * @see TDialog
 */

public class TFontChooser extends TDialog {
  /**
   * Our physical font chooser as a GUI.
   * There is no need to expose its interface.
   */
  private TFontChooserPanel fontChooserPanel;
  /**
   * Was the ok button pressed or not?
   * Initialized before show() to false.
   */
  boolean okWasPressed;

  /*-------------------------------------------------[ Constructors ]---------------------------------------------------*/

  /**
   * Constructor calling init(), which sets up the GUI.
   * Selects the default font of a TTextField.
   */
  public TFontChooser() {
    // Creates a throwaway TTextField only to read its default font.
    this(new TTextField().getFont());
  }

  /**
   * Constructor calling init(), which sets up the GUI.
   *
   * @param font the font to select.
   */
  public TFontChooser(Font font) {
    // Modal with no owner, so show() blocks until the dialog is hidden.
    super((JFrame) null, "Font Chooser", true);
    init(font);
  }

  /**
   * Initiate the rest of this dialog.
   * Puts the font chooser panel above the button panel.
   */
  private void init(Font font) {
    fontChooserPanel = new TFontChooserPanel();
    fontChooserPanel.setSelectedFont(font);
    JPanel panel = new JPanel(new BorderLayout());
    panel.add(fontChooserPanel, BorderLayout.CENTER);
    panel.add(createButtonPanel(), BorderLayout.SOUTH);

    panel.setBorder(GUIUtilities.createStandardEmptyBorder());
    setContentPane(panel);
    pack();
    // Set after pack(); TDialog.show() then focuses the typeface box each time.
    setInitiallyFocusedComponent(fontChooserPanel.getTypefaceComboBox());
  }

  /*-------------------------------------------------[ Public Utility ]---------------------------------------------------*/
  /**
   * Set the specified font to be slected when the dialog opens.
   *
   * @param font is the font to pick.
   */
  public void setSelectedFont(Font font) {
    fontChooserPanel.setSelectedFont(font);
  }

  /**
   * Get the currently selected font.
   *
   * @return Font object with the current selected Typeface
   */
  public Font getSelectedFont() {
    return fontChooserPanel.getSelectedFont();
  }

  /**
   * The Font may have been derived or derivable,
   * but as a convenience we provide the typeface that is selected.
   *
   * @return Font typeface of current selected Font
   */
  public String getSelectedFontTypeface() {
    return fontChooserPanel.getSelectedFontTypeface();
  }

  /**
   * The Font may have been derived or derivable,
   * but as a convenience we provide the size that is selected.
   *
   * @return Font size of current selected Font
   */
  public int getSelectedFontSize() {
    return fontChooserPanel.getSelectedFontSize();
  }

  /**
   * Resets the ok flag before showing the dialog.
   */
  public void show() {
    // Reset each show, so closing by cancel or the window leaves it false.
    okWasPressed = false;
    super.show();
  }

  /**
   * Did this dlg press the ok or cancel button?
   * @return true if ok was pressed, false for cancel.
   */
  public boolean wasOkPressed() {
    return okWasPressed;
  }
  /*-------------------------------------------------[ Utility ]---------------------------------------------------*/

  /**
   * Create ok, cancel buttons on a JPanel.
   */
  protected JPanel createButtonPanel() {
    Action okAction = new AbstractAction(UIStrings.getBundle().getString("OK")) {
      public void actionPerformed(ActionEvent e) {
        // Only this action sets the flag; hiding a modal dialog returns from show().
        okWasPressed = true;
        setVisible(false);
      }
    };
    Action cancelAction = new CloseWindowAction(UIStrings.getBundle().getString("CANCEL"));

    Action[] actions = new Action[]{okAction, cancelAction};
    StandardButtonPanel innerPanel = new StandardButtonPanel(actions);
    // Button 0 is OK, the first action, so Enter accepts.
    setDefaultButton(innerPanel.getButton(0));
    // Must run after setContentPane, as it attaches to the content pane.
    setEscapeKeyAction(cancelAction);

    // Keep the buttons aligned to the right.
    JPanel outerPanel = GUIUtilities.createSingleComponentBorderLayoutPanel(innerPanel, BorderLayout.EAST);
    // Twelve pixels of space above the buttons only.
    outerPanel.setBorder(BorderFactory.createEmptyBorder(12, 0, 0, 0));
    return outerPanel;
  }

  /*-------------------------------------------------[ Java statics ]---------------------------------------------------*/

  /**
   * A test harness for a look into this dialog from several angles.
   */
  public static void main(String[] args) {
    final TFontChooser dialog = new TFontChooser();
    Runnable runAfterDialogClose = new Runnable() {

      public void run() {
        Font font = dialog.getSelectedFont();
        int size = dialog.getSelectedFontSize();
        String typeface = dialog.getSelectedFontTypeface();
        System.out.println("Ok was pressed?: " + dialog.wasOkPressed() + "\n"
                           + "Font selected was: \n" + font + "\n" + "Size: " + size + "\n" + "Typeface: " + typeface);
      }
    };
    DialogLauncherTestFrame frame = new DialogLauncherTestFrame(dialog, "TFontChooser Test", "Launch",
                                                                runAfterDialogClose);
    frame.pack();
    frame.setVisible(true);
  }
}
