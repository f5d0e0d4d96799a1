package com.renlaria.gui;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;

import javax.swing.JList;

/**
 * Transferable for dragging out of a JList: its data is the value that is
 * selected in the list when the data is asked for.
 */
class TextTransfer implements Transferable {
	private JList	list;

	TextTransfer(JList aList) {
		list =	aList;
	}

	public DataFlavor[] getTransferDataFlavors() {
		return new DataFlavor[] {DataFlavor.stringFlavor};
	}

	public boolean isDataFlavorSupported(DataFlavor flavor) {
		return DataFlavor.stringFlavor.equals(flavor);
	}

	public Object getTransferData(DataFlavor flavor) throws UnsupportedFlavorException {
		if (!isDataFlavorSupported(flavor)) {
			throw new UnsupportedFlavorException(flavor);
		}
		// The value is read when the data is asked for, not when the drag starts, so a changed
		// selection is what gets dropped. With no selection this is null.
		return list.getSelectedValue();
	}
}
