/*
 * Builds a panel with a label and a borderless button in a top row and a scrolling list below. The
 * three parts are created once as fields, so the getters and setters always work on the same
 * instances that are laid out. Both constructors go through init, which applies any non-null
 * arguments and then does the layout; the setters can change the text, list data or action
 * afterwards.
 */
package com.renlaria.gui;

import java.awt.BorderLayout;
import java.awt.event.FocusListener;

import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * A panel comprised of a label and a JList and a button
 */
public class ListAndButtonPanel extends JPanel {

    private JList  jList = new JList();
    private JLabel label = new JLabel();
    private JButton button = new TBorderlessButton();

    public JList getJList() {
        return jList;
    }

    public JLabel getLabel() {
        return label;
    }

    /**
	 * @return Returns the button.
	 */
	public JButton getButton() {
		return button;
	}

	//----------------------------------------------------------
    // Setter Methods
    //----------------------------------------------------------

    public void setJListContents(String[] data) {
        jList.setListData(data);
    }

    public void setLabelText(String text) {
        label.setText(text);
    }

    public void setButtonAction(Action action) {
    	button.setAction(action);
    }

    public ListAndButtonPanel() {
        init(null, null, null);
    }

    public ListAndButtonPanel(String labelText, String[] listContents, Action buttonAction) {
        init(labelText, listContents, buttonAction);
    }

    /**
     * A null argument leaves that part unchanged, which is how the no-argument constructor ends up
     * with an empty label, an empty list and a button with no action.
     */
    protected void init(String labelText, String[] listContents, Action buttonAction) {

        if (labelText != null) {
            label.setText(labelText);
        }
        if (listContents != null) {
            jList.setListData(listContents);
        }
        if (buttonAction != null) {
        	button.setAction(buttonAction);
        }
        button.setBorder(null);
		button.setMargin(GUIUtilities.getEmptyInsets());

        setLayout(new BorderLayout());

        JPanel panelTop  = new JPanel(new BorderLayout());
        panelTop.add(label, BorderLayout.WEST);
        panelTop.add(button, BorderLayout.EAST);
        add(panelTop, BorderLayout.NORTH);

        add(jList, BorderLayout.CENTER);

        // The thirty-character prototype fixes the cell width so the preferred size doesn't depend
        // on the data, and five visible rows set the viewport height.
        jList.setPrototypeCellValue("012345678901234567890123456789");
        jList.setVisibleRowCount(5);
	    // allows them to deselect from the list by clicking elsewhere.
	    FocusListener listener = new DeselectOnFocusLostListener(jList);
	    jList.addFocusListener(listener);
        
        // BorderLayout holds one component per region, so this scroll pane takes the CENTER slot
        // from the bare list added earlier, and the list is then shown inside its viewport.
        add(new JScrollPane(jList, 
        					JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
        					JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED), BorderLayout.CENTER);
    }
}
