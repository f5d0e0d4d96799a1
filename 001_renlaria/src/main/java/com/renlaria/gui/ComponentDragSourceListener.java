package com.renlaria.gui;

import java.awt.dnd.DnDConstants;
import java.awt.dnd.DragSource;
import java.awt.dnd.DragSourceContext;
import java.awt.dnd.DragSourceDragEvent;
import java.awt.dnd.DragSourceDropEvent;
import java.awt.dnd.DragSourceEvent;
import java.awt.dnd.DragSourceListener;

/**
 * Text component drag cursor adjusters.
 */
class ComponentDragSourceListener implements DragSourceListener {

	public void dropActionChanged(DragSourceDragEvent e) {}

	public void dragEnter(DragSourceDragEvent e) {
		setCursor(e);
	}
	public void dragExit(DragSourceEvent e) {}
	public void dragDropEnd(DragSourceDropEvent e) {}

	public void dragOver(DragSourceDragEvent e) {
		setCursor(e);
	}

	/**
	 * Adjust the DND cursor between copy and nocopy states, 
	 * depending on what type of drop target we have.
	 */
	private void setCursor(DragSourceDragEvent e) {
		// Any COPY or MOVE bit offered by the target counts as accepting; a LINK-only or zero
		// action set shows the no-drop cursor.
		boolean acceptsAction = (e.getTargetActions() & (DnDConstants.ACTION_COPY_OR_MOVE)) != 0;
		DragSourceContext ctx = e.getDragSourceContext();
		// Clearing first makes the context replace the cursor even when the new one equals the old
		// one.
		ctx.setCursor(null);
		ctx.setCursor(acceptsAction ? DragSource.DefaultCopyDrop : DragSource.DefaultCopyNoDrop);
	}

}
