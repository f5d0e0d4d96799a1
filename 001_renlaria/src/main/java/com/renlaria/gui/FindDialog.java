/*
 * Provides a find-and-replace dialog that holds the search text, an optional replacement text, a
 * case flag and a direction, and exposes its buttons so callers can attach the actual search
 * actions. The constructors run init, which creates the buttons first, then the two nested panels
 * that place those buttons and the shared text fields, and finally the key and caret listeners.
 * setReplacing switches modes by having both nested panels rebuild themselves and repack the
 * dialog, and show refreshes the title from the current mode. Button enabling follows whether the
 * find field is empty and is recomputed on caret moves, relayouts and action changes.
 */
package com.renlaria.gui;

import com.renlaria.util.TextUtils;
import com.renlaria.util.UIStrings;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyListener;
import java.util.ResourceBundle;

import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.border.Border;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;

public class FindDialog extends TDialog {
    
    /**
     * Starts false, matching the nested panels' own replaceShowing flags, which also start false,
     * so the first setReplacing(true) is seen as a change by all three.
     */
    private boolean replacing = false;
    private boolean matchCase = false;
    private boolean searchDown = true;
    private TTextField textFieldFind = new TTextField(20);
    private TTextField textFieldReplace = new TTextField(20);
    private JButton findButton;
    private JButton replaceButton;
    private JButton replaceAllButton;
    private JButton cancelButton;
    private JPanel textPanel;
    private JPanel replaceTextPanel;
    private FindReplacePanel findReplacePanel;
    private ButtonPanel buttonPanel;
    private ResourceBundle uiStringsBundle = UIStrings.getBundle();
    
    public FindDialog() {
        this(null);
    }

    public FindDialog(Frame owner) {
        super(owner, UIStrings.getBundle().getString("FIND"));
        init();
    }


    public FindDialog(Frame owner, String title) {
        super(owner, title);
        init();
    }

    public String getFindString() {
        return textFieldFind.getText();
    }
    
    /**
     * Lowercases only when match-case is off, so a caller that adjusts both the pattern and the
     * searched text gets a case-insensitive match; for example "Foo" becomes "foo" and matches
     * "FOO" once that is also adjusted. toLowerCase uses the default locale.
     */
    protected String getStringCaseAdjusted(String string) {
        return (getMatchCase() ? string : string.toLowerCase());
    }
    
    public String getFindStringCaseAdjusted() {
        return getStringCaseAdjusted(textFieldFind.getText());
    }
    
    public String getReplaceStringCaseAdjusted() {
        return getStringCaseAdjusted(textFieldReplace.getText());
    }
    
    public String getReplaceString() {
        return textFieldReplace.getText();
    }
    
    public boolean isReplacing() {
        return replacing;
    }
    
    public boolean getMatchCase() {
        return matchCase;
    }
    
    public boolean getSearchDown() {
        return searchDown;
    }
    
    public void setFindString(String findString) {
        textFieldFind.setText(findString);
    }
    
    public void setReplaceString(String replaceString) {
        textFieldReplace.setText(replaceString);
    }
    
    /**
     * Forwards only on a real change; each panel also compares against its own flag and returns
     * early. The title is not touched here and changes on the next show.
     */
    public void setReplacing(boolean wantReplacing) {
        if (wantReplacing != replacing) {
            findReplacePanel.changeReplaceStatus(wantReplacing);
            buttonPanel.changeReplaceStatus(wantReplacing);
        }
        replacing = wantReplacing;
    }
    
    public void setMatchCase(boolean wantMatchCase) {
        matchCase = wantMatchCase;
    }
    
    public void setSearchDown(boolean wantSearchDown) {
        searchDown = wantSearchDown;
    }
    
    public JButton getFindButton() {
        return findButton;
    }
 
    public JButton getReplaceButton() {
        return replaceButton;
    }
    
    public JButton getReplaceAllButton() {
        return replaceAllButton;
    }
    
    public JButton getCancelButton() {
        return cancelButton;
    }
    
    /**
     * Inserts the current find text into the localized not-found message and shows it as a warning
     * owned by this dialog.
     */
    public void showNotFoundNotice() {
        String theString = getFindString();
        String msg = TextUtils.getFormattedString(
            UIStrings.getBundle(),
            "SEARCH_STRING_X_NOT_FOUND",
            theString);
        TMessageDialog.showWarning(msg, (String) null, this);
    }
        
