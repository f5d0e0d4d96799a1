package com.renlaria.gui;

import java.awt.Component;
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
import java.io.Reader;

import javax.swing.text.JTextComponent;

import org.apache.log4j.Category;

/**
 * Text input drop-receiver.
 */
class ComponentDropTargetListener implements DropTargetListener {

	/**
	 * The class object is looked up once and cached in the static field; the category is named
	 * after this class.
	 */
	private static Category logCategory = Category.getInstance((ComponentDropTargetListener.componentDropTargetListenerClass == null ? (componentDropTargetListenerClass = classForName("com.renlaria.gui.ComponentDropTargetListener")) : ComponentDropTargetListener.componentDropTargetListenerClass).getName());
	private static Category getLog() { return logCategory; }
	private final DataFlavor flavorPlainAsciiText = TTextComponentSupport.getflavorPlainAsciiText();

	@Override
	public void dragEnter(DropTargetDragEvent ev) {
		// Defaults to editable, so a source that is not a DropTarget over a JTextComponent only
		// needs a matching flavor to be accepted.
		boolean isEditable = true;
		boolean flavorSupported = false;

		Object source = ev.getSource();

		// Use Swing features to determine access and enableness.
		if (source instanceof DropTarget) {
			Component sourceComponent = ((DropTarget)source).getComponent();

			if (sourceComponent instanceof JTextComponent) {
				JTextComponent textComponent = (JTextComponent)sourceComponent;

				// Check for editable
				if (!textComponent.isEditable())
					isEditable = false;
			} // if JTextComponent object
		} // if DropTarget object

		if (isEditable) {
			DataFlavor[] df = ev.getCurrentDataFlavors();

			// Check for string or plain text data flavor.
			for (int i = 0; i < df.length && !flavorSupported; i++) {
				// Either the Java string flavor or the plain text flavor is enough; the loop stops
				// at the first match.
				if (df[i].match(DataFlavor.stringFlavor) || df[i].match(flavorPlainAsciiText))
					// Accept if either one shows up. 
					flavorSupported = true;
			}
		} // isEditable

		/*
		 * If either isEditable or flavorSupported are false, reject the drag. 
		 */
		if (isEditable && flavorSupported) {
			// Accepting or rejecting here only sets the drag feedback; drop() checks the flavors
			// again on its own.
			ev.acceptDrag(DnDConstants.ACTION_COPY_OR_MOVE);
		} else {
			ev.rejectDrag();
		}
	}

	@Override
	public void dragOver(DropTargetDragEvent ev) {
	}

	@Override
	public void dropActionChanged(DropTargetDragEvent ev) {
	}

	@Override
	public void dragExit(DropTargetEvent ev) {
	}

	@Override
	public void drop(DropTargetDropEvent ev) {
		boolean succeeded = false;

		// Get a handle to the drop target and our receiving widget
		DropTarget dropTarget = (DropTarget)ev.getSource();
		// Assumes the listener is only registered on DropTargets over JTextComponents; any other
		// component throws ClassCastException here.
		JTextComponent textField = (JTextComponent)dropTarget.getComponent();
		// Model offset of the drop point, used below to split the current text in two.
		int textPos = textField.viewToModel(ev.getLocation());

		// Get the Transferable from the DropTarget
		Transferable transferable = ev.getTransferable();

		// Get the possible data flavors
		DataFlavor[] df = ev.getCurrentDataFlavors();		

		// Stays empty if the stream is empty or fails to read, so the drop still succeeds and
		// inserts nothing.
		String input = "";

		// Stops after the first flavor that is inserted successfully, so the text is never added
		// twice.
		for (int i = 0; i < df.length && !succeeded; i++) {
			boolean isString = df[i].match(DataFlavor.stringFlavor);
			boolean isTextStream = df[i].match(flavorPlainAsciiText);

			// we always accept a drop of our possible string or text data flavors
			if (isString || isTextStream) {
				try {
					// indicate that we accept the drag type
					ev.acceptDrop(DnDConstants.ACTION_COPY_OR_MOVE);

					if (isString) {
						// we can just pull the String off the Transferable
						input = (String)transferable.getTransferData(df[i]);
					} else if (isTextStream) {
						try {
							// Get the stream and "read" the text
							Reader reader = flavorPlainAsciiText.getReaderForText(transferable);
							// Only one read call is made, so at most 4096 chars are taken; longer
							// text is cut off.
							char[] textChars = new char[4096];
							int numBytesRead = reader.read(textChars);
							// The last char read is dropped, so a read of 1 char yields nothing; 5
							// chars read give a 4-char string.
							if (numBytesRead > 1) {
								String text = new String(textChars, 0, numBytesRead - 1);
								input = new String(text);
							}
						} catch (java.awt.datatransfer.UnsupportedFlavorException ufe) {
							getLog().warn("UnsupportedFlavorException", ufe);
						} catch (IOException ioe) {
							getLog().warn("IOException", ioe);
						}
					} //if possible data type

					// combine the current text with the inserted text 
					String currVal = textField.getText();
					String left = currVal.substring(0,textPos);
					String right = currVal.substring(textPos);
					String newStr = left + input + right;
					textField.setText(newStr);
					// Set only after setText, so a flavor that throws lets the next flavor be
					// tried.
					succeeded = true;
				} catch (UnsupportedFlavorException e) {
					getLog().error("", e);
				} catch (IOException e) {
					getLog().error("", e);
				}
			} //if possible data type
		} //for drop types

		// Always reports completion, with false when no flavor could be inserted.
		dropTarget.getDropTargetContext().dropComplete(succeeded);
	} //dropped

	static Class componentDropTargetListenerClass;

	static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

} //class
