/*
 * Lets the user pick a font by name, style and size in a dialog, previewing the choice in a sample
 * text field. The name list holds the font name of each font from the local graphics environment,
 * the style list shows four localized styles, and the size is typed as text. Changing either combo
 * box or leaving the size field rebuilds a Font from all three inputs and applies it to the
 * sample. The OK flag is cleared on each show and set only by the OK action; getFont returns the
 * built font only when that flag is set, else null.
 */
package com.renlaria.gui;

import com.renlaria.util.IntAndStringHolderList;
import com.renlaria.util.UIStrings;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GraphicsEnvironment;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
  * A modal dialog for choosing a font name, style and size.
  */
  
public class FontChooser extends TDialog {

  /**
   * Parallel to fontStyleKeys: entry i pairs a style code with its key, so BOLD|ITALIC (1|2 = 3)
   * goes with "BOLD_ITALIC".
   */
  public static final int[] fontStyleCodes =
    { Font.PLAIN, Font.BOLD, Font.ITALIC, Font.BOLD | Font.ITALIC };

  public static final String[] fontStyleKeys =
    { "PLAIN", "BOLD", "ITALIC", "BOLD_ITALIC" };

  /**
   * Static, so the font list is gathered once when the class loads and shared by every chooser.
   */
  static GraphicsEnvironment ge =
    GraphicsEnvironment.getLocalGraphicsEnvironment();

  static Font[] fonts = ge.getAllFonts();

  private JComboBox nameComboBox;
  private JComboBox styleComboBox;
  private TTextField sizeTextField = new TTextField(3);
  private TTextField sampleTextTextField = new TTextField(60);
  private IntAndStringHolderList fontStyles =
    new IntAndStringHolderList(fontStyleCodes, fontStyleKeys);
  private ResourceBundle uiStringsBundle = UIStrings.getBundle();
  boolean okPressed;

  /**
    * Constructs a new FontChooser instance to choose fonts.
    */

  FontChooser() {
    this(null);
  }
  
  /**
    * Constructs a new FontChooser instance to choose fonts.
    */
  
  public FontChooser(Font initialFont) {
    // The cast picks the superclass constructor that takes a Frame owner.
    super((Frame)null, true);
    init();
    // Works here because init ends with pack, which makes the dialog displayable.
    setFont(initialFont);
  }
  
  /**
    * Sets the font shown in the dialog's components.
    */

  public void setFont(Font font) {
    // A null font leaves the components at their defaults. The window's peer also calls this
    // while it is being created, before the dialog is displayable; that call is ignored.
    if (font != null && isDisplayable()) {
      nameComboBox.setSelectedItem(font.getFontName());
      // Maps the style code back to its translated display string, the same form the style combo
      // box holds.
      String s = fontStyles.getDisplayStringWithInt(font.getStyle());
      styleComboBox.setSelectedItem(s);
      sizeTextField.setText(String.valueOf(font.getSize()));
    }
  }

  /**
   * Clearing the flag means Cancel or closing the window leaves it false.
   */
  public void show() {
    okPressed = false;
    super.show();
  }

  public boolean okWasPressed() {
    return okPressed;
  }

  public Font getFont() {
    return okWasPressed() ? buildFontFromComponents() : (Font)null;
  }

  protected void init() {
    setTitle(uiStringsBundle.getString("FONT_CHOOSER"));
    JPanel panel = new JPanel(new BorderLayout());
    panel.setBorder(GUIUtilities.createStandardEmptyBorder());
    panel.add(createMainPanel(), BorderLayout.CENTER);
    panel.add(createButtonPanel(), BorderLayout.SOUTH);
    setContentPane(panel);
    pack();
  }

