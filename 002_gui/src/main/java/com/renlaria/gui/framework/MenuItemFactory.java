/*
 * Builds a menu item from an ItemType: a new GenericAction named by the type, an accelerator
 * parsed from its KeyStroke text, and a mnemonic and icon fetched through GUIUtilities.
 */
package com.renlaria.gui.framework;

import com.renlaria.gui.GUIUtilities;
import com.renlaria.gui.I18N2;

import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

public final class MenuItemFactory
{
  private MenuItemFactory()
  {
  }

  public static JMenuItem create(ItemType type)
  {
    // Each call makes its own GenericAction, whose enabled state changes only when
    // forceEnabledCheck is called on it.
    JMenuItem theMenuItem = new JMenuItem(new GenericAction(type
        .getActionName()));
    theMenuItem.setAccelerator(KeyStroke.getKeyStroke(type.getKeyStroke()));
    GUIUtilities.setMnemonic(theMenuItem, type.getMnemonicKey(),
        I18N2.getBundle());
    theMenuItem.setIcon(GUIUtilities.getImageIcon(type.getIconName()));
    
    return theMenuItem;
  }

}
