/*
 * Fixed set of menu item kinds, each carrying a translated action name, a KeyStroke text, a
 * mnemonic resource key and an icon file name, which MenuItemFactory turns into a menu item. The
 * private constructor means only these constants exist, built in declaration order when the class
 * loads.
 */
package com.renlaria.gui.framework;

import com.renlaria.gui.I18N2;

public final class ItemType
{
  /**
   * The translated name becomes the GenericAction's NAME, which the ActionSupport classes compare
   * with English literals such as "Undo" and "Copy", so they match only when the translation
   * yields those exact words.
   */
  public final static ItemType UNDO = new ItemType(I18N2.text("UNDO"),
      "control Z", "MNEMONIC_UNDO", "undo.png");

  public final static ItemType REDO = new ItemType(I18N2.text("REDO"),
      "control \\", "MNEMONIC_UNDO", "redo.png");

  public final static ItemType CUT = new ItemType(I18N2.text("CUT"),
      "control X", "MNEMONIC_CUT", "cut.png");

  public final static ItemType COPY = new ItemType(I18N2.text("COPY"),
      "control C", "MNEMONIC_COPY", "copy.png");

  public final static ItemType PASTE = new ItemType(I18N2.text("PASTE"),
      "control V", "MNEMONIC_PASTE", "paste.png");

  public final static ItemType SELECT_ALL = new ItemType(
      I18N2.text("SELECT_ALL"), "control A", "MNEMONIC_SELECT_ALL",
      "select-all.png");

  public final static ItemType CLEAR_SELECTION = new ItemType(
      I18N2.text("CLEAR_SELECTION"), "control \\",
      "MNEMONIC_CLEAR", "clear.png");

  public final static ItemType DELETE = new ItemType(
      I18N2.text("DELETE"), "control \\",
      "MNEMONIC_SELECT_ALL", "delete.png");

  public final static ItemType COLLAPSE_ALL = new ItemType(
      I18N2.text("COLLAPSE_ALL"), "control \\",
      "MNEMONIC_CLEAR", "collapse-all-hi.png");

  public final static ItemType EXPAND_ALL = new ItemType(
      I18N2.text("EXPAND_ALL"), "control \\",
      "MNEMONIC_CLEAR", "expand-all-hi.png");

  private final String actionName;

  /**
   * Text in KeyStroke.getKeyStroke format, e.g. "control Z" for Ctrl+Z.
   */
  private final String keyStroke;

  private final String mnemonicKey;

  private final String iconName;

  private ItemType(String aActionName, String aKeyStroke, 
      String aMnemonicKey, String aIconName)
  {
    this.actionName = aActionName;
    this.keyStroke = aKeyStroke;
    this.mnemonicKey = aMnemonicKey;
    this.iconName = aIconName;
  }

  public String getActionName()
  {
    return actionName;
  }

  public String getIconName()
  {
    return iconName;
  }

  public String getKeyStroke()
  {
    return keyStroke;
  }

  public String getMnemonicKey()
  {
    return mnemonicKey;
  }
}
