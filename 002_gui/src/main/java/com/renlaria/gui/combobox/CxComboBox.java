/*
 * A JComboBox that sets two look-and-feel client properties for keyboard navigation and
 * table-editor behaviour, and closes its popup after every action event. It also defines the
 * SEPARATOR marker item that ComboBoxSeparatorListener steps over.
 */
package com.renlaria.gui.combobox;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.ComboBoxModel;
import javax.swing.JComboBox;

public class CxComboBox extends JComboBox
{
    public static final String SEPARATOR = "TCOMBOBOX_SEPARATOR__";
    
    public CxComboBox(ComboBoxModel aModel)
    {
        super(aModel);
        init();
    }
    
    public CxComboBox(Object []items)
    {
        super(items);
        init();
    }
    
    public CxComboBox(Vector items)
    {
        super(items);
        init();
    }
    
    public CxComboBox()
    {
        // The implicit no-argument super constructor runs first, so init still applies to an empty
        // box.
        init();
    }
    
    private void init()
    {
        this.putClientProperty("JComboBox.lightweightKeyboardNavigation", "Lightweight");
        this.putClientProperty("JComboBox.isTableCellEditor", Boolean.TRUE);
        this.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                // Hide the popup after every action
                CxComboBox.this.setPopupVisible(false);
            }
        });
    }
    
}
