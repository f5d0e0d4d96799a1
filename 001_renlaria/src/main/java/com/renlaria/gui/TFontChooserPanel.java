package com.renlaria.gui;

import com.renlaria.util.UIStrings;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * TFontChooserPanel is a panel that gives you the controls
 * to choose a font of any type available in your environment.
 *
 * @see TFontChooser
 */

public class TFontChooserPanel extends JPanel {
  /**
   * The currently selected font.
   */
  private Font selectedFont;
  /**
   * An array of the indexed fonts in the order AWT gives us them to us.
   */
  private Font[] fonts;
  /**
   * An array of the indexed fonts localized.
   */
  private String[] fontNames;
  /**
   * The GUI combo box to choose a typeface.
   */
  private JComboBox comboBoxTypeface;
  /**
   * The GUI combo box to choose a font size.
   */
  private JComboBox comboBoxFontSize;
  /**
   * The GUI that will update its text as static text to reflect
   * selections made in the combo boxes for typeface and fontsize.
   */
  private JLabel sampleTextLabel;
  /**
   * Original sample text label text as read from UI strings.
   */
  private String sampleText;
  /**
   * Font used for the sampleTextLabel when the selected font
   * cannot render the sample text; the label then shows error text.
   */
  private Font defaultFont;
  /**
   * Font sizes offered.
   */
  private Integer[] sizes;
  /**
   * Listener added to both combo boxes.
   */
  private ActionListener comboBoxActionListener = new ComboBoxActionListener();
  /**
   * Resource bundle carrying localized strings.
   */
  private ResourceBundle uBundle = UIStrings.getBundle();
  /*-------------------------------------------------[ Constructors ]---------------------------------------------------*/

  /**
   * Constructor.
   *
   * @param defaultFont the font to select.
   */
  public TFontChooserPanel(Font defaultFont) {
    super(new BorderLayout());
    init(defaultFont);
  }

  /**
   * Constructor selecting the default font of a TTextField.
   */
  public TFontChooserPanel() {
    this(null);
  }

  /**
   * Initiate the rest of this panel.
   * Initialize the typeface and size selectors with description labels.
   *
   * @param defaultFont the font to select, or null for the default TTextField font.
   */
  private void init(Font defaultFont) {
    add(createMainPanel(), BorderLayout.CENTER);
    setSelectedFont(defaultFont);
  }

  /*-------------------------------------------------[ Utility ]---------------------------------------------------*/

  /**
   * The largest font size offered in the size combo box.
   */
  protected int getMaximumFontSize() {
    return 120;
  }

  /**
   * Puts the typeface combo box in readiness for action.<br/>
   * Loads all plain fonts and shows their localized names.
   */
  protected void setupTypefaceComboBox() {
    fonts = GUIUtilities.getAllAvailablePlainFonts();
    fontNames = GUIUtilities.getLocalizedFontNames(fonts);
    // The setSelectedItem calls in setSelectedFont also fire this listener, which recomputes
    // selectedFont from the combo boxes before setSelectedFont sets the requested font.
    comboBoxTypeface = new JComboBox<>(fontNames);

    comboBoxTypeface.addActionListener(comboBoxActionListener);
  }

  /**
   * Puts the font-size combo box in readiness for action.
   */
  protected void setupFontSizeComboBox() {
    int maxSize = getMaximumFontSize();
    // Sizes run from 1 to 120; index i holds size i + 1, so index 11 holds 12.
    Integer[] sizes = new Integer[maxSize];
    for (int i = 0; i < maxSize; i++) {
      sizes[i] = new Integer(i + 1);
    }
    comboBoxFontSize = new JComboBox<>(sizes);

    comboBoxFontSize.addActionListener(comboBoxActionListener);
  }

  /**
   * Create the JPanel that is to be the content pane in your dialog.
   *
   * @return tidy little panel with several labelled components
   */
  protected JPanel createMainPanel() {
    // Get sample text string for font.
    sampleText = UIStrings.getBundle().getString("FONT_CHOOSER_SAMPLE_TEXT");
    sampleTextLabel = new JLabel(sampleText);

    setupTypefaceComboBox();
    setupFontSizeComboBox();

    JPanel fontSizeComboBoxPanel = createComboBoxPanel(comboBoxFontSize);
    JPanel typefaceComboBoxPanel = createComboBoxPanel(comboBoxTypeface);

    Component[] components = {
      sampleTextLabel,
      typefaceComboBoxPanel,
      fontSizeComboBoxPanel
    };
    String[] keys = {
      "SAMPLE_TEXT",
      "TYPEFACE",
      "SIZE"
    };

    return new LabeledComponentGridPanel(keys, uBundle, components, 0, false);
  }


