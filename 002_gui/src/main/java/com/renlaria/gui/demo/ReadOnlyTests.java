/*
 * A demo panel with three text fields and three combo boxes, each wrapped in a holder, and two
 * buttons that switch all six holders between read-only and editable. Each button carries an
 * action command and this panel as its listener, so both clicks go through actionPerformed. That
 * method compares the command and sets the same flag on every holder. The holders are kept in
 * fields because they are created in the constructor but changed later by the buttons.
 */
package com.renlaria.gui.demo;

import com.renlaria.gui.CxComboBoxHolder;
import com.renlaria.gui.CxTextFieldHolder;
import com.renlaria.gui.panel.CxTwoColumnWrapper;
import com.renlaria.gui.util.BorderUtil;
import com.renlaria.gui.util.FontUtil;
import com.renlaria.gui.util.WhiteSpace;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class ReadOnlyTests extends JPanel implements ActionListener
{
   private CxTextFieldHolder   textFieldHolder1;
   private CxTextFieldHolder   textFieldHolder2;
   private CxTextFieldHolder   textFieldHolder3;
   
   private CxComboBoxHolder    comboBoxHolder1;
   private CxComboBoxHolder    comboBoxHolder2;
   private CxComboBoxHolder    comboBoxHolder3;
   
   public ReadOnlyTests()
   {     
      JButton     readOnlyButton  = new JButton("Read Only");
                  // actionPerformed checks for this exact string, so the two must be changed
                  // together.
                  readOnlyButton.setActionCommand("READONLY");
                  readOnlyButton.addActionListener(this);
      JButton     readWriteButton = new JButton("Read Write");
                  readWriteButton.setActionCommand("READWRITE");
                  // Both buttons share this one listener; they are told apart only by their action
                  // command, not by the source component.
                  readWriteButton.addActionListener(this);

      JPanel      buttonPanel     = new JPanel();
                  buttonPanel.add(readOnlyButton);
                  buttonPanel.add(readWriteButton);
      
      JTextField   textfield1 = new JTextField("Testintg 1", 15);            
      JTextField   textfield2 = new JTextField("Testintg 2 Testintg 2 Testintg 2 Testintg 2", 15);
                   // The three fields start in different states: the first editable, the second
                   // non-editable, and the third disabled. This lets the demo show how each state
                   // looks once the holder switches to read-only and back.
                   textfield2.setEditable(false);
      JTextField   textfield3 = new JTextField("Testintg 3 Testintg 3 Testintg 3 Testintg 3", 15);      
                   textfield3.setEnabled(false);
                   
      textFieldHolder1 = new CxTextFieldHolder(textfield1);
      // The holder's read-only label gets the same data font as the combo boxes below, so values
      // look alike in both modes.
      textFieldHolder1.getReadOnlyLabel().setFont(FontUtil.dataFont);
                   
      textFieldHolder2 = new CxTextFieldHolder(textfield2);
      textFieldHolder2.getReadOnlyLabel().setFont(FontUtil.dataFont);
      
      textFieldHolder3 = new CxTextFieldHolder(textfield3);            
      textFieldHolder3.getReadOnlyLabel().setFont(FontUtil.dataFont);

      String[]  petStrings         = { "Bird", "Cat", "Dog", "Rabbit", "Pig" };
      // A single-entry list shows how a combo box with only one choice looks in its read-only
      // form.
      String[]  shapeStrings       = {"Square"};
      
      JComboBox comboBox1          = new JComboBox(petStrings);
                comboBox1.setFont(FontUtil.dataFont);
                
      JComboBox comboBox2          = new JComboBox(shapeStrings);
                comboBox2.setFont(FontUtil.dataFont);
                
      // This reuses the array from the first combo box, but the JComboBox constructor builds a
      // separate model, so the two selections stay independent.
      JComboBox comboBox3          = new JComboBox(petStrings);
                comboBox3.setFont(FontUtil.dataFont);
      
      comboBoxHolder1 = new CxComboBoxHolder(comboBox1);
      comboBoxHolder1.getReadOnlyLabel().setFont(FontUtil.dataFont);
      
      comboBoxHolder2 = new CxComboBoxHolder(comboBox2);
      comboBoxHolder2.getReadOnlyLabel().setFont(FontUtil.dataFont);
      
      comboBoxHolder3 = new CxComboBoxHolder(comboBox3);
      comboBoxHolder3.getReadOnlyLabel().setFont(FontUtil.dataFont);
      
      // Unlike the pairs in MenuingTests, these are given a String label, so the wrapper creates
      // the label text itself. The wrapper is also given the title "tests".
      CxTwoColumnWrapper twoColumnWrapper = new CxTwoColumnWrapper("tests");
                         twoColumnWrapper.addPair("TextFieldHolder 1", textFieldHolder1);
                         twoColumnWrapper.addPair("TextFieldHolder 2", textFieldHolder2);
                         twoColumnWrapper.addPair("TextFieldHolder 3", textFieldHolder3);
                         twoColumnWrapper.addPair("ComboBoxHolder 1", comboBoxHolder1);
                         twoColumnWrapper.addPair("ComboBoxHolder 2", comboBoxHolder2);
                         twoColumnWrapper.addPair("ComboBoxHolder 3", comboBoxHolder3);
      
                   
      setLayout(new BorderLayout());
      add(twoColumnWrapper, BorderLayout.NORTH);
      // The holders stay at their preferred height at the top, and the buttons are pinned to the
      // bottom edge.
      add(buttonPanel,      BorderLayout.SOUTH);

      setBorder(BorderUtil.createEmptyBorder(WhiteSpace.border));
   }

   @Override
   public void actionPerformed(ActionEvent event)
   {
      // compareTo returning 0 means the strings are equal; any other command falls through both
      // branches and changes nothing.
      if (event.getActionCommand().compareTo("READONLY") == 0)
      {
         // All six holders receive the same flag, and none depends on another, so their order does
         // not matter.
         textFieldHolder1.setReadOnly(true);
         textFieldHolder2.setReadOnly(true);
         textFieldHolder3.setReadOnly(true);         
         
         comboBoxHolder1.setReadOnly(true);
         comboBoxHolder2.setReadOnly(true);
         comboBoxHolder3.setReadOnly(true);
      }
      else if (event.getActionCommand().compareTo("READWRITE") == 0)
      {
         // Clearing the flag returns every holder to editable, including the second and third
         // fields, which were not editable or enabled to begin with.
         textFieldHolder1.setReadOnly(false);
         textFieldHolder2.setReadOnly(false); 
         textFieldHolder3.setReadOnly(false);         
         
         comboBoxHolder1.setReadOnly(false);
         comboBoxHolder2.setReadOnly(false);
         comboBoxHolder3.setReadOnly(false);
      }
   }
}
