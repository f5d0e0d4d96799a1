package com.renlaria.gui.listbox;

import java.awt.datatransfer.StringSelection;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DragGestureEvent;
import java.awt.dnd.DragGestureListener;
import java.awt.dnd.DragSource;
import java.awt.dnd.DragSourceAdapter;
import java.awt.dnd.DragSourceDropEvent;

import javax.swing.DefaultListModel;
import javax.swing.JList;

/**
 * The drag side of moving items between list boxes: drags the selected value as a string, to a
 * ListDropTarget, and takes it out of this list once the move succeeds.
 */
public class ListDragSource extends DragSourceAdapter implements DragGestureListener
{
  /**
   * The list's model must be a DefaultListModel for the removal after a move.
   */
  private JList listbox;
  private Object draggedValue;

  public ListDragSource( JList theListbox )
  {
    listbox = theListbox;
    // Swing's own list drag (turned on by Craftsman.initDragDrop) would take the gesture first and
    // offer only a copy; with no transfer handler it never starts.
    listbox.setTransferHandler(null);
    DragSource.getDefaultDragSource().createDefaultDragGestureRecognizer(listbox,
        DnDConstants.ACTION_MOVE, this);
  }

  public void dragGestureRecognized(DragGestureEvent dge)
  {
    // Only the first selected value is dragged.
    draggedValue = listbox.getSelectedValue();
    if( draggedValue != null )
    {
      // The drop receives the value's text, while the value itself is kept so it can be removed.
      dge.startDrag(DragSource.DefaultMoveDrop, new StringSelection(draggedValue.toString()), this);
    }
  }

  public void dragDropEnd(DragSourceDropEvent dsde)
  {
    // The item is removed only after a successful move. A copy or a failed drop leaves the list
    // unchanged, and removeElement drops the first equal item.
    if( dsde.getDropSuccess() && dsde.getDropAction() == DnDConstants.ACTION_MOVE )
    {
      ((DefaultListModel) listbox.getModel()).removeElement(draggedValue);
    }
  }
}