  protected JPanel createMainPanel() {
    nameComboBox = new JComboBox(new FontComboBoxModel(this));
    // Translating before the display strings are taken keeps the combo entries and the later
    // reverse lookup in step.
    fontStyles.translate(uiStringsBundle);
    styleComboBox = new JComboBox(fontStyles.getDisplayStrings());
    // This is the nested FocusLostListener below, not com.renlaria.gui.FocusLostListener. The sample
    // text is refreshed when the size field loses focus, including a temporary loss.
    sizeTextField.addFocusListener(new FocusLostListener(this));
    ComboBoxActionListener cbListener = new ComboBoxActionListener();
    nameComboBox.addActionListener(cbListener);
    styleComboBox.addActionListener(cbListener);

    sampleTextTextField.setText("Sample Text: 1234567890");
    
    // Keys and components are paired by position: each key labels the component at the same index.
    String[] keys = {
      "FONT_NAME", "STYLE", "SIZE", "SAMPLE_TEXT"
    };
    Component[] components = {
      nameComboBox, styleComboBox, sizeTextField, sampleTextTextField
    };
    return new LabeledComponentGridPanel(keys, uiStringsBundle, components, false);
  }
  
  protected JPanel createButtonPanel() {
    String okString = uiStringsBundle.getString("OK");
    Action okAction = new AbstractAction(okString) {
      public void actionPerformed(ActionEvent e) {
        // The flag is set before hiding, so code that runs once the dialog closes sees true.
        okPressed = true;
        setVisible(false);
        dispose();
      }
    };
    Action[] actions = {
      okAction,
      new DefaultCancelButtonAction(this)
    };
    JPanel innerPanel = new StandardButtonPanel(actions);
    return GUIUtilities.createSingleComponentBorderLayoutPanel(innerPanel, BorderLayout.EAST);
  }

  /**
   * The size falls back to 12 when it is not an integer: " 14 " trims to 14, while "" or "abc"
   * gives 12.
   */
  protected Font buildFontFromComponents() {
    String name = (String)nameComboBox.getSelectedItem();
    String styleString = (String)styleComboBox.getSelectedItem();
    int style = fontStyles.getIntWithDisplayString(styleString);
    String sizeString = sizeTextField.getText().trim();
    int size;
    try {
      size = Integer.parseInt(sizeString);
    } catch (NumberFormatException e) {
      size = 12;
    }
    return new Font(name, style, size);
  }

  private static class FontComboBoxModel extends DefaultComboBoxModel {
    private final FontChooser fontChooser;
    
    FontComboBoxModel(FontChooser fontChooser) {
      this.fontChooser = fontChooser;
      init();
    }
    
    /**
     * Adds one entry per font, using each font's face name.
     */
    private void init() {
      for (int i=0;i<fonts.length;++i) {
        addElement(fonts[i].getFontName());
      }
    }
    
  }

  protected void updateSampleTextField() {
    Font newFont = buildFontFromComponents();
    sampleTextTextField.setFont(newFont);
    // Repacking lets the dialog resize when a larger or smaller sample font changes the field's
    // preferred size.
    pack();
  }

  /**
   * Refreshes the sample on every focus loss of the size field, temporary ones included.
   */
  private static class FocusLostListener extends FocusAdapter {
    private final FontChooser fontChooser;
    
    private FocusLostListener(FontChooser fontChooser) {
      this.fontChooser = fontChooser;
    }
    
    public void focusLost(FocusEvent e) {
      fontChooser.updateSampleTextField();
    }
  }
  
  private class ComboBoxActionListener implements ActionListener {
    public void actionPerformed(ActionEvent e) {
      updateSampleTextField();
    }
  }
  
  /**
   * Opens a test frame that launches the chooser and prints the OK flag and the returned font once
   * it closes, all on the event dispatch thread.
   */
  public static void main(String[] args) {
    Runnable runnable = new Runnable() {
      public void run() {
        final FontChooser chooser = new FontChooser();
        Runnable runAfterDialogClose = new Runnable() {
          public void run() {
            boolean okPressed = chooser.okWasPressed();
            System.out.println("Ok pressed? " + okPressed);
            System.out.println("Font returned: " +
              chooser.getFont());
          }
        };
        JFrame frame = new DialogLauncherTestFrame(chooser, "FontChooser Test", "Launch FontChooser Test", runAfterDialogClose);
        frame.setVisible(true);
      }
    };
    SwingUtilities.invokeLater(runnable);
  }
  
}
