/*
 * Specializes CxHolder for a JList shown as the centre component. setList registers a model
 * listener that recomputes a numbered caption from the list size on each data change. setList also
 * points the clear-selection listener at the list. Clicks on the holder clear the list's selection
 * unless that is turned off. A double click on the list can trigger a default button, and
 * SelectionActionEnabler enables an action only while exactly one row is selected.
 */
package com.renlaria.gui.panel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Holder panel used for displaying a list and associated actions.
 */
public class CxListHolder extends CxHolder
{
    /**
     * Starts true, with the listener added by the constructors; only a real change adds or
     * removes one.
     */
    private boolean clearsOnMousePress = true;
    private ClearSelectionOnClickMouseListener clearSelectionListener;

    public CxListHolder()
    {
        // The listener is attached to the holder itself, not the list; setList later supplies the
        // list it clears.
        addMouseListener(getClearSelectionListener());
    }

    public CxListHolder(JList list, int border)
    {
        super(list, border);
        setList(list);
        addMouseListener(getClearSelectionListener());
    }

    public void setDefaultButton(JButton doubleClickButton)
    {
        // A null button is ignored; each call adds another listener, so one double click reaches
        // every button registered this way.
        if (doubleClickButton != null)
            getList().addMouseListener(new CxHolder.HolderMouseListener(doubleClickButton));
    }

    public void setActionToEnableOnSelection(Action action)
    {
        if (action != null)
        {
            // The state is recomputed right away, so the action matches the current selection
            // before any selection event arrives.
            SelectionActionEnabler listener = new SelectionActionEnabler(getList(), action);
            getList().getSelectionModel().addListSelectionListener(listener);
            listener.updateEnabledState();
        }
    }

    public void setActionButtonToEnableOnSelection(JButton button)
    {
        // Only the button's Action is tracked; a button without an Action is left unchanged.
        Action action = button.getAction();
        if (action != null)
        {
            SelectionActionEnabler listener = new SelectionActionEnabler(getList(), action);
            getList().getSelectionModel().addListSelectionListener(listener);
            listener.updateEnabledState();
        }
    }

    public void setList(final JList list)
    {
        setCenterComponent(list);
        // Keeps the clear-selection listener pointed at the list being shown.
        getClearSelectionListener().setList(list);

        // The listener is registered on the model the list holds at this call; a model set on the
        // list later gets no such listener.
        list.getModel().addListDataListener(new ListDataListener()
        {
            public void intervalAdded(ListDataEvent e)
            {
                contentsChanged(e);
            }

            public void intervalRemoved(ListDataEvent e)
            {
                contentsChanged(e);
            }

            public void contentsChanged(ListDataEvent e)
            {
                // Renumbers only while a numbered caption is active, reusing the prefix and
                // re-reading the count; for example, adding a fourth element turns "Items: [3]"
                // into "Items: [4]" with the default pattern.
                if (CxListHolder.this.isCaptionNumbered())
                    CxListHolder.this.setNumberedCaption(getNumberedPrefix());
            }
        });
    }

    public void setNumberedCaption(String prefix)
    {
        int numObjects = getList().getModel().getSize();
        this.setNumberedCaption(prefix, numObjects);
    }

    public JList getList()
    {
        return (JList) getCenterComponent();
    }

    protected ClearSelectionOnClickMouseListener getClearSelectionListener()
    {
        // Created lazily once and then reused, so adding and removing always refer to the same
        // listener instance.
        if (clearSelectionListener == null)
            clearSelectionListener = new ClearSelectionOnClickMouseListener(getList());
        return clearSelectionListener;
    }

    public void setClearsOnMousePress(boolean clearsOnPress)
    {
        // Acting only on a real change keeps the listener from being added twice or removed when
        // it is absent.
        boolean settingHasChanged = clearsOnPress != clearsOnMousePress;
        if (settingHasChanged)
        {
            clearsOnMousePress = clearsOnPress;

            if (clearsOnPress)
                addMouseListener(getClearSelectionListener());
            else
                removeMouseListener(getClearSelectionListener());
        }
    }

    /**
     * Deselect all list values when clicked.
     */
    protected class ClearSelectionOnClickMouseListener extends MouseAdapter
    {
        private JList list;

        public ClearSelectionOnClickMouseListener(JList aList)
        {
            this.list = aList;
        }

        public void mouseClicked(MouseEvent e)
        {
            if (getList() != null && getList().getSelectionModel() != null)
                getList().getSelectionModel().clearSelection();
        }

        public void setList(JList aList)
        {
            this.list = aList;
        }

        public JList getList()
        {
            return list;
        }
    }

    public class SelectionActionEnabler implements ListSelectionListener
    {
        private JList list;
        private Action action;

        public SelectionActionEnabler(JList aList, Action anAction)
        {
            this.list = aList;
            this.action = anAction;
            updateEnabledState();
        }

        public void valueChanged(ListSelectionEvent lse)
        {
            // Events fired while the selection is still adjusting, such as during a drag, are
            // ignored; only the settled selection counts.
            if (!lse.getValueIsAdjusting())
            {
                updateEnabledState();
            }
        }

        public void updateEnabledState()
        {
            if (action != null)
            {
                // The action is disabled first and re-enabled only if the check passes, so every
                // call ends in a defined state.
                action.setEnabled(false);
                if (isOneValidRowSelected())
                {
                    action.setEnabled(true);
                }
            }
        }

        /**
         * Returns true if one single valid row is selected.
         */
        protected boolean isOneValidRowSelected()
        {
            // Example: selected indices {2} in a five-element list enable the action; {1, 3} or an
            // empty selection leave it disabled.
            return isValidRowSelection() && isOneRowSelected() && !isListEmpty();
        }

        private boolean isOneRowSelected()
        {
            return list.getSelectedIndices().length == 1;
        }

        private boolean isValidRowSelection()
        {
            return list.getSelectedIndex() != -1;
        }

        private boolean isListEmpty()
        {
            return list.getModel().getSize() == 0;
        }
    }
}
