/*
 * Keeps a text area's tooltip in step with its content. Edits to a width field, a break-character
 * field or the text area itself all go to calculateToolTip. That method passes the text, the width
 * and the break character to ToolTipHelper.wrapAt and uses the result as the tooltip. The three
 * document listeners are identical, so a change in any one input recomputes the tooltip from all
 * three.
 */
package com.renlaria.gui.demo;

import com.renlaria.gui.ToolTipHelper;
import com.renlaria.gui.panel.CxTwoColumnWrapper;
import com.renlaria.gui.util.BorderUtil;
import com.renlaria.gui.util.WhiteSpace;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.Document;

public class ToolTipTests extends JPanel
{   
   private final JTextField widthTextField;
   private final JTextField breakCharacterTextField;
   private final JTextArea  textArea;

   public ToolTipTests()
   {
      // The width and break character start at "60" and ";". The listener is attached only after
      // this text is set, so no tooltip exists until the first edit.
      widthTextField = new JTextField("60", 15);      
      Document widthDocument = widthTextField.getDocument();    
      widthDocument.addDocumentListener
         (
            new DocumentListener()
               {
                  @Override
                  public void changedUpdate(DocumentEvent e) { calculateToolTip(); }
                  @Override
                  public void insertUpdate(DocumentEvent e) { calculateToolTip(); }                  
                  @Override
                  public void removeUpdate(DocumentEvent e) { calculateToolTip(); }                  
               }
         );        
      
      breakCharacterTextField = new JTextField(";", 15);      
      Document breakCharacterDocument = breakCharacterTextField.getDocument();    
      breakCharacterDocument.addDocumentListener
         (
            new DocumentListener()
               {
                  @Override
                  public void changedUpdate(DocumentEvent e) { calculateToolTip(); }
                  @Override
                  public void insertUpdate(DocumentEvent e) { calculateToolTip(); }                  
                  @Override
                  public void removeUpdate(DocumentEvent e) { calculateToolTip(); }                  
               }
         );      
      
      CxTwoColumnWrapper twoColumnWrapper = new CxTwoColumnWrapper();
      twoColumnWrapper.addPair("Width", widthTextField);
      twoColumnWrapper.addPair("Break Character", breakCharacterTextField);

      // Line wrapping at word boundaries keeps the typed text readable in twenty columns. It
      // affects only the area's display, not the text handed to wrapAt.
      textArea = new JTextArea(20, 20);         
      textArea.setLineWrap(true);
      textArea.setWrapStyleWord(true);      
      Document textAreaDocument = textArea.getDocument();      
      textAreaDocument.addDocumentListener
         (
            new DocumentListener()
               {
                  @Override
                  public void changedUpdate(DocumentEvent e) { calculateToolTip(); }
                  @Override
                  public void insertUpdate(DocumentEvent e) { calculateToolTip(); }                  
                  @Override
                  public void removeUpdate(DocumentEvent e) { calculateToolTip(); }                  
               }
         );      
      
      // calculateToolTip reads all three final fields. This works only because the listeners fire
      // on user edits, after the constructor has assigned every field.
      JScrollPane scrollPane = new JScrollPane(textArea);      
      
      setLayout(new BorderLayout());
      add(twoColumnWrapper, BorderLayout.NORTH);      
      add(scrollPane, BorderLayout.CENTER);
      
      setBorder(BorderUtil.createEmptyBorder(WhiteSpace.border));       
   }
   
   private void calculateToolTip()
   {
      // If either field is empty, for example while the width is being retyped, the calculation is
      // skipped and the previous tooltip stays in place.
      if (widthTextField.getText().length() > 0 && breakCharacterTextField.getText().length() > 0)
      {
         // A width that is not a whole number, such as "6a", makes parseInt throw
         // NumberFormatException out of the document listener, and the tooltip is not updated.
         int    width = Integer.parseInt(widthTextField.getText());
         String breakCharacter = breakCharacterTextField.getText();
         // Only the first character of the break field is used, so ";x" passes ';'. With the
         // defaults, wrapAt receives the area's text, 60 and ';'.
         textArea.setToolTipText(ToolTipHelper.wrapAt(textArea.getText(), width, breakCharacter.charAt(0)));
      }
   }
}
