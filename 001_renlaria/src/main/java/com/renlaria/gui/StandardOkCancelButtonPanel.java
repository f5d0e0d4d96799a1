package com.renlaria.gui;

import com.renlaria.util.UIStrings;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTextArea;

/**
This panel contains two JButtons and puts them in a panel at the right side of
a BorderLayout, Ok then Cancel.  Ok and Cancel are the
default labels but can be set to something else.
 
This example shows how to use the panel in a typical popup dialog.

<pre>
<br><br> String okString = myCustomLabelForOkButton;
<br> String cancelString = myCustomLabelForCancelButton;
<br> JDialog dialog = new JDialog(parent, title, modal);
<br> StandardOkCancelButtonPanel panel 
<br>     = new StandardOkCancelButtonPanel(okString, cancelString); 
<br> panel.getOkButton().addActionListener(...);
<br> panel.getCancelButton().addActionListener(...);
<br> dialog.getContentPane().add(YOUR_COMPONENT, BorderLayout.CENTER);
<br> dialog.getContentPane().add(panel, BorderLayout.SOUTH);
<br> ...
</pre>
*/

public class StandardOkCancelButtonPanel
    extends JPanel
{
    private JButton okButton;
    private JButton cancelButton;


    /**
     * Labels come from the UI string bundle under the keys OK and CANCEL, so they follow the
     * bundle's locale.
     */
    public StandardOkCancelButtonPanel()
    {
	this(UIStrings.getBundle().getString("OK"),
	     UIStrings.getBundle().getString("CANCEL"));
    }


    public StandardOkCancelButtonPanel(String okString, String cancelString)
    {
        okButton = new JButton(okString);
        cancelButton = new JButton(cancelString);
        init();
    }


    /**
     * Each button takes its label, enabled state and listener from its Action.
     */
    public StandardOkCancelButtonPanel(Action okAction, Action cancelAction)
    {
        okButton = new JButton(okAction);
        cancelButton = new JButton(cancelAction);
	init();
    }


    protected void init()
    {
        setLayout(new BorderLayout());
        // Twelve pixels of top padding separate the buttons from the content placed above the
        // panel.
        setBorder(BorderFactory.createEmptyBorder(12, 0, 0, 0));
	int buttonGap = GUIUtilities.getStandardButtonHGap();
        // The grid gives both buttons the same width, and placing it EAST keeps them at their
        // preferred size on the right instead of stretching across the panel.
        GridLayout layout = new GridLayout(1, 0, buttonGap, buttonGap);
        JPanel panelButtons = new JPanel(layout);
        panelButtons.add(okButton);
        panelButtons.add(cancelButton);
        add(panelButtons, BorderLayout.EAST);
    }


    public JButton getOkButton()
    {
        return okButton;
    }


    public JButton getCancelButton()
    {
        return cancelButton;
    }


    /**
     * Demonstration window: either button, or closing the frame, ends the program.
     */
    public static void main(String[] args) 
    {
        class ButtonAction
            extends AbstractAction
        {

            ButtonAction(boolean isOkButton)
            {
                // These labels are fixed, not taken from the UI string bundle.
                super(isOkButton ? "Ok" : "Cancel");
            }


            public void actionPerformed(ActionEvent e)
            {
		System.exit(0);
            }

 
        }


        StandardOkCancelButtonPanel panel 
            = new StandardOkCancelButtonPanel(new ButtonAction(true), 
                                              new ButtonAction(false));
	JTextArea textArea = new JTextArea(20, 70);
	textArea.setText("This text area is here only to take up space,\n"
	    + "illustrating a sample window in which the\n"
	    + "StandardOkCancelButtonPanel could be used.\n\n"
	    + "Normally you would probably want an empty border\n"
	    + "around the entire window.");
        JFrame frame = new JFrame("StandardOkCancelButtonPanel Test");
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.getContentPane().add(textArea, BorderLayout.CENTER);
        frame.getContentPane().add(panel, BorderLayout.SOUTH);
        frame.pack();
	frame.setVisible(true);
    }



}
