package com.renlaria.rosetta;

import javax.swing.JFileChooser;

/**
 * Settings that only apply when running on Mac OS X.
 */
class OSXSpecific {

	static boolean isOSX() {
		// Matches by prefix of the os.name system property.
		return System.getProperty("os.name").startsWith("Mac OS X");
	}

	/**
	 * Lets the chooser browse into application bundles and packages like ordinary folders.
	 * Setting the property again on the same chooser changes nothing.
	 */
	static void setUpJFileChooser(JFileChooser chooser) {
		// isOSX is not checked here; that is left to the callers.
		chooser.putClientProperty("JFileChooser.packageIsTraversable", "always");
	}
}
