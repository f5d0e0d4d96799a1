package com.renlaria.gui;

import com.renlaria.gui.dialog.CxDialog;
import com.renlaria.gui.nongui.TextUtils;
import com.renlaria.gui.panel.CxButtonPanel;
import com.renlaria.gui.util.BorderUtil;
import com.renlaria.gui.util.ColorUtil;
import com.renlaria.gui.util.WhiteSpace;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Frame;
import java.awt.Window;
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
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.exception.ExceptionUtils;

/**
 * This class is intended for situations where a message needs to be
 * communicated to the user.  It is similar to the <code>JOptionPane</code>
 * in behavior, yet provides more options.  There are essentially two options
 * offered in this variation: the "Details" button, and more options on the
 * buttons. In addition, the captions and titles are internationalized.
 * <p>
 * The user can click on this button to set it visible or not, while
 * it is shown it will say "Hide Details".
 * <p>
 * To make things simple, there is a public static method to show
 * the <code>CxOptionPane</code>.  
<pre>
  CxOptionPane.showMessage(primaryMessage, detailMessage,
                           parent, optionType, messageType);
</pre>
 * Where <code>primaryMessage</code> is the main message to display,
 * <code>detailMessage</code> is the detail message, <code>parent</code>
 * is the parent component (can be (null), <code>optionType</code> is
 * one of <code>JOptionPane.YES_NO_OPTION, YES_NO_CANCEL_OPTION, OK_CANCEL_OPTION</code>
 * or <code>JOptionPane.CLOSED_OPTION</code>, and 
 * <code>messageType</code> is one of <code>INFORMATION_MESSAGE, ERROR_MESSAGE,
 * WANRING_MESSAGE</code> or <code>QUESTION_MESSAGE</code>.  The 
 * return value is <code>YES_OPTION, NO_OPTION, OK_OPTION, CANCEL_OPTION
 * </code> or <code>CLOSED_OPTION</code>.
 * <p>
 * Note that if only the primary message or detail message needs to be 
 * shown in the dialog, the other can be <code>null</code>.  If the detail
 * message is <code>null</code>, the details button will not be displayed.
 * <p>
 * Also note that the <code>optionType</code> must be one of
 * <code>YES_NO_OPTION, YES_NO_CANCEL_OPTION, OK_CANCEL_OPTION</code>
 * or <code>CLOSED_OPTION</code>.
 * 
 * ===========================
 * NOTE ON I18N
 * <code>CxOptionPane</code> looks up its button captions and dialog titles
 * through I18N2.  The messages passed into it are shown as given, so the
 * caller should translate them first.<br>
 * 
 * eg. in the code below, MSG_CANT_LOCATE_FILE is a key/value pair that
 * reads 
 * MSG_CANT_LOCATE_FILE=The file could not be found.
 * 
 * <code>
*    File myFile = <get passed a File>
*    if (!myFile.exists())
*    {
*        CxOptionPane.showError(I18N2.text(MSG_CANT_LOCATE_FILE), 
*           I18N2.text(MSG_VERIFY_FILENAME) + filename, this);
*        return;
*    }
* </code>
 * <p>
 *  Suppose we need to show a dialog that tells the user there is a problem, 
 *  but we also want to give him the ability to click a button and find out
 *  the details (stack trace?) about the problem. The following can be done:
<pre>      
 try
 {
   // do something
 }
 catch (Exception e)
 {
     CxOptionPane.showError("Failed while processing command." + 
                            e.toString(), 
                            ExceptionUtils.getStackTrace(e),
                            this);
 }
</pre>
 * Or,
<pre>
 CxOptionPane.showMessage("Specific warning message here",
                          "Detail message describing what the warning means",
                          <parent>,
                          JOptionPane.OK_CANCEL_OPTION,
                          JOptionPane.WARNING_MESSAGE);
</pre>
 * In this case, the tile of the dialog would be "Warning".
 * Pressing the Cancel button would close
 * the <code>CxOptionPane</code>.
 * <p>
 * The icon used is displayed based on the message type.
 */
public class CxOptionPane extends CxDialog
{
    /**
     * The number of lines to show in the primary message.
     */
    final private static int NUM_VISIBLE_LINES_IN_PRIMARY_MESSAGE
        = 3;

    /**
     * The maximum number of lines to show in the detail message
     * before generating a scrollbar.
     */
    final private static int MAX_VISIBLE_LINES_IN_DETAIL_MESSAGE
        = 20;

