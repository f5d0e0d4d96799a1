/*
 * A demo panel that shows the standard Swing text inputs and data controls. The text components
 * sit in labelled pairs along the top. A list, a table and a tree sit in tabs that fill the rest
 * of the panel. Everything is built once in the constructor, and no listeners or later updates are
 * attached.
 */
package com.renlaria.gui.demo;

import com.renlaria.gui.panel.CxTwoColumnWrapper;
import com.renlaria.gui.util.BorderUtil;
import com.renlaria.gui.util.WhiteSpace;

import java.awt.BorderLayout;

import javax.swing.JEditorPane;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenuBar;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JTree;

public class MenuingTests extends JPanel
{
   private JMenuBar menuBar;
   
   public MenuingTests()
   {           
       // input fields
       JTextField         textfield      = new JTextField(18);
       // Five rows by ten columns only sets the preferred size; the scroll pane it is wrapped in
       // below lets longer text scroll instead of growing the row.
       JTextArea          textArea       = new JTextArea(5, 10); 
       // The "text/html" content type makes the pane edit its text as HTML rather than plain text,
       // starting from an empty document.
       JEditorPane        editorPane     = new JEditorPane("text/html", ""); 
       JPasswordField     passwordTextField = new JPasswordField();
       JFormattedTextField formattedTextField = new JFormattedTextField();
      
       // input controls
       JTree              tree = new JTree();
       JList              list = new JList(new String[] { "Tracker", "IMSMA", "NCSS", "GCSS" });       
       
       // The table is built from a row array and a header array; each row holds four cells to
       // match the four column names, so adding a column means extending every row too.
       JTable             table = new JTable
                             (
                                new Object[][] 
                                          {
                                             { "Anna", "?", "Sample", "35" },
                                             { "Ben", "?", "Tester", "30" },                                             
                                             { "Carla", "?", "Demo", "25" },
                                             { "Dana", "?", "Placeholder", "25" },
                                             { "Evan", "?", "Fictus", "30" },
                                             { "Fay", "?", "Nominal", "35" },
                                          },
                                new Object[] { "First", "Middle", "Last", "Age" }
                             );
       
       // panel containing text fields
       CxTwoColumnWrapper tcw1 = new CxTwoColumnWrapper();
       tcw1.addPair(new JLabel("JTextField:"), textfield);
       // The multi-line components go inside scroll panes so they keep their preferred height in
       // the pair layout and scroll when the content is longer.
       tcw1.addPair(new JLabel("JTextArea:"), new JScrollPane(textArea));
       tcw1.addPair(new JLabel("JEditorPane:"), new JScrollPane(editorPane));
       tcw1.addPair(new JLabel("JPasswordField:"), passwordTextField);
       tcw1.addPair(new JLabel("JFormattedTextField:"), formattedTextField);
       
       
       // tab pane containing controls        
       JTabbedPane  tabbedPane = new JTabbedPane();
       tabbedPane.add("JList:", new JScrollPane(list));
       // A JTable shows its column header automatically only when it sits in a JScrollPane, which
       // is why the table is wrapped here.
       tabbedPane.add("JTable:", new JScrollPane(table));
       tabbedPane.add("JTree:", new JScrollPane(tree));        
               
       // main layout       
       setLayout(new BorderLayout());
       // NORTH keeps the pairs at their preferred height, while CENTER gives the tabs all
       // remaining space, so only the tabs grow when the panel is resized.
       add(tcw1,      BorderLayout.NORTH);
       add(tabbedPane, BorderLayout.CENTER);
       
       // An empty border of WhiteSpace.border pads all four sides so the components do not touch
       // the panel edge.
       setBorder(BorderUtil.createEmptyBorder(WhiteSpace.border));       
   }
}
