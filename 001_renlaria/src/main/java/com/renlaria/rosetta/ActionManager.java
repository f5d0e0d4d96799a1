/*
 * Runs the editor's file and term commands and keeps base and target files, the term table and the
 * dirty state in step. Each command is a static nested AbstractAction that holds this manager and
 * forwards actionPerformed to one of its methods; a getter builds each action once and then
 * returns that instance. The manager tracks the View and whether a target file is being
 * translated, and shares the current terms, the saved-terms snapshot, the edited file and the cell
 * editor through Main. Opening or creating terms follows one order: commit the cell edit, offer to
 * save unsaved changes, disable input and set the status text, pick and check a file, load terms,
 * refresh the table, take a snapshot for Revert, clear dirty and update the title. The is…Valid
 * methods say whether a command applies to the current state.
 */
package com.renlaria.rosetta;

import com.renlaria.gui.ExtensionFileFilter;
import com.renlaria.gui.GUIUtilities;
import com.renlaria.gui.Show;
import com.renlaria.gui.TFileChooser;
import com.renlaria.gui.TMessageDialog;
import com.renlaria.util.TextUtils;
import com.renlaria.util.UIStrings;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.io.File;
import java.io.IOException;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.KeyStroke;

import org.apache.commons.lang.StringUtils;

class ActionManager {

	private View view;
	/**
	 * True while a target file is edited over base terms. It makes save write target terms, makes
	 * saveAs start from the target path, and limits removal to target-only rows.
	 */
	private boolean translating;
	/**
	 * The bundles, preferences and ellipsis are read once when the manager is built, so Main's
	 * preferences must already exist at that point.
	 */
	private ResourceBundle uBundle = UIStrings.getBundle();
	private ResourceBundle rBundle = RosettaRes.getBundle();
	private PrefsModel prefs = Main.getPreferences();
	private String ellipsis = uBundle.getString("ELLIPSIS_MARKS");

	/**
	 * Each action stays null until its getter first runs. Every later call returns the same
	 * instance, so enabling it affects every place that uses it.
	 */
	private Action newBaseTermsAction;
	private NewTargetTermsAction newTargetTermsAction;
	private OpenBaseTermsAction openBaseTermsAction;
	private OpenTargetTermsAction openTargetTermsAction;
	private SaveAction saveAction;
	private SaveAsAction saveAsAction;
	private RevertAction revertAction;
	private QuitAction quitAction;
	private InsertTermAction insertTermAction;
	private RemoveTermsAction removeTermsAction;
	private PreferencesAction preferencesAction;

	ActionManager(View view) {
		this.view = view;
	}

	protected View getView() {
		return this.view;
	}
	
	protected boolean isTranslating() {
		return this.translating;
	}

	protected void setTranslating(boolean translating) {
		this.translating = translating;
	}

	/**
	 * Both dirty flags are set together and Save's enabled state follows them. getSaveAction
	 * builds the Save action here if it does not exist yet.
	 */
	protected void setDirty(boolean dirty) {
		getView().getTableModel().setBaseDirty(dirty);
		getView().getTableModel().setTargetDirty(dirty);
		getSaveAction().setEnabled(dirty);
	}
	
	protected boolean isDirty() {
		// Unsaved changes exist when either the base side or the target side is dirty.
		return (getView().getTableModel().isBaseDirty() || getView().getTableModel().isTargetDirty());
	}
		


	// ******************************************* New Base Terms *********************************************

	public void newBaseTerms() {
		// The open cell edit is committed before the rows go, so it counts toward the prompt and
		// leaves the editor on no row. The cell editor is null while the view is being built.
		if (Main.getCellEditor() != null) {
			Main.getCellEditor().stopCellEditing();
		}
		// Only CANCEL stops the command. YES has already saved and NO discards, so both continue.
		if (isDirty()) {
			int result = showConfirmSaveDialog();
			if (result == JOptionPane.CANCEL_OPTION) {
				return;
			}
		}

		setStatusText(rBundle.getString("CREATING_NEW_BASE_FILE") + ellipsis);
		// Input stays off while the terms are cleared, so no edit reaches a table that is being
		// emptied.
		getView().setInputEnabled(false);
		setTranslating(false);
		// With no file being edited, a later save goes through Save As.
		Main.setFileBeingEdited(null);
		Main.getCurrentTerms().removeAllElements();
		getView().getTableModel().fireTableDataChanged();
		// A new base file has no target values, so that column is hidden and base mode is used.
		getView().getTableModel().setTargetValueColumnVisible(false);
		getView().getTableView().updateColumnSizes();
		setDirty(false);
		getView().updateTitle();
		getView().setInputEnabled(true);
		clearStatusText();
	}

	protected Action getNewBaseTermsAction() {
		if (newBaseTermsAction == null) {
			newBaseTermsAction = new NewBaseTermsAction(this);
		}
		return this.newBaseTermsAction;
	}

	static class NewBaseTermsAction extends AbstractAction {
		private final ActionManager actionManager;
		NewBaseTermsAction(ActionManager actionManager) {
			super(actionManager.rBundle.getString("NEW_BASE_FILE"));
			this.actionManager = actionManager;
			putValue(MNEMONIC_KEY, Main.getMnemonicR("MNEMONIC_NEW_BASE_FILE"));
			putValue(ACCELERATOR_KEY, KeyStroke.getKeyStroke("control N"));
		}

