/*
 * Shows a modal dialog with two lists, unassigned choices on the left and assigned ones on the
 * right, where the user moves items with four arrow buttons, by double-clicking, or by dragging
 * between the lists. Every move goes through one shared AssignListMasterModel built from the given
 * choices, and the OK button can depend on the assigned count. A caller constructs the form, may
 * preselect with setSelected, then calls setVisible(true), which blocks because the dialog is
 * modal. After that it checks wasOkPressed and reads the results, which the index and string
 * getters return only when OK was pressed.
 */
package com.renlaria.gui;

import com.renlaria.util.AggregationUtils;
import com.renlaria.util.UIStrings;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DragSource;
import java.awt.dnd.DropTarget;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.WindowConstants;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

import org.apache.log4j.Category;

/**
* The purpose of this class is to present the user with two side-by-side JLists: one that is
* an "available" list, where any number of elements may be selected by the user- and another
* that shows the selected "Assigned" lists, but which may be changed as well.
*
*/
public class SubsetSelectListForm {
private static Category logCategory = Category.getInstance(SubsetSelectListForm.class.getName());
private static Category getLog() {
   return logCategory;
}

ResourceBundle uiStringsBundle = UIStrings.getBundle();
private JDialog dialog;
/**
 * MyMouseListener casts each list's model to AssignListModel, so these lists must already carry
 * the master model's models when the listeners are built in makeTopCenterPanel.
 */
private JList jlistAssigned = new JList(), jlistUnassigned = new JList();
private JLabel labelFrom, labelTo;
private String labelTextTo, labelTextFrom;
private JButton buttonAssign, buttonUnassign, buttonAssignAll, buttonUnassignAll, buttonOk, buttonCancel;
private String checkBoxLabelText;

private JCheckBox checkBox;
private JLabel checkBoxLabel;
private Object[] choices;
private DropTarget targetAssigned, targetUnassigned;

TextTransfer textTransferAssigned, textTransferUnassigned;

MyDragGestureListener dragHandlerAssigned, dragHandlerUnassigned;

private AssignListMasterModel masterModel;
private Component dragSourceComponent;

private boolean requireSelection;

private ListDataListener requireSelectionListener;


/**
 * Becomes true only in OkAction and is reset by each setVisible(true), so a previous OK does not
 * carry over into a new showing.
 */
private boolean okPressed = false;

public Component getDragSourceComponent() {
	return dragSourceComponent;
}
public void setDragSource(Component c) {
	this.dragSourceComponent = c;
}

public boolean wasOkPressed() {
	return okPressed;
}

public boolean getRequiresSelection() {
	return requireSelection;
}

/**
 * The listener is created once and reused, so the false branch removes the same instance that was
 * added; the button state itself is refreshed when the window opens or the assigned list changes.
 */
public void setRequiresSelection(boolean wantToRequireSelection) {
	requireSelection = wantToRequireSelection;
	if (requireSelection) {
		if (requireSelectionListener == null) {
			requireSelectionListener = new RequireSelectionListDataListener();
		}
		masterModel.getModelAssigned().addListDataListener(requireSelectionListener);
	} else {
		if (requireSelectionListener != null) masterModel.getModelAssigned().removeListDataListener(requireSelectionListener);
	}
}

/**
 * A data listener that requires you to select at least one string to be moved into the "Assigned" field.
 */
private class RequireSelectionListDataListener implements ListDataListener {
	public void contentsChanged(ListDataEvent e) {
		updateOkButtonEnabledStatus();
	}
	public void intervalRemoved(ListDataEvent e) {
		updateOkButtonEnabledStatus();
	}
	public void intervalAdded(ListDataEvent e) {
		updateOkButtonEnabledStatus();
	}
}

/**
 * Construct a SubsetSelectListForm.
 *
 * @param title what to show in the title bar.
 * @param pChoices given choices. These will appear in the "Unassigned" (left) list.
 * @param aLabelTextFrom label text to display above the "Unassigned" field.
 * @param aLabelTextTo label text to display above the "Assigned" field.
 * @param aCheckBoxLabelText what to display on a checkbox that will be shown in the lower left corner of the dialog. If not specified,
 * no checkbox will be shown.
 */
public SubsetSelectListForm(
	String title
		,Object[] pChoices
		,String aLabelTextFrom
		,String aLabelTextTo
		,String aCheckBoxLabelText
) {
	this.choices = pChoices;
	this.labelTextFrom = aLabelTextFrom;
	this.labelTextTo = aLabelTextTo;
	this.checkBoxLabelText = aCheckBoxLabelText;
	masterModel = new AssignListMasterModel(choices, jlistAssigned, jlistUnassigned);
	// A null owner with modal set to true makes setVisible(true) block the calling thread until
	// the dialog is hidden.
	dialog = new JDialog((JFrame)null, title, true);
	dialog.getContentPane().setLayout(new BorderLayout());
	// The bottom panel must be built before the escape listener and default button below use
	// buttonCancel and buttonOk; it also reads getDialog(), which is why the dialog is assigned
	// first.
	dialog.getContentPane().add(makeBottomPanel(), BorderLayout.SOUTH);
	dialog.getContentPane().add(makeTopPanel(), BorderLayout.CENTER);
	KeyListener escapeListener = KeysClickButtonsKeyListener.createEscapeKeyListener(buttonCancel);
	dialog.addKeyListener(escapeListener);
	dialog.getRootPane().setDefaultButton(buttonOk);
	dialog.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
	dialog.pack();
	// Deferring the check to windowOpened lets setRequiresSelection and setSelected, called after
	// construction, count when the OK button state is first set.
	dialog.addWindowListener(new WindowAdapter() {
		public void windowOpened(WindowEvent e) {
			updateOkButtonEnabledStatus();
		}
	});
	initDragAndDrop();
}

/**
 * Preselection can be given as indexes into the choices or as the choice objects themselves;
 * either way the master model is told to refresh its view afterwards.
 */
public void setSelected(int[] selectedIndexes) {
	masterModel.setSelected(selectedIndexes);
	masterModel.refreshView(null);
}
public void setSelected(Object[] selectedStrings) {
	masterModel.setSelected(selectedStrings);
	masterModel.refreshView(null);
}
public JDialog getDialog() { return dialog; }

/**
 * Clearing the field makes later setVisible calls do nothing instead of reshowing a disposed
 * dialog.
 */
public void dispose() {
	if (dialog != null) {
		dialog.dispose();
		dialog = null;
	}
}

protected void initDragAndDrop() {
	// Each drop listener gets the opposite list first and its own list second, so a drop onto the
	// assigned list is treated as coming from the unassigned list, and the reverse below.
	targetAssigned = new DropTarget(jlistAssigned, DnDConstants.ACTION_COPY, new MyDropTargetListener(
			 jlistUnassigned
			,jlistAssigned
			,masterModel
			,this
	), true);

	targetUnassigned = new DropTarget(jlistUnassigned, DnDConstants.ACTION_COPY, new MyDropTargetListener(
			 jlistAssigned
			,jlistUnassigned
			,masterModel
			,this
	), true );

	textTransferAssigned    = new TextTransfer(jlistAssigned);
	textTransferUnassigned  = new TextTransfer(jlistUnassigned);
	dragHandlerAssigned     = new MyDragGestureListener(textTransferAssigned, this);
	dragHandlerUnassigned   = new MyDragGestureListener(textTransferUnassigned, this);

	// Both lists are also drag sources, using the same copy action that the drop targets accept.
	DragSource.getDefaultDragSource().createDefaultDragGestureRecognizer(
			 jlistAssigned
			,DnDConstants.ACTION_COPY
			,dragHandlerAssigned
	);
	DragSource.getDefaultDragSource().createDefaultDragGestureRecognizer(
			 jlistUnassigned
			,DnDConstants.ACTION_COPY
			,dragHandlerUnassigned
	);

}
public void setVisible(boolean wantVisible) {
	if (wantVisible) {
		this.okPressed = false;
	}
	if (dialog != null) {
		dialog.setVisible(wantVisible);
	}
}
private Container makeBottomPanel() {
	buttonOk = new JButton(new OkAction(this));
	buttonOk.setDefaultCapable(true);
	buttonCancel = new JButton(new DefaultCancelButtonAction(getDialog()));

	// One row with any number of columns gives OK and Cancel equal widths, separated by the
	// standard button gap.
	JPanel panelButton = new JPanel(new GridLayout(1, 0, GUIUtilities.getStandardButtonHGap(), 0));
	panelButton.add(buttonOk);
	panelButton.add(buttonCancel);

	JPanel panel = new JPanel(new BorderLayout());
	panel.setBorder(BorderFactory.createEmptyBorder(12,12,12,12));
	panel.add(panelButton, BorderLayout.EAST);

	// The checkbox is created only for a non-null, non-empty label; otherwise checkBox stays null
	// and the west side of the panel is empty.
	if (checkBoxLabelText != null && checkBoxLabelText.length() > 0) {
		checkBox = new JCheckBox(checkBoxLabelText);
		JPanel panelCheckBox = new JPanel();
		panelCheckBox.add(checkBox);
		panel.add(panelCheckBox, BorderLayout.WEST);
	}


	return panel;
}
private Container makeTopPanel() {
	GridBagLayout layout = new GridBagLayout();
	JPanel panel = new JPanel(layout);
	Container west = makeTopWestPanel();
	Container east = makeTopEastPanel();
	Container center = makeTopCenterPanel();
	GridBagConstraints
	cCenter = new GridBagConstraints()
	,cWest = new GridBagConstraints()
	;

	// Both list panels fill their cells and share spare space equally at weight 1.0, while the
	// centre button column keeps default constraints, so it stays at its natural size; the order
	// of the add calls below sets the left-to-right order.
	cWest.fill = GridBagConstraints.BOTH;
	cWest.weightx = 1.0;
	cWest.weighty = 1.0;
	GridBagConstraints cEast = (GridBagConstraints)cWest.clone();

	layout.setConstraints(west, cWest);
	layout.setConstraints(east, cEast);
	layout.setConstraints(center, cCenter);

	panel.add(west);
	panel.add(center);
	panel.add(east);


	return panel;
}
private Container makeTopEastPanel() {
	JPanel panel = new JPanel(new BorderLayout());
	panel.setBorder(BorderFactory.createEmptyBorder(12,12,12,12));
	panel.add(new JLabel(labelTextTo), BorderLayout.NORTH);
	// A fixed 30-character prototype makes the list take its cell size from that string instead of
	// measuring every item, so both lists get the same width whatever the choices are.
	jlistAssigned.setPrototypeCellValue("012345678901234567890123456789");
	panel.add(new JScrollPane(jlistAssigned), BorderLayout.CENTER);
	return panel;
}
private Container makeTopWestPanel() {
	JPanel panel = new JPanel(new BorderLayout());
	panel.setBorder(BorderFactory.createEmptyBorder(12,12,12,12));
	panel.add(new JLabel(labelTextFrom), BorderLayout.NORTH);
	jlistUnassigned.setPrototypeCellValue("012345678901234567890123456789");
	panel.add(new JScrollPane(jlistUnassigned), BorderLayout.CENTER);
	return panel;
}
private Container makeTopCenterPanel() {
	JPanel panel = new JPanel(new GridLayout(0,1, 12,12));

	// The array order below fixes the column order from top to bottom: assign, unassign, assign
	// all, unassign all.
	buttonAssign          = new JButton(GUIUtilities.getImageIcon("move-right.png"));
	buttonUnassign        = new JButton(GUIUtilities.getImageIcon("move-left.png"));
	buttonAssignAll       = new JButton(GUIUtilities.getImageIcon("move-right-all.png"));
	buttonUnassignAll     = new JButton(GUIUtilities.getImageIcon("move-left-all.png"));

	JButton[] buttons = new JButton[4];
	buttons[0] = this.buttonAssign  ;
	buttons[1] = this.buttonUnassign   ;
	buttons[2] = this.buttonAssignAll  ;
	buttons[3] = this.buttonUnassignAll;

	for (int i=0; i < buttons.length; i++) {
		JButton button = buttons[i];
		button.setMargin(GUIUtilities.getEmptyInsets()); // we will supply our own margins.
		// The listener picks its mode by comparing this button against the four fields, so those
		// fields must be assigned before it is constructed, as they are just above.
		button.addActionListener(new MoveButtonActionListener(button));
		panel.add(button);
	}

	jlistAssigned.addMouseListener(new MyMouseListener(this, jlistAssigned));
	jlistUnassigned.addMouseListener(new MyMouseListener(this, jlistUnassigned));

	JPanel panelEnclosing = new JPanel(new BorderLayout());
	// The blank label pushes the button column down by one label height, so it starts level with
	// the lists that sit under their own labels.
	panelEnclosing.add(new JLabel(" "), BorderLayout.NORTH);
	panelEnclosing.add(panel, BorderLayout.CENTER);

	return panelEnclosing;
}

/**
 * Identify whether the SubsetSelectListForm should display in the centre of the screen or centred relative to a passed component.
 *
 * @param component null to display in the centre of the screen, or a <b>visible</b> Component to display in the centre of.
 */
public void setLocationRelativeTo(Component component) {
	dialog.setLocationRelativeTo(component);
}
/**
 * Unlike the index and string getters, the counts reflect the current lists whether or not OK was
 * pressed.
 */
public int getQuantityAssigned() {
	return masterModel.getModelAssigned().getArrayList().size();
}
public int getQuantityUnassigned() {
	return masterModel.getModelUnassigned().getArrayList().size();
}
public int[] getAssignedIndexes() {
	return getResultIndexes(true);
}
public int[] getUnassignedIndexes() {
	return getResultIndexes(false);
}
/**
 * return the strings corresponding to the Assigned choices, or null if cancel was pressed.
 *
 */
public String[] getAssignedStrings() {
	return getResultStrings(true);
}
/**
 * return the strings corresponding to the NON-assigned choices, or null if cancel was pressed.
 *
 */
public String[] getUnassignedStrings() {
	return getResultStrings(false);
}

/**
 * @return an int array with the indexes of the Assigned (or, if wantAssigned is false, the Unassigned) choices,
 * or null if OK was not pressed.
 */
protected int[] getResultIndexes(boolean wantAssigned) {
	// Returns null unless OK was pressed; otherwise it converts the chosen model's list of Integer
	// indexes into the original choices, keeping that list's order, so an assigned list holding 2
	// and 4 gives {2, 4}.
	int[] result = null;
	if (okPressed) {
		AssignListModel model = wantAssigned
				? masterModel.getModelAssigned()
				: masterModel.getModelUnassigned()
				;
		ArrayList     arrayList = model.getArrayList();
		result = AggregationUtils.createIntArray(arrayList);
	}
	return result;

}
/**
 * @return true if the indexed String was assigned.
 */
public boolean indexWasAssigned(int index) {
	// The assigned model stores Integer indexes, so the lookup relies on Integer equality; it
	// ignores okPressed.
	ArrayList list = masterModel.getModelAssigned().getArrayList();
	Integer searchInteger = new Integer(index);
	boolean wasAssigned = list.contains(searchInteger);
	return wasAssigned;
}
protected String[] getResultStrings(boolean wantAssigned) {
	// Each index is mapped back through the original choices, so indexes {2, 4} over choices "0"
	// to "5" give {"2", "4"}; a null from getResultIndexes passes through as null.
	int[]      indexes = getResultIndexes(wantAssigned);
	String[] strings = null;
	if (indexes != null) {
		String[] allStrings = masterModel.getOriginalListAsStringArray();
		strings = new String[indexes.length];
		for (int i=0; i< indexes.length; i++) {
			strings[i] = allStrings[indexes[i]];
		}
		return strings;
	}
	return strings;
}
/**
 * Handles mouse input on one list: a press clears the other list's selection so only one list
 * holds a selection, and a double-click moves that list's selected value across.
 */
static class MyMouseListener extends MouseAdapter {
	private JList jlistFrom, jlistTo;
	private AssignListModel modelFrom;
	private final SubsetSelectListForm outer;