    /**
     * The width of the text box in average character widths.
     */
    final private static int INITIAL_WIDTH_IN_CHARS
        = 50;
    /**
     * The parent used to position the dialog.
     */
    private static Component parent = null;

    /**
     * Maps message types (error, warning...) to their respective icon.
     */ 
    private static Map iconMap = null;

    // instance vars
    private String primaryMessage;
    private String detailMessage;
    private JPanel contentPanel;
    private JPanel panelPrimary;
    private JPanel panelDetail;
    private JButton buttonDetail;
    private boolean nowShowingDetail;
    private boolean assembled;
    /**
     * Set when a button is pressed.
     */
    private int userResponse;

    /**
     * Used to specify the buttons that are displayed to 
     * the user (eg. YES_NO_OPTION, OK_CANCEL_OPTION). Can be:
     * YES_NO_OPTION, YES_NO_CANCEL_OPTION, OK_CANCEL_OPTION or
     * CLOSED_OPTION.
     */
    private int optionType = -1;

    /**
     * Used to determine why this <code>CxOptionPane</code> is
     * being shown to the user. Can be:
     * ERROR_MESSAGE, INFORMATION_MESSAGE,
     * WANRING_MESSAGE or QUESTION_MESSAGE.
     */
    private int messageType;

    /**
     * Button to perform <code>YES_OPTION</code>
     */
    private ResponseButtonAction yesResponseAction;
    /**
     * Button to perform <code>NO_OPTION</code>
     */
    private ResponseButtonAction noResponseAction;
    /**
     * Button to perform <code>OK_OPTION</code>
     */
    private ResponseButtonAction okResponseAction;
    /**
     * Button to perform <code>CANCEL_OPTION</code>
     */
    private ResponseButtonAction cancelResponseAction;
    /**
     * Button to perform <code>CLOSED_OPTION</code>
     */
    private ResponseButtonAction closeResponseAction;

    /**
     * Constructor. Allows you specify buttons and icon.
     * If the primary message is very large, the
     * detail message should be used.
     * @param aPrimaryMessage the text that will be in a text 
     * area on the upper left.
     * @param aDetailMessage the text that will be in a text 
     * area on the lower right. Can be <code>null</code>.
     * @param anOptionType determines which buttons
     * appear. Can be:  YES_NO_OPTION, YES_NO_CANCEL_OPTION, 
     * OK_CANCEL_OPTION or CLOSED_OPTION.
     * @param aMessageType determines the icon displayed. Can
     * be: ERROR_MESSAGE, INFORMATION_MESSAGE, WANRING_MESSAGE 
     * or QUESTION_MESSAGE.
     * @param parentFrame the parent. Can be <code>null</code> but
     * a value is recommended.
     */
    public CxOptionPane(String aPrimaryMessage, 
                        String aDetailMessage,
                        int anOptionType, 
                        int aMessageType,
                        Frame parentFrame)
    {
        // The title is passed as null here; assemble() sets it from the message type the first
        // time the dialog is shown.
        super(parentFrame, null, true);
        // init() validates the option and message types, so a bad value throws from the
        // constructor before any component is built.
        init(aPrimaryMessage, aDetailMessage, anOptionType, aMessageType);
    }
    
    /**
     * Works the same as the contructor that accepts a <code>Frame
     * </code> as the parent.
     */
    public CxOptionPane(String aPrimaryMessage, 
                        String aDetailMessage,
                        int anOptionType, 
                        int aMessageType,
                        Dialog parentDialog)
    {
        super(parentDialog, null, true);
        init(aPrimaryMessage, aDetailMessage, anOptionType, aMessageType);
    }

    /**
     * Initialization is done (regardless of parent type).
     */
    protected void init(String aPrimaryMessage, 
            String aDetailMessage,
            int anOptionType, 
            int aMessageType)
    {
        primaryMessage = aPrimaryMessage;
        detailMessage = aDetailMessage;
        optionType = anOptionType;
        messageType = aMessageType;
        // Validation reads the fields rather than the arguments, so it must run after they are
        // assigned.
        validateArgs();
    }

