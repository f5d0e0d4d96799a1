/*
 * Helpers for Swing windows, panels, tables and text. They format byte counts with localized unit
 * labels, place windows relative to another window or to the screen, and fit windows inside an
 * available screen area. They also build padded or centered panels and wire up mnemonics and
 * Escape key actions. Shared static state holds the unit labels (read once through I18N2 when the
 * class loads), the cached available screen sizes, the cascade offsets and a flag that turns off
 * centerOnScreen and fitToScreen. The placement methods pass coordinates through
 * validScreenCoordinate and then setWindowLocation, which pulls the window back so its preferred
 * size fits on the screen.
 */
package com.renlaria.gui;

import com.renlaria.gui.nongui.TextUtils;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GraphicsEnvironment;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Window;
import java.net.URL;
import java.util.ResourceBundle;

import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.Box;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRootPane;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.table.TableColumnModel;

public class GUIUtilities {
	private static final String Y_AXIS = "Y_AXIS";
	private static final String X_AXIS = "X_AXIS";
	/**
	 * Binary unit sizes: each is 1024 times the one before, so T is 2 to the 40th power.
	 */
	private static final long K = 1024;
	private static final long M = K * K;
	private static final long G = M * K;
	private static final long T = G * K;

	/**
	 * One shared Insets object is handed out by getEmptyInsets, so a caller that changes its
	 * fields changes them for every other caller.
	 */
	private static Insets emptyInsets;
	/**
	 * When true, centerOnScreen and fitToScreen return without moving or resizing anything; it
	 * starts false.
	 */
	private static boolean disableScreenPositioning;
	private static String byteUnitStringKB;
	private static String byteUnitStringMB;
	private static String byteUnitStringGB;
	private static String byteUnitStringTB;
	public static final Dimension NO_DIMENSION;
	/**
	 * These are null until first read. They then hold the screen size measured at that moment, so
	 * later display changes are not seen unless a setter is called.
	 */
	private static Integer availableScreenHeight;
	private static Integer availableScreenWidth;
	/**
	 * Both offsets start at zero, so cascading places the subordinate at the superior's own
	 * location until they are set.
	 */
	private static int cascadeXCoordOffset;
	private static int cascadeYCoordOffset;
	static {
		emptyInsets = new Insets(0, 0, 0, 0);
		// The labels are fetched once here. A bundle set later through I18N2.setBundle does not
		// change them, and a missing key leaves the label as I18N2's placeholder text.
		byteUnitStringKB = I18N2.text("BYTEUNIT_KB");
		byteUnitStringMB = I18N2.text("BYTEUNIT_MB");
		byteUnitStringGB = I18N2.text("BYTEUNIT_GB");
		byteUnitStringTB = I18N2.text("BYTEUNIT_TB");
		NO_DIMENSION = new Dimension(0, 0);
	}

	private GUIUtilities() {
		// does nothing
	}

	/**
	 * Picks the largest unit not above num and rounds half up to whole units. For example, 1536
	 * gives (1536 + 512) / 1024 = 2 with the KB label, and 1535 gives 1. Values below 1024,
	 * negatives included, come back as a bare number with no label.
	 */
	public static String numberToKBMBGBTB(long num) {
		String measureLabel = "";
		long unitOfMeasure = 1;
		if (num >= T) {
			unitOfMeasure = T;
			measureLabel = byteUnitStringTB;
		} else if (num >= G) {
			unitOfMeasure = G;
			measureLabel = byteUnitStringGB;
		} else if (num >= M) {
			unitOfMeasure = M;
			measureLabel = byteUnitStringMB;
		} else if (num >= K) {
			unitOfMeasure = K;
			measureLabel = byteUnitStringKB;
		}
		String result;
		if (num < K) {
			result = Long.toString(num);
		} else {
			long numUnits = (num + (unitOfMeasure / 2)) / unitOfMeasure;
			result = Long.toString(numUnits) + " " + measureLabel;
		}
		return result;
	}

	/**
	 * Walks up the parent chain, skipping the container itself, and returns the first Frame or
	 * Dialog ancestor, or null when the chain ends without one.
	 */
	public static Container getParentContainer(Container container) {
		Container parent = container.getParent();
		if (parent == null) {
			return null;
		}
		if (parent instanceof Frame) {
			return parent;
		}
		if (parent instanceof Dialog) {
			return parent;
		}
		parent = getParentContainer(parent);
		return parent;
	}

