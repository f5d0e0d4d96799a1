/*
 * Lays out labels and components as two-column rows held at the top left of the panel. Each
 * addPair puts the left item in column 0 and the right item in column 1 of the next grid row of an
 * inner LabelledItemPanel. A static color set through identify is applied, at construction, to the
 * panel and to both inner panels of every instance built afterwards.
 */
package com.renlaria.gui.panel;

import com.renlaria.gui.util.BorderUtil;
import com.renlaria.gui.util.WhiteSpace;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class CxTwoColumnPanel extends JPanel
{
    private LabelledItemPanel labelledPanel;
    private static Color backgroundColor = null;
       
    public CxTwoColumnPanel()
    {
        buildPanel();
    }

    public CxTwoColumnPanel( String panelTitle )
    {
        setBorder( BorderUtil.createBorder( panelTitle ));
        buildPanel();
    }

    private void buildPanel()
    {
        labelledPanel = new LabelledItemPanel();

        JPanel innerPanel = new JPanel(new BorderLayout());
        // Placing the grid WEST and then NORTH keeps it at its preferred size in the top-left
        // corner instead of stretched to fill the panel.
        innerPanel.add(BorderLayout.WEST, labelledPanel);

        setLayout(new BorderLayout());
        add(BorderLayout.NORTH, innerPanel);        
        
        // The color is read only here, so calling identify later does not recolor panels already
        // built.
        if (backgroundColor != null) {
            this.setOpaque(true);
            this.setBackground(backgroundColor);
            innerPanel.setOpaque(true);
            innerPanel.setBackground(backgroundColor);
            labelledPanel.setOpaque(true);
            labelledPanel.setBackground(backgroundColor);
        }
    }

    
    public void addPair( String leftString, JComponent rightComp)
    {
        // The string becomes a plain JLabel, and the two-component overload does the placement.
        addPair( new JLabel(leftString),rightComp);
    }
    
    public void addPair(JComponent leftComp, String rightString)
    {
        addPair(leftComp, new JLabel(rightString));
    }
    
    public void addPair(JComponent leftComp, JComponent rightComp)
    {
        labelledPanel.addItem(leftComp, rightComp);
        // revalidate and repaint make pairs added after the panel is shown appear right away.
        revalidate();
        repaint();
    }
    
    public void setBackgroundColor(Color bg) {
        this.setBackground(bg);
        labelledPanel.setBackground(bg);
    }
    
    public void setOpaqueColor(boolean isOpaque) {
        this.setOpaque(isOpaque);
        labelledPanel.setOpaque(isOpaque);
    }
    
    // PRE: any components displayed will use this background color
    public static void identify(Color color) {
        backgroundColor = color;
    }
    
    public class LabelledItemPanel extends JPanel
    {
        /**
         * Grid row for the next pair; it starts at 0 and grows by one with each addItem.
         */
        private int myNextItemRow;
        
        public LabelledItemPanel()
        {
            myNextItemRow = 0;
            init();
        }
        
        private void init() 
        {   
            setLayout(new GridBagLayout());
            GridBagConstraints constraints = new GridBagConstraints();
            constraints.gridx = 0;
            // The empty filler sits at row 99 with all the vertical weight, so extra height
            // collects below the pairs and they stay packed at the top while fewer than 99 pairs
            // exist.
            constraints.gridy = 99;
            constraints.insets = new Insets(0, 0, 0, 0);
    
            constraints.weighty = 1.0;
            constraints.fill = GridBagConstraints.VERTICAL;
            
            JLabel verticalFillLabel = new JLabel();
            add(verticalFillLabel, constraints);
    
    
        }

        public void addItem(JComponent leftItem, JComponent item) {

            GridBagConstraints leftConstraints = new GridBagConstraints();
            leftConstraints.gridx = 0;
            leftConstraints.gridy = myNextItemRow;
            // The bottom inset spaces the rows apart; the right inset separates a label from its
            // field.
            leftConstraints.insets = new Insets(0, 0, WhiteSpace.line, WhiteSpace.afterColon);
    
            leftConstraints.anchor = GridBagConstraints.NORTHWEST;
            leftConstraints.fill = GridBagConstraints.NONE;
    
            add(leftItem, leftConstraints);
    
            GridBagConstraints itemConstraints = new GridBagConstraints();
            itemConstraints.gridx = 1;
            itemConstraints.gridy = myNextItemRow;
            itemConstraints.insets = new Insets(0, 0, WhiteSpace.line, 0);            
            // Only the right column has horizontal weight and fill, so it takes any extra width
            // while the left column stays as wide as its widest label.
            itemConstraints.weightx = 1.0;
            itemConstraints.anchor = GridBagConstraints.WEST;
            itemConstraints.fill = GridBagConstraints.HORIZONTAL;
    
            add(item, itemConstraints);
            
            myNextItemRow++;
        }
    }
    
}
