/*
 * Starts a copy drag of one fixed Transferable whenever a drag gesture is recognized, first
 * recording the gesture's component on the form so the drop target can check where the drag came
 * from; each drag gets a fresh MyDragSourceListener for cursor feedback.
 */
package com.renlaria.gui;

import java.awt.datatransfer.Transferable;
import java.awt.dnd.DragGestureEvent;
import java.awt.dnd.DragGestureListener;
import java.awt.dnd.DragSource;

class MyDragGestureListener implements DragGestureListener
{
    Transferable transferable;
    SubsetSelectListForm form;

    MyDragGestureListener( Transferable aTransferable, SubsetSelectListForm aForm )
    {
        transferable = aTransferable;
        form = aForm;
    }

    public void dragGestureRecognized(DragGestureEvent e)
    {
        form.setDragSource( e.getComponent() );
        e.startDrag(
            DragSource.DefaultCopyDrop,
            transferable,
            new MyDragSourceListener() );
    }
}
