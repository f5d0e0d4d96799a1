package com.renlaria.rosetta;

import com.renlaria.gui.ExtensionFileFilter;
import com.renlaria.gui.TFileChooser;
import com.renlaria.gui.TMessageDialog;
import com.renlaria.util.TextUtils;

import java.io.File;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.JFileChooser;
import javax.swing.JFrame;

import org.apache.commons.lang.StringUtils;

/**
 * Provides utility services for creating objects of the classes derived from
 * the RosettaFile abstract class.
 *
 * @see RosettaFile
 * @see javax.swing.JFileChooser
 */
public class FileManager {
  /** The description for the combo box that shows file type of the files in a directory. */
  public static String		CLASS_DESC =			"Java Class Files";
  public static String		JAVA_DESC =				"Java Source Files";
  public static String		PROPERTIES_DESC =		"Java Properties Files";
  public static String		CLASS_EXTENSION = 		"class";
  public static String      JAVA_EXTENSION =        "java";
  public static String		PROPERTIES_EXTENSION =	"properties";

  /**
   * Creates a RosettaFile object of an appropriate subclass to handle the file
   * specified by filespec.
   * @param filespec the filename specification of the file from which to load objects
   * for the table model.
   * @return the RosettaFile object
   */
  public static RosettaFile getRosettaFile(String filespec) {
	return getRosettaFile(filespec, true);
  }

  /**
  * Creates a RosettaFile object of an appropriate subclass to handle the file
  * specified by filename.
  * @param filename the filename specification of the file from which to load objects
  * for the table model.
  * @param failIfAbsent If <code>true</code>, then the file must exist to 
  * be able to retrieve a RosettaFile object.
  * @return the RosettaFile object
  */
 public static RosettaFile getRosettaFile(String filename, boolean failIfAbsent) {

	RosettaFile rosettaFile = null;
	// False for an empty name, or a missing file when failIfAbsent is true; then null is returned
	// without any message.
	boolean preConditionOk = true;

	// Filter out the bad ones.

	if (StringUtils.isEmpty(filename)) {
	  preConditionOk = false;
	} else if (failIfAbsent) {
	  if (!(new File(filename)).exists()) {
		preConditionOk = false;
	  }
	}

	if (preConditionOk) {
	  String extension = TextUtils.getFilenameExtension(filename);
	  // Locale.US keeps the lowercase mapping independent of the default locale, so "PROPERTIES"
	  // still matches.
	  extension = extension.toLowerCase(Locale.US);
	  if (StringUtils.equals(extension, PROPERTIES_EXTENSION)) {
		rosettaFile = new PropertiesFile(filename);
	  } else if (StringUtils.equals(extension, CLASS_EXTENSION)) {
		rosettaFile = new ClassFile(filename);
      } else if (StringUtils.equals(extension, JAVA_EXTENSION)) {
        rosettaFile = new JavaFile(filename);
	  } else {
		String msg = RosettaRes.getBundle().getString("INVALID_EXTENSION");
		TMessageDialog.showError(msg, (String) null, Main.getView());
	  }
	}

	return rosettaFile;
  }

  /**
  * Generates a filename which has extension <code>newExt</code> out of
  * <code>filename</code>. If filename already ends with that extension, it
  * is returned unchanged; otherwise, a '.' followed by <code>newExt</code>
  * is appended.
  * @param filename the file name to be transformed
  * @param newExt the extension to be applied to the filename.
  * @return the transformed filename.
  */

 public static String setExtension(String filename, String newExt) {
	String filenameWithExt;
	int i = filename.lastIndexOf('.');
	// Examples: ".bashrc" gives ".bashrc.properties" and "a." gives "a..properties", since a
	// leading or trailing dot is not treated as an extension.
	if (i <= 0 || i >= filename.length()-1) {
	  // There is no '.', the dot is the last character, or the first
	  // character of the name. Append the extension.
	  filenameWithExt = filename + "." + newExt;
	} else {
	  // There is a dot. set up a lowercase version of probable extension for
	  // the comparison.
	  String extension = filename.substring(i+1).toLowerCase();
	  if (StringUtils.equals(extension, newExt)) {
		// filename already has this extension; use as is.
		filenameWithExt = filename;
	  } else {
		// Last-detected '.' is a member of filename, not the desired extension.
		// Append the extension as such.
		filenameWithExt = filename + "." + newExt;
	  }
	}
	return filenameWithExt;
  }

