package com.renlaria.rosetta;

import com.renlaria.gui.FindDialog;
import com.renlaria.gui.GUIUtilities;
import com.renlaria.util.AsciiString;
import com.renlaria.util.TableCoordinates;
import com.renlaria.util.UIStrings;

import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.KeyStroke;
import javax.swing.text.JTextComponent;

import org.apache.commons.lang.StringUtils;

public class FindReplace {

  private Action findAction;
  private Action findNextAction;
  private Action replaceAction;
  private FindDialog findDialog;

  FindReplace() {
	findAction = new FindAction(this);
	findNextAction = new FindNextAction(this);
	replaceAction = new ReplaceAction(this);
	findDialog = Main.getFindDialog();
	init();
  }

  protected void init() {
	findDialog.setFindAction(new FindDialogFindNextAction(this));
	findDialog.setReplaceAction(new FindDialogReplaceAction(this));
	findDialog.setReplaceAllAction(new FindDialogReplaceAllAction(this));
  }

  public boolean findNext() {

	if (Main.getFileBeingEdited() == null) {
	  return false;
	}

	final String findString = findDialog.getFindString();

	/* If no string is supplied - e.g. because the user pressed Cancel - drop out. */
	if (findString == null) {
	  findDialog.showNotFoundNotice();
	  return false;
	}

	/* Disable input until search is complete, or the possibly time-consuming search is likely to see inputs
	which may alter the table status, while it is running. */
	Main.getView().setInputEnabled(false);

	boolean foldCase = !findDialog.getMatchCase();
	String findStringX = findString;

	if (foldCase) {
	  findStringX = findStringX.toLowerCase();
	}

	boolean foundMatch = false;
	TranslationTableView tableView = Main.getView().getTableView();
	int startCol = tableView.getSelectedColumn();
	int startRow = tableView.getSelectedRow();
	final int cols = tableView.getColumnCount();
	final int rows = tableView.getRowCount();
	int posMatch = -1;

	// getSelectedColumn or getSelectedRow return -1 when nothing is selected.
	boolean selectionExists = (startCol != -1 && startRow != -1);

	/* If there's no selection, seed the table coordinates just before the top row's
	leftmost column, so that the search starts with that cell. */

	if (!selectionExists) {
	  startCol = -1;
	  startRow = 0;
	}

	TableCoordinates cellPos = new TableCoordinates(startRow, startCol);

	// Coordinates advance before the first check, so the starting cell itself is never searched.
	do {
	  cellPos.fillWithNextOrPreviousCellCoords(cols, rows, findDialog.getSearchDown());
	  if (cellPos.isInvalid()) {
		break;
	  }
	  String cellContents = tableView.getValueAt(cellPos.getRow(), cellPos.getCol());
	  if (foldCase) {
		cellContents = cellContents.toLowerCase();
	  }
	  // Match position in the case-folded text; it is used as an offset in the original text,
	  // assuming lowercasing keeps lengths.
	  posMatch = cellContents.indexOf(findStringX);
	  if (findDialog.isReplacing()) {
		TranslationTableModel model = Main.getView().getTableModel();
		// While replacing, a match in a read-only cell is passed over so only editable text is
		// selected.
		foundMatch = (posMatch != -1) && model.isCellModifiable(cellPos.getRow(), cellPos.getCol());
	  } else {
		foundMatch = (posMatch != -1);
	  }
	} while (!foundMatch && !foundMatch);

	if (foundMatch) {
	  tableView.setTextSelection(cellPos.getRow(), cellPos.getCol(),
		  posMatch, findStringX.length(), findDialog);
	} else {
	  findDialog.showNotFoundNotice();
	}

	// Re-enables input on both the found and not-found paths; an exception in the loop would leave
	// input disabled.
	Main.getView().setInputEnabled(true);

	return foundMatch;
  }

  protected boolean isTextEligibleToReplace() {

	boolean isEligible = false;

	String findString = findDialog.getFindString();

	String replaceCandidate = Main.getEditorTextComponent().getSelectedText();

	// if either string is zero-length, or null, the text is not eligible
	if (!StringUtils.isEmpty(findString) && !StringUtils.isEmpty(replaceCandidate)) {
	  isEligible = (findDialog.getMatchCase()
		  ? findString.equals(replaceCandidate)
		  : findString.equalsIgnoreCase(replaceCandidate));
	}

	return isEligible;
  }