	/**
	 * Places the subordinate's window at the superior window's location, shifted by the cascade
	 * offsets. Components that are not windows are first replaced by their window ancestor.
	 */
	public static void cascadeSubordinateContainer(Component superior,
													  Component subordinate) {
		if (superior == null ||
			subordinate == null) {
			return;
		}
		if (!(superior instanceof Window)) {
			superior = SwingUtilities.getWindowAncestor(superior);
		}
		if (!(subordinate instanceof Window)) {
			subordinate = SwingUtilities.getWindowAncestor(subordinate);
		}
		Point locSup = superior.getLocation();
		double x = locSup.getX() + getCascadeXCoordOffset();
		double y = locSup.getY() + getCascadeYCoordOffset();
		// A coordinate that is negative or past the available screen size is replaced by 0, not
		// clamped to the edge.
		x = validScreenCoordinate(x, X_AXIS);
		y = validScreenCoordinate(y, Y_AXIS);
		setWindowLocation((Window)subordinate, (int)x, (int)y);
	}

	/**
	 * Aligns the centers of the two windows. When the subordinate is larger, the differences go
	 * negative, and validScreenCoordinate turns a negative result into 0.
	 */
	public static void centerSubordinateContainer(Component superior,
													  Component subordinate) {
		if (superior == null ||
			subordinate == null) {
			return;
		}
		if (!(superior instanceof Window)) {
			superior = SwingUtilities.getWindowAncestor(superior);
		}
		if (!(subordinate instanceof Window)) {
			subordinate = SwingUtilities.getWindowAncestor(subordinate);
		}
		Point locSup = superior.getLocation();
		Dimension dimSup = superior.getSize();
		Dimension dimSub = subordinate.getSize();
		double widthDiff = (dimSup.getWidth() - dimSub.getWidth());
		double heightDiff= (dimSup.getHeight() - dimSub.getHeight());
		double x = locSup.getX() + widthDiff / 2.0d;
		double y = locSup.getY() + heightDiff / 2.0d;
		x = validScreenCoordinate(x, X_AXIS);
		y = validScreenCoordinate(y, Y_AXIS);
		setWindowLocation((Window)subordinate, (int)x, (int)y);
	}

	public static void positionSubordinateContainer(Component superior,
													  Component subordinate) {
		centerSubordinateContainer(superior, subordinate);
	}

	/**
	 * Checks the preferred size, not the current size, against the full screen size. With x 1800,
	 * preferred width 400 and screen width 1920, x becomes 1800 - (2200 - 1920) = 1520.
	 */
	private static void setWindowLocation(Window window, int x, int y) {
		Dimension prefSize = window.getPreferredSize();
		if (x + window.getPreferredSize().width > getScreenWidth()) {
			x -= (x + prefSize.width) - getScreenWidth();
		}
		if (y + window.getPreferredSize().height > getScreenHeight()) {
			y -= (y + prefSize.height) - getScreenHeight();
		}
		window.setLocation(x, y);
	}

	/**
	 * Any axis string other than X_AXIS is checked against the available height. For example, with
	 * available width 1920, x 2000 returns 0 while x 1900 is kept.
	 */
	public static double validScreenCoordinate(double coordinate, String axis) {
		if (coordinate < 0) {
			return 0.0d;
		}
		if (axis.equals(X_AXIS)) {
			if (coordinate > getAvailableScreenWidth()) {
				return 0.0d;
			}
		} else {
			if (coordinate > getAvailableScreenHeight()) {
				return 0.0d;
			}
		}
		return coordinate;
	}

	public static URL getImageURL(String imageBaseDir, String imageFilespec) {
		// Class.getResource resolves a relative path against this class's package and returns null
		// when nothing is found.
		URL url = GUIUtilities.class.getResource(imageBaseDir + imageFilespec);
		return url;
	}

	public static ImageIcon getImageIcon(String imageFilespec) {
		// Looks in the images folder under this class's package.
		URL urlImage = getImageURL("images/", imageFilespec);
		return new ImageIcon(urlImage);
	}

	public static javax.swing.ImageIcon getImageIcon(String urlPath, String imageFilespec) {
		URL urlImage = getImageURL(urlPath, imageFilespec);
		return new javax.swing.ImageIcon(urlImage);
	}

	/**
	 * Weights of 1 let the single cell take all spare room. The anchor centers the component
	 * vertically, while the horizontal fill stretches it to the panel's width and keeps its
	 * preferred height.
	 */
	public static JPanel createVerticallyCenteredComponentPanel(Component comp) {
		JPanel panel = new JPanel(new GridBagLayout());
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.anchor = GridBagConstraints.CENTER;
		gbc.weightx = 1.0d;
		gbc.weighty = 1.0d;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		panel.add(comp, gbc);
		return panel;
	}

