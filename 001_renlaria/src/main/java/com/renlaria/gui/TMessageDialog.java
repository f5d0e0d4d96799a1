/*
 * Builds and shows a modal message box with an icon for the message type, a read-only primary
 * text, a row of response buttons and, when detail text exists, a toggle that swaps in a split
 * view holding the detail. A static showMessage family creates the dialog, shows it, and returns
 * the int stored by whichever response action closed it. Nothing is built in the constructors: the
 * first show() runs assemble(), and the detail panel is built only when the toggle is first
 * pressed. The option and message codes use the same values as the JOptionPane constants, and
 * response codes are 0 for Yes or OK, 1 for No, 2 for Cancel and -1 for Close.
 */
package com.renlaria.gui;

import com.renlaria.util.TextUtils;
import com.renlaria.util.UIStrings;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.awt.event.ActionEvent;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTextArea;
import javax.swing.text.JTextComponent;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Category;

/**
 * Holds one message, its layout state and the user's answer; the nested actions reach back into
 * this instance to set userResponse or swap panels.
 */
public class TMessageDialog extends TDialog {

    // How many lines of the primary text area to show immediately:
    private static final int NUM_VISIBLE_LINES_IN_PRIMARY_MESSAGE = 3;

    // What's the max number of visible lines in the detail text area:
    private static final int MAX_VISIBLE_LINES_IN_DETAIL_MESSAGE = 20;

    // How many characters wide should the dialog initially be wide?
    private static final int INITIAL_WIDTH_IN_CHARS = 50;

    /**
     * Static and built on first use by getIconMap, so every dialog shares the same icon instances
     * keyed by boxed message-type codes.
     */
    private static Map iconMap;

    private static Category logCategory = Category.getInstance(TMessageDialog.class.getName());

    private String primaryMessage;

    private String detailMessage;

    /**
     * Set only by showMessage after construction; show() centres on it when present, and on the
     * screen when it is null.
     */
    private Component parent;

    private JPanel contentPanel;

    private JPanel panelPrimary;

    private JPanel panelDetail;

    private JButton buttonDetail;

    /**
     * True while the detail split view occupies the centre; it picks both the toggle action (hide
     * or show) and the toggle caption.
     */
    private boolean nowShowingDetail;

    /**
     * Guards assemble() so showing the same dialog again reuses its components instead of adding a
     * second set.
     */
    private boolean assembled;

    private ResourceBundle uBundle = UIStrings.getBundle();

    /**
     * Reset to -1 on each show() and overwritten by a response action just before the dialog
     * hides.
     */
    private int userResponse;

    private int messageType;

    /**
     * Starts at -1, the close-only layout, but init always overwrites it with the constructor
     * argument.
     */
    private int optionType = -1;

    // Standard buttons:
    private ResponseButtonAction yesResponseAction;
    private ResponseButtonAction noResponseAction;
    private ResponseButtonAction okResponseAction;
    private ResponseButtonAction cancelResponseAction;
    private ResponseButtonAction closeResponseAction;

    /**
     * <p>Creates a new, modal standard message dialog.</p>
     *
     * @param aPrimaryMessage the message to display.
     * @param aDetailMessage a multi-line message which can be used to provide
     * additional detail. If it is not specified,
     * the detail button will not be shown.
     * @param anOptionType
     * @param aMessageType
     * @param parentFrame a Frame.
     */
    public TMessageDialog(String aPrimaryMessage,
                          String aDetailMessage,
                          int anOptionType,
                          int aMessageType,
                          Frame parentFrame) {
        // The third argument requests a modal dialog; the title is filled in later by assemble()
        // from the message type.
        super(parentFrame, null, true);

        init(aPrimaryMessage, aDetailMessage, anOptionType, aMessageType);
    } // ctor

