/*
 * Builds a CxDualListboxHolder over two list models, finds its buttons by tool tip, and checks
 * that Add moves the selected item to the end of the chosen list and Remove All moves every chosen
 * item back.
 */
package com.renlaria.gui.listbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.util.Arrays;

import javax.swing.AbstractButton;
import javax.swing.DefaultListModel;

import org.junit.Test;

public class CxDualListboxHolderTest
{
  private static DefaultListModel model(String... items)
  {
    DefaultListModel model = new DefaultListModel();
    for (String item : items)
      model.addElement(item);
    return model;
  }

  private static AbstractButton button(Component c, String toolTip)
  {
    // toolTip.equals is called on the argument, so buttons without a tool tip are skipped rather
    // than failing.
    if (c instanceof AbstractButton && toolTip.equals(((AbstractButton) c).getToolTipText()))
      return (AbstractButton) c;
    for (Component child : c instanceof Container ? ((Container) c).getComponents() : new Component[0])
    {
      AbstractButton found = button(child, toolTip);
      if (found != null)
        return found;
    }
    return null;
  }

  @Test(timeout = 20000)
  public void buttonsMoveTheSelectedItemsAndAllItems()
  {
    DefaultListModel available = model("a", "b", "c");
    DefaultListModel chosen = model("d");
    CxDualListboxHolder holder = new CxDualListboxHolder(available, chosen,
        Arrays.asList("a", "b", "c", "d"), "Available", "Chosen");
    // Selects "b".
    holder.getAvailableList().setSelectedIndex(1);
    button(holder, "Add").doClick();
    assertEquals("[a, c]", available.toString());
    // The moved item is appended after the existing "d".
    assertEquals("[d, b]", chosen.toString());
    assertTrue(holder.isDirty());

    button(holder, "Remove All").doClick();
    // Returned items are appended in the chosen list's order, after those already available.
    assertEquals("[a, c, d, b]", available.toString());
    assertEquals(0, chosen.size());
  }
}