	public static Insets getEmptyInsets() {
		return emptyInsets;
	}

	/**
	 * Only windows are moved. The size is clipped to the screen only to compute the position;
	 * getSize returns a copy, so the window keeps its own size.
	 */
	public static void centerOnScreen(Container container) {
		if (GUIUtilities.getDisableScreenPositioning()) {
			return;
		}
		if (!(container instanceof Window)) {
			return;
		}
		int screenHeight = getScreenHeight();
		int screenWidth = getScreenWidth();
		Dimension frameSize = container.getSize();
		if (frameSize.height > screenHeight) {
			frameSize.height = screenHeight;
		}
		if (frameSize.width > screenWidth) {
			frameSize.width = screenWidth;
		}
		int x = (screenWidth - frameSize.width) / 2;
		int y = (screenHeight - frameSize.height) / 2;
		setWindowLocation((Window)container, x, y);
	}

	/**
	 * Applies widths to the leading columns, and widths beyond the column count are ignored. The
	 * return value sums only the widths applied, or is 0 for a null array.
	 */
	public static int setPreferredColumnWidths(JTable table, int[] widths) {
		int totalWidth = 0;
		if (widths != null) {
			TableColumnModel model = table.getColumnModel();
			int n = Math.min(widths.length, model.getColumnCount());
			for (int i=0; i<n; i++) {
				int width = widths[i];
				model.getColumn(i).setPreferredWidth(width);
				totalWidth += width;
			}
		}
		return totalWidth;
	}

	public static int getAvailableScreenWidth() {
		if (availableScreenWidth == null) {
			availableScreenWidth = new Integer(getScreenWidth());
		}
		return availableScreenWidth.intValue();
	}

	public static void setAvailableScreenWidth(int newWidth) {
		// A value of zero or less resets the cached width to the measured screen width.
		availableScreenWidth = newWidth <= 0 ? new Integer(getScreenWidth()) : new Integer(newWidth);
	}

	public static int getAvailableScreenHeight() {
		if (availableScreenHeight == null) {
			availableScreenHeight = new Integer(getScreenHeight());
		}
		return availableScreenHeight.intValue();
	}

	public static void setAvailableScreenHeight(int newHeight) {
		availableScreenHeight = newHeight <= 0 ? new Integer(getScreenHeight()) : new Integer(newHeight);
	}

	public static int getScreenHeight() {
		// Maximum window bounds is the area a maximized window may cover, so it leaves out areas
		// such as a taskbar.
		Dimension dim = GraphicsEnvironment.getLocalGraphicsEnvironment().getMaximumWindowBounds().getSize();
		return dim.height;
	}

	public static int getScreenWidth() {
		Dimension dim = GraphicsEnvironment.getLocalGraphicsEnvironment().getMaximumWindowBounds().getSize();
		return dim.width;
	}

	// Returns true if window adjusted
	public static boolean fitToScreen(Window win) {
		if (GUIUtilities.getDisableScreenPositioning()) {
			return false;
		}
		// First shrinks the window to the available size, then moves it left or up so it ends
		// inside that area. With 1920 by 1080 available, an 800 by 600 window at (1500, 700) moves
		// to (1120, 480). Positions below zero are left as they are.
		boolean windowNeedsAdjustment = false;
		int wWin = win.getWidth();
		int hWin = win.getHeight();
		int wAvail = getAvailableScreenWidth();
		int hAvail = getAvailableScreenHeight();
		if (wWin > wAvail) {
			wWin = wAvail;
			windowNeedsAdjustment = true;
		}
		if (hWin > hAvail) {
			hWin = hAvail;
			windowNeedsAdjustment = true;
		}
		int yMax = hAvail - hWin;
		yMax = Math.max(yMax, 0);
		int xMax = wAvail - wWin;
		xMax = Math.max(xMax, 0);
		int xWin = win.getX();
		int yWin = win.getY();
		if (yWin > yMax) {
			yWin = yMax;
			windowNeedsAdjustment = true;
		}
		if (xWin > xMax) {
			xWin = xMax;
			windowNeedsAdjustment = true;
		}
		if (windowNeedsAdjustment) {
			// Bounds change only when something needed adjusting; validate then lays out the
			// contents again at the new size.
			win.setLocation(xWin, yWin);
			win.setBounds(xWin, yWin, wWin, hWin);
			win.validate();
		}
		boolean windowWasAdjusted = windowNeedsAdjustment;
		return windowWasAdjusted;
	}