  /**
  * Constructs an open file chooser dialog for files having the <code>.properties</code>
  * or <code>.class</code> extension.
  * @param title title of the chooser
  * @param dirDefault directory to show as default when the file chooser opens.
  * @param filenameDefault file that is to appear as the default filespec when the dialog opens.
  * @return the completed file chooser dialog object.
  */
 static TFileChooser createOpenFileChooser(String title,
	 											File dirDefault, File filenameDefault) {
 	return createOpenFileChooser(title, dirDefault, filenameDefault, true);
 }
 
 /**
  * Constructs an open file chooser dialog for files having the <code>.properties</code>
  * extension.
  * @param title title of the chooser
  * @param dirDefault directory to show as default when the file chooser opens.
  * @param filenameDefault file that is to appear as the default filespec when the dialog opens.
  * @param allowClassFile If <code>true</code>, enables <code>.class</code>
  * files to be accessible.
  * @return the completed file chooser dialog object.
  */
  static TFileChooser createOpenFileChooser(String title,
	 											File dirDefault, File filenameDefault,
	 											boolean allowClassFile) {
	 TFileChooser chooser = new TFileChooser();
	 if (OSXSpecific.isOSX()) {
	   OSXSpecific.setUpJFileChooser(chooser);
	 }

	 String[] exts;
	 if (allowClassFile) {
	   exts = new String[] {PROPERTIES_EXTENSION, CLASS_EXTENSION};
	 } else {
	   exts = new String[] {PROPERTIES_EXTENSION};
	 }

	 chooser.setDialogTitle(title);
	 // Removing the all-files filter limits choices to the listed extensions; the properties
	 // filter is added last and selected.
	 chooser.removeChoosableFileFilter(chooser.getAcceptAllFileFilter());
	 ExtensionFileFilter filter;
	 if (allowClassFile) {
	   filter = new ExtensionFileFilter(CLASS_EXTENSION, CLASS_DESC);
	   chooser.addChoosableFileFilter(filter);
	 }
	 filter = new ExtensionFileFilter(PROPERTIES_EXTENSION, PROPERTIES_DESC);
	 chooser.addChoosableFileFilter(filter);
	 chooser.setFileFilter(filter);
	 chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
	 // The default directory is used only when a default file is also given; otherwise the chooser
	 // starts at its own default.
	 if (filenameDefault != null) {
	   chooser.setCurrentDirectory(dirDefault);
	   chooser.setSelectedFile(filenameDefault);
	 } else {
	   chooser.setCurrentDirectory(null);
	 }
	 return chooser;
   }

  protected static boolean selectedFilesAreValid(String fspecBase, String fspecTarget, JFrame frame) {
	ResourceBundle rBundle = RosettaRes.getBundle();
	boolean filesAreValid = true;
	String errorMsg = null;

	// Checks run in order and only the first failure is reported, so a missing base file hides any
	// target-file problem.
	if (StringUtils.isEmpty(fspecBase) || StringUtils.isEmpty(fspecTarget)) {
	  filesAreValid = false;
	  errorMsg = rBundle.getString("FILE_BASE_TARGET_FILES_MUST_BE_SPECIFIED");
	} else {
	  File fBase = new File(fspecBase);
	  File fTarget = new File(fspecTarget);
	  if (!fBase.exists()) {
		filesAreValid = false;
		errorMsg = rBundle.getString("FILE_BASE_FILE_NOT_FOUND");
	  } else if (!fTarget.exists()) {
		filesAreValid = false;
		errorMsg = rBundle.getString("FILE_TARGET_FILE_NOT_FOUND");
	  } else if (fBase.isDirectory()) {
		filesAreValid = false;
		errorMsg = rBundle.getString("FILE_BASE_FILE_IS_A_DIRECTORY");
	  } else if (fTarget.isDirectory()) {
		filesAreValid = false;
		errorMsg = rBundle.getString("FILE_TARGET_FILE_IS_A_DIRECTORY");
	  }
	}

	if (!filesAreValid) {
	  TMessageDialog.showError(errorMsg, (String) null, frame);
	}
	return filesAreValid;
  }

}
