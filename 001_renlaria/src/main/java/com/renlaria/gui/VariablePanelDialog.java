package com.renlaria.gui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTextArea;

import org.apache.log4j.Category;

/**
 * Modal or non-modal dialog that allows the selection of panels to
 * display in the main region of the dialog.
 * <p/>
 * Each item model supplies a {@link javax.swing.JPanel} to display.  A
 * combo box at the top of the dialog lists the panels, allowing the user
 * to select which panel to display by selecting a list item.<p>
 * <p/>
 * Buttons, e.g. Ok, Apply, Cancel, etc., can be placed in the panel
 * area to form a complete window for the programmer if desired.<p>
 * <p/>
 * To display a VariablePanelDialog, use code similar to this:
 * <pre>
 * VariablePanelDialog dialog = new VariablePanelDialog(models, listCaption, initialDisplayIndex, ownerFrame, true);
 * dialog.setVisible(true);
 * </pre>
 * <p/>
 * Override to tailor the dialog's behavior.<p>
 */
public class VariablePanelDialog extends TDialog {

    private static Category logCategory = Category.getInstance(VariablePanelDialog.class.getName());

    private JComboBox comboBox;
    /**
     * May be -1 when the combo box has nothing selected; getModel() would then fail in List.get.
     */
    private int currentItemNum; // The item representing the "current" panel.
                                     // In other words, the item that, if the contents of the list
                                     // were simply re-displayed, would appear as the selected item.

    private List models;

    private Action defaultCloseAction = new DefaultCloseAction(this);

    /**
     * Creates a dialog displaying the panels represented by the specified
     * {@link VariablePanelDialogItemModel}s.  An item model
     * represents an entry in the list of panels to display.
     *
     * @param theModels     The list of item models to display, or {@code null}.  Each item model
     *                      represents one entry in the list of selectable panels.
     * @param listCaption   The string for the label appearing beside the panel selection list,
     *                      e.g. "Panels to Display:"
     * @param defaultNum     The index of the (zero-based) display item to show initially.  Must
     *                      be in the range 0 to <code>theModels.size() - 1</code>
     * @param anOwnerFrame  The frame that is to be the dialog's owner,
     *                      or {@code null} if this dialog has no owner.
     * @param modal         Whether the dialog is modal or not.
     */
    public VariablePanelDialog(List theModels, String listCaption, int defaultNum,
                               JFrame anOwnerFrame,
                               boolean modal) {
        super(anOwnerFrame, modal);
        init(theModels, listCaption, defaultNum);
    }

    /**
     * Creates a modal VariablePanelDialog.<p>
     */
    public VariablePanelDialog(List models, String listCaption, int defaultNum,
                               JFrame ownerFrame) {
        this(models, listCaption, defaultNum, ownerFrame, true);
    }

    private static Category getLog() {
        return logCategory;
    }

    public JComboBox getComboBox() {
        return comboBox;
    }

    /**
     * Only stores the index; callers must call updateWindow() to show the matching panel.
     */
    protected void setCurrentItemNum(int newNum) {
        currentItemNum = newNum;
    }

    public int getCurrentItemNum() {
        return currentItemNum;
    }

    /**
     * Returns null only when no model list is set; a bad index throws from List.get.
     */
    protected VariablePanelDialogItemModel getModel(int num) {
        VariablePanelDialogItemModel model=null;
        if (this.getModels() != null) {
            model = (VariablePanelDialogItemModel)this.getModels().get(num);
        }
        return model;
    }

    protected VariablePanelDialogItemModel getModel() {
        return getModel(getCurrentItemNum());
    }

    protected int getNumItems() {
        return getModels().size();
    }

    private JPanel topPanel;

    /**
     * Initializes the state of the panel, and the dialog's
     * superclasses.<p>
     */
    protected void init(List theModels, String listCaption, int defaultNum) {
        // Order matters: comboBox and topPanel must exist before setModels, which updates the
        // window with them.
        JPanel contentPanel = new JPanel(new BorderLayout());
        contentPanel.setBorder(GUIUtilities.createStandardEmptyBorder());
        setContentPane(contentPanel);
        setCurrentItemNum(defaultNum);

        comboBox = new JComboBox();
        comboBox.addActionListener(new ComboBoxActionListener());

        topPanel = GUIUtilities.createLabelledComboBoxPanel(listCaption, comboBox);

        if (theModels != null) {
            this.setModels(theModels, defaultNum);
        }

        // The window close button does nothing by itself; closing goes through defaultCloseAction,
        // which runs the current model's cancel action.
        setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
        GUIUtilities.setupWindowEscapeKey(defaultCloseAction, getRootPane());
        setCloseAction(defaultCloseAction);

        topPanel.setBorder(BorderFactory.createEmptyBorder(0,0,6,0));

        updateWindow();
    }

