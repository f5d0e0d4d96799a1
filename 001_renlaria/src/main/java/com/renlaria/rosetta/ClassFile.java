package com.renlaria.rosetta;

import com.renlaria.gui.TMessageDialog;
import com.renlaria.util.I18NUtil;
import com.renlaria.util.TextUtils;

import java.lang.reflect.Array;
import java.util.ResourceBundle;

import org.apache.commons.lang.StringUtils;

/**
 * Models a Java class file that holds resource bundle contents.
 *
 * @see RosettaFile
 * @see PropertiesFile
 */
class ClassFile extends RosettaFile {

  private ResourceBundle rBundle;

  /**
   * Constructor.
   *
   * @param filespec
   *          the filespec of the class file which is to be loaded from,
   *          or stored to.
   */
  public ClassFile(String filespec) {
	super(filespec);
	rBundle = RosettaRes.getBundle();
  }

  /**
   * Fills the term list with the base file's objects.
   * <p>
   * In the case of multiple occurrences of a key, every occurrence is added
   * and a warning flag is set on each of the duplicates.
   * </p>
   *
   * @param terms
   *          TranslationTerms object to which the retrieved objects are to be
   *          appended.
   */
  public void loadBaseTerms(TranslationTerms terms) {
	// Empty the list; loading a file unconditionally initializes it.
	terms.removeAllElements();
	// A null result means the file could not be read; an empty array just yields an empty list
	// with no error.
	Object[][] theContents = I18NUtil.getResourceFileContents(this,
		getClassname());
	if (theContents != null) {
	  // loading from the file succeeded
	  for (int i = 0; i < Array.getLength(theContents); i++) {
		String key = (String) (theContents[i][0]);
		String value = (String) (theContents[i][1]);
		// Looked up before the new term is added, so this finds only an earlier occurrence of the
		// same key.
		TranslationTerm termInFileAlready = terms.getTerm(key);
		TranslationTerm term = new TranslationTerm(key, value);
		// Duplicates are still appended, so the list can hold several terms with one key.
		terms.addElement(term);
		if (termInFileAlready != null) {
		  // duplicate key warning
		  termInFileAlready.turnWarningOn(TranslationTerm.DUPLICATE_KEY_WARNING);
		  term.turnWarningOn(TranslationTerm.DUPLICATE_KEY_WARNING);
		}
	  }
	} else {
	  // loading from the file failed
	  String msg = TextUtils.getFormattedString(rBundle,
		  "FILE_ERROR_WHILE_IMPORTING", getFullClassname());
	  TMessageDialog.showError(msg, (String) null, Main.getView());
	}
  }

  /**
   * Loads the "target" fields of the translation table from a file, and marks
   * conditions of inconsistency, if any found.
   * <p>
   * A violation of the rules below will cause a warning notation in the
   * translation table:<br>
   * <ol>
   * <li>For each target value loaded:<br>
   * <ol>
   * <li>if the key is identical to that of a base-file term, the base-file
   * term's target value is set to the target value of the key in the target
   * rf.</li>
   * <li>if the key does not exist in the existing base file term list, a
   * <em>new</em> term is created, and added to the list. An
   * out-of-file-synchronization condition is indicated for the new term. the
   * new term's target value is set to the target value of the key in the
   * rf.</li>
   * </ol>
   * </li>
   * <li>After loading for a particular rf is completed, any empty/null target
   * values result in out-of-translation-synchronization conditions on a
   * per-key basis.</li>
   * </ol>
   * </p>
   * <p>
   * Error conditions are indicated by setting bit flags in a TranslationTerm
   * object. The bit flags and their meanings are defined in the TranslationTerm
   * class.</p>
   *
   * @param terms
   *          TranslationTerms object to which the retrieved target fields are
   *          to be merged.
   */
  public void loadTargetTerms(TranslationTerms terms) {
	// Unlike loadBaseTerms, the list is not cleared here; target values are merged into the terms
	// already loaded from the base file.
	TranslationTerm term;
	String key;
	String value;
        Object[][] theContents = I18NUtil.getResourceFileContents(this,
                                                                  getClassname());
	if (theContents != null) {
	  // loading from the file succeeded
	  for (int i = 0; i < Array.getLength(theContents); i++) {
		key = (String) (theContents[i][0]);
		value = (String) (theContents[i][1]);
		// With duplicate base keys, only the term returned by getTerm receives the target value;
		// the others stay empty and get flag 16 below.
		term = terms.getTerm(key);

		/* Has the key already been loaded anywhere? If not, then create a term and fill it. */
		boolean termExistsInBaseList = term != null ? true : false;

		if (termExistsInBaseList) {
		  // Yes. Note that the key appears in a target file
		  // Fill the term's target field.
		  term.setTargetValue(value);
		} else {
		  // No.
		  term = new TranslationTerm();
		  term.setKey(key);
		  term.setTargetValue(value);
		  // out-of-file-synchronization warning
		  term.turnWarningOn(TranslationTerm.TARGET_ONLY_WARNING);
		  terms.addElement(term);
		}
	  }

	  /* Check for missing target values. */
	  for (int i = 0; i < terms.size(); i++) {
		term = (TranslationTerm) terms.elementAt(i);
		if (StringUtils.isEmpty(term.getTargetValue())) {
		  // out-of-translation-synchronization warning
		  term.turnWarningOn(TranslationTerm.BASE_ONLY_WARNING);
		}
	  }
	} else {
	  // loading from the file failed
	  String msg = TextUtils.getFormattedString(rBundle,
		  "FILE_ERROR_WHILE_IMPORTING", getFullClassname());
	  TMessageDialog.showError(msg, (String) null, Main.getView());
	}
  }

  /**
   * Writing is a no-op for this file type; calling it stores nothing.
   */
  public void writeBaseTerms(TranslationTerms terms) {
  }

  public void writeTargetTerms(TranslationTerms terms) {
  }

}
