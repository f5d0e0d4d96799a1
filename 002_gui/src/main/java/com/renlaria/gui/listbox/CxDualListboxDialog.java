/*
 * Wraps a CxDualListboxHolder in a modal dialog with OK and Cancel buttons. The given selected
 * items fill the right list, and the remaining choices fill the left list. The holder's
 * "selectionMade" property events drive the OK button's enabled state, and
 * updateOkButtonEnabledStatus recomputes it when the window opens. A caller shows the dialog with
 * setVisible(true), which blocks because the dialog is modal. Afterwards it reads wasOkPressed and
 * the assigned or unassigned strings, which come from the holder's chosen set.
 */
package com.renlaria.gui.listbox;

import com.renlaria.gui.I18N2;
import com.renlaria.gui.actions.DefaultCancelButtonAction;
import com.renlaria.gui.util.WhiteSpace;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;

//==========================================================================
public class CxDualListboxDialog 
{
	private JDialog				        dialog;
	private CxDualListboxHolder	        dualListboxPanel;
	/**
	 * Holds the caller's collection itself rather than a copy, so later changes to it appear in
	 * getUnassignedStrings.
	 */
	private Collection			        allChoices;
	private JButton				        buttonOk; 
	private boolean				        selectionRequired;
	/**
	 * Set to true only by OkAction, and reset to false every time the dialog is shown.
	 */
	private boolean				        okPressed = false;

	public CxDualListboxDialog( String title,
								Object[] selectedItems, 
								Collection choices, 
								String leftLabel, 
								String rightLabel ) 
	{
		allChoices = choices;
		
		// the already selected items make up the right side model
		DefaultListModel rightListModel = new DefaultListModel();
		// Selected items go on the right unchanged, even those that are not among the choices.
		for( int i = 0; i < selectedItems.length; i++ ) rightListModel.addElement( selectedItems[i] );
		
		// now for left side choices, we will not include already chosen ones
		DefaultListModel leftListModel = new DefaultListModel();

		Iterator iter = allChoices.iterator();
		
		while( iter.hasNext() ) 
		{
			// Each choice is cast to String, so a collection holding other types throws
			// ClassCastException here.
			String choice = (String)iter.next();
			// contains uses equals. For example, choices {A, B, C} with B selected give a left
			// list of {A, C}.
			if( ! rightListModel.contains( choice ) ) 
			{
				leftListModel.addElement( choice );
			}
		}
		
		dualListboxPanel = new CxDualListboxHolder( leftListModel, 
													rightListModel, 
													allChoices, 
													leftLabel, 
													rightLabel );
		
		// Add a listener so we know when they have made a choice on left or 
		// right side to move to the other. When that happens, then we can enable
		// ok button
		dualListboxPanel.addPropertyChangeListener
		(
				"selectionMade", new PropertyChangeListener() 
		{
			@Override
			public void propertyChange( PropertyChangeEvent evt ) 
			{
				// This is an identity test, so only the Boolean.FALSE instance disables OK. Any
				// other new value, null included, enables it.
				if( evt.getNewValue() == Boolean.FALSE) 
				{
					buttonOk.setEnabled(false);
				}
				else
				{
					buttonOk.setEnabled(true);
				}
			}
		}
		);
		
		// No owner frame, and modal is true, so setVisible(true) blocks until the dialog is hidden
		// or disposed.
		dialog = new JDialog( (JFrame)null, title, true );
		dialog.getContentPane().setLayout( new BorderLayout() );
		// makeBottomPanel runs after the dialog exists, so the Cancel action receives this dialog.
		// It also creates buttonOk, which the next lines need for setDefaultButton.
		dialog.getContentPane().add( makeBottomPanel(), BorderLayout.SOUTH );
		dialog.getContentPane().add( dualListboxPanel, BorderLayout.CENTER );
		dialog.getRootPane().setDefaultButton(buttonOk);
		
		dialog.setDefaultCloseOperation(  JDialog.DISPOSE_ON_CLOSE );
		dialog.pack();
		
	    dialog.addWindowListener( new WindowAdapter() 
	    {
	      @Override
	      public void windowOpened( WindowEvent e ) 
	      {
	    	  // windowOpened fires only on the first showing, which sets the initial OK state
	    	  // before any property event arrives.
	    	  updateOkButtonEnabledStatus();
	      }
	    });
	}

	public boolean wasOkPressed() { return okPressed; }

	public boolean isSelectionRequired() { return selectionRequired; } 

	public void dispose() 
	{
		if( dialog != null ) 
		{
			// After disposal the field is null, so later setVisible calls do nothing.
			dialog.dispose();
			dialog = null;
		}
	}

	public void setVisible( boolean wantVisible ) 
	{	
		if( wantVisible ) okPressed = false;

		if( dialog != null ) dialog.setVisible( wantVisible );
	}

	protected void setOKPressed( boolean b ) { okPressed = b; }

	private Container makeBottomPanel() 
	{
		buttonOk = new JButton( new OkAction() );
		buttonOk.setDefaultCapable(true);

		JButton buttonCancel = new JButton( new DefaultCancelButtonAction(dialog) );

		{
			JPanel panelButton =  new JPanel( new GridLayout( 1, 0, WhiteSpace.buttonGap, 0 ) );
			panelButton.add( buttonOk );
			panelButton.add( buttonCancel );
			

			JPanel panel = new JPanel( new BorderLayout() );
			panel.setBorder( BorderFactory.createEmptyBorder(12,12,12,12) );
			panel.add( panelButton, BorderLayout.EAST );

			return panel;
		}
	}

	public void setLocationRelativeTo( Component component ) 
	{
		dialog.setLocationRelativeTo( component );
	}	

	private int getQuantityAssigned() 
	{
		return dualListboxPanel.getChosenItems().size();
	}

	/**
	 * The array order follows the iteration order of the holder's chosen set.
	 */
	public String[] getAssignedStrings() 
	{
		Set selections = dualListboxPanel.getChosenItems();
		String[] selectedStrings = new String[selections.size()];

		int i = 0;
		Iterator iter = selections.iterator();
		while( iter.hasNext() ) 
		{
			String choice = (String)iter.next();
			selectedStrings[i] = choice;
			i++;
		}
		
		return selectedStrings;
	}
	
	public String[] getUnassignedStrings() 
	{
		Set selections = dualListboxPanel.getChosenItems();
		// The array size assumes every chosen item comes from allChoices. For example, choices {A,
		// B, C} with {B} chosen give a size of 2 and the result [A, C], in allChoices order.
		int numRemaining = allChoices.size() - selections.size();
		String[] unselected = new String[numRemaining];
		
		int i = 0;
		Iterator iter = allChoices.iterator();
		while( iter.hasNext() ) 
		{
			String choice = (String)iter.next();
			if( ! selections.contains( choice ) ) 
			{
				unselected[i] = choice;
				i++;
			}
		}
		
		return unselected;
	}

	protected void updateOkButtonEnabledStatus() 
	{
		// OK is enabled when no selection is required or when at least one item is chosen. For
		// example, with a selection required and 0 items chosen, OK is disabled.
		buttonOk.setEnabled( ! isSelectionRequired() || getQuantityAssigned() > 0 );
	}
	
	//==========================================================================
	class OkAction extends AbstractAction 
	{
		OkAction() { super( I18N2.text("OK" ) ); }

		@Override
		public void actionPerformed( ActionEvent e ) 
		{
			// The flag is set before the dialog is hidden, so when the caller's blocking
			// setVisible(true) returns, wasOkPressed already reports true.
			setOKPressed( true );
			setVisible( false );
		}
	}
}