    /**
     * All three action buttons track the same test, so Replace and Replace All are enabled or
     * disabled even while they are hidden in find-only mode.
     */
    private void updateButtonStates() {
        boolean enableIt = !TextUtils.isStringNullOrEmpty(textFieldFind.getText());
        findButton.setEnabled(enableIt);
        replaceButton.setEnabled(enableIt);
        replaceAllButton.setEnabled(enableIt);
    }
    
    private String buildTitle() {
        String title = replacing ?
            UIStrings.getBundle().getString("REPLACE") :
            UIStrings.getBundle().getString("FIND");
        return title;
    }
    
    private void updateTitle() {
        setTitle(buildTitle());
    }
    
    protected JPanel createRightPanel() {
        // Pinning the button column to NORTH keeps the grid at its preferred height instead of
        // stretching the buttons down the dialog.
        JPanel panel = GUIUtilities.createSingleComponentBorderLayoutPanel(buttonPanel, BorderLayout.NORTH);
        panel.setBorder(BorderFactory.createEmptyBorder(0, 12, 0, 0));
        return panel;
    }
    
    /*
     * Creates a button with the given text, using the first
     * character of the mnemonic string as its mnemonic.
     */
    protected JButton createButton(String text, String mnemonic) {
        JButton button = new JButton(text);
        // An empty mnemonic string from the bundle would make charAt(0) throw
        // StringIndexOutOfBoundsException.
        button.setMnemonic(mnemonic.charAt(0));
        return button;
    }

