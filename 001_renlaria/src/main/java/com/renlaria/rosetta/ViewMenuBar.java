/*
 * Builds a Swing menu bar with File, Edit and Help menus whose items are made from actions held by
 * an ActionManager and by Main's find/replace object. The constructor stores the manager, then
 * builds all three menus, so every create method can read it. Each menu gets a listener that calls
 * updateMenus when the menu is selected, deselected or canceled, so the shared actions' enabled
 * flags are recomputed around each use of a menu. Which File and Edit items appear depends on
 * Main.isBaseFileEditingEnabled, read once while the menus are built.
 */
package com.renlaria.rosetta;

import com.renlaria.gui.GUIUtilities;
import com.renlaria.util.UIStrings;

import java.util.ResourceBundle;

import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.event.MenuEvent;
import javax.swing.event.MenuListener;

/**
 * Builds Rosetta's menu bar
 * 
 */
class ViewMenuBar extends JMenuBar {

	private ActionManager actionManager;
	private ResourceBundle rBundle = RosettaRes.getBundle();

	/**
	 * Creates a Rosetta MenuBar
	 */
	ViewMenuBar(ActionManager manager) {
		// Must be set before initMenuBar, because every create method dereferences actionManager;
		// reversing the two lines would throw a NullPointerException.
		actionManager = manager;
		initMenuBar();
	}

	/**
	 * Creates the File menu
	 */
	protected JMenu createFileMenu() {
		JMenuItem itemNewBaseTerms = GUIUtilities
				.createMenuItem(actionManager.getNewBaseTermsAction());
		JMenuItem itemNewTargetTerms = GUIUtilities
				.createMenuItem(actionManager.getNewTargetTermsAction());
		JMenuItem itemOpenBaseTerms = GUIUtilities
				.createMenuItem(actionManager.getOpenBaseTermsAction());
		JMenuItem itemOpenTargetTerms = GUIUtilities
				.createMenuItem(actionManager.getOpenTargetTermsAction());
		JMenuItem itemSave = GUIUtilities.createMenuItem(actionManager
				.getSaveAction());
		JMenuItem itemSaveAs = GUIUtilities.createMenuItem(actionManager
				.getSaveAsAction());
		JMenuItem itemRevert = GUIUtilities.createMenuItem(actionManager
				.getRevertAction());
		JMenuItem itemQuit = GUIUtilities.createMenuItem(actionManager
				.getQuitAction());

		JMenu menu = createMenu("FILE", "MNEMONIC_FILE"); //$NON-NLS-1$ //$NON-NLS-2$
		menu.addMenuListener(new UpdateMenuListener());
		// With base editing on, the order is new base, new target, open base, open target; with it
		// off, the new-base item is left out and open-base moves to the top. The menu is not
		// rebuilt if the flag changes later.
		if (Main.isBaseFileEditingEnabled()) {
			menu.add(itemNewBaseTerms);
			menu.add(itemNewTargetTerms);
			menu.add(itemOpenBaseTerms);
			menu.add(itemOpenTargetTerms);
		} else {
			menu.add(itemOpenBaseTerms);
			menu.add(itemNewTargetTerms);
			menu.add(itemOpenTargetTerms);
		}

		// Separators split the menu into three groups: creating and opening files, saving and
		// reverting, and quitting.
		menu.addSeparator();
		menu.add(itemSave);
		menu.add(itemRevert);
		menu.addSeparator();
		menu.add(itemQuit);
		return menu;
	}

