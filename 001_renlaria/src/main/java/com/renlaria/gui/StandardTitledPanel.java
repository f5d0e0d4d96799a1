package com.renlaria.gui;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

/**
A titled border around an empty border to put a padding between the titled
border and the actual components (which the client will add
directly to this panel via the add(Component c) method).
<P>
Sample Usage:
<pre>
<br>JPanel panel = new StandardTitledPanel(myTitle);
<br>panel.add(MY_COMPONENT, BorderLayout.CENTER);
</pre>
*/

public class StandardTitledPanel
    extends JPanel
{
    private TitledBorder titledBorder;


    public StandardTitledPanel(String title)
    {
        // BorderLayout matches the sample usage, which adds content at CENTER.
        super(new BorderLayout());
	Border innerBorder = GUIUtilities.createStandardEmptyBorder();
        titledBorder = BorderFactory.createTitledBorder(title);
	Border compoundBorder 
	    = BorderFactory.createCompoundBorder(titledBorder, innerBorder);
        setBorder(compoundBorder);
    }


    /**
     * Returned so callers can change the title or its font after construction.
     */
    public TitledBorder getTitledBorder()
    {
        return titledBorder;
    }


}
