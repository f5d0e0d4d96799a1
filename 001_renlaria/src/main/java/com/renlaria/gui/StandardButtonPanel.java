/*
 * Lays buttons out in one row of equal-width cells and keeps its own list of them in insertion
 * order, so they can be fetched by index or by their Action. Every constructor chains to the
 * no-argument one, which installs the GridLayout before any button is added. The add, remove and
 * removeAll overrides keep that list and the container in step, and setActions rebuilds the row
 * from scratch.
 */
package com.renlaria.gui;

import java.awt.GridLayout;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JPanel;

public class StandardButtonPanel
    extends JPanel
{
    private List buttons = new ArrayList();


    public StandardButtonPanel(Action[] actions)
    {
        this();
	add(actions);
    }


    public StandardButtonPanel(Action action)
    {
        this(new Action[] {action});
    }


    public StandardButtonPanel(Action action1, Action action2)
    {
	this(new Action[] {action1, action2 });
    }


    public StandardButtonPanel(JButton[] buttons)
    {
        this();
	add(buttons);
    }


    public StandardButtonPanel(JButton button)
    {
        this(new JButton[] {button});
    }


    public StandardButtonPanel(JButton button1, JButton button2)
    {
        this(new JButton[] {button1, button2});
    }


    public StandardButtonPanel()
    {
        // One row and zero columns let the grid add one column per button.
        super(new GridLayout(1, 0, GUIUtilities.getStandardButtonHGap(), 0));
    }


    public void add(JButton[] buttons)
    {
        for (int i = 0; i < buttons.length; i++) {
            add(buttons[i]);
        }
    }
  

    public void add(Action[] actions)
    {
	for(int i = 0; i < actions.length; i++) {
            add(actions[i]);
	}
    }


    /**
     * Only calls whose argument has static type JButton reach this overload; a button added
     * through a Component-typed reference goes to Container.add and is not recorded in the list.
     */
    public void add(JButton button)
    {
        buttons.add(button);
        super.add(button);
    }


    public void remove(JButton button)
    {
        buttons.remove(button);
        super.remove(button);
    }


    public void removeAll()
    {
        buttons.clear();
        super.removeAll();
    }


    public void add(Action action)
    {
        add(GUIUtilities.createButton(action));
    }


    /**
     * This method and getHGap assume the layout is still the GridLayout from the constructor; any
     * other layout makes the cast throw.
     */
    public void setHGap(int hgap)
    {
        ((GridLayout) getLayout()).setHgap(hgap);
    }


    public int getHGap()
    {
        return ((GridLayout) getLayout()).getHgap();
    }


    public JButton getButton(int index)
    {
        return (JButton) buttons.get(index);
    }


    public Action getAction(int index)
    {
        return getButton(index).getAction();
    }


    /**
     * Compares actions by identity and does not stop at the first match, so the last matching
     * button is returned, or null if none matches.
     */
    public JButton getButton(Action action)
    {
        JButton targetButton = null;
        for(int i = 0; i < buttons.size(); i++) {
            JButton button = (JButton) buttons.get(i);
            if (button.getAction() == action) {
                targetButton = button;
	    } 
        }
	return targetButton;
    }


    public void setActions(Action[] actions)
    {
        removeAll();
        add(actions);
    }


}