    /**
     * @throws IllegalArgumentException one of the passed
     * in arguments is incorrect.
     */
    protected void validateArgs()
    {
        // Only these four option types have a button layout in createRightButtonPanel(); anything
        // else throws IllegalArgumentException.
        if ((optionType != JOptionPane.YES_NO_OPTION) && 
            (optionType != JOptionPane.YES_NO_CANCEL_OPTION) && 
            (optionType != JOptionPane.OK_CANCEL_OPTION) && 
            (optionType != JOptionPane.CLOSED_OPTION))
        {
            throw new IllegalArgumentException("Invalid option type: " +
                optionType);
        }            
        // Only these four message types are accepted, which keeps getIcon() and the dialog title
        // on a known entry.
        if ((messageType != JOptionPane.ERROR_MESSAGE) && 
            (messageType != JOptionPane.INFORMATION_MESSAGE) && 
            (messageType != JOptionPane.WARNING_MESSAGE) && 
            (messageType != JOptionPane.QUESTION_MESSAGE))
        {
            throw new IllegalArgumentException("Invalid message type: " +
                messageType);
        }            
    }

    /**
     * Convenience method for showing error and information messages to
     * a user in a dialog
     * @param primaryMessage the text that will be in a text 
     * area on the upper left.
     * @param detailMessage the text that will be in a text 
     * area on the lower right. Can be <code>null</code>.
     * @param theParent may be a new <code>Frame</code> (e.g., 
     * <code>new JFrame()</code>) to center on whatever frame you've 
     * got focus in.
     * @param optionType determines which buttons
     * appear. Can be:  YES_NO_OPTION, YES_NO_CANCEL_OPTION, 
     * OK_CANCEL_OPTION or CLOSED_OPTION.
     * @param messageType determines the icon displayed. Can
     * be: ERROR_MESSAGE, INFORMATION_MESSAGE, WANRING_MESSAGE 
     * or QUESTION_MESSAGE.
     * @return the user's response, see getUserResponse()
     * @see JOptionPane
     * 
     */
    public static int showMessage(String primaryMessage,
                                  String detailMessage,
                                  Component theParent,
                                  int optionType,
                                  int messageType)
    {
        // Note that this cast is ususally ok, unless passed
        // a JWindow as a parent.
        CxOptionPane.parent = theParent;
        // The parent is stored in a static field and also read by show() for positioning, so the
        // last showMessage call decides where any later shown pane is placed. A parent that is not
        // a window is replaced by its window ancestor; an owner that is not a Dialog is cast to
        // Frame, and a null parent passes that cast and takes the Frame constructor.
        Component owner = theParent;
        if (owner != null && !(owner instanceof Window))
        {
            owner = SwingUtilities.getWindowAncestor(owner);
        }
        boolean isDialog = owner instanceof Dialog;
        CxOptionPane dialog = null;
        if (isDialog)
        {
            dialog = new CxOptionPane(primaryMessage, 
                                      detailMessage, 
                                      optionType, 
                                      messageType, 
                                      (Dialog) owner);
        }
        else
        {
            // this parent must be a Frame.
            dialog = new CxOptionPane(primaryMessage, 
                                      detailMessage, 
                                      optionType, 
                                      messageType, 
                                      (Frame) owner);
        }
        // The response is read right after show() returns; it holds the pressed button's value
        // only if show() blocks until a response action hides the dialog.
        dialog.show();
        return dialog.getUserResponse();
    }
    
    /**
     * @param primaryMessage the text that will be in a text 
     * area on the upper left.
     * @param detailMessage the text that will be in a text 
     * area on the lower right. Can be <code>null</code>.
     * @param parent may be a new <code>Frame</code> (e.g., 
     * <code>new JFrame()</code>) to center on whatever frame you've 
     * got focus in.  See same param in
     * showMessage for details.
     * @return the user's response, see getUserResponse()
     */
    public static int showWarning(String primaryMessage, 
                                  String detailMessage,
                                  Component parent)
    {
        // Warnings shown this way get a single Close button, so the result is CLOSED_OPTION unless
        // the dialog is dismissed some other way.
        return showMessage( primaryMessage, 
                            detailMessage, 
                            parent, 
                            JOptionPane.CLOSED_OPTION,
                            JOptionPane.WARNING_MESSAGE);
    }
        
    
    /**
     * @param primaryMessage the text that will be in a text 
     * area on the upper left.
     * @param detailMessage the text that will be in a text 
     * area on the lower right. Can be <code>null</code>.
     * @param optionType type of options to show the user.
     * @param parent may be a new <code>Frame</code> (e.g., 
     * <code>new JFrame()</code>) to center on whatever frame you've 
     * got focus in.  See same param in
     * showMessage for details.
     * @return the user's response, see getUserResponse()
     */
    public static int showWarning(String primaryMessage,
                                  String detailMessage,
                                  int optionType,
                                  Component parent)
    {
        // Same as the warning above, but the caller picks the buttons; the option type is still
        // checked by validateArgs().
        return showMessage( primaryMessage, 
                            detailMessage, 
                            parent, 
                            optionType,
                            JOptionPane.WARNING_MESSAGE);
    }
    
