package com.renlaria.gui;

import java.awt.Insets;

import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.border.Border;

/**
 * A subclass of JButton that has a small empty border.
 * Also implements installInsets(), which replaces that border with an empty border of the given insets.
 */
public class TBorderlessButton extends JButton {
	/**
	 * Each button has its own 3-pixel empty border. It is applied in init after the margin is
	 * cleared, so only this border gives the spacing.
	 */
	private Border emptyBorder = BorderFactory.createEmptyBorder(3,3,3,3);
	public TBorderlessButton()                     {super(); init();}
	public TBorderlessButton(String caption)       {super(caption); init();}
	public TBorderlessButton(Icon icon)            {super(icon); init();}
	public TBorderlessButton(String caption, Icon icon) {super(caption, icon); init();}
	public TBorderlessButton(Action action) {super(action); init();}
	protected void init() {
		setMargin(GUIUtilities.getEmptyInsets());
		setBorder(emptyBorder);
	}
	/**
	 * This replaces the border with an empty border of these insets; the margin stays empty.
	 */
	public void installInsets(Insets newInsets) {
		setBorder(BorderFactory.createEmptyBorder(newInsets.top, newInsets.left, newInsets.bottom, newInsets.right));
	}
	/**
	 * With a pressed icon the content area is not filled and the button is opaque. With null,
	 * filling is restored and the button becomes non-opaque.
	 */
	public void setPressedIcon(Icon icon) {
		super.setPressedIcon(icon);
		this.setContentAreaFilled( (icon == null) );
		this.setOpaque( (icon != null) );
	}
}
