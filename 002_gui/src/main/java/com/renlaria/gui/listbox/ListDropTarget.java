package com.renlaria.gui.listbox;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;
import java.awt.dnd.DropTargetListener;
import java.util.Collection;

import javax.swing.DefaultListModel;
import javax.swing.JList;

/**
 * A customization to support drag-and-drop between list boxes.
 */
public class ListDropTarget implements DropTargetListener
{

  private boolean acceptableType;
  private JList listbox;
  private Collection validItems;

/**
 * Constructs a new drop target for the given list box.
 * @param theListbox The list box.
 * @param theValidItems The list of all valid items that is shared across all the list boxes.
 */
  public ListDropTarget( JList theListbox, Collection theValidItems )
  {
    listbox = theListbox;
    validItems = theValidItems;
    // The trailing true makes the target active at once; the null FlavorMap means the default one
    // is used.
    new DropTarget(listbox, DnDConstants.ACTION_MOVE, this, true, null);
  }

  /**
   * Participate in the drop operation.
   */
  public void dragEnter(DropTargetDragEvent dtde)
  {
    // Type is checked once per drag entry and reused by the later drag callbacks.
    acceptableType = dtde.isDataFlavorSupported(DataFlavor.stringFlavor);
    acceptOrRejectDrop(dtde);
  }

  /**
   * Participate in the drop operation.
   */
  public void dragOver(DropTargetDragEvent dtde)
  {
    acceptOrRejectDrop(dtde);
  }

  /**
   * Participate in the drop operation.
   */
  public void dropActionChanged(DropTargetDragEvent dtde)
  {
    acceptOrRejectDrop(dtde);
  }

  /**
   * Participate in the drop operation.
   */
  public void dragExit(DropTargetEvent dte)
  {
    // nothing to do
  }

  /**
   * Terminate the drop operation.
   */
  public void drop(DropTargetDropEvent dtde)
  {
    boolean dropSuccessful = true;
    // As in acceptOrRejectDrop, the move action is forced whenever the source allows it.
    if( (dtde.getSourceActions() & DnDConstants.ACTION_MOVE) != 0 )
    {
      dtde.acceptDrop(DnDConstants.ACTION_MOVE);
      Transferable transferable = dtde.getTransferable();

      try
      {
        // Only the target list gains the item; this class never removes it from its source list.
        dropSuccessful = dropSelection(transferable);
        dtde.dropComplete(dropSuccessful);
      }
      catch(Exception e)
      {
        // Exceptions from dropSelection are caught inside it, so this branch only runs on failures
        // from dropComplete.
        dtde.rejectDrop();
      }
    }
    else
      dtde.rejectDrop();
  }

  /**
   * Determine whether or not to accept the user's drop request.  A drop is accepted
   * when the data is a string, the source allows a move and the list box is enabled.
   * @return true if accepted here.
   */
  private boolean acceptOrRejectDrop(DropTargetDragEvent dtde)
  {
    int dropAction = dtde.getDropAction();
    int sourceActions = dtde.getSourceActions();
    boolean acceptDrop = false;

    // The move action may be forced here because the source allows it, even when the user's
    // gesture asked for copy or link.
    if( acceptableType && (sourceActions & DnDConstants.ACTION_MOVE) != 0 )
    {
      if( !listbox.isEnabled() )
        dtde.rejectDrag();
      else if( (dropAction & DnDConstants.ACTION_MOVE) == 0 )
      {
        dtde.acceptDrag(DnDConstants.ACTION_MOVE);
        acceptDrop = true;
      }
      else
      {
        dtde.acceptDrag(dropAction);
        acceptDrop = true;
      }
    }
    else
      dtde.rejectDrag();
    return acceptDrop;
  }

  /**
   * Try to complete the drop by adding the new item to it's new list box, but only
   * if it's on the list of valid items (which is shared across all the list boxes.
   */
  private boolean dropSelection(Transferable transferable)
  {
    if( !listbox.isEnabled() )
    {
      return false;
    }

    try
    {
      Object data = transferable.getTransferData(DataFlavor.stringFlavor);
      if( data == null )
      {
        // A null payload counts as success while adding nothing.
        return true;
      }

      String xferData = null;
      if( data instanceof String )
      {
        xferData = (String) data;
      }

      if( xferData != null )
      {
        // With a null validItems, every string is accepted.
        if( validItems != null && !validItems.contains(xferData) )
        {
          return false;
        }
        DefaultListModel listModel = (DefaultListModel) listbox.getModel();
        listModel.addElement(xferData);
      }
      else
      {
        if( validItems == null || validItems.contains(data) )
        {
          DefaultListModel listModel = (DefaultListModel) listbox.getModel();
          listModel.addElement(data);
        }
        else
        {
          return false;
        }
      }
    } catch( Exception e )
    {
      return false;
    }
    return true;
  }
}