    /**
     * @param primaryMessage the text that will be in a text 
     * area on the upper left.
     * @param detailMessage the text that will be in a text 
     * area on the lower right. Can be <code>null</code>.
     * @param parent may be a new <code>Frame</code> (e.g., 
     * <code>new JFrame()</code>) to center on whatever frame you've 
     * got focus in.  See same param in
     * showMessage for details.
     * @return the user's response, see getUserResponse()
     */
    public static int showInfo(String primaryMessage,
                               String detailMessage,
                               Component parent)
    {
       // Information messages always get a single Close button.
       return showMessage( primaryMessage, 
                           detailMessage, 
                           parent, 
                           JOptionPane.CLOSED_OPTION,
                           JOptionPane.INFORMATION_MESSAGE);
    }
    
    /**
     * Convenience way of calling error.
     * @param parent may be a new <code>Frame</code> (e.g., 
     * <code>new JFrame()</code>) to center on whatever frame you've 
     * got focus in.
     * @return the user's response, see getUserResponse()
     */
    public static int showError(String primaryMessage,
                                String detailMessage,
                                Component parent)
    { 
       // Errors always get a single Close button; the detail message, if any, enables the Details
       // button.
       return showMessage( primaryMessage, 
                           detailMessage, 
                           parent, 
                           JOptionPane.CLOSED_OPTION,
                           JOptionPane.ERROR_MESSAGE);
    }

    /**
     * Show the primary error.
     * @param primaryMessage the primary message shown to he user. 
     * Typicaly this message is brieg ("Can't find the file")
     * @param t Throwable that caused the error. Typically this
     * is an exception and the class uses the getStackTrace()
     * method to display the error to the user.
     * @param parent may be a new <code>Frame</code> (e.g., 
     * <code>new JFrame()</code>) to center on whatever frame you've 
     * got focus in.  See same param in
     * showMessage for details.
     * @return the user's response, see getUserResponse()
     */
    public static int showError(String primaryMessage, Throwable t, Component parent)
    {
    	// The full stack trace becomes the detail message, so the Details button appears whenever
    	// the trace text is not empty.
    	String detailMessage = ExceptionUtils.getStackTrace(t) ;
        return showError( primaryMessage, detailMessage, parent);
    }

    /**
     * Show the primary error.
     * @param primaryMessage the primary message shown to he user. 
     * Typicaly this message is brieg ("Can't find the file")
     * @param t Throwable that caused the error. Typically this
     * is an exception and the class uses the getStackTrace()
     * method to display the error to the user.
     * @param parent may be a new <code>Frame</code> (e.g., 
     * <code>new JFrame()</code>) to center on whatever frame you've 
     * got focus in.  See same param in
     * showMessage for details.
     * 
     * Same as showError, only this includes the transation hooks using prop files
     */
    public static void showError(ResourceBundle bundle,
            						String msgKey,
            						Throwable t,
            						Component parent)
	{
    	// ResourceBundle.getString throws MissingResourceException when the key is absent, so a
    	// bad key fails before any dialog appears. The user's response is not returned from this
    	// overload.
    	String msg = bundle.getString(msgKey) ;
		showError( msg, t, parent) ;
	}

