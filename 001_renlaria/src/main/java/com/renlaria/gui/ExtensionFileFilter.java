package com.renlaria.gui;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * A file chooser filter that shows directories and the files with one
 * extension, in any case.  The extension is given without its dot, for
 * example "properties".
 */
public class ExtensionFileFilter extends FileFilter {
	private String	extension;
	private String	description;

	public ExtensionFileFilter(String anExtension, String aDescription) {
		extension =		anExtension;
		description =	aDescription;
	}

	public boolean accept(File file) {
		// Directories always pass so the chooser can browse into them. Case is ignored:
		// "A.PROPERTIES" passes for "properties".
		return file.isDirectory() ||
			file.getName().toLowerCase().endsWith("." + extension.toLowerCase());
	}

	public String getDescription() {
		return description;
	}
}