  /**
   * Replace the last found string with the replace string, and find the
   * next occurrence.
   * @see #findNext
   */
  public boolean replace() {

	if (isTextEligibleToReplace()) {
	  // Replacement text is converted by AsciiString.toAsciiString before insertion.
	  String replaceString = AsciiString.toAsciiString(findDialog.getReplaceString());

	  Main.getView().getTableView().replaceTextSelection(replaceString);

	  // A further match after the replacement in the same cell is selected before the search
	  // moves on to the next cell.
	  JTextComponent editor = Main.getEditorTextComponent();
	  String findString = findDialog.getFindString();
	  String text = editor.getText();
	  int posMatch = findDialog.getMatchCase()
		  ? text.indexOf(findString, editor.getCaretPosition())
		  : text.toLowerCase().indexOf(findString.toLowerCase(), editor.getCaretPosition());
	  if (posMatch != -1) {
		editor.select(posMatch, posMatch + findString.length());
		return true;
	  }
	}
	// Always searches on, even when nothing was replaced, so repeated Replace steps through the
	// matches.
	return findNext();
  }

  /**
   * Replaces all occurrences of the find string with the replace
   * string.
   */
  public void replaceAll() {
	boolean origDirection = findDialog.getSearchDown();

	// Clearing the selection makes findNext start its search from the top of the table.
	Main.getView().getTableView().getTable().clearSelection();
	findDialog.setSearchDown(true);
	if (findNext()) {
	  // Each call replaces the current match and finds the next, in the same cell or a later one;
	  // stops when no further match exists. The search goes on after the replacement, so a
	  // replacement that contains the find string is not replaced again.
	  while (replace()) {
	  }
	}
	// The user's search direction is restored after the forced downward pass.
	findDialog.setSearchDown(origDirection);
  }

  public boolean isFindNextActionValid() {
	return (findDialog != null && !StringUtils.isEmpty(findDialog.getFindString()));
  }

  static class FindAction extends AbstractAction {

	private final FindReplace findReplace;

	FindAction(FindReplace findReplace) {
	  super(UIStrings.getBundle().getString("FIND"));
	  this.findReplace = findReplace;
	  putValue(Action.MNEMONIC_KEY, Main.getMnemonicU("MNEMONIC_FIND"));
	  putValue(Action.ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_F, InputEvent.CTRL_MASK));
	}

	public void actionPerformed(ActionEvent e) {
	  findReplace.findDialog.setReplacing(false);
	  GUIUtilities.positionSubordinateContainer(Main.getView(), findReplace.findDialog);
	  findReplace.findDialog.show();
	}

  }

  static class ReplaceAction extends AbstractAction {

	private final FindReplace findReplace;

	ReplaceAction(FindReplace findReplace) {
	  super(UIStrings.getBundle().getString("REPLACE"));
	  this.findReplace = findReplace;
	  putValue(Action.MNEMONIC_KEY, Main.getMnemonicU("MNEMONIC_REPLACE"));
	  putValue(Action.ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_R, InputEvent.CTRL_MASK | InputEvent.SHIFT_MASK));
	}

	public void actionPerformed(ActionEvent e) {
	  findReplace.findDialog.setReplacing(true);
	  GUIUtilities.positionSubordinateContainer(Main.getView(), findReplace.findDialog);
	  findReplace.findDialog.show();
	}

  }

  static class FindNextAction extends AbstractAction {

	private final FindReplace findReplace;

	FindNextAction(FindReplace findReplace) {
	  super(UIStrings.getBundle().getString("FIND_NEXT"));
	  this.findReplace = findReplace;
	  putValue(Action.MNEMONIC_KEY, Main.getMnemonicU("MNEMONIC_FIND_NEXT"));
	  putValue(Action.ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_N, InputEvent.CTRL_MASK | InputEvent.SHIFT_MASK));
	}

	public void actionPerformed(ActionEvent e) {
	  findReplace.findNext();
	}
  }

  public Action getFindAction() {
	return findAction;
  }

  public Action getFindNextAction() {
	return findNextAction;
  }

  public Action getReplaceAction() {
	return replaceAction;
  }

  static class FindDialogFindNextAction extends AbstractAction {

	private final FindReplace findReplace;

	FindDialogFindNextAction(FindReplace findReplace) {
	  this.findReplace = findReplace;
	}

	public void actionPerformed(ActionEvent e) {
	  findReplace.findNext();
	}
  }
  static class FindDialogReplaceAction extends AbstractAction {

	private final FindReplace findReplace;

	FindDialogReplaceAction(FindReplace findReplace) {
	  this.findReplace = findReplace;
	}

	public void actionPerformed(ActionEvent e) {
	  findReplace.findDialog.setReplacing(true);
	  findReplace.replace();
	}
  }

  static class FindDialogReplaceAllAction extends AbstractAction {

	private final FindReplace findReplace;

	FindDialogReplaceAllAction(FindReplace findReplace) {
	  this.findReplace = findReplace;
	}

	public void actionPerformed(ActionEvent e) {
	  findReplace.findDialog.setReplacing(true);
	  findReplace.replaceAll();
	}
  }

}