    /**
     * @param primaryMessage the text that will be in a text 
     * area on the upper left.
     * @param detailMessage the text that will be in a text 
     * area on the lower right. Can be <code>null</code>.
     * @param parent may be a new <code>Frame</code> (e.g., 
     * <code>new JFrame()</code>) to center on whatever frame you've 
     * got focus in.
     * @return the user's response, see getUserResponse()
     */
    public static int showQuestion(String primaryMessage,                                  String detailMessage,
                                  Component parent,
                                  int responseSet)
    {
       // responseSet is used as the option type and must be one of the four values accepted by
       // validateArgs().
       return showMessage(primaryMessage, 
                          detailMessage, 
                          parent, 
                          responseSet,
                          JOptionPane.QUESTION_MESSAGE);
    }
    
    
    /**
     * Assemble the components used to make the dialog.
     */
    protected void assemble()
    {
        // create dialog title
        setTitle(createDialogTitle());

        // The primary text area starts at three rows; createTextComponentPanel() reduces this for
        // shorter messages.
        JTextComponent primaryTextArea 
            = createTextComponent(NUM_VISIBLE_LINES_IN_PRIMARY_MESSAGE);
    
        // ok right panel, lets put acutal components together
        panelPrimary = createTextComponentPanel(primaryTextArea,primaryMessage);
        // validateArgs() limits messageType to the four types that have entries in the icon map,
        // so this lookup finds an icon.
        JLabel iconLabel = new JLabel(getIcon(messageType));
        // A 12-pixel gap on the right separates the icon from the message text.
        iconLabel.setBorder(BorderFactory.createEmptyBorder(0,0,0,12));
        
        // The content panel keeps the primary text in CENTER; the Details button later swaps this
        // region for the split detail panel.
        contentPanel = new JPanel(new BorderLayout());
        contentPanel.setBorder(BorderUtil.createEmptyBorder(WhiteSpace.border));
        contentPanel.add(iconLabel, BorderLayout.WEST);
        contentPanel.add(panelPrimary, BorderLayout.CENTER);
        // The button panel is built here, which is also where the Escape action, default button
        // and focused component are chosen.
        contentPanel.add(createButtonPanel(), BorderLayout.SOUTH);
        
        setContentPane(contentPanel);

        // pack() sizes the window to the collapsed layout before resizing is turned off;
        // DetailButtonAction turns resizing back on only while details are shown.
        pack();
        setResizable(false);
    }

    protected JPanel createButtonPanel()
    {        
        JPanel panel = new JPanel(new BorderLayout());
        // A 12-pixel gap above the buttons separates them from the message.
        panel.setBorder(BorderFactory.createEmptyBorder(12,0,0,0));
        panel.add(createRightButtonPanel(), BorderLayout.EAST);
        panel.add(createLeftButtonPanel(), BorderLayout.WEST);
        return panel;
    }

    /**
     * This is the default button panel; a Close button will be the only one displayed.
     * @return CxButtonPanel
     */
    protected CxButtonPanel createDefaultRightButtonPanel()
    {
        // The same action backs the button and the Escape key, so both return CLOSED_OPTION.
        JButton closeButton = new JButton(getCloseResponseAction());
        setEscapeKeyAction(getCloseResponseAction());
        // The Close button gets initial focus and is the default button, so Enter also closes the
        // dialog.
        setInitiallyFocusedComponent(closeButton);
        setDefaultButton(closeButton);
        CxButtonPanel buttonPanel = new CxButtonPanel();
        
        buttonPanel.add(closeButton);
        return buttonPanel;
    }

    /**
     * Creates a panel that will contain the yes and no 
     * buttons only.
     * @return CxButtonPanel
     */
    protected CxButtonPanel createYesNoRightButtonPanel()
    {
        CxButtonPanel panel = new CxButtonPanel();
        // No Escape action or default button is set for the Yes/No layout.
        JButton yesButton = new JButton(getYesResponseAction());
        
        panel.add(yesButton);
        panel.add(getNoResponseAction());
        return panel;
    }

    /**
     * Creates a panel that will contain the yes, no
     * and cancel buttons.
     * @return CxButtonPanel
     */
    protected CxButtonPanel createYesNoCancelRightButtonPanel()
    {
        // Builds on the Yes/No panel so the button order stays Yes, No, Cancel.
        CxButtonPanel panel = createYesNoRightButtonPanel();
        panel.add(getCancelResponseAction());
        // Escape maps to Cancel, so pressing it returns CANCEL_OPTION.
        setEscapeKeyAction(getCancelResponseAction());
        return panel;
    }

    /**
     * Creates a panel that will contain the ok
     * and cancel buttons.
     * @return CxButtonPanel
     */
    protected CxButtonPanel createOkCancelRightButtonPanel()
    {
        CxButtonPanel panel = new CxButtonPanel();
        panel.add(getOkResponseAction());
        panel.add(getCancelResponseAction());
        // As with Yes/No/Cancel, Escape returns CANCEL_OPTION.
        setEscapeKeyAction(getCancelResponseAction());
        return panel;
    }

    /**
     * Creates a panel that will contain the button[s]
     * defined by optionType.
     * @return CxButtonPanel
     */
    protected JPanel createRightButtonPanel()
    {
        JPanel panel = null;
        switch (optionType)
        {
            case JOptionPane.YES_NO_OPTION :
                panel = createYesNoRightButtonPanel();
                break;
            case JOptionPane.YES_NO_CANCEL_OPTION :
                panel = createYesNoCancelRightButtonPanel();
                break;
            case JOptionPane.OK_CANCEL_OPTION :
                panel = createOkCancelRightButtonPanel();
                break;
            // CLOSED_OPTION and any other value get the single Close button; validateArgs()
            // already rejects other values, so default only guards the switch.
            case JOptionPane.CLOSED_OPTION :
            default:
                panel = createDefaultRightButtonPanel();
 
        }

        return panel;
    }
    