		public void actionPerformed(ActionEvent e) {
			this.actionManager.newBaseTerms();
		}
	}


	// ******************************************* New Target Terms *********************************************

	void newTargetTerms() {
		// A null file makes openOrCreateTargetTerms show a chooser.
		newTargetTerms(null);
	}

	void newTargetTerms(RosettaFile tmpBaseFile) {
		// The argument is passed on as the target file, with creation mode switched on.
		openOrCreateTargetTerms(tmpBaseFile, true);
	}

	static class NewTargetTermsAction extends AbstractAction {
		private final ActionManager actionManager;
		NewTargetTermsAction(ActionManager actionManager) {
			super(RosettaRes.getBundle().getString("NEW_TARGET_FILE"));
			this.actionManager = actionManager;
			putValue(MNEMONIC_KEY, Main.getMnemonicR("MNEMONIC_NEW_TARGET_FILE"));
			putValue(ACCELERATOR_KEY, KeyStroke.getKeyStroke("control shift T"));
		}

		public void actionPerformed(ActionEvent e) {
			actionManager.newTargetTerms(null);
		}
	}

	Action getNewTargetTermsAction() {
		if (newTargetTermsAction == null) {
			newTargetTermsAction = new NewTargetTermsAction(this);
		}
		return this.newTargetTermsAction;
	}



	// ******************************************* Open Base Terms *********************************************

	public void openBaseTerms() {
		// A null file makes the user pick one in a chooser that starts at the last base path.
		openBaseTerms(null);
	}
	
	/**
	 * A non-null file skips the chooser and goes straight to the existence check.
	 */
	public void openBaseTerms(RosettaFile tmpBaseFile) {
		boolean continueOpen = true;
		// Any in-progress cell edit is committed before the dirty check, so that edit counts
		// toward the save prompt. The cell editor is null while the view is being built.
		if (Main.getCellEditor() != null) {
			Main.getCellEditor().stopCellEditing();
		}
		
		// Cancelling the save prompt leaves the current terms, file and mode untouched.
		if (isDirty()) {
			int result = showConfirmSaveDialog();
			if (result == JOptionPane.CANCEL_OPTION) {
				continueOpen = false;
			}
		}

		if (continueOpen) {
			setStatusText(rBundle.getString("OPENING_BASE_FILE") + ellipsis);
			view.setInputEnabled(false);

			// openFile returns null when the chooser is cancelled. Neither branch below then runs,
			// and only the status text and input are restored.
			if (tmpBaseFile == null) {
				// this code will not execute when we are taking in a tmpBaseFile in support of file associations
				tmpBaseFile = openFile(rBundle.getString("OPEN_BASE_FILE"), prefs.getBaseFilespec());
			}

			// A missing file only produces an error. The terms already loaded stay as they were.
			if (tmpBaseFile != null && !tmpBaseFile.exists()) {
				String msg = TextUtils.getFormattedString(rBundle, "BASE_FILE_WAS_NOT_FOUND", tmpBaseFile.getName());
				TMessageDialog.showError(msg, (String) null, getView());
			} else if (tmpBaseFile != null && tmpBaseFile.exists()) {
				setTranslating(false);
				Main.setFileBeingEdited(tmpBaseFile);
				prefs.setBaseFilespec(tmpBaseFile.getPath());
				// Base terms are loaded into Main's shared term list, which the table model shows
				// once the data-changed event fires.
				tmpBaseFile.loadBaseTerms(Main.getCurrentTerms());
				TranslationTableModel tableModel = getView().getTableModel();
				tableModel.fireTableDataChanged();
				tableModel.setTargetValueColumnVisible(false);
				getView().getTableView().updateColumnSizes();
				// The clone is the state that Revert returns to until the next load or save.
				Main.setSavedTerms((TranslationTerms) (Main.getCurrentTerms().clone()));
				setDirty(false);
				getView().updateTitle();
			}
			clearStatusText();
			getView().setInputEnabled(true);
		}
	}

	static class OpenBaseTermsAction extends AbstractAction {
		private final ActionManager actionManager;
		OpenBaseTermsAction(ActionManager actionManager) {
			super(RosettaRes.getBundle().getString("OPEN_BASE_FILE"));
			this.actionManager = actionManager;
			putValue(MNEMONIC_KEY, Main.getMnemonicR("MNEMONIC_OPEN_BASE_FILE"));
			putValue(ACCELERATOR_KEY, KeyStroke.getKeyStroke("control O"));
		}

		public void actionPerformed(ActionEvent e) {
			actionManager.openBaseTerms();
		}
	}

	Action getOpenBaseTermsAction() {
		if (openBaseTermsAction == null) {
			openBaseTermsAction = new OpenBaseTermsAction(this);
		}
		return this.openBaseTermsAction;
	}




	// ******************************************* Open Target Terms *********************************************

	public void openTargetTerms() {
		// Passing nulls makes both files be chosen in the files dialog.
		openTargetTerms(null, null);
	}

