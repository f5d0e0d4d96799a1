package com.renlaria.gui;

import java.util.ArrayList;

import javax.swing.AbstractListModel;

/**
 * A list model intended for use in a list where you want to be able to move
 * data from one list to the other.  This class doesn't know who it's two
 * lists are.  It is simply an adapter for getting data from the
 * AssignListMasterModel.
 */
class AssignListModel extends AbstractListModel
{
	private AssignListMasterModel master;
	private ArrayList arrayList;
	public ArrayList getArrayList() {
		return arrayList;
	}
	AssignListModel(AssignListMasterModel aMaster, ArrayList anArrayList) {
		master = aMaster;
		arrayList = anArrayList;
	}
	/** Returns the value at the specified index. */
	public Object getElementAt(int index) {
		// All lookups go through the master, which maps this model's index to an element of the
		// original list.
		return master.getElementAt(this, index);
	}
	/** Returns the length of the list. */
	public int getSize() {
		return master.getSize(this);
	}
	/** Fire the contents changed event. */
	public void fireContentsChanged(Object source, int index0, int index1) {
		super.fireContentsChanged(source, index0, index1);
	}
} // AssignListModel