    /**
     * <p>Creates a new, modal standard message dialog.</p>
     *
     * @param aPrimaryMessage the message to display.
     * @param aDetailMessage a multi-line message which can be used to provide
     * additional detail. If it is not specified,
     * the detail button will not be shown.
     * @param anOptionType
     * @param aMessageType
     * @param parentDialog a Dialog.
     */
    public TMessageDialog(String aPrimaryMessage,
                          String aDetailMessage,
                          int anOptionType,
                          int aMessageType,
                          Dialog parentDialog) {
        super(parentDialog, null, true);

        init(aPrimaryMessage, aDetailMessage, anOptionType, aMessageType);
    } // ctor

    /**
     * <p>Initialization handler invoked by all the constructors.</p>
     *
     * @param aPrimaryMessage the message to display.
     * @param aDetailMessage a multi-line message which can be used to provide
     * additional detail. If it is not specified,
     * the detail button will not be shown.
     * @param anOptionType
     * @param aMessageType
     */
    protected void init(String aPrimaryMessage,
                        String aDetailMessage,
                        int anOptionType,
                        int aMessageType) {
        primaryMessage = aPrimaryMessage;
        detailMessage = aDetailMessage;
        optionType = anOptionType;
        messageType = aMessageType;

        // Runs after the fields are set because it checks the stored values, so a bad code fails
        // in the constructor before any component exists.
        validateArgs();
    } // init

    /**
     * <p>Validates the constructor arguments and throws a descriptive
     * IllegalArgumentException when appropriate.</p>
     */
    protected void validateArgs() {
        // Accepts -1, 0, 1 and 2, exactly the cases createRightButtonPanel handles; anything else,
        // such as 3, throws here.
        if (optionType != 1 &&
            optionType != 0 &&
            optionType != 2 &&
            optionType != -1) {
            throw new IllegalArgumentException("Invalid option type: " + optionType);
        }

        // Accepts 0 to 3, the codes getMessageTypeString and getIcon map to a title and icon.
        if (messageType != 0 &&
            messageType != 1 &&
            messageType != 2 &&
            messageType != 3) {
            throw new IllegalArgumentException("Invalid message type: " + messageType);
        }
    } // validateArgs

    private static Category getLog() {
        return logCategory;
    } // getLog

    public static int showMessage(String primaryMessage,
                                  String detailMessage,
                                  Component parent,
                                  int optionType,
                                  int messageType) {
        // The parent must be null, a Dialog or a Frame; null fails the instanceof test and takes
        // the Frame constructor, while any other Component type makes the Frame cast throw
        // ClassCastException.
        boolean useDialogConstructor = (parent instanceof Dialog);
        TMessageDialog dialog = (useDialogConstructor
                                 ? new TMessageDialog(primaryMessage, detailMessage, optionType, messageType, (Dialog)parent)
                                 : new TMessageDialog(primaryMessage, detailMessage, optionType, messageType, (Frame)parent));
        // Stored after construction because neither constructor takes the Component; show() reads
        // it for positioning.
        dialog.parent = parent;
        dialog.show(); // doesn't return till user responds
        // Read after the modal show returns, so it holds the code from the button that hid the
        // dialog, or -1 if none ran.
        return dialog.getUserResponse();
    } // showMessage

    /**
     * <p>Shows a dialog warning the user of a possibly bad situation.
     * Only a Close button is provided.</p>
     */
    public static int showWarning(String primaryMessage,
                                  String detailMessage,
                                  Component parent) {
        return showMessage(primaryMessage,
                           detailMessage,
                           parent,
                           -1,  // only the Close button is shown
                           2);
    } // showWarning

    public static int showInfo(String primaryMessage,
                               String detailMessage,
                               Component parent) {
        return showMessage(primaryMessage,
                           detailMessage,
                           parent,
                           -1,
                           1);
    } // showInfo

    public static int showError(String primaryMessage,
                                String detailMessage,
                                Component parent) {
        return showMessage(primaryMessage,
                           detailMessage,
                           parent,
                           -1,
                           0);
    } // showError

    /**
     * <p>A typical use case is to convey the messge and stack trace
     * of an exception.</p>
     */
    public static int showError(String primaryMessage,
                                Throwable e,
                                Component parent) {
        // Turns the throwable into stack-trace text so it appears behind the detail toggle.
        return showError(primaryMessage,
                         TextUtils.getStackTraceString(e),
                         parent);
    } // showError

