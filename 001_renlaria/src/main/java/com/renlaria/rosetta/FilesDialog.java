package com.renlaria.rosetta;

import com.renlaria.gui.MultiFileDialog;

import java.io.File;

/**
 * Dialog for getting the base and target filenames from the user.
 */
public class FilesDialog extends MultiFileDialog {

  /**
   * Indices into the filespec and label arrays passed to the superclass; base first, then target.
   */
  final static int BASE = 0;
  final static int TARGET = 1;

  FilesDialog(String filespecBase, String filespecTarget) {

	// Pass the dialog title and two initial filespecs. Get the default directory
	// from preferences and use it to create the file chooser.
	super(  Main.getView(),
			RosettaRes.getBundle().getString("OPEN_FILES") + " -- Rosetta-J",
		  	new String[] {filespecBase, filespecTarget},
		  	new String[] { RosettaRes.getBundle().getString("BASE_FILE"), RosettaRes.getBundle().getString("TARGET_FILE") },
		  	FileManager.createOpenFileChooser(null, getDefaultDir(), null));
  }

  protected static File getDefaultDir() {
	final String dirspec = Main.getPreferences().getDefaultDirspec();
	// With no stored preference, null is passed on, leaving the starting directory to the chooser.
	return (dirspec == null) ? null : new File(dirspec);
  }

  public String getBaseFilespec() {
	return getFilespec(BASE);
  }

  public String getTargetFilespec() {
	return getFilespec(TARGET);
  }

}
