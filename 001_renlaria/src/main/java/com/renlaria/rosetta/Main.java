package com.renlaria.rosetta;

import com.renlaria.gui.FindDialog;
import com.renlaria.gui.GUIUtilities;
import com.renlaria.util.UIStrings;

import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.util.ResourceBundle;

import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.JWindow;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.text.JTextComponent;

/**
 * Starts the translation editor and holds the state that its classes share.
 * <p>
 * Usage: <code>java com.renlaria.rosetta.Main [-base] [baseFile [targetFile]]</code>. Without
 * <code>-base</code> only target values are edited (translating); with it, keys and base values
 * are edited too.
 * </p>
 */
public class Main {

	static final String BASE_EDITING_OPTION = "-base";

	private static View view;
	private static PrefsModel preferences;
	private static TranslationTerms currentTerms;
	private static TranslationTerms savedTerms;
	private static RosettaFile fileBeingEdited;
	private static JTextComponent editorTextComponent;
	private static FindDialog findDialog;
	private static FindReplace findReplace;
	private static boolean baseFileEditingEnabled;

	public static void main(String[] args) {
		// -base is only recognized as the first argument.
		int first = (args.length > 0 && args[0].equals(BASE_EDITING_OPTION)) ? 1 : 0;
		// More than two files, or a second option such as "-base -base", prints the usage line.
		if (args.length - first > 2 || (args.length > first && args[first].startsWith("-"))) {
			System.err.println("Usage: java " + Main.class.getName() + " [" + BASE_EDITING_OPTION + "] [baseFile [targetFile]]");
			return;
		}
		baseFileEditingEnabled = (first == 1);
		final String filespecBase = (args.length > first) ? args[first] : null;
		// A target is only taken after a base, so a target alone cannot be given.
		final String filespecTarget = (args.length > first + 1) ? args[first + 1] : null;
		GUIUtilities.setApplicationName("Rosetta-J");
		// The splash screen and the view are built on the event dispatch thread.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				showSplashScreenThenView(filespecBase, filespecTarget);
			}
		});
	}

	/**
	 * Shows the splash screen for the time the preferences give, then the view.
	 */
	static void showSplashScreenThenView(final String filespecBase, final String filespecTarget) {
		final JWindow splash = new JWindow();
		splash.getContentPane().add(new SplashScreenPanel());
		splash.pack();
		GUIUtilities.centerOnScreen(splash);
		splash.setVisible(true);
		// The delay is in milliseconds. One run of the timer replaces the splash screen with the
		// view.
		Timer timer = new Timer(getPreferences().getSplashScreenDelay(), new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				splash.dispose();
				showView(filespecBase, filespecTarget);
			}
		});
		timer.setRepeats(false);
		timer.start();
	}

	/**
	 * Builds the view, which opens the files, and shows it where it was last closed.
	 */
	static void showView(String filespecBase, String filespecTarget) {
		// Each view gets its own editor text field, shared by its table's cell editor.
		editorTextComponent = new JTextField();
		View newView = (filespecBase == null) ? new View() : new View(filespecBase, filespecTarget);
		// The bounds are null until a view has been closed once, and then the default size stays.
		Rectangle bounds = getPreferences().getTableViewBounds();
		if (bounds != null) {
			newView.setBounds(bounds);
		}
		// The view itself does nothing on close: the close box runs the Quit action.
		newView.setCloseAction(newView.getActionManager().getQuitAction());
		newView.addWindowListener(new WindowAdapter() {
			public void windowClosed(WindowEvent e) {
				// The dialogs kept for reuse are disposed too, so the program ends with its view.
				Window[] windows = Window.getWindows();
				for (int i = 0; i < windows.length; i++) {
					windows[i].dispose();
				}
			}
		});
		// This is set only after the View is built, so getView() is still null while its
		// constructor opens the files.
		view = newView;
		view.setVisible(true);
	}

	/**
	 * Asks whether to save unsaved changes (when askToSave is set), then stores the window bounds
	 * and the preferences. Returns false when the user cancels, so the editor stays open; the
	 * caller disposes the window.
	 */
	static boolean cleanUpAndOkToExit(boolean askToSave) {
		ActionManager actionManager = getView().getActionManager();
		// The dialog appears only when askToSave is set and there are changes. Any answer but
		// Cancel goes on to exit.
		if (askToSave && actionManager.isDirty() && actionManager.showConfirmSaveDialog() == JOptionPane.CANCEL_OPTION) {
			return false;
		}
		// The bounds and preferences are stored even when no question was asked.
		getPreferences().setTableViewBounds(getView().getBounds());
		getPreferences().store(getPreferencesFilespec());
		return true;
	}

	/**
	 * Null until the view has been built.
	 */
	static View getView() {
		return view;
	}

	static PrefsModel getPreferences() {
		if (preferences == null) {
			preferences = new PrefsModel();
		}
		return preferences;
	}

	static String getPreferencesFilespec() {
		// The file is ".rosetta.properties" in the user's home directory.
		return new File(System.getProperty("user.home"), ".rosetta.properties").getPath();
	}

	static TranslationTerms getCurrentTerms() {
		return currentTerms;
	}

	static void setCurrentTerms(TranslationTerms terms) {
		currentTerms = terms;
	}

	/**
	 * The terms as last loaded or saved, which Revert restores.
	 */
	static TranslationTerms getSavedTerms() {
		return savedTerms;
	}

	static void setSavedTerms(TranslationTerms terms) {
		savedTerms = terms;
	}

	/**
	 * The file that Save writes; null while the terms are untitled.
	 */
	static RosettaFile getFileBeingEdited() {
		return fileBeingEdited;
	}

	static void setFileBeingEdited(RosettaFile file) {
		fileBeingEdited = file;
	}

	/**
	 * Null until the view has been built.
	 */
	static TextTableCellEditor getCellEditor() {
		return (view == null) ? null : view.getTableView().getCellEditor();
	}

	static JTextComponent getEditorTextComponent() {
		return editorTextComponent;
	}

	static FindDialog getFindDialog() {
		if (findDialog == null) {
			// It is made on first use and then reused, keeping its settings between searches.
			findDialog = new FindDialog();
		}
		return findDialog;
	}

	static FindReplace getFindReplace() {
		if (findReplace == null) {
			findReplace = new FindReplace();
		}
		return findReplace;
	}

	static Integer getMnemonicR(String key) {
		return getMnemonic(RosettaRes.getBundle(), key);
	}

	static Integer getMnemonicU(String key) {
		return getMnemonic(UIStrings.getBundle(), key);
	}

	/**
	 * Action mnemonics are key codes, which for letters are the upper case characters.
	 */
	private static Integer getMnemonic(ResourceBundle bundle, String key) {
		// For example, "s" becomes "S".
		return GUIUtilities.createMnemonicInteger(bundle.getString(key).toUpperCase());
	}

	static boolean isBaseFileEditingEnabled() {
		return baseFileEditingEnabled;
	}
}
