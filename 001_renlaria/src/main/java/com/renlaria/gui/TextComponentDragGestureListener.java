package com.renlaria.gui;

import java.awt.datatransfer.StringSelection;
import java.awt.dnd.DragGestureEvent;
import java.awt.dnd.DragGestureListener;
import java.awt.dnd.DragSource;

import javax.swing.text.JTextComponent;

/**
 * Text component drag starter: a drag gesture drags the selected text.
 */
class TextComponentDragGestureListener implements DragGestureListener {

	public void dragGestureRecognized(DragGestureEvent e) {
		// The listener only works on text components; any other component fails this cast.
		String text =	((JTextComponent) e.getComponent()).getSelectedText();

		// Nothing is dragged when no text is selected.
		if (text != null) {
			// The text is taken now, so a selection change during the drag does not alter what is
			// dropped.
			e.startDrag(DragSource.DefaultCopyDrop, new StringSelection(text),
				new ComponentDragSourceListener());
		}
	}
}