    public List getModels() {
        return models;
    }

    /**
     * defaultNum must be in range 0 to size - 1, or setSelectedIndex throws. Selecting fires the
     * combo listener, which already updates the window; the call below updates again.
     */
    public void setModels(List aModelList, int initialDisplayIndex) {
        models = aModelList;
        comboBox.setModel(new DefaultComboBoxModel(createItemArray()));
        comboBox.setSelectedIndex(initialDisplayIndex);
        updateWindow();
    }

    /**
     * Every model must be non-null, since getDisplayName is called on each.
     */
    protected String[] createItemArray() {
        String[] array = new String[getNumItems()];
        for (int i=0;i<getNumItems();i++) {
            array[i] = getModel(i).getDisplayName();
        }
        return array;
    }

    /**
     * The whole content pane is rebuilt, so a model panel is never left behind when switching
     * items.
     */
    protected void updateWindow() {
        // Clear existing display, then re-create.
        getContentPane().removeAll();
        getContentPane().add(topPanel, BorderLayout.NORTH);
        if (getModel() != null) {
            setTitle(getModel().getWindowTitle());
            getContentPane().add(getModel().getPanel(),BorderLayout.CENTER);
        }
        pack();
    }

    private class ComboBoxActionListener implements ActionListener {
        /**
         * Selection changes drive the displayed panel; setModels triggers this too.
         */
        public void actionPerformed(ActionEvent e) {
            setCurrentItemNum(comboBox.getSelectedIndex());
            updateWindow();
        }
    }

    public static void main(String[] args) {
        class Tester implements Runnable {
            /**
             * Cancel and Ok are shared across both test panels; cancel actions are attached after
             * the dialog is built, so setCancelAction works on a live model.
             */
            private Action closeAction = new CloseWindowAction(null, "Cancel", false);
            private Action okAction = new CloseWindowAction("Ok");

            private VariablePanelDialogItemModel createTestModel(Color color, String colorName) {
                JPanel panel = new JPanel(new BorderLayout());
                JTextArea textArea = new JTextArea(5,25);
                textArea.setBackground(color);
                panel.add(textArea, BorderLayout.NORTH);

                StandardButtonPanel buttonPanel = new StandardButtonPanel(new Action[] { okAction, closeAction });
                panel.add(buttonPanel, BorderLayout.SOUTH);

                VariablePanelDialogItemModel model = new VariablePanelDialogDefaultItemModel(colorName,
                                                            panel,
                                                            colorName + " TextArea", null);
                return model;
            }

            private VariablePanelDialog createDialog() {
                List models = new ArrayList();
                models.add(createTestModel(Color.red, "Red"));
                models.add(createTestModel(Color.blue, "Blue"));

                VariablePanelDialog dialog=new VariablePanelDialog(models, "Panels to Display:", 0, null, true);

                for (int i=0; i<models.size(); i++) {
                    VariablePanelDialogDefaultItemModel model=(VariablePanelDialogDefaultItemModel)models.get(i);
                    model.setCancelAction(closeAction);
                }

                return dialog;
            }

            public void run() {
                JFrame frame = new DialogLauncherTestFrame(createDialog(), "VariablePanelDialog Test",
                        "Launch Dialog", null);
                frame.setVisible(true);
            }
        }

        (new Tester()).run();
    }

    private static class DefaultCloseAction extends AbstractAction {
        private final VariablePanelDialog dialog;

        private DefaultCloseAction(VariablePanelDialog dialog) {
            this.dialog = dialog;
        }

        /**
         * With no model or no cancel action, Escape and window close do nothing, so the dialog
         * stays open.
         */
        public void actionPerformed(ActionEvent e) {
            VariablePanelDialogItemModel model = dialog.getModel();
            if (model == null) {
                return;
            }
            Action action = model.getCancelAction();
            if (action != null) {
                action.actionPerformed(e);
            }

        }
    }

}
