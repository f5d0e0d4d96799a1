/*
 * Shows a column of JLabels built from captions or resource-bundle keys, reusing the parent
 * panel's equal-height grid. setUserComponents is narrowed to accept only arrays whose runtime
 * type is JLabel[]. setLabels keeps its own reference to the array so that labels can be looked up
 * by index. Mnemonics are assigned afterwards, pairing each character with the label at the same
 * position.
 */
package com.renlaria.gui;

import com.renlaria.util.LogUtils;
import com.renlaria.util.TextUtils;

import java.awt.Component;
import java.util.ResourceBundle;

import javax.swing.JFrame;
import javax.swing.JLabel;

import org.apache.log4j.Category;

public class VerticalLabelPanel
    extends VerticalComponentPanel
{
    static Class labelPanelClass;
    private static Category logCategory = Category.getInstance((labelPanelClass == null ? (labelPanelClass = loadClass("com.renlaria.gui.VerticalLabelPanel")) : labelPanelClass).getName());
    private JLabel labels[];

    public VerticalLabelPanel()
    {
    }

    public VerticalLabelPanel(String captions[], boolean addColon)
    {
        // Null or empty captions leave labels null and the panel empty, because the implicit
        // parent constructor adds nothing.
        if (captions != null && captions.length > 0)
        {
            labels = GUIUtilities.createLabelArray(captions, addColon);
            setLabels(labels);
        }
    }

    public VerticalLabelPanel(String keys[], ResourceBundle bundle, boolean addColon)
    {
        this(TextUtils.getTranslations(keys, bundle), addColon);
    }

    private static Category getLog()
    {
        return logCategory;
    }

    public JLabel[] getLabels()
    {
        return labels;
    }

    public JLabel getLabel(int index)
    {
        // Throws NullPointerException if no labels were set, and ArrayIndexOutOfBoundsException
        // for an index outside the array.
        return getLabels()[index];
    }

    public void setLabels(JLabel aLabelArray[])
    {
        // Delegating first means a rejected array throws before labels changes, which keeps the
        // field and the panel's children in step.
        setUserComponents(aLabelArray);
        labels = aLabelArray;
    }

    public void setUserComponents(Component[] aComponentArray)
    {
        // The test is on the array's runtime type, so a Component[] holding only JLabels is
        // refused, and so is null.
        if (!(aComponentArray instanceof JLabel[]))
        {
            throw new IllegalArgumentException("VerticalLabelPanel must get an array of JLabels, not Components.");
        } else
        {
            super.setUserComponents(aComponentArray);
            return;
        }
    }

    public void setMnemonics(char mnemonics[])
    {
        if (mnemonics == null || mnemonics.length == 0 || getLabels() == null || getLabels().length == 0)
        {
            getLog().debug("setMnemonics failed precondition.  Returning.");
            return;
        }

        // Pairs by index up to the shorter array. For example, five mnemonics and seven labels
        // give min(5, 7) = 5, so labels 5 and 6 get no mnemonic.
        int numToProcess = Math.min(mnemonics.length, getLabels().length);

        for (int i = 0; i < numToProcess; i++)
        {
            JLabel thisLabel = getLabel(i);
            char thisMnemonic = mnemonics[i];
            thisLabel.setDisplayedMnemonic(thisMnemonic);
        }

    }

    public static void main(String[] args)
    {
        LogUtils.initLogging("Log");
        String captions[] = new String[7];

        for (int i = 0; i < captions.length; i++)
            captions[i] = (new StringBuffer()).append(".................................................. Label #").append(i).toString();

        VerticalLabelPanel panel = new VerticalLabelPanel(captions, false);
        String mStrings[] = {
            "0", "1", "2", "3", "4"
        };
        char mnemonics[] = TextUtils.getFirstChars(mStrings);
        panel.setMnemonics(mnemonics);
        JFrame frame = new JFrame("VerticalLabelPanel Test");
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