    public static void showError(ResourceBundle bundle,
                                 String msg_key,
                                 Throwable e,
                                 Component parent) {
        // A missing key makes getString throw MissingResourceException before any dialog is
        // created.
        String msg = bundle.getString(msg_key);
        showError(msg, e, parent);
    } // showError

    public static int showQuestion(String primaryMessage,
                                   String detailMessage,
                                   Component parent,
                                   int responseSet) {
        // responseSet is the option code, so 0 gives Yes and No, 1 adds Cancel, and 2 gives OK and
        // Cancel.
        return showMessage(primaryMessage,
                           detailMessage,
                           parent,
                           responseSet,
                           3);
    } // showQuestion

    /**
     * <p>Assembles the components required by the MessageDialog,
     * mostly the stuff in the primary content panel.</P>
     */
    protected void assemble() {
        setTitle(createDialogTitle());

        // Three rows at most for the primary text; createTextComponentPanel may shrink this to fit
        // shorter messages.
        JTextComponent primaryTextArea = createTextComponent(NUM_VISIBLE_LINES_IN_PRIMARY_MESSAGE);

        panelPrimary = createTextComponentPanel(primaryTextArea, primaryMessage);

        JLabel iconLabel = new JLabel(getIcon(messageType));
        // The 12-pixel right inset spaces the icon from the text beside it.
        iconLabel.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 12));

        contentPanel = new JPanel(new BorderLayout());
        contentPanel.setBorder(GUIUtilities.createStandardEmptyBorder());

        contentPanel.add(iconLabel, BorderLayout.WEST);
        contentPanel.add(panelPrimary, BorderLayout.CENTER);
        // The button panel is built here, after the text, so the right-button factories can
        // register the default button, escape action and focus target before the content pane is
        // installed.
        contentPanel.add(createButtonPanel(), BorderLayout.SOUTH);

        setContentPane(contentPanel);

        // Sizes the window to the preferred sizes just assembled; showDetailPanel and
        // hideDetailPanel pack again after each swap.
        pack();
    } // assemble

    protected JPanel createButtonPanel() {
        JPanel panel = new JPanel(new BorderLayout());
        // 12 pixels above the buttons separate them from the message.
        panel.setBorder(BorderFactory.createEmptyBorder(12, 0, 0, 0));

        panel.add(createRightButtonPanel(), BorderLayout.EAST);

        panel.add(createLeftButtonPanel(), BorderLayout.WEST);

        return panel;
    } // createButtonPanel

    protected StandardButtonPanel createDefaultRightButtonPanel() {
        JButton closeButton = GUIUtilities.createButton(getCloseResponseAction());

        // Escape, the default button and the Close button share one action, so each returns -1
        // through the same path.
        setEscapeKeyAction(getCloseResponseAction());
        setInitiallyFocusedComponent(closeButton);
        setDefaultButton(closeButton);

        return new StandardButtonPanel(closeButton);
    } // createDefaultRightButtonPanel

    protected StandardButtonPanel createYesNoRightButtonPanel() {
        StandardButtonPanel panel = new StandardButtonPanel();
        JButton yesButton = GUIUtilities.createButton(getYesResponseAction());
        panel.add(yesButton);
        // The No action is passed straight to the panel, which builds the button itself, whereas
        // Yes is built here first.
        panel.add(getNoResponseAction());
        return panel;
    } // createYesNoRightButtonPanel

    protected StandardButtonPanel createYesNoCancelRightButtonPanel() {
        // Reuses the Yes/No panel and appends Cancel, so the order stays Yes, No, Cancel.
        StandardButtonPanel panel = createYesNoRightButtonPanel();
        panel.add(getCancelResponseAction());
        // Escape maps to Cancel and so returns 2.
        setEscapeKeyAction(getCancelResponseAction());

        return panel;
    } // createYesNoCancelRightButtonPanel

    protected StandardButtonPanel createOkCancelRightButtonPanel() {
        StandardButtonPanel panel = new StandardButtonPanel();
        panel.add(getOkResponseAction());
        panel.add(getCancelResponseAction());
        setEscapeKeyAction(getCancelResponseAction());

        return panel;
    } // createOkCancelRightButtonPanel

    protected JPanel createRightButtonPanel() {
        JPanel panel = null;

        // validateArgs limits optionType to these four cases, so one of them always supplies the
        // panel.
        switch (optionType) {
        case -1:
            panel = createDefaultRightButtonPanel();
            break;
        case 0:
            panel = createYesNoRightButtonPanel();
            break;
        case 1:
            panel = createYesNoCancelRightButtonPanel();
            break;
        case 2:
            panel = createOkCancelRightButtonPanel();
            break;
        default:
            break; // we should never get here.
        } // switch

        return panel;
    } // createRightButtonPanel

    protected JPanel createLeftButtonPanel() {
        StandardButtonPanel buttonPanel = new StandardButtonPanel();

        // The detail button is built only when detail text is non-empty, so buttonDetail stays
        // null otherwise and updateDetailButtonText must not be called.
        if (shouldShowDetailButton()) {
            buttonDetail = GUIUtilities.createButton(new DetailButtonAction(this));
            // Gives the new button its first caption, since DetailButtonAction has none;
            // nowShowingDetail is still false, so this is the show caption.
            updateDetailButtonText();

            buttonPanel.add(buttonDetail);
        } // if we should show the detail button

        // Only the close-only layout (option -1) gets the copy button.
        if (shouldProvideCopyButton()) {
            buttonPanel.add(GUIUtilities.createButton(new CopyAction(this)));
        } // if

        return buttonPanel;
    } // createLeftButtonPanel

    protected JPanel createTextComponentPanel(JTextComponent textComponent,
                                              String text) {
        textComponent.setText(text);

        if (textComponent instanceof JTextArea) {
            JTextArea textArea = (JTextArea)textComponent;

            // Shrinks the area to the text: with 3 rows, a text counted as one line gets 2 rows,
            // while a text of 3 or more lines keeps all 3 and scrolls.
            int numLines = TextUtils.getNumLines(text);

            if (numLines < textArea.getRows()) {
                textArea.setRows(numLines + 1);
            }
        } // if

        // Moves the caret to the start after setText so the scroll pane shows the beginning of the
        // text.
        textComponent.setCaretPosition(0);

        textComponent.setEditable(false);
        textComponent.setBackground(GUIUtilities.getUneditableBackgroundColor());
        textComponent.setBorder(null);

        JPanel panel = new JPanel(new BorderLayout());

        JScrollPane pane = new JScrollPane(textComponent);
        pane.setBorder(null);

        panel.add(pane, BorderLayout.CENTER);

        return panel;
    } // createTextComponentPanel

    protected void hideDetailPanel() {
        // Swaps the detail view out for the original primary panel kept from assemble(), then
        // repacks so the window shrinks back.
        contentPanel.remove(panelDetail);
        contentPanel.add(panelPrimary, BorderLayout.CENTER);

        pack();

        nowShowingDetail = false;
        // Runs after the flag changes because the caption and mnemonic are read from
        // nowShowingDetail.
        updateDetailButtonText();
    } // hideDetailPanel

    protected void showDetailPanel() {
        // The detail panel is built on first use and kept, so later toggles reuse it with its
        // divider position.
        if (panelDetail == null) {
            panelDetail = createDetailPanel();
        }

        contentPanel.remove(panelPrimary);
        contentPanel.add(panelDetail, BorderLayout.CENTER);

        pack();

        nowShowingDetail = true;
        updateDetailButtonText();
    } // showDetailPanel

    protected JPanel createDetailPanel() {
        JPanel panel = new JPanel(new BorderLayout());

        JTextComponent detailTextArea = createTextComponent(MAX_VISIBLE_LINES_IN_DETAIL_MESSAGE);
        JTextComponent primaryTextArea = createTextComponent(NUM_VISIBLE_LINES_IN_PRIMARY_MESSAGE);
        // These locals are separate from the fields of the same names: the split view gets fresh
        // copies of both texts, and the field panelPrimary stays intact for hideDetailPanel to
        // restore.
        JPanel panelDetail = createTextComponentPanel(detailTextArea, detailMessage);
        JPanel panelPrimary = createTextComponentPanel(primaryTextArea, primaryMessage);
        JSplitPane splitPane = new JSplitPane(JSplitPane.VERTICAL_SPLIT, panelPrimary, panelDetail);
        // The one-touch arrows let the user collapse either half of the split.
        splitPane.setOneTouchExpandable(true);

        panel.add(splitPane, BorderLayout.CENTER);

        return panel;
    } // createDetailPanel

    protected void updateDetailButtonText() {
        // Each caption key has a matching mnemonic key, so text and mnemonic always switch
        // together.
        String newCaptionKey = (nowShowingDetail ? "HIDE_DETAIL" : "SHOW_DETAIL");
        String newCaptionText = UIStrings.getBundle().getString(newCaptionKey);
        buttonDetail.setText(newCaptionText);

        String newMnemonicKey = (nowShowingDetail ? "MNEMONIC_HIDE_DETAIL" : "MNEMONIC_SHOW_DETAIL");
        GUIUtilities.setMnemonic(buttonDetail, newMnemonicKey);
    } // updateDetailButtonText

    /**
     * Returns null for a code outside 0 to 3; constructors never get that far because validateArgs
     * rejects such codes.
     */
    protected static String getMessageTypeString(int type) {
        String name = null;

        switch (type) {
        case 0:
            name = UIStrings.getBundle().getString("ERROR");
            break;
        case 1:
            name = UIStrings.getBundle().getString("INFORMATION");
            break;
        case 2:
            name = UIStrings.getBundle().getString("WARNING");
            break;
        case 3:
            name = UIStrings.getBundle().getString("QUESTION");
            break;
        } // switch

        return name;
    } // getMessageTypeString

    public String createDialogTitle() {
        return getMessageTypeString(messageType);
    } // createDialogTitle

    protected JTextComponent createTextComponent(int numlines) {
        // Currently a plain-text area; this is the single place both the primary and detail views
        // obtain their text components from.
        return createTextArea(numlines);
    } // createTextComponent

    protected TTextArea createTextArea(int numlines) {
        TTextArea textComponent = new TTextArea(numlines, INITIAL_WIDTH_IN_CHARS);
        // Bold keeps the message heavier than the surrounding labels and buttons.
        textComponent.setFont(textComponent.getFont().deriveFont(Font.BOLD));
        textComponent.setBorder(null);

        return textComponent;
    } // createTextArea

    protected TEditorPane createEditorPane(int numlines) {
        TEditorPane textComponent = new TEditorPane();

        // Height allows one spare line: with 3 lines it is four standard line heights.
        int height = GUIUtilities.getStandardLineHeight() * (numlines + 1);
        int charWidth = GUIUtilities.getAverageCharWidth(textComponent);

        // Each character gets two extra pixels, so an average width of 7 gives 50 times 9, or 450
        // pixels.
        int width = INITIAL_WIDTH_IN_CHARS * (charWidth + 2);
        textComponent.setPreferredSize(new Dimension(width, height));

        return textComponent;
    } // createEditorPane

    /**
     * <p>Overrides show() to reset the userResponse property.</p>
     */
    public void show() {
        // Cleared before each showing so an answer from an earlier showing never leaks into this
        // one.
        userResponse = -1;

        // Building is deferred to the first show so subclasses can override the factory methods
        // before any component exists.
        if (!assembled) {
            assemble();
            assembled = true;
        }

        // Position ourselves in the center of our parent component, or
        // of the screen when there is none.
        if (parent != null) {
            GUIUtilities.positionSubordinateContainer(parent, this);
        } else {
            GUIUtilities.centerOnScreen(this);
        }

        super.show();
    } // show

    /**
     * A type with no entry yields null from the map, and JLabel then shows no icon.
     */
    protected Map getIconMap() {
        if (iconMap == null) {
            iconMap = new HashMap();
            iconMap.put(new Integer(0), GUIUtilities.getImageIcon("alert.png"));
            iconMap.put(new Integer(2), GUIUtilities.getImageIcon("warning.png"));
            iconMap.put(new Integer(1), GUIUtilities.getImageIcon("info.png"));
            iconMap.put(new Integer(3), GUIUtilities.getImageIcon("choose.png"));
            // The -1 entry is never selected by a validated dialog, since message types run from 0
            // to 3.
            iconMap.put(new Integer(-1), GUIUtilities.getImageIcon("blank.png"));
        } // iconMap==null

        return iconMap;
    } // getIconMap

    protected Icon getIcon(int type) {
        return (Icon)getIconMap().get(new Integer(type));
    } // getIcon

    // ===============================
    // === STANDARD BUTTON ACTIONS ===
    // ===============================

    public ResponseButtonAction getYesResponseAction() {
        // Each action is created once per dialog, so the button and any escape binding share the
        // same instance; Yes and OK both report 0.
        if (yesResponseAction == null) {
            yesResponseAction = new ResponseButtonAction(this, 0, uBundle.getString("YES"));
        }

        return yesResponseAction;
    } // getYesResponseAction

    public ResponseButtonAction getNoResponseAction() {
        if (noResponseAction == null) {
            noResponseAction = new ResponseButtonAction(this, 1, uBundle.getString("NO"));
        }

        return noResponseAction;
    } // getNoResponseAction

    public ResponseButtonAction getOkResponseAction() {
        if (okResponseAction == null) {
            okResponseAction = new ResponseButtonAction(this, 0, uBundle.getString("OK"));
        }

        return okResponseAction;
    } // getOkResponseAction

    public ResponseButtonAction getCancelResponseAction() {
        if (cancelResponseAction == null) {
            cancelResponseAction = new ResponseButtonAction(this, 2, uBundle.getString("CANCEL"));
        }

        return cancelResponseAction;
    } // getCancelResponseAction

    public ResponseButtonAction getCloseResponseAction() {
        if (closeResponseAction == null) {
            closeResponseAction = new ResponseButtonAction(this, -1, uBundle.getString("CLOSE"));
        }

        return closeResponseAction;
    } // getCloseResponseAction

    /**
     * <p>We don't provide a copy button if the dialog is asking a Yes-No,
     * Yes-No-Cancel, or Ok-Cancel question.</p>
     *
     * @return boolean
     */
    protected boolean shouldProvideCopyButton() {
        // Every option code other than -1 asks a question, and those layouts get no copy button.
        return (optionType == -1);
    } // shouldProvideCopyButton

    /**
     * <p>Returns true when the detail button should be shown. This
     * method simply determines if the detail text is not empty.</p>
     *
     * @return boolean true if there is detail text.
     */
    protected boolean shouldShowDetailButton() {
        // StringUtils.isEmpty treats both null and the empty string as empty, so either hides the
        // detail button.
        return !StringUtils.isEmpty(detailMessage);
    } // shouldShowDetailButton

    public int getUserResponse() {
        return userResponse;
    } // getUserResponse

    public static void main(String[] args) {
        // Sample detail text with blank and numbered lines to exercise line counting and the split
        // view.
        String messageDetail = "Here's where message detail might go.\nIt can consist of many lines;\n\nline 3\nline 4\nline 5";

        // A standard JOptionPane question is shown first for side-by-side comparison with this
        // dialog.
        JOptionPane.showConfirmDialog(null, "The rain in Spain falls mainly on the plain.", "Test", JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE);

        int n = showQuestion("Question with yes/no/cancel.", messageDetail, null, 1);
        System.out.println("Response was: " + n);

        n = showMessage("Question with yes/no/cancel.", messageDetail, null, 1, 3);
        System.out.println("Response was: " + n);

        n = showMessage("Error with ok/cancel.", messageDetail, null, 2, 0);
        System.out.println("Response was: " + n);

        n = showMessage("Warning with default option (close button only).", messageDetail, null, -1, 2);
        System.out.println("Response was: " + n);

        n = showMessage("Information with yes/no.", messageDetail, null, 0, 1);
        System.out.println("Response was: " + n);

        showInfo("This is an informational message.", null, null);
        showError("This is an error message.", messageDetail, null);
        showError("This is another error message with an exception.", new Exception("an exception"), (Component)null);
        showWarning("This is a warning message.", messageDetail, null);

        // Explicit exit ends the process, which the AWT event thread would otherwise keep running.
        System.exit(0);
    } // main

    // ----------------------------------
    // --- ButtonAction               ---
    // ----------------------------------

    /**
     * <p>This action ensures the appropriate response is stored to the
     * userResponse property, and closes the dialog.</p>
     */
    static class ResponseButtonAction extends AbstractAction {

        int responseValue;
        private final TMessageDialog dialog;

        ResponseButtonAction(TMessageDialog dialog,
                             int aResponseValue,
                             String caption) {
            super(caption);
            this.dialog = dialog;
            responseValue = aResponseValue;
        } // ctor

        public void actionPerformed(ActionEvent e) {
            // The code is stored before hiding because hiding a modal dialog lets the blocked
            // show() in showMessage return and read it.
            dialog.userResponse = responseValue;
            dialog.setVisible(false);
        } // actionPerformed
    } // class ResponseButtonAction

    // ----------------------------------
    // --- Copy                       ---
    // ----------------------------------

    /**
     * <p>Copies the current contents of the dialog to the clipboard.</p>
     */
    static class CopyAction extends AbstractAction {

        private final TMessageDialog dialog;

        CopyAction(TMessageDialog dialog) {
            // Caption and mnemonic both come from the UI bundle, so a missing key throws while the
            // left button panel is built.
            super(UIStrings.getBundle().getString("COPY"));
            this.dialog = dialog;
            String mnemonic = UIStrings.getBundle().getString("MNEMONIC_COPY");
            GUIUtilities.setActionMnemonic(this, mnemonic);
        } // ctor

        /**
         * Builds the primary text and the detail text, each ending in a line separator, with one
         * extra blank line between them only when both are present.
         */
        private String getClipboardCopyMessage() {
            boolean hasPrimary = StringUtils.isNotEmpty(dialog.primaryMessage);
            boolean hasDetail = StringUtils.isNotEmpty(dialog.detailMessage);

            StringBuffer buf = new StringBuffer();

            if (hasPrimary) {
                buf.append(dialog.primaryMessage);
                buf.append(TextUtils.getLineSeparator());
            }

            if (hasPrimary && hasDetail) {
                buf.append(TextUtils.getLineSeparator());
            }

            if (hasDetail) {
                buf.append(dialog.detailMessage);
                buf.append(TextUtils.getLineSeparator());
            }

            return buf.toString();
        } // getClipboardCopyMessage

        public void actionPerformed(ActionEvent e) {
            // The combined primaryMessage + detailMessage, correctly formatted.
            String msgToCopy = TextUtils.getCombinedMessage(dialog.primaryMessage, dialog.detailMessage);

            Transferable transferable = new StringSelection(msgToCopy);
            Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
            // A null owner means this dialog is not notified when other content replaces the
            // clipboard.
            clipboard.setContents(transferable, null);
        } // actionPerformed
    } // class CopyAction

    // ----------------------------------
    // --- DetailButtonAction         ---
    // ----------------------------------

    /**
     * <p>Shows or hides the detail section of the dialog.</p>
     */
    static class DetailButtonAction extends AbstractAction {

        private final TMessageDialog dialog;

        DetailButtonAction(TMessageDialog dialog) {
            // No caption is given here; updateDetailButtonText sets the text and mnemonic once the
            // button exists.
            this.dialog = dialog;
        } // ctor

        public void actionPerformed(ActionEvent e) {
            // Chooses by the current flag, so each press flips between the two views.
            if (dialog.nowShowingDetail) {
                dialog.hideDetailPanel();
            } else {
                dialog.showDetailPanel();
            }
        } // actionPerformed
    } // class DetailButtonAction

} // TMessageDialog
