/*
 * Gives drag-source cursor feedback: on entering and moving over a target it shows a drop cursor
 * if the target accepts copying and a no-drop cursor otherwise, while the remaining drag events
 * are ignored.
 */
package com.renlaria.gui;

import java.awt.dnd.DnDConstants;
import java.awt.dnd.DragSource;
import java.awt.dnd.DragSourceContext;
import java.awt.dnd.DragSourceDragEvent;
import java.awt.dnd.DragSourceDropEvent;
import java.awt.dnd.DragSourceEvent;
import java.awt.dnd.DragSourceListener;

class MyDragSourceListener implements DragSourceListener
{
    public void dropActionChanged(DragSourceDragEvent e)
    {
    }
    public void dragEnter(DragSourceDragEvent e)
    {
        setCursor( e );
    }
    public void dragExit(DragSourceEvent e)
    {
    }
    public void dragDropEnd(DragSourceDropEvent e)
    {
    }
    public void dragOver(DragSourceDragEvent e)
    {
        setCursor( e );
    }
    private void setCursor(DragSourceDragEvent e)
    {
        // Tests only the COPY bit of the target's actions, so a target offering copy together with
        // other actions still counts as accepting.
        boolean acceptsCopy = (( e.getTargetActions() & DnDConstants.ACTION_COPY ) != 0);
        DragSourceContext context = e.getDragSourceContext();
        context.setCursor(null);
        context.setCursor(
            acceptsCopy
                ? DragSource.DefaultMoveDrop
                : DragSource.DefaultMoveNoDrop );
    }

}