	public void openTargetTerms(RosettaFile tmpBaseFile, RosettaFile tmpTargetFile) {
		boolean continueOpen = true;
		if (Main.getCellEditor() != null) {
			Main.getCellEditor().stopCellEditing();
		}

		if (isDirty()) {
			int result = showConfirmSaveDialog();
			if (result == JOptionPane.CANCEL_OPTION) {
				continueOpen = false;
			}
		}

		if (continueOpen) {
			view.setInputEnabled(false);
			
			setStatusText(rBundle.getString("OPENING_BASE_AND_TARGET_FILES")+ellipsis);
	
			// If either file is missing as an argument, both are picked in a dialog that starts
			// from the last base and target paths.
			if (tmpBaseFile == null || tmpTargetFile == null) {
				// this code will not execute when we are taking in a tmpBaseFile in support of file associations
				FilesDialog dialog = new FilesDialog(prefs.getBaseFilespec(), prefs.getTargetFilespec());
				GUIUtilities.positionSubordinateContainer(getView(), dialog);
				// The dialog is shown again until a valid pair of files is accepted or the user
				// cancels.
				while (true) {
					dialog.show();
					if (dialog.wasOkPressed()) {
						String fspecBase = dialog.getBaseFilespec();
						String fspecTarget = dialog.getTargetFilespec();
						if (FileManager.selectedFilesAreValid(fspecBase, fspecTarget, getView())) {
							tmpBaseFile = FileManager.getRosettaFile(fspecBase);
							tmpTargetFile = FileManager.getRosettaFile(fspecTarget);
							// An unknown extension gives a null file after its message; the
							// dialog is then shown again.
							if (tmpBaseFile != null && tmpTargetFile != null) {
								break;
							}
						}
					} else {
						continueOpen = false;
						break;
					}
				}
				// The dialog is disposed on both exits from the loop.
				dialog.dispose();
			} else if (!tmpBaseFile.exists()) {
				String msg = TextUtils.getFormattedString(rBundle, "BASE_FILE_WAS_NOT_FOUND", tmpBaseFile.getName());
				TMessageDialog.showError(msg, (String) null, getView());
				continueOpen = false;
			} else if (!tmpTargetFile.exists()) {
				String msg = TextUtils.getFormattedString(rBundle, "TARGET_FILE_WAS_NOT_FOUND", tmpTargetFile.getName());
				TMessageDialog.showError(msg, (String) null, getView());
				continueOpen = false;
			}
	
			if (continueOpen) {
				setTranslating(true);
				// The target becomes the edited file, so save writes target terms to it.
				Main.setFileBeingEdited(tmpTargetFile);
				prefs.setTargetFilespec(tmpTargetFile.getPath());
				prefs.setBaseFilespec(tmpBaseFile.getPath());
				// Base terms load first, and the target load then runs on the list the base load
				// has just filled.
				tmpBaseFile.loadBaseTerms(Main.getCurrentTerms());
				tmpTargetFile.loadTargetTerms(Main.getCurrentTerms());
				TranslationTableModel tableModel = getView().getTableModel();
				tableModel.fireTableDataChanged();
				tableModel.setTargetValueColumnVisible(true);
				getView().getTableView().updateColumnSizes();
				Main.setSavedTerms((TranslationTerms) (Main.getCurrentTerms().clone()));
				setDirty(false);
				getView().updateTitle();
			}
			clearStatusText();
			getView().setInputEnabled(true);
		}
	}

	static class OpenTargetTermsAction extends AbstractAction {
		private final ActionManager actionManager;
		OpenTargetTermsAction(ActionManager actionManager) {
			super(RosettaRes.getBundle().getString("OPEN_TARGET_FILE"));
			this.actionManager = actionManager;
			putValue(MNEMONIC_KEY, Main.getMnemonicR("MNEMONIC_OPEN_TARGET_FILE"));
			putValue(ACCELERATOR_KEY, KeyStroke.getKeyStroke("control shift O"));
		}

		public void actionPerformed(ActionEvent e) {
			actionManager.openTargetTerms();
		}
	}

	Action getOpenTargetTermsAction() {
		if (openTargetTermsAction == null) {
			openTargetTermsAction = new OpenTargetTermsAction(this);
		}
		return this.openTargetTermsAction;
	}


	// ******************************************* Save *********************************************

	public void save() {
		// Save As sets the file before it calls back into save, so this branch does not repeat.
		if (Main.getFileBeingEdited() == null) {
			// No file yet: fall back to Save As.
			saveAs();
			return;
		}

		view.setInputEnabled(false);
		setStatusText(rBundle.getString("SAVING")+uBundle.getString("COLON"));
		// The open cell edit is committed and written to the model before the write, so the file
		// includes it.
		Main.getCellEditor().stopCellEditing();
		Main.getCellEditor().saveToModel();
		// The mode picks the writer and the dirty flag to clear: target terms to the target file
		// while translating, base terms otherwise.
		if (isTranslating()) {
			Main.getFileBeingEdited().writeTargetTerms(Main.getCurrentTerms());
			getView().getTableModel().setTargetDirty(false);
		} else {
			Main.getFileBeingEdited().writeBaseTerms(Main.getCurrentTerms());
			getView().getTableModel().setBaseDirty(false);
		}
		// After a save, Revert returns to the state just written.
		Main.setSavedTerms((TranslationTerms) (Main.getCurrentTerms().clone()));
		setDirty(false);
		clearStatusText();
		getView().setInputEnabled(true);
	}

