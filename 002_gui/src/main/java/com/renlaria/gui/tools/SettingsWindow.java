/*
 * Hosts SettingsTool panels in one frame and shows the selected tool's panel above a row of Done
 * or OK/Cancel buttons. The first tool added becomes current at once; later combobox selections
 * stop the old tool, swap its panel out and start the new one. Done, OK and closing the window
 * call done on every tool and dispose the frame, while Cancel calls cancel instead; disposal then
 * notifies close listeners. The button type must be set before setMode, which builds the content.
 */
package com.renlaria.gui.tools;

import com.renlaria.gui.CxComboBoxHolder;
import com.renlaria.gui.GUIUtilities;
import com.renlaria.gui.I18N2;
import com.renlaria.gui.actions.CancelAction;
import com.renlaria.gui.actions.CancelHandler;
import com.renlaria.gui.actions.Closable;
import com.renlaria.gui.actions.CloseListener;
import com.renlaria.gui.actions.DoneAction;
import com.renlaria.gui.actions.DoneHandler;
import com.renlaria.gui.actions.OkAction;
import com.renlaria.gui.actions.OkHandler;
import com.renlaria.gui.frame.CxFrame;
import com.renlaria.gui.util.WhiteSpace;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JPanel;

/**
 * A window for displaying SettingsTool instances. Only the combobox mode switches the tool panels
 * into view; the icon and tab modes show just the button panel.
 * <p>
 * Add SettingsTool instances into the window by using addTool(SettingsTool), then set the mode
 * using setMode(SettingsMode). To display the window, use the show() method or to hide it use the
 * hide() method.
 */
public class SettingsWindow implements WindowListener, Closable, DoneHandler, CancelHandler, OkHandler {

    /**
     * Mode tokens are compared by reference, so only the three constants below select any content.
     */
    public static class SettingsMode {

        protected SettingsMode() {

        }
    }

    /**
     * Compared by reference in createButtonPanel; a value other than the two constants leaves the
     * button row empty.
     */
    public static class ButtonPanelType {

        protected ButtonPanelType() {

        }
    }

    public static final SettingsMode ICON_MODE = new SettingsMode();

    public static final SettingsMode COMBOBOX_MODE = new SettingsMode();

    public static final SettingsMode TAB_MODE = new SettingsMode();

    public static final ButtonPanelType PANEL_DONE = new ButtonPanelType();

    public static final ButtonPanelType PANEL_OK_CANCEL = new ButtonPanelType();

    /**
     * Adding the same listener twice keeps one entry, and the order of notification is
     * unspecified.
     */
    private Set closeListeners = new HashSet();

    /**
     * Insertion order fixes the combobox order and the order in which done and cancel reach the
     * tools.
     */
    private List tools = new ArrayList();

    private CxFrame window;

    private JComboBox toolMenu;

    private SettingsTool currentTool;

    private JPanel dynamicToolPanel;

    private JButton doneButton;

    private JButton cancelButton;

    private JButton okButton;

    /**
     * Read only when setMode builds the buttons, so changing it afterwards does not alter a window
     * already built.
     */
    private ButtonPanelType requestedButtonPanel = PANEL_DONE;

    /**
     * Constructor for SettingsWindow.
     */
    public SettingsWindow(final String title) {
        // The window registers itself as the frame's listener so closing, iconifying and disposal
        // reach the tools and close listeners.
        window = new CxFrame(title);
        window.addWindowListener(this);
        final ImageIcon imageIcon = new ImageIcon(GUIUtilities.getImageURL("/com/renlaria/tracker/images/", "settings.png"));
        window.setImageIcon(imageIcon);

        dynamicToolPanel = new JPanel(new BorderLayout());

        doneButton = new JButton(new DoneAction(this));
        doneButton.setToolTipText(I18N2.text("CLOSE_WINDOW"));
        cancelButton = new JButton(new CancelAction(this));
        okButton = new JButton(new OkAction(this));
    }