	public static void setDisableScreenPositioning(boolean wantToDisable) {
		disableScreenPositioning = wantToDisable;
	}

	private static boolean getDisableScreenPositioning() {
		return disableScreenPositioning;
	}

	public static int setColumnWidths(JTable table, int[] widths, boolean resizeViewport) {
		int totalWidth = setPreferredColumnWidths(table, widths);
		if (resizeViewport) {
			Dimension dim = table.getPreferredScrollableViewportSize();
			// Only the viewport width changes, to the column total plus 8 pixels; the height is
			// kept.
			dim.width = totalWidth + 8;
			table.setPreferredScrollableViewportSize(dim);
		}
		return totalWidth;
	}

	public static JPanel createPaddedPanel(Component component,
											   int leftPad,
												   int rightPad) {
		JPanel paddedPanel = new JPanel(new BorderLayout());
		// Struts are added only for positive pads, so a zero or negative pad leaves that side
		// empty.
		if (leftPad > 0) {
			Component strut = Box.createHorizontalStrut(leftPad);
			paddedPanel.add(strut, BorderLayout.WEST);
		}
		if (rightPad > 0) {
			Component strut = Box.createHorizontalStrut(rightPad);
			paddedPanel.add(strut, BorderLayout.EAST);
		}
		paddedPanel.add(component, BorderLayout.CENTER);
		return paddedPanel;
	}

	public static JPanel createVerticallyPaddedPanel(Component component,
											   int topPad,
												   int bottomPad) {
		JPanel paddedPanel = new JPanel(new BorderLayout());
		if (topPad > 0) {
			Component strut = Box.createVerticalStrut(topPad);
			paddedPanel.add(strut, BorderLayout.NORTH);
		}
		if (bottomPad > 0) {
			Component strut = Box.createVerticalStrut(bottomPad);
			paddedPanel.add(strut, BorderLayout.SOUTH);
		}
		paddedPanel.add(component, BorderLayout.CENTER);
		return paddedPanel;
	}

	public static boolean confirm(JFrame parent, String theMessage) {
		int result = CxOptionPane.showQuestion(theMessage, null, parent, JOptionPane.YES_NO_OPTION);
		// Any answer other than YES_OPTION counts as no.
		return result == JOptionPane.YES_OPTION;
	}

	public static void setMnemonic(AbstractButton component, String key, ResourceBundle theBundle) {
		// getString throws MissingResourceException for an unknown key, and an empty value leaves
		// the button's mnemonic unchanged.
		String s = theBundle.getString(key);
		if (s != null && s.length() > 0) {
			component.setMnemonic(s.charAt(0));
		}
	}

	public static void setMnemonic(AbstractButton component, String key) {
		setMnemonic(component, key, I18N2.getBundle());
	}

	public static void setupWindowEscapeKey(Action escapeAction, JRootPane rootPane) {
		String actionName = "escapeKeyAction";
		// Place the action in the ActionMap of the RootPane.
		rootPane.getActionMap().put(actionName, escapeAction);
 
		// This is the key-typed stroke for the Escape character, so the action fires on the typed
		// Escape rather than on a raw key press.
		KeyStroke escapeKeyStroke = KeyStroke.getKeyStroke('\u001b');
		// Put the InputMap in the WHEN_IN_FOCUSED_WINDOW map of the RootPane.
		rootPane.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(escapeKeyStroke, actionName);
	}

	/**
	 * Returns the code of the first character, or null when TextUtils reports the string null,
	 * empty or blank. A leading space in a non-blank string yields the space's code.
	 */
	public static Integer createMnemonicInteger(String s) {
		Integer integer = null;
		if (!TextUtils.isStringNullEmptyOrBlank(s)) {
			char firstChar = s.charAt(0);
			integer = new Integer(firstChar);
		}
		return integer;
	}

	public static int getCascadeXCoordOffset() {
		return cascadeXCoordOffset;
	}
	public static int getCascadeYCoordOffset() {
		return cascadeYCoordOffset;
	}
	public static void setCascadeXCoordOffset(int xOffset) {
		cascadeXCoordOffset = xOffset;
	}
	public static void setCascadeYCoordOffset(int yOffset) {
		cascadeYCoordOffset = yOffset;
	}
}