	static class SaveAction extends AbstractAction {
		private final ActionManager actionManager;
		SaveAction(ActionManager actionManager) {
			super(actionManager.uBundle.getString("SAVE"));
			this.actionManager = actionManager;
			putValue(MNEMONIC_KEY, Main.getMnemonicU("MNEMONIC_SAVE"));
			putValue(ACCELERATOR_KEY, KeyStroke.getKeyStroke("control S"));
		}

		public void actionPerformed(ActionEvent e) {
			actionManager.save();
		}
	}

	Action getSaveAction() {
		if (saveAction == null) {
			saveAction = new SaveAction(this);
		}
		return this.saveAction;
	}


	// ******************************************* Save As *********************************************

	public void saveAs() {
		RosettaFile tmpFile;

		// The chooser starts at the last target path or the last base path, depending on the mode.
		if (isTranslating()) {
			tmpFile =
				saveFileAs(
					rBundle.getString("SAVE_TARGET_FILE_AS"),
					prefs.getTargetFilespec());
		} else {
			tmpFile =
				saveFileAs(
					rBundle.getString("SAVE_BASE_FILE_AS"),
					prefs.getBaseFilespec());
		}

		// A null file means the chooser was cancelled, and nothing changes.
		if (tmpFile != null) {
			boolean continueSave = true;
			// An existing file needs explicit OK. Any other answer, including closing the dialog,
			// stops the save.
			if (tmpFile.exists()) {
				String msg = TextUtils.getFormattedString(rBundle, "FILE_ALREADY_EXISTS", tmpFile.getName());
				int result = TMessageDialog.showQuestion(msg, (String) null, getView(), JOptionPane.OK_CANCEL_OPTION);
				if (result != JOptionPane.OK_OPTION) {
					continueSave = false;
				}
			}

			if (continueSave) {
				// The file and its preference path are set before save runs, so save writes to
				// this file instead of falling back to Save As again.
				Main.setFileBeingEdited(tmpFile);
				if (isTranslating()) {
					prefs.setTargetFilespec(tmpFile.getPath());
				} else {
					prefs.setBaseFilespec(tmpFile.getPath());
				}
				getView().updateTitle();
				save();
			}
		}

	}


	static class SaveAsAction extends AbstractAction {
		private final ActionManager actionManager;
		SaveAsAction(ActionManager actionManager) {
			super(UIStrings.getBundle().getString("SAVE_AS"));
			this.actionManager = actionManager;
			putValue(MNEMONIC_KEY, Main.getMnemonicU("MNEMONIC_SAVE_AS"));
			putValue(ACCELERATOR_KEY, KeyStroke.getKeyStroke("control shift S"));
		}

		public void actionPerformed(ActionEvent e) {
			actionManager.saveAs();
		}
	}

	Action getSaveAsAction() {
		if (saveAsAction == null) {
			saveAsAction = new SaveAsAction(this);
		}
		return this.saveAsAction;
	}




	// ******************************************* Revert *********************************************

	public void revert() {
		// The name of the edited file is read, so this runs only with a file set;
		// isRevertActionValid checks that.
		String msg = TextUtils.getFormattedString(rBundle, "DISCARD_CHANGES_SINCE_LAST_SAVED_QUESTION", Main.getFileBeingEdited().getName());
		rBundle.getString("REVERT_CHANGES");
		int result = TMessageDialog.showQuestion(msg, (String) null, getView(), JOptionPane.OK_CANCEL_OPTION);
		if (result == JOptionPane.OK_OPTION) {
			setStatusText(rBundle.getString("REVERTING_TO_PREVIOUSLY_SAVED_VERSION")+ellipsis);
			getView().setInputEnabled(false);
			// The current terms are replaced with a clone of the snapshot from the last load or
			// save, and the table is told to reread them.
			Main.setCurrentTerms((TranslationTerms) (Main.getSavedTerms().clone()));
			getView().getTableModel().fireTableDataChanged();
			setDirty(false);
			getView().setInputEnabled(true);
			clearStatusText();
			// The editor is refreshed last, after the terms were replaced, so it shows the
			// reverted value and not the discarded edit.
			Main.getCellEditor().refreshFromModel();
		}
	}

	static class RevertAction extends AbstractAction {
		private final ActionManager actionManager;
		RevertAction(ActionManager actionManager) {
			super(UIStrings.getBundle().getString("REVERT"));
			this.actionManager = actionManager;
			putValue(MNEMONIC_KEY, Main.getMnemonicU("MNEMONIC_REVERT"));
		}

		public void actionPerformed(ActionEvent e) {
			actionManager.revert();
		}
	}

	Action getRevertAction() {
		if (revertAction == null) {
			revertAction = new RevertAction(this);
		}
		return this.revertAction;
	}




	// ******************************************* Quit *********************************************

	protected void quit() {
		// The view is disposed only when Main reports that exit may go ahead.
		if (Main.cleanUpAndOkToExit(true)) {
			getView().dispose();
		}
	}