    /**
     * Create the left button panel that will show the details button
     * @return CxButtonPanel
     */
    protected JPanel createLeftButtonPanel()
    {
        CxButtonPanel buttonPanel = new CxButtonPanel();
        // buttonDetail stays null when there is no detail text, so updateDetailButtonText() must
        // only be reached when the button exists.
        if (shouldShowDetailButton())
        {
            buttonDetail = new JButton(new DetailButtonAction());
            // The DetailButtonAction has no name of its own; the caption and mnemonic are set here
            // from nowShowingDetail, which is false at first.
            updateDetailButtonText();
            buttonPanel.add(buttonDetail);
        }
        return buttonPanel;
    }
    
    /**
     * Creates a panel that contains the scrollable
     * text component used to hold the actual text
     * to show the user.
     * @param textComponent Use the <code>createTextCompnent</code>
     * method to create the appropriate object.
     * @param text The text to display to the user.
     * @return The scrollpane within the panel.
     */
    protected JPanel createTextComponentPanel(JTextComponent textComponent,
                                              String text)
    {
        textComponent.setText(text);
        if (textComponent instanceof JTextArea)
        {
            JTextArea textArea = (JTextArea)textComponent;
                
            // Short text shrinks the area to its line count plus one spare row. For example, a
            // one-line message in a three-row area gets two rows, while a two-line message keeps
            // three.
            int numLines = TextUtils.getNumLines(text);
            if (numLines < textArea.getRows())
            {
                textArea.setRows(numLines+1);
            }
        }
        
        // The caret is moved to the start so the scroll pane shows the top of long text, such as a
        // stack trace, rather than its end.
        textComponent.setCaretPosition(0);
        textComponent.setEditable(false);
        textComponent.setBackground(ColorUtil.getUneditableBackgroundColor());
        // The border is removed so the read-only text reads as a message rather than an input
        // field.
        textComponent.setBorder(null);
        
        JPanel panel = new JPanel(new BorderLayout());
        
        JScrollPane pane = new JScrollPane(textComponent);
        pane.setBorder(null);
        
        panel.add(pane, BorderLayout.CENTER);
        return panel;        
    }

    /**
     * Called to hide the detail panel.
     */ 
    protected void hideDetailPanel()
    {
        // BorderLayout holds one component per region, so the detail panel is removed before the
        // primary panel takes CENTER back.
        contentPanel.remove(panelDetail);
        contentPanel.add(panelPrimary, BorderLayout.CENTER);
        // pack() resizes the window to the layout now in CENTER.
        pack();        
        nowShowingDetail = false;
        updateDetailButtonText();
    }

    /**
     * Called to show the detail panel.
     */ 
    protected void showDetailPanel()
    {
        // The detail panel is built on first use and kept, so toggling again reuses the same
        // components.
        if (panelDetail == null)
        {
            panelDetail = createDetailPanel();
        }
        // The primary panel is replaced because the detail panel holds its own copy of the primary
        // text.
        contentPanel.remove(panelPrimary);
        contentPanel.add(panelDetail, BorderLayout.CENTER);
        pack();        
        nowShowingDetail = true;
        updateDetailButtonText();
    }

    /**
     * Form the top panel when a detail message exists.
     */     
    protected JPanel createDetailPanel()
    {
        JPanel panel = new JPanel(new BorderLayout());
        
        // The detail area starts at twenty rows; shorter text shrinks it, and longer text scrolls.
        JTextComponent detailTextArea =
            createTextComponent(MAX_VISIBLE_LINES_IN_DETAIL_MESSAGE);

        // A second primary text area is made so the primary message stays visible above the
        // details in the split pane.
        JTextComponent primaryTextArea 
            = createTextComponent(NUM_VISIBLE_LINES_IN_PRIMARY_MESSAGE);
            
        // ok right panel, lets put acutal components together
        JPanel panelDetail = createTextComponentPanel(detailTextArea,
                                                      detailMessage);
        JPanel panelPrimary = createTextComponentPanel(primaryTextArea,
                                                      primaryMessage);
        
        JSplitPane splitPane = new JSplitPane(JSplitPane.VERTICAL_SPLIT, 
                                              panelPrimary, 
                                              panelDetail);
        // One-touch arrows let the user collapse either half of the split.
        splitPane.setOneTouchExpandable(true);
        panel.add(splitPane, BorderLayout.CENTER);
           
        return panel;
    }
    
