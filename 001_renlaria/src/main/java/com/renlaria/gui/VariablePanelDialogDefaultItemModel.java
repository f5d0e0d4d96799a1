package com.renlaria.gui;

import javax.swing.Action;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Class representing one item in the combo box list for a {@link
 * VariablePanelDialog}.  The panel displayed for this item can be
 * cancelled by the user, in which case the specified
 * <code>cancelAction</code> action is invoked.<p>
 */
public class VariablePanelDialogDefaultItemModel implements VariablePanelDialogItemModel {
    private String displayName;
    private JPanel panel;
    private String windowTitle;
    private Action cancelAction;

    /**
     * Creates a model representing one item in the combo box list for
     * a {@link VariablePanelDialog}.
     * @param theDisplayName The text that the user sees in the combo box list that
     * identifies this panel.
     * @param thePanel The {@link javax.swing.JPanel} representing this item.  The
     * panel can include any components desired.  If <code>thePanel</code> is
     * <code>null</code>, a default panel containing a simple message is displayed.
     * @param theWindowTitle The string to display on the dialog window's titlebar
     * (operating system and
     * environment permitting) when this item's panel is being displayed.
     * @param aCancelAction The action to invoke when the user cancels from this panel.
     */
    public VariablePanelDialogDefaultItemModel(String theDisplayName,
                                               JPanel thePanel,
                                               String theWindowTitle,
                                               Action aCancelAction) {
        this.displayName = theDisplayName;
        this.panel = thePanel;
        this.windowTitle = theWindowTitle;
        this.cancelAction = aCancelAction;
        init();
    }

    /**
     * Returns the displayName of the item.
     * @return returns the displayName of the item.
     */
    public String getDisplayName() {
        return this.displayName;
    }

    /**
     * Returns the panel associated with the item.
     * @return returns the panel associated with the item.
     */
    public JPanel getPanel() {
        return panel;
    }

    /**
     * Returns the window title associated with the item.
     * @return returns the window title associated with the item.
     */
    public String getWindowTitle() {
        return windowTitle;
    }

    /**
     * Sets the displayName of the item.
     * @param newName A new item name.
     */
    public void setDisplayName(String newName) {
        // Setters skip the defaults in init(), so null or empty values set later are kept, and a
        // renamed item is not shown until the combo list is rebuilt.
        this.displayName = newName;
    }

    /**
     * Sets the panel associated with the item.
     * @param newPanel The new panel for the item.
     */
    public void setPanel(JPanel newPanel) {
        this.panel = newPanel;
    }

    /**
     * Sets the window title associated with the item.
     * @param newTitle The new window title for the item.
     */
    public void setWindowTitle(String newTitle) {
        this.windowTitle = newTitle;
    }

    /**
     * Gets the action to be invoked when the user cancels the model's dialog.
     * This is ignored if it is <code>null</code>.
     * @return the cancel action.
     */
    public Action getCancelAction() {
        return cancelAction;
    }

    /**
     * Sets the action to invoke when the user cancels the model's dialog.
     * @param anAction The action to take when the user cancels the model's dialog.
     */
    public void setCancelAction(Action anAction) {
        cancelAction = anAction;
    }

    /* Initialize the instance. */
    protected void init() {
        if (this.getPanel() == null) {
            this.setPanel(createDefaultPanel());
        }

        if (this.getDisplayName() == null ||
                this.getDisplayName().length() == 0) {
            this.setDisplayName("[Unnamed Item]");
        }
    }

    /**
     * Called when a panel is not provided to the constructor.
     * @return a default non-null panel.
     */
    protected JPanel createDefaultPanel() {
        JPanel panel = new JPanel();
        panel.add(new JLabel("Panel not specified."));
        return panel;
    }
}
