/*
 * Stacks caller-supplied components in a single column where every cell gets the same size, using
 * a GridLayout with unlimited rows and the standard input-field vertical gap. The component array
 * is kept as given, and the panel's children are rebuilt from it whenever it is replaced.
 * Subclasses can override setUserComponents to restrict what is accepted.
 */
package com.renlaria.gui;

import java.awt.Component;
import java.awt.GridLayout;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import org.apache.log4j.Category;

public class VerticalComponentPanel
    extends JPanel
{
    static Class componentPanelClass;
    private static Category logCategory = Category.getInstance((componentPanelClass == null ? (componentPanelClass = loadClass("com.renlaria.gui.VerticalComponentPanel")) : componentPanelClass).getName());
    private Component[] components;

    public VerticalComponentPanel(Component[] aComponentArray)
    {
        super(new GridLayout(0, 1, 0, GUIUtilities.getStandardInputFieldVGap()));

        // A null array leaves the panel empty and never reaches setUserComponents, so a subclass
        // override that rejects null is not triggered during construction.
        if (aComponentArray != null)
            setUserComponents(aComponentArray);
    }

    public VerticalComponentPanel()
    {
        this(null);
    }

    private static Category getLog()
    {
        return logCategory;
    }

    public Component[] getUserComponents()
    {
        return components;
    }

    public void setUserComponents(Component[] aComponentArray)
    {
        // The array itself is kept, not a copy. removeAll clears earlier children so that repeated
        // calls do not stack duplicates.
        components = aComponentArray;

        removeAll();

        if (components != null)
        {
            for (int i = 0; i < components.length; i++)
                add(components[i]);
        }
    }

    protected void addDummyComponents(int numNeeded)
    {
        for (int i = 0; i < numNeeded; i++)
        {
            // Each strut fills a whole grid cell and so pads the column. Struts are not recorded
            // in the array returned by getUserComponents.
            add(Box.createVerticalStrut(1));
        }
    }

    /**
     * Throws ClassCastException if setLayout has replaced the GridLayout.
     */
    public void setVgap(int verticalGapInPixels)
    {
        ((GridLayout)getLayout()).setVgap(verticalGapInPixels);
    }

    public static void main(String[] args)
    {
        JLabel label = new JLabel("Hello, world.");
        JButton button = new JButton("Click here");
        JTextField textField = new JTextField("blah blah blah");
        Component components[] = {
            label, button, textField
        };

        VerticalComponentPanel panel = new VerticalComponentPanel(components);
        JFrame frame = new JFrame("VerticalComponentPanel Test");
        frame.getContentPane().add(panel, "Center");
        frame.pack();
        frame.setDefaultCloseOperation(3);
        frame.setVisible(true);
    }

    static Class loadClass(String className){
    	try { 
    		return Class.forName(className);
    	} catch (ClassNotFoundException e){
    		throw new NoClassDefFoundError(e.getMessage());
    	}
    }
}
