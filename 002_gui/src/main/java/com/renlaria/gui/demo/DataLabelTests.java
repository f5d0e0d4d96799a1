package com.renlaria.gui.demo;

import com.renlaria.gui.CxDataLabel;
import com.renlaria.gui.ToolTipHelper;
import com.renlaria.gui.panel.CxTwoColumnWrapper;
import com.renlaria.gui.util.BorderUtil;
import com.renlaria.gui.util.WhiteSpace;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Typing in the field and pressing Enter sets the label text; the label's property change then
 * updates this panel's tooltip.
 */
public class DataLabelTests extends JPanel implements ActionListener, PropertyChangeListener
{
	private CxDataLabel			dataLabel = new CxDataLabel ( "Data Label 1:" );
	private JTextField			textField;

	public DataLabelTests()
	{
		// Registered before any text is set so the first change is caught.
		dataLabel.addPropertyChangeListener ( this );
		
		textField = new JTextField ( 20 );
		textField.addActionListener ( this );
		
		CxTwoColumnWrapper	twoColumnWrapper = new CxTwoColumnWrapper ();
		twoColumnWrapper.addPair ( textField, dataLabel );

		setLayout( new BorderLayout() );
		add( twoColumnWrapper, BorderLayout.NORTH );
		
		setBorder ( BorderUtil.createEmptyBorder ( WhiteSpace.border ) );
	}

	//------------------------------------------------------------------------------
	// propertyChange - We know that our dataLabel is the only member that is ever
	//                  listening to.
	//------------------------------------------------------------------------------
	public void propertyChange ( PropertyChangeEvent evt )
	{
		// TIPS: this is how we'd capture a craftsman text change (always)
		
		if ( evt.getPropertyName().compareTo ( CxDataLabel.PROPNAME_CRAFTSMAN_TEXT_DATA ) == 0 )
		{
			// The tooltip is taken from the field, not the event, and wrapped at 20 so long input
			// spans several lines.
			setToolTipText ( ToolTipHelper.wrapAt ( textField.getText(), 20 ) );
		}
	}

	//------------------------------------------------------------------------------
	// actionPerformed - Receive the User entered value and set the label to reflect 
	//                   the change. This should cause the property change event to 
	//                   fire.
	//------------------------------------------------------------------------------
	public void actionPerformed ( ActionEvent e )
	{
		dataLabel.setText ( textField.getText() );
	}
}
