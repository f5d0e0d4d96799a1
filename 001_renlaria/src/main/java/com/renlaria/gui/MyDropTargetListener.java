/*
 * Lets a JList receive strings dragged from one particular source JList. dragEnter and drop both
 * check that the form recorded that source as the current drag component; dragEnter also requires
 * a string flavor, and drop further requires a transfer within the same JVM. On drop the string is
 * read and handed to the master model to move into the target list's model, all selections are
 * cleared, and the drop is reported complete.
 */
package com.renlaria.gui;

import java.awt.Color;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;
import java.awt.dnd.DropTargetListener;
import java.io.IOException;

import javax.swing.JList;

import org.apache.log4j.Category;

class MyDropTargetListener implements DropTargetListener
{
    /**
     * log4j category named after this class.
     */
    private static Category logCategory = Category.getInstance(
            (MyDropTargetListener.class).getName() );
    private static Category getLog()
    {
        return logCategory;
    }

    private JList jlistSource;
    private JList jlistTarget;
    AssignListMasterModel masterModel;
    SubsetSelectListForm form;

    MyDropTargetListener(
        JList aJlistSource,
        JList aJlistTarget,
        AssignListMasterModel aMasterModel,
        SubsetSelectListForm aForm )
    {
        jlistSource = aJlistSource;
        jlistTarget = aJlistTarget;
        masterModel = aMasterModel;
        form = aForm;
    }

    /////////////////////////////////////////////////////////////////////////
    // Interface DropTargetListener
    public void dragEnter( DropTargetDragEvent ev )
    {
        // Identity comparison: only the exact source JList given at construction qualifies.
        boolean fromPermissibleSource = jlistSource == form.getDragSourceComponent();
        boolean flavorSupported = false;
        if ( fromPermissibleSource )
        {
            DataFlavor[] df = ev.getCurrentDataFlavors();
            // Stops scanning as soon as a string flavor is found.
            for ( int i = 0 ; i < df.length && ! flavorSupported ; i++ )
            {
                if ( df[i].equals(DataFlavor.stringFlavor) )
                {
                    flavorSupported = true;
                }
            }
        }
        boolean okToAcceptDrag = flavorSupported && fromPermissibleSource;
        if ( okToAcceptDrag )
        {
            ev.acceptDrag( DnDConstants.ACTION_COPY );
        }
        else
        {
            ev.rejectDrag();
        }
    }

    /**
     * Nothing is rechecked while the drag moves or its action changes.
     */
    public void dragOver( DropTargetDragEvent ev )
    {
    }

    public void dropActionChanged( DropTargetDragEvent ev )
    {
    }

    /**
     * Restores the target list's white background when the drag leaves it.
     */
    public void dragExit( DropTargetEvent ev )
    {
        jlistTarget.setBackground( Color.white );
    }

    public void drop( DropTargetDropEvent ev )
    {
        boolean succeeded = true;

        Object eventSource = ev.getSource();
        DropTarget dropTarget = (DropTarget) eventSource;
        boolean fromPermissibleSource =
            ev.isLocalTransfer()
            && jlistSource == form.getDragSourceComponent();

        if ( fromPermissibleSource )
        {
            Transferable transferable = ev.getTransferable();
            // Accepts the drop before asking the transferable for its data.
            ev.acceptDrop( DnDConstants.ACTION_COPY );
            DataFlavor[] df = ev.getCurrentDataFlavors();
            // Stays empty when no string flavor is offered or reading it fails; the move below
            // runs with whatever this holds.
            String input = "";
            for ( int i = 0 ; i < df.length ; i++ )
            {
                if ( df[i].equals(DataFlavor.stringFlavor) )
                {
                    try
                    {
                        input = (String) transferable.getTransferData( df[i] );
                    }
                    catch ( UnsupportedFlavorException e )
                    {
                        succeeded = false;
                        getLog().error( "", e );
                    }
                    catch ( IOException e )
                    {
                        succeeded = false;
                        getLog().error( "", e );
                    }
                }
            }
            // Assumes the target list's model is an AssignListModel; any other model fails this
            // cast.
            AssignListModel model = (AssignListModel) jlistTarget.getModel();
            masterModel.moveTo( input, model );
            masterModel.clearAllSelections();
            jlistTarget.setBackground( Color.white );
        }
        else
        {
            // Drops from other components or from outside this JVM are reported as failed without
            // being accepted.
            succeeded = false;
        }
        // Always signals completion, passing whether the source was allowed and the data was read.
        dropTarget.getDropTargetContext().dropComplete( succeeded );
    }
}