  /**
   * Wraps a combo box so it is vertically centered.
   *
   * @param comboBox JComboBox to add.
   * @return JPanel ready to stuff into your interface near a label.
   */
  protected JPanel createComboBoxPanel(JComboBox comboBox) {
    return GUIUtilities.createVerticallyCenteredComponentPanel(
    GUIUtilities.createSingleComponentBorderLayoutPanel(comboBox)
    );
  }

  /**
   * Set the specified font to be slected when the dialog opens.
   *
   * @param font is the font to pick.
   */
  public void setSelectedFont(Font font) {
    // Null falls back to the default TTextField font.
    if (font == null) {
      font = new TTextField().getFont();
    }

    // The combo box lists localized names; if getFontName does not match one, the typeface
    // selection stays unchanged.
    comboBoxTypeface.setSelectedItem(font.getFontName());
    // Sizes above 120 or below 1 are not in the list, so the size selection stays unchanged.
    comboBoxFontSize.setSelectedItem(new Integer(font.getSize()));
    // Set after the combo boxes, whose listener recomputes a plain font from them, so the
    // requested typeface and style stand.
    selectedFont = font;
    updateSampleText();
  }

  /**
   * Get the currently selected font from the user input and store it in member field selectedFont.
   */
  protected void updateSelectedFontFromInput() {
    int fontIndex = comboBoxTypeface.getSelectedIndex();
    // getSelectedIndex returns -1 with no selection, which throws ArrayIndexOutOfBoundsException
    // here.
    Font baseFont = fonts[fontIndex];
    int fontSize = ((Integer)comboBoxFontSize.getSelectedItem()).intValue();
    // Style is always PLAIN, so bold or italic input fonts are lost once the user changes a combo
    // box.
    selectedFont = baseFont.deriveFont(Font.PLAIN, fontSize);
  }

  /**
   * Get the currently selected font.
   *
   * @return Font object with the current selected Typeface
   */
  public Font getSelectedFont() {
    return selectedFont;
  }

  /**
   * The Font may have been derived or derivable,
   * but as a convenience we provide the typeface that is selected.
   *
   * @return Font typeface of current selected Font
   */
  public String getSelectedFontTypeface() {
    return getSelectedFont().getFontName();
  }

  /**
   * The Font may have been derived or derivable,
   * but as a convenience we provide the size that is selected.
   *
   * @return Font size of current selected Font
   */
  public int getSelectedFontSize() {
    return getSelectedFont().getSize();
  }

  /**
   * Gets the selected font and displays updated text. If the selected font has issues
   * the default font is used instead and error text is displayed.
   */
  protected void updateSampleText() {
    // Note: We do NOT call updateSelectedFontFromInput(); here.
    sampleTextLabel.setFont(getSelectedFont());
    boolean fontOk = isSampleTextFontOk();
    String text = fontOk ? sampleText : "Font error";
    sampleTextLabel.setText(text);
    if (!fontOk) {
      // defaultFont is never assigned here, so it is null and the label then takes its font from
      // its parent.
      sampleTextLabel.setFont(defaultFont);
    }

    // Resizes the window after each change so the sample text fits.
    pack();
  }

  /**
   * Resize the enclosing window to fit
   */
  protected void pack() {
    Window window = SwingUtilities.getWindowAncestor(this);
    if (window != null) {
      window.pack();
    }
  }

  /**
   * Checks whether the selected font can render the sample text.
   *
   * @return true if the sample text has a positive width in the selected font.
   */
  protected boolean isSampleTextFontOk() {
    FontMetrics fontMetrics = sampleTextLabel.getFontMetrics(getSelectedFont());
    // A width of zero means the font cannot display the sample text.
       String text = uBundle.getString("FONT_CHOOSER_SAMPLE_TEXT");
    int textWidth = SwingUtilities.computeStringWidth(fontMetrics, text);
    // A zero width means the font renders the sample text as nothing; any positive width counts as
    // usable.
    return textWidth > 0;
  }

  /**
   * Returns the typeface combo box.
   */
  public JComboBox getTypefaceComboBox() { return comboBoxTypeface; }

  /**
   * Returns the font-size combo box.
   */
  public JComboBox getFontSizeComboBox() { return comboBoxFontSize; }

  /*-------------------------------------------------[ ComboBoxListener class ]---------------------------------------------------*/
  /**
   * Updates the selected font and sample text when a combo box changes.
   */
  private class ComboBoxActionListener implements ActionListener {
    public void actionPerformed(ActionEvent e) {
      // Read the input first so updateSampleText shows the new font.
      updateSelectedFontFromInput();
      updateSampleText();
    }
  }

  /*-------------------------------------------------[ Java statics ]---------------------------------------------------*/

  public static void main(String[] args) { TFontChooser.main(args); }
}
