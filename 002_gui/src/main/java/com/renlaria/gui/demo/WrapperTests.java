/*
 * Shows two titled two-column wrappers side by side, each holding three labelled text-field
 * holders, to compare the wrapper's appearance.
 */
package com.renlaria.gui.demo;

import com.renlaria.gui.CxTextFieldHolder;
import com.renlaria.gui.panel.CxTwoColumnWrapper;

import java.awt.GridLayout;

import javax.swing.JPanel;
import javax.swing.JTextField;

public class WrapperTests extends JPanel
{   
   public WrapperTests()
   {
      CxTwoColumnWrapper  twoColumnWrapperEtched = new CxTwoColumnWrapper("Name");
      // Each pair gets its own new holder and text field; a component can have only one parent, so
      // none of them can be shared between pairs.
      twoColumnWrapperEtched.addPair("First", new CxTextFieldHolder(new JTextField(12)));
      twoColumnWrapperEtched.addPair("Middle", new CxTextFieldHolder(new JTextField(12)));
      twoColumnWrapperEtched.addPair("Last", new CxTextFieldHolder(new JTextField(12)));      
            
      CxTwoColumnWrapper  twoColumnWrapperNamed  = new CxTwoColumnWrapper("Pets");
      twoColumnWrapperNamed.addPair("Dog", new CxTextFieldHolder(new JTextField(12)));
      twoColumnWrapperNamed.addPair("Cat", new CxTextFieldHolder(new JTextField(12)));
      twoColumnWrapperNamed.addPair("Horse", new CxTextFieldHolder(new JTextField(12)));

      // GridLayout with one row and zero columns adds a column per child, so the two wrappers
      // share the width equally.
      setLayout(new GridLayout(1, 0));
      add(twoColumnWrapperEtched);      
      add(twoColumnWrapperNamed);
   }
}
