/*
 * Places a date input component set to the current moment beside an empty data label, in the
 * panel's default FlowLayout.
 */
package com.renlaria.gui.demo;

import com.renlaria.gui.CxDataLabel;
import com.renlaria.gui.date.CxDateInputComponent;

import java.util.Date;

import javax.swing.JPanel;

public class CxDateInputComponentTests extends JPanel
{


	public CxDateInputComponentTests ()
	{
		CxDateInputComponent	dateInputComponent1 = new CxDateInputComponent (new Date());
		CxDataLabel		label1 = new CxDataLabel();
		
		add ( dateInputComponent1 );
		add ( label1 );
		
	}

}
