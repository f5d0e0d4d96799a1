/*
 * Builds a sample contact form with name, home address and work address groups plus a free-text
 * comment, each added as a titled area to a CxCollapsibleAreaPanel. Everything is built once in
 * the constructor, and the stacked areas sit inside a vertical scroll pane that fills this panel.
 * The panel holds no state and has no listeners of its own.
 */
package com.renlaria.gui.demo;

import com.renlaria.gui.panel.CxCollapsibleAreaPanel;
import com.renlaria.gui.panel.CxTwoColumnWrapper;
import com.renlaria.gui.util.BorderUtil;
import com.renlaria.gui.util.WhiteSpace;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

/**
 * This test shows how to create a custom collapsible pane similar
 * to what
 * exists in Eclipse or Apple's Mail.
 * 
 * 
 */
public class CollapsiblePaneTests
    extends JPanel {

  public CollapsiblePaneTests() {
    super();

    // TwoColumnPanels can serve as basic swing containers
    CxTwoColumnWrapper namePanel = new CxTwoColumnWrapper("Name");
    // Each addPair call adds a label with a 12-column text field to the group.
    namePanel.addPair("First", new JTextField(12));
    namePanel.addPair("Middle", new JTextField(12));
    namePanel.addPair("Last", new JTextField(12));

    CxTwoColumnWrapper homeAddressPanel = new CxTwoColumnWrapper(
        "Home Address");
    homeAddressPanel.addPair("Street", new JTextField(12));
    homeAddressPanel.addPair("City", new JTextField(12));
    homeAddressPanel.addPair("State", new JTextField(12));
    homeAddressPanel.addPair("Zipcode", new JTextField(12));

    CxTwoColumnWrapper workAddressPanel = new CxTwoColumnWrapper(
        "Work Address");
    workAddressPanel.addPair("Street", new JTextField(12));
    workAddressPanel.addPair("City", new JTextField(12));
    workAddressPanel.addPair("State", new JTextField(12));
    workAddressPanel.addPair("Zipcode", new JTextField(12));

    // The 5-row, 10-column text area gets its own scroll pane, so long comments scroll inside the
    // area and the form stays the same size.
    JTextArea commentTextArea = new JTextArea(5, 10);
    JScrollPane commentScrollPane = new JScrollPane(commentTextArea);

    CxCollapsibleAreaPanel collapsibleAreaPanel = new CxCollapsibleAreaPanel();
    collapsibleAreaPanel.setBorder(BorderUtil
        .createEmptyBorder(WhiteSpace.border));
    // Areas stack in the order they are added; Name is passed false and the other three true for
    // the same flag.
    collapsibleAreaPanel.addArea("Name", namePanel, false);
    collapsibleAreaPanel.addArea("Home Address", homeAddressPanel, true);
    collapsibleAreaPanel.addArea("Work Address", workAddressPanel, true);
    collapsibleAreaPanel.addArea("Comment", commentScrollPane, true);

    // The outer scroll pane lets the whole stack scroll when the open areas grow taller than the
    // visible space; the bar appears only then.
    JScrollPane detailsScrollPane = new JScrollPane(collapsibleAreaPanel);
    detailsScrollPane
        .setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);

    // With BorderLayout CENTER, the scroll pane takes all the space in this panel.
    setLayout(new BorderLayout());
    add(detailsScrollPane, BorderLayout.CENTER);
  }

}