	MyMouseListener(SubsetSelectListForm outer, JList aJListFrom) {
		this.outer    = outer;
		jlistFrom  = aJListFrom;
		modelFrom = (AssignListModel)jlistFrom.getModel();
		// The opposite list is chosen by identity against the form's assigned list.
		jlistTo = jlistFrom == outer.jlistAssigned
				? outer.jlistUnassigned
				: outer.jlistAssigned;
	}
	public void mousePressed(MouseEvent e) {
		jlistTo.clearSelection();
	}
	public void mouseClicked(MouseEvent e) {
		// The value moved is the current selection, which the first click of the double-click has
		// already set.
		if (e.getClickCount() >= 2) {
			Object clickedObj = jlistFrom.getSelectedValue();
			outer.masterModel.moveFrom(clickedObj, modelFrom);
		}
	}
}
/**
 * An action listener for the Move buttons.
 *
 */
 class MoveButtonActionListener implements ActionListener {
	private JList jlistFrom;
	private AssignListModel modelFrom;
	private boolean isAssignMode, isAllMode;

	/**
	 * Being an inner class, the listener reads the form's button and list fields directly; the
	 * assign buttons take items from the unassigned list and the unassign buttons from the
	 * assigned list.
	 */
	MoveButtonActionListener(JButton theButton) {
		// Set flags: Assign Mode?
		isAssignMode = theButton == buttonAssign
					|| theButton == buttonAssignAll;
		// all mode?
		isAllMode = theButton == buttonAssignAll
					|| theButton == buttonUnassignAll;

		if (isAssignMode) {
			jlistFrom = jlistUnassigned;
			modelFrom  = masterModel.getModelUnassigned();
		} else {
			jlistFrom = jlistAssigned;
			modelFrom = masterModel.getModelAssigned();
		}
	}
	public void actionPerformed(ActionEvent e) {
		if (isAllMode) {
			// In all mode the whole source list, from index 0 to size - 1, is selected first, so
			// the same move call below handles both single and bulk moves.
			jlistFrom.setSelectionInterval(0, jlistFrom.getModel().getSize() - 1);
		}
		masterModel.moveFrom(jlistFrom.getSelectedValues(), modelFrom);
		// Selections are cleared afterwards so no list keeps a selection after a move.
		masterModel.clearAllSelections();
	}
}
static class OkAction extends AbstractAction {
	private final SubsetSelectListForm outer;