    public void setButtonPanel(final ButtonPanelType buttonPanel) {
        requestedButtonPanel = buttonPanel;
    }

    public void setMode(final SettingsMode mode) {
        // Each call builds a fresh content panel from the tools and button type known at that
        // moment; the combobox mode also places the shared dynamicToolPanel inside it.
        window.getContentPane().add(createContent(mode), BorderLayout.CENTER);
    }

    public void setLocation(final int x, final int y) {
        window.setLocation(x, y);
    }

    public void show() {
        // pack sizes the frame to the content added by setMode and to the current tool's panel.
        window.pack();
        window.setVisible(true);
    }

    public void hide() {
        window.setVisible(false);
    }

    public void addTool(final SettingsTool aTool) {
        tools.add(aTool);
        // init is called before changeSelectedTool can start the tool, so each tool gets its
        // window before its first start.
        aTool.init(this);
        // Only the first tool added becomes current here; later ones wait for a combobox
        // selection.
        if (currentTool == null) {
            changeSelectedTool(aTool);
        }
    }

    /* (non-Javadoc)
     * @see com.renlaria.gui.actions.CancelHandler#doCancelAction()
     */
    public void doCancelAction() {
        final Iterator allTools = tools.iterator();
        while (allTools.hasNext()) {
            final SettingsTool aTool = (SettingsTool) allTools.next();
            // Every tool is cancelled, not just the visible one, before the frame is disposed.
            aTool.cancel();
        }
        window.dispose();
    }

    /* (non-Javadoc)
     * @see com.renlaria.gui.actions.DoneHandler#doDoneAction()
     */
    public void doDoneAction() {
        final Iterator allTools = tools.iterator();
        while (allTools.hasNext()) {
            final SettingsTool aTool = (SettingsTool) allTools.next();
            aTool.done();
        }
        // Disposing the frame fires windowClosed, which in turn notifies the close listeners.
        window.dispose();
    }

    /* (non-Javadoc)
     * @see com.renlaria.gui.actions.OkHandler#doOkAction()
     */
    public void doOkAction() {
        // OK and Done behave the same: every tool applies its settings.
        doDoneAction();
    }

    private void changeSelectedTool(final SettingsTool newTool) {
        // Choosing the tool that is already current skips the stop/start and layout work but still
        // repaints.
        if (currentTool != newTool) {
            if (currentTool != null) {
                // The old tool is stopped before its panel is removed, and the new one is started
                // before its panel is shown.
                currentTool.stop();
                dynamicToolPanel.remove(currentTool.getPanel());
            }
            currentTool = newTool;
            currentTool.start();
            dynamicToolPanel.add(currentTool.getPanel(), BorderLayout.CENTER);
            // pack resizes the frame to fit the new tool's panel, so switching tools can change
            // the window size.
            window.pack();
        }
        window.repaint();
    }

    public CxFrame getWindow() {
        return window;
    }

    public void addCloseListener(final CloseListener listener) {
        closeListeners.add(listener);
    }

    public void removeCloseListener(final CloseListener listener) {
        closeListeners.remove(listener);
    }

    private void notifyClosed() {
        final Iterator i = closeListeners.iterator();
        while (i.hasNext()) {
            final CloseListener c = (CloseListener) i.next();
            c.closePerformed(this);
        }
    }

    /**
     * Invoked when the selection in the tool combobox changes.
     */
    protected void menuSelectionChanged() {
        // The combobox holds the tool objects themselves, so the selected item casts straight back
        // to a SettingsTool.
        final SettingsTool newTool = (SettingsTool) toolMenu.getSelectedItem();
        changeSelectedTool(newTool);
    }

    /**
     * Invoked when the selection in the icon toolbar changes
     */
    protected void iconSelectionChanged() {

    }

    /**
     * Invoked when the selection in the tab pane changes
     */
    protected void tabSelectionChanged() {

    }