    protected void setupButtons() {
        ResourceBundle uiStringsBundle = UIStrings.getBundle();
        findButton = createButton(
            uiStringsBundle.getString("FIND_NEXT"),
            uiStringsBundle.getString("MNEMONIC_NEXT"));

        replaceButton = createButton(
            uiStringsBundle.getString("REPLACE"),
            uiStringsBundle.getString("MNEMONIC_REPLACE"));

        replaceAllButton = createButton(
            uiStringsBundle.getString("REPLACE_ALL"),
            uiStringsBundle.getString("MNEMONIC_ALL"));

        cancelButton = createButton(
            uiStringsBundle.getString("CANCEL"),
            uiStringsBundle.getString("MNEMONIC_CANCEL"));

        // Set here because the button panel's own relayout can set the default button only once it
        // has a root pane, which it does not have during construction.
        getRootPane().setDefaultButton(findButton);

        /*
         * Dismiss when cancel is pressed.
         */
        cancelButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                setVisible(false);
            }
        });
    }
    
    /*
     * Sets the search direction when a direction radio button is chosen.
     */
    private class DirectionButtonActionListener implements ActionListener {
        
        /**
         * True for the Down button and false for Up; each radio button gets its own listener
         * instance.
         */
        private boolean goingDown;
        
        DirectionButtonActionListener(boolean pGoingDown) {
            goingDown = pGoingDown;
        }
        
        public void actionPerformed(ActionEvent e) {
            FindDialog.this.setSearchDown(goingDown);
        }
    }

    protected JPanel createDirectionPanel() {
        JPanel panel = new JPanel();
        panel.setLayout(new BoxLayout(panel, BoxLayout.X_AXIS));
        panel.setAlignmentX(JComponent.LEFT_ALIGNMENT);
        Border titleBorder = GUIUtilities.createEtchedTitledBorder(uiStringsBundle.getString("DIRECTION"));
        Border emptyBorder = BorderFactory.createEmptyBorder(5, 5, 5, 5);
        Border compoundBorder = BorderFactory.createCompoundBorder(titleBorder, emptyBorder);
        panel.setBorder(compoundBorder);
        ButtonGroup group = new ButtonGroup();

        JRadioButton button = new JRadioButton(uiStringsBundle.getString("UP"));
        String strMnUp = UIStrings.getBundle().getString("MNEMONIC_UP");
        button.setMnemonic(strMnUp.charAt(0));
        group.add(button);
        button.setToolTipText(uiStringsBundle.getString("SEARCH_UP"));
        button.addActionListener(new DirectionButtonActionListener(false));
        panel.add(button);
        
        panel.add(Box.createRigidArea(new Dimension(10, 1)));

        // Down starts selected to match the initial searchDown of true; Up is added unselected.
        JRadioButton button1 = new JRadioButton(uiStringsBundle.getString("DOWN"), true);
        String strMnDown = UIStrings.getBundle().getString("MNEMONIC_DOWN");
        button1.setMnemonic(strMnDown.charAt(0));
        group.add(button1);
        button1.setToolTipText(uiStringsBundle.getString("SEARCH_DOWN"));
        button1.addActionListener(new DirectionButtonActionListener(true));
        panel.add(button1);
        return panel;
    }
    
    protected JPanel createMatchCaseUpDownPanel() {
        JPanel panel = new JPanel(new BorderLayout());

        JCheckBox caseCheckBox = 
            new JCheckBox(uiStringsBundle.getString("MATCH_CASE"));

        caseCheckBox.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                // SELECTED maps to true and DESELECTED to false, so the flag follows each toggle
                // of the box.
                FindDialog.this.setMatchCase(e.getStateChange() == ItemEvent.SELECTED);
            }
        });

        panel.add(caseCheckBox, BorderLayout.WEST);
        panel.add(createDirectionPanel(), BorderLayout.EAST);
        return panel;
    }
    
    protected Box createLeftPanel() {
        Box box = Box.createVerticalBox();
        box.add(findReplacePanel);
        box.add(createMatchCaseUpDownPanel());
        return box;
    }
    
    /**
     * setupButtons must come first: ButtonPanel's constructor adds findButton and cancelButton and
     * calls updateButtonStates, which would fail on null buttons. Listeners are attached last,
     * once the fields sit in their final panels.
     */
    private void init() {
        setupButtons();
        findReplacePanel = new FindReplacePanel(this);
        buttonPanel = new ButtonPanel(this);
        JPanel panel = new JPanel(new BorderLayout());
        panel.setBorder(GUIUtilities.createStandardEmptyBorder());
        panel.add(createLeftPanel(), BorderLayout.CENTER);
        panel.add(createRightPanel(), BorderLayout.EAST);
        setContentPane(panel);
        // Packing here sizes the dialog for find-only mode; each later mode switch repacks through
        // the nested panels.
        pack();
        textFieldFind.requestFocus();
        setupListeners();
    }

    /**
     * One listener built from the find and cancel buttons is added to the dialog and to both text
     * fields, so key presses reach it whichever of them has focus.
     */
    protected void setupEnterAndEscapeKeyListener() {
        KeyListener listener =
            KeysClickButtonsKeyListener.createEnterAndEscapeKeyListener(
                findButton, cancelButton);
        addKeyListener(listener);
        textFieldFind.addKeyListener(listener);
        textFieldReplace.addKeyListener(listener);
    }
    
    protected void setupCaretListener() {
        // Caret events arrive as the user types or deletes, so the buttons enable as soon as the
        // field holds any text and disable again when it is emptied.
        textFieldFind.addCaretListener(new CaretListener() {
            public void caretUpdate(CaretEvent e) {
                updateButtonStates();
            }
        });
    }

    private void setupListeners() {
        setupEnterAndEscapeKeyListener();
        setupCaretListener();
    }
    
    /**
     * Rebuilding the title on each show is how a replace-mode change made while hidden appears as
     * "Replace" rather than "Find".
     */
    public void show() {
        updateTitle();
        super.show();
    }
    
    /**
     * Lays out the dialog's shared find and replace fields beside their labels, keeping a
     * reference to the owning dialog because the class is static.
     */
    private static class FindReplacePanel extends JPanel {
        private JLabel labelFind;
        private JLabel labelReplace;
        int verticalGap;
        private JPanel panelLabels;
        private JPanel panelTextFields;
        private boolean replaceShowing;
        private final FindDialog findDialog;
        
        FindReplacePanel(FindDialog findDialog) {
            this(findDialog, false);
        }
        
        FindReplacePanel(FindDialog findDialog, boolean pReplaceShowing) {
            super(new BorderLayout());
            this.findDialog = findDialog;
            // The label grid and the field grid use the same gap, so each label stays level with
            // its field.
            verticalGap = GUIUtilities.getStandardLineHeight();
            panelLabels = new JPanel(new GridLayout(0, 1, 0, verticalGap));
            panelTextFields = new JPanel(new GridLayout(0, 1, 0, verticalGap));
            replaceShowing = pReplaceShowing;
            init();
        }
        
        protected void init() {
            String colon = findDialog.uiStringsBundle.getString("COLON");
            labelFind = new JLabel(findDialog.uiStringsBundle.getString("FIND_WHAT")+colon);
            labelReplace = new JLabel(findDialog.uiStringsBundle.getString("REPLACE_WITH")+colon);
            panelLabels.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 12));
            setBorder(BorderFactory.createEmptyBorder(0, 0, 12, 0));
            addPanels();
        }
        
        /**
         * The early return makes repeated calls with the same value cheap. Otherwise both grids
         * are refilled and the dialog is repacked so it grows or shrinks by one row.
         */
        private void changeReplaceStatus(boolean wantReplaceShowing) {
            if (replaceShowing == wantReplaceShowing) {
                return;
            }
            replaceShowing = wantReplaceShowing;
            // The grids are removed and added back so this BorderLayout holds only the freshly
            // filled grids.
            removeAll();
            addPanels();
            findDialog.pack();
        }
        
        private void addPanels() {
            add(getLabelPanel(), BorderLayout.WEST);
            add(getTextFieldPanel(), BorderLayout.CENTER);
        }
        
        /**
         * Refills from scratch: in find mode the grid holds one label, and in replace mode two,
         * Find first.
         */
        private JPanel getLabelPanel() {
            panelLabels.removeAll();
            panelLabels.add(labelFind);
            if (replaceShowing) {
                panelLabels.add(labelReplace);
            }
            return panelLabels;
        }
                
        private JPanel getTextFieldPanel() {
            panelTextFields.removeAll();
            panelTextFields.add(findDialog.textFieldFind);
            if (replaceShowing) {
                panelTextFields.add(findDialog.textFieldReplace);
            }
            return panelTextFields;
        }
    }
    
    /**
     * Shows the dialog's buttons as one column: Find, then Replace and Replace All only in replace
     * mode, then Cancel last.
     */
    private static class ButtonPanel extends JPanel {
        private boolean replaceShowing;
        private final FindDialog findDialog;
        
        ButtonPanel(FindDialog findDialog) {
            // Rows are added by layoutButtons, so the column has 2 rows in find mode and 4 in
            // replace mode.
            super(new GridLayout(0, 1, 0, GUIUtilities.getStandardInputFieldVGap()));
            this.findDialog = findDialog;
            init();
        }
        
        private void init() {
            layoutButtons();
        }
        
        private void changeReplaceStatus(boolean wantReplaceShowing) {
            if (replaceShowing == wantReplaceShowing) {
                return;
            }            
            replaceShowing = wantReplaceShowing;
            layoutButtons();
            findDialog.pack();
        }
        
        private void layoutButtons() {
            removeAll();
            add(findDialog.findButton);
            if (replaceShowing) {
                add(findDialog.replaceButton);
                add(findDialog.replaceAllButton);
            }
            add(findDialog.cancelButton);
            // The root pane is null while the dialog is still being built, and in that case
            // setupButtons has already set the default button.
            if (getRootPane() != null) {
                getRootPane().setDefaultButton(findDialog.findButton);
            }
            // Runs after every relayout so re-added Replace buttons pick up the current enabled
            // state.
            findDialog.updateButtonStates();
        }
    }
    
    /**
     * Callers supply the search behaviour through these setters; the dialog itself only carries
     * the inputs.
     */
    public void setFindAction(Action action) {
        setActionNotText(findButton, action);
    }
    
    public void setReplaceAction(Action action) {
        setActionNotText(replaceButton, action);
    }
    
    public void setReplaceAllAction(Action action) {
        setActionNotText(replaceAllButton, action);
    }

    /**
     * The button keeps its own text and mnemonic, and its enabling by the find text, because
     * setAction would otherwise take the action's name, mnemonic and enabled state.
     */
    protected void setActionNotText(JButton button, Action action) {
        String buttonText = button.getText();
        int mnemonic = button.getMnemonic();
        button.setAction(action);
        button.setText(buttonText);
        button.setMnemonic(mnemonic);
        // Recomputes all three buttons from the find text, which overrides whatever enabled state
        // the action carried.
        updateButtonStates();
    }
    
}
