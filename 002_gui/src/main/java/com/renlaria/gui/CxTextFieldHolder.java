package com.renlaria.gui;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.Document;

/**
 *     Presents a JTextField that pops-up a "details" dialog
 * if the contents of the field ecceeds the visible width of the JTextField.
 * <p>
 *     The JTextField and the Details button (which pops-up the text details dialog)
 * are held within a JPanel.
 * <p>
 *     The other trick is that we update the preferred size of the holder to 
 * be the sum of the preferred sizes of its components since the
 * text field usually prefers to tell its neighboring layouts that it can shrink!
 *
 */
public class CxTextFieldHolder extends JPanel
    implements DocumentListener, ActionListener, ComponentListener
{
  final static String READ_WRITE = "Read Write";
  final static String READ_ONLY = "Read Only";

  private CxBorderlessButton dialogButton = null;
  private JDialog textDialog = null;

  private JTextField textField;
  private Document document = null;

  private JTextArea textArea;
  private JButton doneButton;
   
  private int textWidth=0;
  private int stringWidth=0;
  private String text;
  private Graphics g;
  private FontMetrics fontMetrics;
   
  private JPanel cards; //a panel that uses CardLayout
  private CardLayout cl;
  private CxDataLabel readOnlyLabel;
  private JPanel readWriteCard;
  
  /**
   * When non-null, the CxTextFieldHolder sets this color on the
   * text field passed in and on the read-only label so that
   * read-only mode will have the same appearance.
   * By changing this, you "identify" a new background color.
   */
  private static Color backgroundColor = null;
  private static String dialogTitle = "";
    
  public CxTextFieldHolder(JTextField textField) 
  {
    init(textField, false);
  }

  public CxTextFieldHolder(JTextField textField, boolean readOnly)
  {
      init(textField, readOnly);
  }
  
  private void init(JTextField _textField, boolean readOnly)
  {
      this.textField = _textField;
    // The holder listens to the field itself, because its width and graphics are known only after
    // it has been shown or resized.
    textField.addComponentListener(this);

      this.document = textField.getDocument();
      // The document, not the field, is listened to, so edits made in the pop-up dialog also
      // update the button.
      this.document.addDocumentListener(this);

      this.dialogButton = new CxBorderlessButton(GUIUtilities.getImageIcon("expander.png"));
      this.dialogButton.setPressedIcon(GUIUtilities.getImageIcon("expander-hi.png"));
      this.dialogButton.setActionCommand("DOTDOT");
      this.dialogButton.addActionListener(this);
      // The expander button starts hidden and is shown only when the text is at least as wide as
      // the field.
      this.dialogButton.setVisible(false);
      
      this.readWriteCard = new JPanel();
      this.readWriteCard.setLayout(new BorderLayout());
      readWriteCard.add(textField, BorderLayout.CENTER);
      readWriteCard.add(dialogButton,BorderLayout.EAST);
  
      //text label used for read-only	
      readOnlyLabel = new CxDataLabel(textField.getText());
      JPanel readOnlyCard = new JPanel();
      readOnlyCard.setLayout(new BorderLayout());
      readOnlyCard.add(readOnlyLabel,BorderLayout.CENTER);
  
      //Create the "cards".
      this.cl = new CardLayout();
      this.cards = new JPanel(cl);
      // The card names must match the ones passed to cl.show() in setReadOnly().
      cards.add(readWriteCard, READ_WRITE);
      cards.add(readOnlyCard, READ_ONLY);

      if(readOnly)
      {
          this.cl.show(cards, READ_ONLY);
      }
      else
      {
          this.cl.show(cards, READ_WRITE);
      }
      
      // The color is read once per holder at construction, so identify() affects only holders
      // created after it is called.
      if(backgroundColor != null)
      {
          textField.setOpaque(true);
          textField.setBackground(backgroundColor);
          readOnlyLabel.setOpaque(true);
          readOnlyLabel.setBackground(backgroundColor);
      }
      
      setLayout(new BorderLayout());
      add(cards, BorderLayout.CENTER);
  }
  
  
  /**
   * 
   * @param backgroundColor The color to be set in read-only mode
   * so this TextField will be identified within a sea of other
   * TextFields in read-only mode.
   */
  public static void identify(Color backgroundColor)
  {
      // This is static, so it applies to every holder created afterwards, not just one.
      CxTextFieldHolder.backgroundColor = backgroundColor;      
  }
  
  
  
  /**
 * @param i The number of pixels between the text field and the button.
 */
public void setButtonGap(int i)
  {
      BorderLayout border = new BorderLayout();
      border.setHgap(i);
      readWriteCard.setLayout(border);
  }
  
  
  /**
   * 
   * @param readOnly True means read only
   * Toggles between read/write and read-only modes. 
   */
  public void setReadOnly(boolean readOnly)
  {
      if(readOnly)
      {
          // The label is refreshed only when switching to read-only, so later edits to the field
          // are not reflected until setReadOnly(true) is called again.
          this.readOnlyLabel.setText(textField.getText());
          this.cl.show(cards, READ_ONLY);
      }
      else
      {
          this.cl.show(cards, READ_WRITE);
      }
  }

  public CxDataLabel getReadOnlyLabel()
  {
      return this.readOnlyLabel;
  }
  
  /**
   * This will check to see if the text length exceeds
   * the screen width. If it exceeds, the dialogButton will
   * be set visible.
   */
  private void handleButtonVisibility()
  {
    //widths in pixels
    textWidth = textField.getWidth();
    text = textField.getText();
    stringWidth = calculateStringWidth();
      
    // The button also appears when the text exactly fills the field.
    if(stringWidth >= textWidth)
    {
      dialogButton.setVisible(true); 
    }
    else
    {
      dialogButton.setVisible(false);
    }
  }  
    
  private int calculateStringWidth()
  {
      int width = 0;
      
      // g is set only in componentResized(), so before the first resize this returns 0 and the
      // button stays hidden.
      if(g != null)
      {
          int i;
          stringWidth = 0;
          
          for(i=0; i<text.length(); i++)
          {
              // The width is the sum of the widths of the individual characters in the field's
              // font.
              width += fontMetrics.charWidth(text.charAt(i));
          }
      }
      
      return width;
  }
  
      
  private JDialog buildDialog()
  {
      textArea = new JTextArea(5,30);//set the dimensions of the dialog
      textArea.setLineWrap(true);
      textArea.setWrapStyleWord(true);

      // The dialog shares the field's document, so text typed in the dialog appears in the field
      // without copying.
      textArea.setDocument(document);
      // The dialog copies the field's editable and enabled state once, when it is built.
      textArea.setEditable(this.textField.isEditable());
      textArea.setEnabled(this.textField.isEnabled());	     	     
      JScrollPane scrolledPane = new JScrollPane(textArea);
      
      doneButton = new JButton(I18N2.text("CLOSE"));
      doneButton.setActionCommand("DONE");
      doneButton.addActionListener(this);
      JPanel buttonPanel = new JPanel();
      buttonPanel.add(doneButton);
     
      JPanel dialogPanel = new JPanel(new BorderLayout());
      dialogPanel.add(scrolledPane,  BorderLayout.CENTER);
      dialogPanel.add(buttonPanel, BorderLayout.SOUTH);

      Window w = SwingUtilities.windowForComponent(this.textField);
      JDialog dialog;
      
      // The dialog's owner must match the window type that holds the field; any window that is not
      // a JDialog is cast to Frame.
      if (w instanceof JDialog) 
      {
          dialog  = new JDialog((Dialog)w, dialogTitle);
      }
      else 
      {
    	  dialog  = new JDialog((Frame)w, dialogTitle);
      }
      
      dialog.getContentPane().add(dialogPanel);
      return dialog;  
  }

  public static void setDialogTitle(String theDialogTitle)
  {
	  dialogTitle = theDialogTitle;
  }
  
  public JButton getDialogButton()
  {
    return this.dialogButton;
  }

  public JComponent getComponent()
  {
    return this.textField;
  }

  public void componentHidden(ComponentEvent e)
  {
  }
  
  public void componentMoved(ComponentEvent e)
  {
  }
    
  public void componentShown(ComponentEvent e)
  {
    Dimension holderPreferredSize = this.getPreferredSize();
    Dimension textFieldPreferredSize = this.textField.getPreferredSize();
    Dimension dialogButtonPreferredSize = this.dialogButton.getPreferredSize();
    
    // Only the width is replaced, so the text field cannot be squeezed below its preferred width
    // plus the button's; the height is left as the layout reports it.
    holderPreferredSize.width = textFieldPreferredSize.width + dialogButtonPreferredSize.width;
    this.setPreferredSize(holderPreferredSize);
    
    handleButtonVisibility();
  }

  public void componentResized(ComponentEvent e)
  {
    // Graphics are available only once the field is displayable, so visibility is recomputed only
    // when they exist.
    this.g = textField.getGraphics();

    if(g != null)
    {
      fontMetrics = g.getFontMetrics();
      handleButtonVisibility();
    }
  }

  public void changedUpdate(DocumentEvent e)
  {      
    handleButtonVisibility();
  }

  public void insertUpdate(DocumentEvent e)
  {      
    handleButtonVisibility();
  }

  public void removeUpdate(DocumentEvent e)
  {      
    if(this.textField.getText().length() > 0)
    {
      handleButtonVisibility();
    }
  }

  public void actionPerformed(ActionEvent e)
  {
    if(e.getActionCommand().equals("DOTDOT"))
    {
      // The dialog is built once and reused, so its editable and enabled state is the one captured
      // on first open.
      if(this.textDialog == null)
      {
  	    textDialog = buildDialog();
      }
  
      // pack() runs before every showing, so the dialog returns to its packed size each time it
      // opens.
      textDialog.pack();
      GUIUtilities.centerSubordinateContainer(this, textDialog);
      textDialog.setVisible(true);
      

    }
    else if(e.getActionCommand().equals("DONE"))
    {
      this.textDialog.setVisible(false);
      
      //give focus back to the textField
      textField.requestFocus();
    }
  }
}
