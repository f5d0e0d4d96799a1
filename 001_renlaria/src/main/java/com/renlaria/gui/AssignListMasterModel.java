package com.renlaria.gui;

import com.renlaria.util.AggregationUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import javax.swing.JList;

import org.apache.log4j.Category;

/**
 * An object that keeps track of the state of an "Assign Users" dialog.  The
 * idea is that there are a lot of issues that need to be considered when
 * providing for the ability to assign a set of values to another set of
 * values.  For example, what happens if both lists' views of the data are
 * sorted differently?  What happens if the lists are sorted (or not sorted)
 * differently than the data?  The easiest way to handle this is to maintain
 * a list of the <b>indexes</b> of the original data set in the order they're
 * currently in.  That way, you can always ignore what the view is doing, in
 * terms of the position in the list or sorting.  The JLists wind up being
 * slaves of this master data model.
 */
class AssignListMasterModel
{
	private static Category logCategory = 
			Category.getInstance(AssignListMasterModel.class.getName());

	/**
	 * Held by reference, not copied; alAssigned and alUnassigned hold Integer indexes into this
	 * list, never the elements themselves.
	 */
	private ArrayList alOrig;
	private ArrayList alUnassigned = new ArrayList();
	private ArrayList alAssigned = new ArrayList();

	private JList jlistAssigned;
	private JList jlistUnassigned;

	AssignListModel modelUnassigned;
	AssignListModel modelAssigned;

	public AssignListMasterModel(
		ArrayList anAlOrig, JList aJlistAssigned, JList aJlistUnassigned)
	{
		alOrig = anAlOrig;
		jlistAssigned = aJlistAssigned;
		jlistUnassigned = aJlistUnassigned;

		// Every item starts unassigned; for 3 items alUnassigned is [0, 1, 2] and alAssigned is
		// empty.
		int numItems = alOrig.size();
		for (int i = 0; i < numItems; i++)
			alUnassigned.add(new Integer(i));

		// The models wrap the same list instances that setSelected clears and refills, so those
		// lists must never be replaced.
		modelAssigned = new AssignListModel(this, alAssigned);
		modelUnassigned = new AssignListModel(this, alUnassigned);
		jlistAssigned.setModel(modelAssigned);
		jlistUnassigned.setModel(modelUnassigned);
	}

	private static Category getLog() {
		return logCategory;
	}

	/**
	 * The argument holds indexes into the original list and is sorted in place. A null or empty
	 * array leaves the current assignment unchanged rather than unassigning everything.
	 */
	public void setSelected(int[] selected) {
		if (selected == null || selected.length == 0)
			return;
		// binarySearch below needs a sorted array.
		Arrays.sort(selected);

		alAssigned.clear();
		alUnassigned.clear();

		//going to search through the list of "selected" values and the original
		//array list of values, find which are assigned and which are not, and
		//create lists of the indexes that are assigned and unassigned
		for (int i = 0; i < alOrig.size(); ++i) {
			boolean inSelectedArray = Arrays.binarySearch(selected, i) >= 0;
			if (inSelectedArray)
				alAssigned.add(new Integer(i));
			else
				alUnassigned.add(new Integer(i));
		}
	}

	/**
	 * The argument holds original elements, which must be mutually Comparable; the array is sorted
	 * in place. A null or empty array changes nothing.
	 */
	public void setSelected(Object[] selected) {
		if (selected == null || selected.length == 0)
			return;
		Arrays.sort(selected);
		alAssigned.clear();
		alUnassigned.clear();
		//going to search through the list of "selected" values and the original
		//array list of values, find which are assigned and which are not, and
		//create lists of the indexes that are assigned and unassigned
		for (int i = 0; i < alOrig.size(); ++i) {
			boolean inSelectedArray = Arrays.binarySearch(selected, alOrig.get(i)) >= 0;
			if (inSelectedArray)
				alAssigned.add(new Integer(i));
			else
				alUnassigned.add(new Integer(i));
		}
	}
	/**
	 * Get the element at the specified index out of the original list (that was
	 * passed in to the constructor.
	 */
	public Object getElementAt(AssignListModel model, int index) {
		// An out-of-range index returns null instead of throwing.
		ArrayList alist = model.getArrayList();
		if (alist != null && index >= 0 && index < alist.size()) {
			Object objContainingIndex = alist.get(index);
			int indexInOrigList = ((Integer)objContainingIndex).intValue();
			return alOrig.get(indexInOrigList);
		}
		return null;
	}