    private JPanel createContent(final SettingsMode mode) {
        JPanel panel = null;
        if (mode == SettingsWindow.ICON_MODE) {
            panel = createIconModeContent();
        }
        if (mode == SettingsWindow.COMBOBOX_MODE) {
            panel = createComboBoxModeContent();
        }
        if (mode == SettingsWindow.TAB_MODE) {
            panel = createTabModeContent();
        }
        return panel;
    }

    private JPanel createIconModeContent() {
        final JPanel panel = new JPanel(new BorderLayout());
        panel.add(createBottomPanel(), BorderLayout.SOUTH);
        return panel;
    }

    private JPanel createTabModeContent() {
        final JPanel panel = new JPanel(new BorderLayout());
        panel.add(createBottomPanel(), BorderLayout.SOUTH);
        return panel;
    }

    private JPanel createComboBoxModeContent() {
        final JPanel panel = new JPanel(new BorderLayout());
        panel.add(createComboBoxPanel(), BorderLayout.NORTH);
        // Centre area reserved for changeSelectedTool's swaps, with the combobox above and the
        // buttons below.
        panel.add(dynamicToolPanel, BorderLayout.CENTER);
        panel.add(createBottomPanel(), BorderLayout.SOUTH);
        return panel;
    }

    private JPanel createBottomPanel() {
        final JPanel panel = new JPanel(new BorderLayout());
        panel.add(createButtonPanel(), BorderLayout.EAST);
        // An empty border of one line height, on the top edge only, separates the buttons from the
        // content; EAST keeps them right-aligned.
        panel.setBorder(BorderFactory.createEmptyBorder(WhiteSpace.lineHeight, 0, 0, 0));
        return panel;
    }

    private JPanel createButtonPanel() {
        final int buttonGap = WhiteSpace.buttonGap;
        // One row with as many columns as buttons, so OK and Cancel get equal widths.
        final GridLayout layout = new GridLayout(1, 0, buttonGap, buttonGap);
        final JPanel buttonPanel = new JPanel(layout);

        if (requestedButtonPanel == PANEL_DONE) {
            buttonPanel.add(doneButton);
        }
        if (requestedButtonPanel == PANEL_OK_CANCEL) {
            buttonPanel.add(okButton);
            buttonPanel.add(cancelButton);
        }

        return buttonPanel;
    }

    private JPanel createComboBoxPanel() {
        // toArray takes a snapshot, so tools added after setMode never appear in the combobox.
        toolMenu = new JComboBox(tools.toArray());
        if (currentTool != null) {
            // The selection is set before the listener is attached, so this initial choice does
            // not trigger menuSelectionChanged.
            toolMenu.setSelectedItem(currentTool);
        }
        toolMenu.addActionListener(new ToolMenuListener(this));
        final JPanel panel = new JPanel(new BorderLayout());
        panel.add(new CxComboBoxHolder(toolMenu), BorderLayout.WEST);
        return panel;
    }

    public void windowActivated(final WindowEvent e) {
    }

    public void windowClosed(final WindowEvent e) {
        notifyClosed();
    }

    public void windowClosing(final WindowEvent e) {
        // Closing from the title bar applies settings like Done rather than cancelling them.
        doDoneAction();
    }

    public void windowDeactivated(final WindowEvent e) {
    }

    public void windowDeiconified(final WindowEvent e) {
        currentTool.start();
    }

    public void windowIconified(final WindowEvent e) {
        // The current tool is paused while the window is iconified and resumed when it is
        // restored.
        currentTool.stop();
    }

    public void windowOpened(final WindowEvent e) {
    }

    private class ToolMenuListener implements ActionListener {

        private com.renlaria.gui.tools.SettingsWindow settingsWindow;

        public ToolMenuListener(final com.renlaria.gui.tools.SettingsWindow aSettingsWindow) {
            super();
            settingsWindow = aSettingsWindow;
        }

        public void actionPerformed(final ActionEvent e) {
            settingsWindow.menuSelectionChanged();
        }

    }

    public JFrame getFrame() {
        // Same frame as getWindow, typed as a plain JFrame.
        return window;
    }
}