	static class QuitAction extends AbstractAction {
		private final ActionManager actionManager;
		QuitAction(ActionManager actionManager) {
			super(actionManager.uBundle.getString("EXIT"));
			this.actionManager = actionManager;
			putValue(MNEMONIC_KEY, Main.getMnemonicU("MNEMONIC_EXIT"));
		}

		public void actionPerformed(ActionEvent e) {
			actionManager.quit();
		}
	}

	Action getQuitAction() {
		if (quitAction == null) {
			quitAction = new QuitAction(this);
		}
		return this.quitAction;
	}



	// ******************************************* Insert Term *********************************************

	public void insertTerm() {
		// The edit is committed first, so it lands on its own row before rows shift.
		Main.getCellEditor().stopCellEditing();
		int index = getView().getTableView().getSelectedModelRow();
		// index is -1 if no row is selected.
		// Else it is the currently selected row
		getView().getTableModel().insertTermAt(index);	
	}

	static class InsertTermAction extends AbstractAction {
		private final ActionManager actionManager;
		InsertTermAction(ActionManager actionManager) {
			super(RosettaRes.getBundle().getString("INSERT_RESOURCE"));
			this.actionManager = actionManager;
			putValue(MNEMONIC_KEY, Main.getMnemonicR("MNEMONIC_INSERT_RESOURCE"));
			putValue(ACCELERATOR_KEY, KeyStroke.getKeyStroke("control I"));
		}

		public void actionPerformed(ActionEvent e) {
			actionManager.insertTerm();
		}
	}

	Action getInsertTermAction() {
		if (insertTermAction == null) {
			insertTermAction = new InsertTermAction(this);
		}
		return this.insertTermAction;
	}



	// ******************************************* Remove Terms *********************************************

	public void removeSelectedTerms() {
		// The edit is committed before removal, so no editor stays attached to a deleted row.
		Main.getCellEditor().stopCellEditing();
		int[] rows = getView().getTableView().getSelectedModelRows();
		getView().getTableModel().removeTermsAt(rows);
		// The selection is cleared because the removed rows' indices no longer point at the same
		// terms.
		getView().getTableView().clearSelection();
	}

	static class RemoveTermsAction extends AbstractAction {
		private final ActionManager actionManager;
		RemoveTermsAction(ActionManager actionManager) {
			super(RosettaRes.getBundle().getString("REMOVE_RESOURCE"));
			this.actionManager = actionManager;
			putValue(MNEMONIC_KEY, Main.getMnemonicR("MNEMONIC_REMOVE_RESOURCE"));
			putValue(ACCELERATOR_KEY, KeyStroke.getKeyStroke("control R"));
		}

		public void actionPerformed(ActionEvent e) {
			actionManager.removeSelectedTerms();
		}
	}

	Action getRemoveTermsAction() {
		if (removeTermsAction == null) {
			removeTermsAction = new RemoveTermsAction(this);
		}
		return this.removeTermsAction;
	}

	// ******************************************* Preferences *********************************************

	static class PreferencesAction extends AbstractAction {
		private final ActionManager actionManager;
		PreferencesAction(ActionManager actionManager) {
			super(UIStrings.getBundle().getString("PREFERENCES"));
			this.actionManager = actionManager;
			putValue(MNEMONIC_KEY, Main.getMnemonicU("MNEMONIC_PREFERENCES"));
			putValue(ACCELERATOR_KEY, KeyStroke.getKeyStroke("control shift P"));
		}

		/**
		 * show followed by toFront brings the dialog forward even when it is already open behind
		 * other windows.
		 */
		public void actionPerformed(ActionEvent e) {
			PrefsDialog dialog = PrefsDialog.getInstance();
			dialog.show();
			dialog.toFront();
		}
	}

	Action getPreferencesAction() {
		if (preferencesAction == null) {
			preferencesAction = new PreferencesAction(this);
		}
		return this.preferencesAction;
	}



	// ******************************************* Utilities *********************************************

  public int showConfirmSaveDialog() {
  	String filename;
  	// With no file, or a file without a name, the prompt calls it "untitled" and the cell editor
  	// is left alone.
  	if (Main.getFileBeingEdited() == null || Main.getFileBeingEdited().getName() == null) {
  		filename = "untitled";
  	} else {
  		// just to make sure we commit the latest edits.
  		filename = Main.getFileBeingEdited().getName();
			Main.getCellEditor().stopCellEditing();
			// scroll table to upper left
			getView().getTableView().getTable().scrollRectToVisible(new Rectangle(0, 0, 0, 0));
  	}
  	String msg = TextUtils.getFormattedString(rBundle, "FILE_HAS_CHANGED_DO_YOU_WANT_TO_SAVE", filename);
		int result = TMessageDialog.showQuestion(msg, (String) null, getView(), JOptionPane.YES_NO_CANCEL_OPTION);
		// On YES the file is saved before the result is returned, and CANCEL is returned if it
		// stays unsaved. Callers only check for CANCEL, so both YES and NO let the pending action
		// proceed.
		if (result == JOptionPane.YES_OPTION) {
			save();
			// Example: on an untitled new file the user answers YES, save falls back to Save As,
			// and the user cancels the chooser. The terms are still dirty, so CANCEL is returned
			// and the caller stops.
			if (isDirty()) {
				result = JOptionPane.CANCEL_OPTION;
			}
		}
		return result;
  }