	public String[] getOriginalListAsStringArray() {
		return AggregationUtils.createStringArray(alOrig);
	}

	public int getSize(AssignListModel model) {
		return model.getArrayList().size();
	}

	/**
	 * If model is modelUnassigned, then return modelAssigned.  If model
	 * is modelAssigned, then return modelUnassigned.  Else return null.
	 */
	private AssignListModel getOtherModel(AssignListModel model) {
		AssignListModel otherModel;
		if (model == modelUnassigned)
			otherModel = modelAssigned;
		else if (model == modelAssigned)
			otherModel = modelUnassigned;
		else
			otherModel = null;
		return otherModel;
	}

	/**
	 * If list is the assigned list, then return the unassigned list.  If list
	 * is the unassigned list, then return the assigned list.  Else return null.
	 */
	private ArrayList getOtherList(ArrayList list) {
		ArrayList otherList;
		if (list == alAssigned)
			otherList = alUnassigned;
		else if (list == alUnassigned)
			otherList = alAssigned;
		else
			otherList = null;
		return otherList;
	}

	/**
	 * Somewhat a convenience function, in case someone wants to construct
	 * the master model with an array of Objects instead of an ArrayList.
	 */
	public AssignListMasterModel(
		Object[] aChoices, JList aJlistAssigned, JList aJlistUnassigned)
	{
		this(AggregationUtils.createArrayList(aChoices),
			aJlistAssigned, aJlistUnassigned);
	}

	public AssignListModel getModelUnassigned() {
		return modelUnassigned;
	}
	public AssignListModel getModelAssigned() {
		return modelAssigned;
	}

	/**
	 * Reflect changes made to the data model in the view.
	 * @param modelTo the model whose list gets sorted, may be null
	 */
	public void refreshView(AssignListModel modelTo) {
		// Integer.MAX_VALUE as the end index marks the whole list as changed, whatever its size.
		modelAssigned.fireContentsChanged(this, 0, Integer.MAX_VALUE);
		modelUnassigned.fireContentsChanged(this, 0, Integer.MAX_VALUE);
		// The sort runs after the change events are fired, so the view shows the sorted order only
		// when it next reads the model.
		if (modelTo != null)
			Collections.sort(modelTo.getArrayList());
	}

	/**
	 * Change the items that are marked as "assigned" by moving them from one
	 * array list to the other, looking at the array lists that modelFrom is
	 * referencing.
	 * @param objectsToMove the objects to move
	 * @param modelFrom the model the objects are moved away from
	 */
	public void moveFrom(Object[] objectsToMove, AssignListModel modelFrom) {
		for (int i = 0; i < objectsToMove.length; i++)
			moveFrom(objectsToMove[i], modelFrom);
	}
	/**
	 * Move the given object (remove it, add it) from one list to the other.
	 * If the list that modelFrom is pointing to is the assigned list, then
	 * move it to the unassigned list, and vice versa.
	 * @param modelFrom the model the object is moved away from
	 */
	public void moveFrom(Object objToMove, AssignListModel modelFrom) {
		// Objects are matched by equals against the original list. With duplicate elements,
		// indexOf always resolves to the first occurrence.
		if (objToMove == null)
			return;

		ArrayList listFrom = modelFrom.getArrayList();
		ArrayList listTo = getOtherList(listFrom);

		if (objToMove != null && listFrom != null && listTo != null) {
			int indexOrig = alOrig.indexOf(objToMove);
			if (indexOrig < 0) {
				String msg = "assign error #1, integer to move was " + objToMove;
				getLog().error(msg);
			}
			else {
				Integer indexOrigInteger = new Integer(indexOrig);
				listTo.add(indexOrigInteger);
				// Removal is by Integer value, not by position, because remove(Object) is chosen
				// for an Integer argument.
				listFrom.remove(indexOrigInteger);	
			}

			AssignListModel modelTo = getOtherModel(modelFrom);
			refreshView(modelTo);
		}
		else {
			String msg = "Invalid argument.";
			getLog().error(msg);
		}
	}
	public void moveTo(Object objToMove, AssignListModel modelFrom) {
		// Moves toward modelFrom by moving away from the other model.
		this.moveFrom(objToMove, this.getOtherModel(modelFrom));
	}
	public void clearAllSelections() {
		this.jlistAssigned.clearSelection();
		this.jlistUnassigned.clearSelection();
	}
}
