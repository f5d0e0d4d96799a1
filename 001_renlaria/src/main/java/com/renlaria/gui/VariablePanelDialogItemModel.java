package com.renlaria.gui;

import javax.swing.Action;
import javax.swing.JPanel;

/**
 * Represents one item in the combo box list for a {@link
 * VariablePanelDialog}.
 */
public interface VariablePanelDialogItemModel {
    /**
     * Returns the displayName of the item.
     * @return returns the displayName of the item.
     */
    public String getDisplayName();

    /**
     * Returns the panel associated with the item.
     * @return returns the panel associated with the item.
     */
    public JPanel getPanel();

    /**
     * Returns the window title associated with the item.
     * @return returns the window title associated with the item.
     */
    public String getWindowTitle();

    /**
     * Gets the action to be invoked when the user cancels the model's dialog.
     * This is ignored if it is <code>null</code>.
     * @return the cancel action.
     */
    public Action getCancelAction();
}