	public String showInputPackageNameDialog() {
    // The result is null when the dialog is cancelled.
    String packageName = JOptionPane.showInputDialog(getView(), 
        rBundle.getString("ENTER_THE_PACKAGE_NAME"),
        rBundle.getString("SET_OPTIONAL_PACKAGE_NAME"),
        JOptionPane.QUESTION_MESSAGE);
    // Empty input is turned into null, so a cancel and an empty answer both mean no package name.
    if (packageName != null && packageName.length() == 0) {
    	packageName = null;
    }
    return packageName;
	}


  public RosettaFile openFile(String title, String recentFilespec) {
    // A null filespec leaves the chooser unpositioned, and the result is null if the user cancels.
    TFileChooser chooser = FileManager.createOpenFileChooser(title, null, null);
    RosettaFile retFile = null;
    if (OSXSpecific.isOSX()) {
    	OSXSpecific.setUpJFileChooser(chooser);
    }
    chooser.setDialogTitle(title);
    if (recentFilespec != null) {
    	/* The directory on OS X appears to have to exist for the JFileChooser to honor 
    	 * the setSelectedFile() call. */ 
    	File recentPath = new File(recentFilespec);
    	// Only the bare name is kept, so the selection is resolved in the directory set just
    	// after.
    	File recentFile = new File(recentPath.getName());
    	// JFileChooser uses the parent of a path that is not a directory. For
    	// /work/app/Messages.properties the chooser opens in /work/app with Messages.properties
    	// selected.
    	chooser.setCurrentDirectory(recentPath);
    	chooser.setSelectedFile(recentFile);
    } else {
    	/* If no current filespec, leave the chooser at its default directory. */ 
    	chooser.setCurrentDirectory(null);
    }
    boolean outerLoop = true;
    // The chooser comes back after every file that FileManager cannot turn into a RosettaFile,
    // with an error each time. A cancel ends the loop and returns null.
    while (outerLoop) {
      if (chooser.showOpenDialog(getView()) == JFileChooser.APPROVE_OPTION) {
      	File selectedFile = chooser.getSelectedFile();
      	// The path is rebuilt from the chooser's current directory and the selected name.
      	String filename = chooser.getCurrentDirectory() + File.separator + selectedFile.getName();
        retFile = FileManager.getRosettaFile(filename);
        if (retFile != null) {
          String extension = TextUtils.getFilenameExtension(filename);
          // Do case insensitive comparison for the extension here.
          extension = extension.toLowerCase(Locale.US);
          if (extension.equals(FileManager.CLASS_EXTENSION)) {
            // A file with the class extension needs a package name, so the user is asked for one.
            retFile.setPackageName(showInputPackageNameDialog());
          }
					outerLoop = false; // => break out of the loop here
        } else {
          String msg = TextUtils.getFormattedString(rBundle, "FILE_NOT_FOUND", filename);
          TMessageDialog.showError(msg, (String) null, Main.getView());
        }
      } else {
      	outerLoop = false; // => break out of the loop here
      }
    }
    return retFile;
  }

  public RosettaFile saveFileAs(String title, String recentFilename) {
    // Unlike openFile, this chooser is built here and only offers the two filters added below.
    TFileChooser chooser = new TFileChooser();
    RosettaFile retFile = null;
    if (OSXSpecific.isOSX()) {
    	OSXSpecific.setUpJFileChooser(chooser);
    }
    chooser.setDialogTitle(title);
    // With the accept-all filter removed, the chooser has only the two extension filters, and
    // properties is preselected.
    chooser.removeChoosableFileFilter(chooser.getAcceptAllFileFilter());
    ExtensionFileFilter javaFilter = new ExtensionFileFilter(FileManager.JAVA_EXTENSION, FileManager.JAVA_DESC);
    chooser.addChoosableFileFilter(javaFilter);
    ExtensionFileFilter propFilter = new ExtensionFileFilter(FileManager.PROPERTIES_EXTENSION, FileManager.PROPERTIES_DESC);
    chooser.addChoosableFileFilter(propFilter);
    chooser.setFileFilter(propFilter);
    chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
    if (recentFilename != null) {
    	/* The directory on OS X appears to have to exist for the JFileChooser to honor 
    	 * the setSelectedFile() call. */ 
    	File recentPath = new File(recentFilename);
    	File recentFile = new File(recentPath.getName());
    	chooser.setCurrentDirectory(recentPath);
    	chooser.setSelectedFile(recentFile);
    } else {
    	/* If no current filespec, leave the chooser at its default directory. */ 
    	chooser.setCurrentDirectory(null);
    }
    if (chooser.showSaveDialog(getView()) == JFileChooser.APPROVE_OPTION) {
    	String filename = chooser.getCurrentDirectory() + File.separator + chooser.getSelectedFile().getName();
      // Only ExtensionFileFilters are choosable, so the cast matches what the chooser returns.
      ExtensionFileFilter filter = (ExtensionFileFilter) chooser.getFileFilter();
      // The extension is set from the chosen filter. A name typed as Messages with the properties
      // filter selected gets PROPERTIES_EXTENSION.
      if (filter == propFilter) {
        filename = FileManager.setExtension(filename, FileManager.PROPERTIES_EXTENSION);
      }
      else if (filter == javaFilter) {
        filename = FileManager.setExtension(filename, FileManager.JAVA_EXTENSION);
      }
      // The file is usually new, so it need not exist yet.
      retFile = FileManager.getRosettaFile(filename, false);
      // Java output is asked for a package name; properties output is not.
      if (filter == javaFilter) {
        retFile.setPackageName( showInputPackageNameDialog() );
      }
    }

    return retFile;
  }
	
