/*
 * Lays out a two-column form: one panel stacks labels, another stacks input components, and they
 * sit WEST and CENTER of a BorderLayout so each label is beside the component at the same index.
 * The constructor calls init, which builds both columns through the two protected factory methods,
 * and setOpaque passes its setting on to both columns once they exist.
 */
package com.renlaria.gui;

import com.renlaria.util.TextUtils;

import java.awt.BorderLayout;
import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.Border;

/**
A simple input form which lays out labels and input components
in two columns using Swing components.  
*/

public class SimpleInputForm
    extends JPanel
{
    JPanel panelLabels;
    JPanel panelInputComponents;


    public SimpleInputForm(JComponent[] inputComponents,
                           String[] labels,
                           String[] toolTips)
    {
	super(new BorderLayout());
        init(inputComponents, labels, toolTips);
    }


    protected void init(JComponent[] inputComponents,
			String[] labels,
                        String[] toolTips)
    {
        panelLabels = createLabelPanel(labels, inputComponents);
	panelInputComponents = createInputComponentPanel(inputComponents,
							 toolTips);
	add(panelLabels, BorderLayout.WEST);
	add(panelInputComponents, BorderLayout.CENTER);
    }


    /**
    Overridden to adjust associated JPanels.
    */

    public void setOpaque(boolean wantOpaque)
    {
        // setOpaque can run before init has built the column panels, for example while the JPanel
        // constructor is still running, so a null panelLabels means there is nothing to pass on
        // yet.
        boolean superClassConstructorFinished = (panelLabels != null);
        if (superClassConstructorFinished) {
            panelLabels.setOpaque(wantOpaque);
            panelInputComponents.setOpaque(wantOpaque);
        }
	super.setOpaque(wantOpaque);
    }


    protected JPanel createLabelPanel(String[] labels,
                                      JComponent[] inputComponents)
    {
        int vgap = GUIUtilities.getStandardInputFieldVGap();
        // Zero rows and one column let the grid grow one row per label; the component column uses
        // the same vertical gap so the rows of both columns line up.
        JPanel panel = new JPanel(new GridLayout(0, 1, 0, vgap));
        for(int i = 0; i < labels.length; i++) {
            JLabel label = new JLabel(labels[i]);
            panel.add(label);

            // inputComponents must have at least as many entries as labels; a null entry just
            // leaves the label unlinked.
            JComponent comp = inputComponents[i]; // could be any Swing comp.
            if (comp != null) {
                label.setLabelFor(comp);
            }
        }
        return panel;
    }


    protected JPanel createInputComponentPanel(JComponent[] inputComponents,
	                                       String[] toolTips)
    {
        int vgap = GUIUtilities.getStandardInputFieldVGap();
        JPanel panel = new JPanel(new GridLayout(0, 1, 0, vgap));
        int hgap = GUIUtilities.getStandardFieldHGap();
        Border border = BorderFactory.createEmptyBorder(0, hgap, 0, 0);
        panel.setBorder(border);
        for(int i = 0; i < inputComponents.length; i++) {
            // toolTips needs an entry for every component; a null, empty or blank entry leaves
            // that component's tooltip unset.
            if (!TextUtils.isStringNullEmptyOrBlank(toolTips[i])) {
                inputComponents[i].setToolTipText(toolTips[i]);
            }
            panel.add(inputComponents[i]);
        }
        return panel;
    }


}