    class DetailButtonAction extends AbstractAction
    {
        public void actionPerformed(ActionEvent e)
        {
            if (nowShowingDetail)
            {
                hideDetailPanel();
            }
            else
            {
                showDetailPanel();
            }
            // Resizing is allowed only while details are shown; hiding them packs the window back
            // and locks its size again.
            setResizable(nowShowingDetail); 
        }
    }
    
    /**
     * Creates the text component that holds a message.
     */
    protected JTextComponent createTextComponent(int numlines)
    {
        return createTextArea(numlines);
    }
    
    /**
     * For now, return a JTextArea object.
     */
    protected TTextArea createTextArea(int numlines)
    {
        // Every message area is fifty columns wide, whatever the message type.
        TTextArea textComponent = new TTextArea(numlines, INITIAL_WIDTH_IN_CHARS);
        
        // A bold version of the area's own font is used, which keeps its family and size.
        textComponent.setFont(textComponent.getFont().deriveFont(Font.BOLD));
        textComponent.setBorder(null);
        return textComponent;
    }
    
   
    /**
     * @param component The component used as a guide for the average character size
     * @return a good value for how wide (in pixels) a "normal character" is.
     */
    public static int getAverageCharWidth(Component component)
    {
        // 'e' is taken as a character of average width.
        FontMetrics metrics = component.getFontMetrics(component.getFont());
        // The width of 'e' is used as one average character width.
        return metrics.charWidth('e');
    }
    
    /***************************
     *           OVERRIDDEN    *
     ***************************
     */
    
    
    
    /**
     * Show the dialog.
     */
    public void show()
    {
        // Reset on every show; it stays -1 unless a response action runs before the dialog is
        // hidden.
        userResponse = -1;
        // The components are assembled only once, so showing the same pane again reuses its layout
        // and Details state.
        if (!assembled)
        {
            assemble();
            assembled = true;
        }
        // This is the static parent set by the most recent showMessage call, not the window this
        // dialog was constructed with.
        if (parent != null)
        {
            GUIUtilities.positionSubordinateContainer(parent, this);
        }
        else
        {
            GUIUtilities.centerOnScreen(this);
        }
        super.show();
    }
    
    protected Map getIconMap()
    {
        // The map is static and built lazily on first use, so every pane shares the same icon
        // instances.
        if (iconMap == null)
        {
            iconMap = new HashMap();
            iconMap.put(new Integer(JOptionPane.ERROR_MESSAGE),
                        GUIUtilities.getImageIcon("alert.png"));
            iconMap.put(new Integer(JOptionPane.WARNING_MESSAGE),
                        GUIUtilities.getImageIcon("warning.png"));
            iconMap.put(new Integer(JOptionPane.INFORMATION_MESSAGE),
                        GUIUtilities.getImageIcon("info.png"));
            iconMap.put(new Integer(JOptionPane.QUESTION_MESSAGE),
                        GUIUtilities.getImageIcon("choose.png"));
            // CLOSED_OPTION also has an entry, although validateArgs() never lets it reach
            // getIcon() as a message type.
            iconMap.put(new Integer(JOptionPane.CLOSED_OPTION),
                        GUIUtilities.getImageIcon("blank.png"));
        }
        return iconMap;
    }

    /**
     * Maps icons (error, warning...) to their respective icon
     * @param type the type to get The key containts the type and the
     * value contains the image.
     * @return the Image representing the ype.
     */
    protected Icon getIcon(int type)
	{
		// Returns null for a type with no entry, which leaves the JLabel without an icon.
		return (Icon) getIconMap().get(new Integer(type));
	}        

    /**
     * Performs the actual action with the given response code.
     */
    class ResponseButtonAction extends AbstractAction
    {
        private int responseValue;
        
        /**
         * @param aResponseValue the constant value representing
         * the action such as YES_OPTION.
         */
        ResponseButtonAction(int aResponseValue, String caption)
        {
            super (caption);
            responseValue = aResponseValue;
        }

        /**
         * Sets the return value of the dialog to the given responses 
         * value. Sets visibility to false.
         */
        public void actionPerformed(ActionEvent e)
        {
            // The response is stored before the dialog is hidden, so getUserResponse() sees it
            // once show() returns.
            userResponse = responseValue;
            // The dialog is only hidden, not disposed, so it can be shown again.
            setVisible(false);
        }
    }        