	public boolean isSaveActionValid() {
		return isDirty(); 
	}

	/**
	 * Revert needs both a file to name in its prompt and changes to discard.
	 */
	public boolean isRevertActionValid() {
		return Main.getFileBeingEdited() != null && isDirty(); 
	}

	/**
	 * Removal needs at least one selected row. While translating, every selected row must be
	 * target-only.
	 */
	public boolean isRemoveTermActionValid() {
		int[] tableRows;
		boolean valid = true;
		int count = getView().getTableView().getSelectedRowCount();
		if (count <= 0) {
			valid = false;
		} else if (isTranslating()) {
			// can only delete in target view rows that are in the target only section of the table
			tableRows = getView().getTableView().getSelectedModelRows();
			// The loop stops at the first row that fails. Example: rows 3 and 7 are selected and
			// row 7 comes from the base file, so the result is false.
			for (int i=0; i<count && valid; i++) {
				TranslationTerms terms = Main.getCurrentTerms();
				TranslationTerm term = terms.elementAt(tableRows[i]);
				if (!term.isInTargetOnly()) {
					valid = false;
				}
			}
		}
		return valid;
	}
	
	public boolean isNewTargetFileActionValid() {
		// This and the next three checks turn the table model's emptiness into availability: each
		// command is enabled only when the table is not empty.
		return (getView().getTableModel().isEmpty() ? false : true);
	}

	public boolean isOpenTargetFileActionValid() {
		return (getView().getTableModel().isEmpty() ? false : true);
	}

	public boolean isSaveAsActionValid() {
		return (getView().getTableModel().isEmpty() ? false : true);
	}

	public boolean isFindActionValid() {
		return (getView().getTableModel().isEmpty() ? false : true);
	}

	public boolean isReplaceActionValid() {
		return (getView().getTableModel().isEmpty() ? false : true);
	}

	/**
	 * Without a status bar, the text is only printed to standard output.
	 */
	public void setStatusText(String text) {
		if (getView().getStatusBar() != null) {
			getView().getStatusBar().setText(text);
	    // The window is painted at once so the message shows before the long load or save that
	    // follows. A queued repaint would appear only after that work ends.
	    getView().update(getView().getGraphics());
		} else {
			System.out.println("Status bar was null !!!");
		}
	}

	public void clearStatusText() {
		setStatusText(" ");
	}
	

