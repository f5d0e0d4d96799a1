/*
 * Shows an OK and a Cancel button at the right edge of the panel, with empty space above them. The
 * buttons come from given labels, from the localized OK and CANCEL text, or from actions, and
 * callers reach them through the getters.
 */
package com.renlaria.gui.panel;

import com.renlaria.gui.I18N2;
import com.renlaria.gui.util.WhiteSpace;

import java.awt.BorderLayout;
import java.awt.GridLayout;

import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JPanel;

public class CxOkCancelButtonPanel extends JPanel
{
    private JButton okButton;
    private JButton cancelButton;
    
    public CxOkCancelButtonPanel()
    {
        this( I18N2.text( "OK" ), I18N2.text( "CANCEL" ) );
    }
    
    public CxOkCancelButtonPanel( String okString, String cancelString )
    {
        okButton = new JButton( okString );
  
        cancelButton= new JButton( cancelString );
        // Both buttons must exist before init, because init adds them to the grid.
        init();
    }

    public CxOkCancelButtonPanel( Action okAction, Action cancelAction )
    {
        okButton = new JButton( okAction );  
        cancelButton= new JButton( cancelAction);
        init();
    }

    protected void init()
    {
        setLayout( new BorderLayout() );
        setBorder( BorderFactory.createEmptyBorder( WhiteSpace.border, 0, 0, 0 ));
        
        int buttonGap = WhiteSpace.buttonGap;
        // One row with any number of columns gives both buttons equal width.
        GridLayout layout = new GridLayout(1,0,buttonGap,buttonGap);
        JPanel panelButtons = new JPanel(layout);
        panelButtons.add( okButton );
        panelButtons.add( cancelButton );
        
        // EAST keeps the pair at its preferred width on the right.
        add( panelButtons, BorderLayout.EAST );
    }


    public JButton getOkButton() 
    { 
        return okButton; 
    }

    public JButton getCancelButton()
    {
        return cancelButton;
    }

    
}