    /**
     * Lazy instantiation.
     */
    public ResponseButtonAction getYesResponseAction()
    {
        if (yesResponseAction == null)
        {
            yesResponseAction 
                = new ResponseButtonAction(JOptionPane.YES_OPTION, I18N2.text("YES"));
        }
        return yesResponseAction;
    }

    /**
     * Lazy instantiation.
     */
    public ResponseButtonAction getNoResponseAction()
    {
        if (noResponseAction == null)
        {
            noResponseAction 
                = new ResponseButtonAction(JOptionPane.NO_OPTION, I18N2.text("NO"));
        }
        return noResponseAction;
    }
  
  
  

    /**
     * Lazy instantiation.
     */
    public ResponseButtonAction getOkResponseAction()
    {
        if (okResponseAction == null)
        {
            okResponseAction 
                = new ResponseButtonAction(JOptionPane.OK_OPTION, I18N2.text("OK"));
        }
        return okResponseAction;
    }
    
    /**
     * Lazy instantiation.
     */
    public ResponseButtonAction getCancelResponseAction()
    {
        if (cancelResponseAction == null)
        {
            cancelResponseAction 
                = new ResponseButtonAction(JOptionPane.CANCEL_OPTION, I18N2.text("CANCEL"));
        }
        return cancelResponseAction;
    }
    
    /**
     * Lazy instantiation.
     */
    public ResponseButtonAction getCloseResponseAction()
    {
        if (closeResponseAction == null)
        {
            closeResponseAction 
                = new ResponseButtonAction(JOptionPane.CLOSED_OPTION, I18N2.text("CLOSE"));
        }
        return closeResponseAction;
    }
    
    /**
     * Constraints. If there is no detail message or if the
     * detail message is empty, do not show the button.
     * @return <code>true</code> if the button showing the
     * details should be shown.
     */
    protected boolean shouldShowDetailButton()
    {
        // StringUtils.isEmpty is true for both null and "", so neither shows the Details button.
        return !StringUtils.isEmpty(detailMessage);
    }
    
    /**
     * The caption on the button changes based on
     * the text. Also update the mnemonic.
     */
    protected void updateDetailButtonText()
    {
        // The caption names the action the next click will perform: Hide while details are shown,
        // Show otherwise.
        String newCaptionKey 
            = nowShowingDetail ? "HIDE_DETAIL" : "SHOW_DETAIL";
        String newCaptionText 
            = I18N2.text(newCaptionKey);
        
        // set the caption text
        buttonDetail.setText(newCaptionText);
        
        // modify the mnemonic
        String newMnemonicKey = 
            nowShowingDetail ?  "MNEMONIC_HIDE_DETAIL" 
                            : "MNEMONIC_SHOW_DETAIL";
        // The mnemonic follows the same state as the caption and is passed as a key, not a
        // character.
        GUIUtilities.setMnemonic(buttonDetail, newMnemonicKey);
    }
    
    /**
     * Return the response from the user. The default is
     * <code>JOptionPane.CLOSED_OPTION</code>
     * @return <code>JOptionPane.YES_OPTION, NO_OPTION,
     * OK_OPTION, CANCEL_OPTION</code> or
     * <code>CLOSED_OPTION</code>.  The <code>CLOSED_OPTION</code>
     * is also returned if the user clicks on the X to close
     * without clicking the button.
     */
    public int getUserResponse()
    {
        return userResponse;
    }
    
    /**
     * Called by createDialogTitle() to generate a title when 
     * one is not given to this instance. The default
     * implementation uses the I18N2 messages.
     */
    protected static String getMessageTypeString(int type)
    {
        // The title depends only on the message type; an unknown type falls back to the
        // information title.
        String name = null;
        switch (type)
        {
            case JOptionPane.ERROR_MESSAGE :
                name = I18N2.text("ERROR");
                break;
            case JOptionPane.QUESTION_MESSAGE :
                name = I18N2.text("QUESTION");
                break;
            case JOptionPane.WARNING_MESSAGE :
                name = I18N2.text("WARNING");
                break;
            case JOptionPane.INFORMATION_MESSAGE :
            default :
                name = I18N2.text("INFORMATION");
                break;
        }
        return name;
    }
    
    /**
     * Create a dialog title. Helpful to override if
     * a certain message type has a cool dialog title.
     * @return dialog title (error, info, question...)
     */
    public String createDialogTitle()
    {
        // Subclasses can override this to give a particular message type its own title.
        return getMessageTypeString(messageType);
    }

}
