/*
 * Lets the user pick background colors for three row warnings (duplicate key, only in base file,
 * only in target file) and switch that highlighting on or off. Two color sets are kept: the
 * selected colors hold the user's choices, and the actual colors are what the color panel shows.
 * When the check box is on, the actual colors equal the selected ones; when it is off, all three
 * become the normal text field background. Toggling the check box calls updateMCIPanel, which
 * recomputes the actual colors, pushes them to the panel and enables or disables it. Listeners on
 * the three color labels copy new colors into the selected set only while highlighting is on.
 */
package com.renlaria.rosetta;

import com.renlaria.gui.GUIUtilities;
import com.renlaria.gui.JavaLookAndFeel;
import com.renlaria.gui.MultiColorInputPanel;
import com.renlaria.gui.StandardTitledPanel;
import com.renlaria.util.TextUtils;
import com.renlaria.util.UIStrings;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ResourceBundle;

import javax.swing.JCheckBox;
import javax.swing.JPanel;

class ColorSelectionPanel extends StandardTitledPanel {

  private Color colorDuplicateKeyActual;
  private Color colorBaseOnlyActual;
  private Color colorTargetOnlyActual;

  /**
   * Kept while highlighting is off, so switching it back on restores the earlier choices.
   */
  private Color colorDuplicateKeySelected;
  private Color colorBaseOnlySelected;
  private Color colorTargetOnlySelected;

  private final Color colorUnhighlighted;
  private MultiColorInputPanel mciPanel;
  private JCheckBox checkBoxColorEnabled;

  private ResourceBundle uBundle;
  private ResourceBundle rBundle;

  ColorSelectionPanel(boolean isEnabled,
      Color aColorDuplicateKey, Color aColorBaseOnly, Color aColorTargetOnly) {

	super(UIStrings.getBundle().getString("BACKGROUND_COLOR"));

	uBundle = UIStrings.getBundle();
	rBundle = RosettaRes.getBundle();
	colorUnhighlighted = GUIUtilities.getTextFieldNormalBackgroundColor();

	colorDuplicateKeySelected = aColorDuplicateKey;
	colorBaseOnlySelected = aColorBaseOnly;
	colorTargetOnlySelected = aColorTargetOnly;

	/* Initialize all our widgets. */
	setupMultiColorInputPanel();
	// Creates the check box, which setEnabled and isEnabled read, so it must be built before
	// either is called.
	add(createCheckBoxPanel(), BorderLayout.NORTH);
	add(mciPanel, BorderLayout.CENTER);

	// Note that setEnabled has real work to do.
	setEnabled(isEnabled);
	// setSelected on a check box fires no action event, so the display is refreshed explicitly
	// here.
	updateMCIPanel();
  }

  protected void setActualColors() {
	if (isEnabled()) {
	  colorDuplicateKeyActual = colorDuplicateKeySelected;
	  colorBaseOnlyActual = colorBaseOnlySelected;
	  colorTargetOnlyActual = colorTargetOnlySelected;
	} else {
	  colorDuplicateKeyActual = colorUnhighlighted;
	  colorBaseOnlyActual = colorUnhighlighted;
	  colorTargetOnlyActual = colorUnhighlighted;
	}
  }

  protected void setVisibleColors() {
	final Color[] colors = new Color[] {
		colorDuplicateKeyActual, colorBaseOnlyActual, colorTargetOnlyActual
	};
	mciPanel.setSelectedColors(colors);
  }

  protected void setupMultiColorInputPanel() {

	mciPanel = new MultiColorInputPanel();

	// The order fixes the label indices: 0 duplicate key, 1 base only, 2 target only, matching
	// getSelectedColor and the listener.
	final String[] keys = new String[] {
		"DUPLICATE_KEY_WARNING", "ONLY_IN_BASE_FILE_WARNING", "ONLY_IN_TARGET_FILE_WARNING"
	};
	final String[] captions = com.renlaria.util.TextUtils.getTranslations(keys, rBundle);
	mciPanel.setup(captions, null);

	final String sampleText = uBundle.getString("FONT_CHOOSER_SAMPLE_TEXT");
	mciPanel.setColorLabelText(sampleText);

	setupColorLabelListeners();
  }

  protected void populateColorMembersFromPanel() {
	colorDuplicateKeySelected = mciPanel.getSelectedColor(0);
	colorBaseOnlySelected = mciPanel.getSelectedColor(1);
	colorTargetOnlySelected = mciPanel.getSelectedColor(2);
  }

  protected JPanel createCheckBoxPanel() {
	checkBoxColorEnabled = new JCheckBox(rBundle.getString("ENABLE_COLOR_ROW_HIGHLIGHTING"));
	checkBoxColorEnabled.addActionListener(new ActionListener() {
	  public void actionPerformed(ActionEvent e) {
		updateMCIPanel();
	  }
	});
	return GUIUtilities.createVerticallyPaddedPanel(checkBoxColorEnabled, 0, JavaLookAndFeel.getComponentGroupVerticalGap());
  }

  /**
   * Means the check box state, not the Swing enabled state; it does not refresh the colors by
   * itself.
   */
  public void setEnabled(boolean wantEnabled) {
	checkBoxColorEnabled.setSelected(wantEnabled);
  }

  public boolean isEnabled() {
	return checkBoxColorEnabled.isSelected();
  }

  protected void updateMCIPanel() {
	setActualColors();
	setVisibleColors();
	mciPanel.setEnabled(isEnabled());
  }

  protected void setupColorLabelListeners() {
	PropertyChangeListener listener = new ColorLabelPropertyChangeListener();
	// One listener serves all three labels and tells them apart by event source.
	for (int i = 0; i < 3; i++) {
	  mciPanel.getColorLabel(i).addPropertyChangeListener(listener);
	}
  }

  class ColorLabelPropertyChangeListener implements PropertyChangeListener {

	public void propertyChange(PropertyChangeEvent e) {

	  // While highlighting is off, a label change leaves the selected colors untouched.
	  if (!isEnabled()) {
		return;
	  }

	  Object newval = e.getNewValue();
	  if (newval instanceof Color) {
		Color newColor = (Color)newval;
		Object sourceObject = e.getSource();

		if (sourceObject == mciPanel.getColorLabel(0)) {
		  colorDuplicateKeySelected = newColor;
		} else if (sourceObject == mciPanel.getColorLabel(1)) {
		  colorBaseOnlySelected = newColor;
		} else if (sourceObject == mciPanel.getColorLabel(2)) {
		  colorTargetOnlySelected = newColor;
		}
	  }
	}
  }

  /**
   * Returns the selected color even when highlighting is off, so callers must check isEnabled
   * themselves.
   */
  Color getDuplicateKeyColor() {
	return colorDuplicateKeySelected;
  }

  Color getBaseOnlyColor() {
	return colorBaseOnlySelected;
  }

  Color getTargetOnlyColor() {
	return colorTargetOnlySelected;
  }

  /**
   * The panel shows the new color only after updateMCIPanel runs.
   */
  void setDuplicateKeyColor(Color color) {
	colorDuplicateKeySelected = color;
  }

  void setBaseOnlyColor(Color color) {
	colorBaseOnlySelected = color;
  }

  void setTargetOnlyColor(Color color) {
	colorTargetOnlySelected = color;
  }

}