	OkAction(SubsetSelectListForm outer) {
		// The button caption is read from the UI strings bundle under the key "OK".
		super(UIStrings.getBundle().getString("OK"));
		this.outer    = outer;
	}

	public void actionPerformed(ActionEvent e) {
		// The flag must be set before hiding, because hiding returns control to the blocked
		// setVisible(true) caller, which then reads wasOkPressed.
		outer.okPressed = true;
		outer.setVisible(false);
	}
}
protected void updateOkButtonEnabledStatus() {
	// For example, with selection required and zero items assigned, OK is disabled; without the
	// requirement it is always enabled.
	buttonOk.setEnabled(
			!getRequiresSelection()
			|| this.getQuantityAssigned() > 0
	);
}

/**
 * Demo: a button opens the form with choices "0" to "5", preselects "2" and "4", and prints the
 * assigned and unassigned indexes and strings if OK is pressed.
 */
public static void main(String[] args) {
	JFrame frame = new JFrame("SubsetSelectListForm Test");
	JButton button = new JButton("Go");
	button.addActionListener(new ActionListener() {
		public void actionPerformed(ActionEvent e) {
			String[]
			  choices = new String[]{"0", "1", "2", "3", "4", "5"}
			, selected = new String[]{"2", "4"}
			;
			SubsetSelectListForm form = new SubsetSelectListForm(
					 "Test"
					,choices
					,"From"
					,"To"
					,null
			);
			form.setSelected(selected);
			// Blocks here until OK, Cancel or closing hides the dialog.
			form.setVisible(true);
			if (form.wasOkPressed()) {
				// These getters return null unless OK was pressed, which is why they are read only
				// inside this branch.
				int[]   assigned   = form.getAssignedIndexes()
				, unassigned = form.getUnassignedIndexes()
				;
				System.out.println("\n\nAssigned:");
				for (int i=0; i<assigned.length; i++) {
					System.out.println(" "+assigned[i]);
				}
				System.out.println("\n\nUnassigned:");
				for (int i=0; i<unassigned.length; i++) {
					System.out.println(" "+unassigned[i]);
				}
				String[]   assignedStrings   = form.getAssignedStrings();
				String[] unassignedStrings = form.getUnassignedStrings();
				System.out.println("\n\nAssigned:");
				for (int i=0; i<assignedStrings.length; i++) {
					System.out.println(assignedStrings[i]);
				}
				System.out.println("\n\nUnassigned:");
				for (int i=0; i<unassignedStrings.length; i++) {
					System.out.println(unassignedStrings[i]);
				}
				return;
			} else {
				System.out.println("Ok was NOT pressed.");
			}
		}
	});
	frame.getContentPane().add(button, BorderLayout.CENTER);
	frame.pack();
	frame.setVisible(true);
	frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
}
}