	/**
	 * This opens an existing target file or creates an empty one, then loads its terms over the
	 * current base terms and switches to translating mode. With a null file the user picks one,
	 * and a dialog failure reopens the chooser until a valid file or a cancel. Any unsaved change is
	 * offered for saving first, and a cancel there leaves everything as it was.
	 */
	public void openOrCreateTargetTerms(
	  RosettaFile targetRosettaFile
	, boolean creatingNewFile
	) {
		// Steps up to the status text match the other open methods: commit the edit, then offer a
		// save, where CANCEL stops everything.
		boolean continueOpen = true;
		if (Main.getCellEditor() != null) {
			Main.getCellEditor().stopCellEditing();
		}
	
		if (isDirty()) {
			int result = showConfirmSaveDialog();
			if (result == JOptionPane.CANCEL_OPTION) {
				continueOpen = false;
			}
		}
	
		if (continueOpen) {
			view.setInputEnabled(false);
			
			// The status text and the chooser's title and mode depend on whether a new file is
			// being created.
			String key = creatingNewFile ? "CREATING_NEW_TARGET_FILE" : "OPENING_TARGET_FILE";
			setStatusText(rBundle.getString(key)+ellipsis);
	
			if (targetRosettaFile == null) {
				// this code will not execute when we are taking in a tmpTargetFile in support of file associations
				String title = RosettaRes.getBundle().getString(creatingNewFile ? "CREATE_TARGET_FILE" : "OPEN_TARGET_FILE");
				// The chooser starts from the last target path when one is stored.
				File defaultFile = (prefs.getTargetFilespec() != null) ? new File(prefs.getTargetFilespec()) : null;
				TFileChooser fileChooser = FileManager.createOpenFileChooser(title, defaultFile, defaultFile, false);
				if (OSXSpecific.isOSX()) {
					OSXSpecific.setUpJFileChooser(fileChooser);
				}
				GUIUtilities.positionSubordinateContainer(getView(), fileChooser);
				// Each continue shows the chooser again after an error. The loop ends with break
				// on an accepted file or on cancel.
				while (true) {
					int exitcode = creatingNewFile ? fileChooser.showSaveDialog(getView()) : fileChooser.showOpenDialog(getView());
					if (exitcode == JFileChooser.APPROVE_OPTION) {
						File targetFile = fileChooser.getSelectedFile().getAbsoluteFile();
						// An empty name gets no message; the loop simply runs again and the
						// chooser reappears.
						if (targetFile != null && ! StringUtils.isEmpty(targetFile.getName())) {
							String targetFilespec = null;
							try {
								/* 
								 * NB: getCanonicalPath() instead of getPath() may slightly change the path, by resolving '.' and '..'
								 * elements and possibly converting the case of drive letters on some OS (for example Windows). 
								 * If the path points to a symlink, this will change as well to a more direct one. If no symlink is involved
								 * the filesystem probably isn't case-sensitive for case conversion, so this is acceptable. 
								 */
								targetFilespec = targetFile.getCanonicalPath();
							} catch (IOException e) {
								Show.error(e);
								// Retry dialog
								continue;
							}
							// A directory is rejected in both modes before any existence check.
							if (targetFile.isDirectory()) {
								String msg = TextUtils.getFormattedString(rBundle, "FILE_NAME_IS_A_DIRECTORY", targetFilespec);
								TMessageDialog.showError(msg, (String) null, getView());
								// Retry dialog
								continue;
							}
							if (creatingNewFile) {
								// Creating a file requires the name to be new. An existing file is
								// refused, not overwritten.
								if (targetFile.exists()) {
									String msg = TextUtils.getFormattedString(rBundle, "FILE_NAME_ALREADY_EXISTS", targetFilespec);
									TMessageDialog.showError(msg, (String) null, getView());
									// Retry dialog
									continue;
								}
								boolean newFileSuccesfullyCreated;
								try {
									// createNewFile makes the empty file on disk now. It returns
									// false when the file turned up in the meantime, which leads
									// to the retry below.
									newFileSuccesfullyCreated = targetFile.createNewFile();
								} catch (IOException e) {
									newFileSuccesfullyCreated = false; 
									String msg = TextUtils.getFormattedString(rBundle, "FILE_ERROR_CREATING_TARGET_FILE", targetFilespec);
									TMessageDialog.showError(msg, e, getView());
									// Retry dialog
									continue;
								}
								if (! newFileSuccesfullyCreated) {
									String msg = TextUtils.getFormattedString(rBundle, "FILE_COULD_NOT_CREATE_TARGET_FILE", targetFilespec);
									TMessageDialog.showError(msg, (String) null, getView());
									// Retry dialog
									continue;
								}
							} else if (! creatingNewFile && ! targetFile.exists()) {
								String msg = TextUtils.getFormattedString(rBundle, "FILE_TARGET_FILE_NAME_NOT_FOUND", targetFilespec);
								TMessageDialog.showError(msg, (String) null, getView());
								// Retry dialog
								continue;
							}
							// getRosettaFile can return null. The loop still ends, and the null
							// check after the loop then stops the open.
							targetRosettaFile = FileManager.getRosettaFile(targetFilespec);
							// Exit dialog
							break;
						}
					} else {
						continueOpen = false;
						// Exit dialog
						break;
					}
				}
			} else if (!targetRosettaFile.exists()) {
				String msg = TextUtils.getFormattedString(rBundle, "TARGET_FILE_WAS_NOT_FOUND", targetRosettaFile.getName());
				TMessageDialog.showError(msg, (String) null, getView());
				continueOpen = false;
			}
			
			// This covers a null from getRosettaFile in the chooser path.
			if (targetRosettaFile == null) {
				continueOpen = false;
			}
	
			if (continueOpen) {
				// The previous target's values and target-only terms are dropped before the new
				// target loads over the base terms, so neither the table nor the Revert snapshot
				// keeps them.
				TranslationTerms terms = Main.getCurrentTerms();
				// Removal runs backwards so that deleting a term does not shift terms not yet
				// checked. For [A, B target-only, C target-only], i=2 removes C, i=1 removes B and
				// i=0 keeps A. Going forwards would move C into B's slot and skip it.
				for (int i = terms.size() - 1; i >= 0; i--) {
					if (terms.elementAt(i).isInTargetOnly()) {
						terms.removeElementAt(i);
					}
				}
				terms.clearTargetValues();
				// The editor is emptied so it does not keep showing a value from the previous
				// target.
				Main.getEditorTextComponent().setText(null);
				setTranslating(true);
				Main.setFileBeingEdited(targetRosettaFile);
				prefs.setTargetFilespec(targetRosettaFile.getPath());
				// Only target terms are loaded here. The base terms already in the list remain as
				// the rows that the target values attach to.
				targetRosettaFile.loadTargetTerms(Main.getCurrentTerms());
				TranslationTableModel tableModel = getView().getTableModel();
				tableModel.fireTableDataChanged();
				tableModel.setTargetValueColumnVisible(true);
				getView().getTableView().updateColumnSizes();
				Main.setSavedTerms( (TranslationTerms) Main.getCurrentTerms().clone() );
				setDirty(false);
				getView().updateTitle();
			}

			clearStatusText();
			getView().setInputEnabled(true);
		}
	}
	
}
