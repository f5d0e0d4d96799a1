/*
 * A radio button that takes the shared data font from FontUtil: each constructor passes its
 * arguments to the JRadioButton constructor and then calls init.
 */
package com.renlaria.gui;

import com.renlaria.gui.util.FontUtil;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JRadioButton;

public class CxRadioButton extends JRadioButton {

	public CxRadioButton(String text) {
		super(text);
		init();
	}

	public CxRadioButton(String text, boolean selected) {
		super(text, selected);
		init();
	}

	public CxRadioButton(Action action) {
		super(action);
		init();
	}

	public CxRadioButton(Icon icon) {
		super(icon);
		init();
	}

	public CxRadioButton(Icon icon, boolean selected) {
		super(icon, selected);
		init();
	}

	public CxRadioButton(String text, Icon icon) {
		super(text, icon);
		init();
	}

	public CxRadioButton(String text, Icon icon, boolean selected) {
		super(text, icon, selected);
		init();
	}

	public CxRadioButton() {
		init();
	}

	/**
	 * This runs after the superclass constructor has finished, so the font set here is the one in
	 * effect when construction returns.
	 */
	private void init() {
		setFont(FontUtil.dataFont);
	}

}