	/**
	 * Creates the Edit menu
	 */
	protected JMenu createEditMenu() {
		JMenuItem itemInsertTerm = GUIUtilities.createMenuItem(actionManager
				.getInsertTermAction());

		// The find, find-next and replace actions belong to the shared find/replace object, not
		// the manager, so updateMenus must reach them through Main.
		JMenuItem itemFind = GUIUtilities.createMenuItem(Main.getFindReplace()
				.getFindAction());

		JMenuItem itemFindNext = GUIUtilities.createMenuItem(Main
				.getFindReplace().getFindNextAction());

		JMenuItem itemRemoveTerms = GUIUtilities.createMenuItem(actionManager.getRemoveTermsAction());
		JMenuItem itemReplace = GUIUtilities.createMenuItem(Main.getFindReplace().getReplaceAction());

		JMenuItem itemPreferences = GUIUtilities.createMenuItem(actionManager
				.getPreferencesAction());

		JMenu menu = createMenu("EDIT", "MNEMONIC_EDIT"); //$NON-NLS-1$ //$NON-NLS-2$
		menu.addMenuListener(new UpdateMenuListener());
		// Insert and remove appear only when base editing is on; otherwise the Edit menu starts
		// with the separator.
		if (Main.isBaseFileEditingEnabled()) {
			menu.add(itemInsertTerm);
			menu.add(itemRemoveTerms);
		}

		menu.addSeparator();
		menu.add(itemFind);
		menu.add(itemFindNext);
		menu.add(itemReplace);
        menu.addSeparator();
		menu.add(itemPreferences);

		return menu;
	}

	/**
	 * Creates the Help menu
	 */
	protected JMenu createHelpMenu() {
		JMenu menu = createMenu("HELP", "MNEMONIC_HELP"); //$NON-NLS-1$ //$NON-NLS-2$
		menu.addMenuListener(new UpdateMenuListener());
		// The About action is not touched by updateMenus, so its enabled state is never changed
		// here.
		menu.add(GUIUtilities.createMenuItem(new AboutRosettaAction(null)));
		return menu;
	}

	/**
	 * Initializes the menu bar
	 */
	protected void initMenuBar() {
		// The order of these calls sets the left-to-right order of the menus on the bar.
		add(createFileMenu());
		add(createEditMenu());
		add(createHelpMenu());
	}

	/**
	 * Updates all of the menus
	 */
	public void updateMenus() {
		// Each action's enabled flag comes from a matching validity check on the manager, except
		// find-next, whose check comes from the find/replace object.
		actionManager.getSaveAction().setEnabled(
				actionManager.isSaveActionValid());
		actionManager.getRevertAction().setEnabled(
				actionManager.isRevertActionValid());
		actionManager.getNewTargetTermsAction().setEnabled(
				actionManager.isNewTargetFileActionValid());
		actionManager.getOpenTargetTermsAction().setEnabled(
				actionManager.isOpenTargetFileActionValid());
		actionManager.getSaveAsAction().setEnabled(
				actionManager.isSaveAsActionValid());
		actionManager.getRemoveTermsAction().setEnabled(
				actionManager.isRemoveTermActionValid());
		Main.getFindReplace().getFindAction().setEnabled(
				actionManager.isFindActionValid());
		Main.getFindReplace().getReplaceAction().setEnabled(
				actionManager.isReplaceActionValid());
		Main.getFindReplace().getFindNextAction().setEnabled(
				Main.getFindReplace().isFindNextActionValid());
	}

	/**
	 * A convenience method to make menus
	 * 
	 * @param uisKey
	 *            the UIStrings resource bundle key to retrieve the value to name
	 *            the menu
	 * @param mnemonicKey
	 *            the UIStrings resource bundle key to use in determining the
	 *            letter to use as the mnemonic
	 */
	protected JMenu createMenu(String uisKey, String mnemonicKey) {
		// getString throws if the key is missing, and charAt(0) throws if the mnemonic value is
		// empty; only its first character is used, so a value of "F" gives the mnemonic 'F'.
		String menuText = UIStrings.getBundle().getString(uisKey);
		JMenu menu = new JMenu(menuText);
		char mnemonicChar = UIStrings.getBundle().getString(mnemonicKey)
				.charAt(0);
		menu.setMnemonic(mnemonicChar);

		return menu;
	}

	/**
	 * All three callbacks refresh the same way, so the enabled state is recomputed whether a menu
	 * opens, closes or is dismissed.
	 */
	class UpdateMenuListener implements MenuListener {

		public void menuSelected(MenuEvent e) {
			updateMenus();
		}

		public void menuDeselected(MenuEvent e) {
			updateMenus();
		}

		public void menuCanceled(MenuEvent e) {
			updateMenus();
		}
	}

}
