package com.renlaria.gui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.Hashtable;
import java.util.Map;

import javax.swing.JButton;

/**
 *A KeyListener that allows you to map typed key characters to the button you
 *want clicked when this key is typed.  This is really handy for
 *dialogs when you would like the <i>Enter</i> key to be the default button,
 *or the <i>Escape</i> key to be the cancel button.
 *
 *<br>You construct a KeysClickButtonsKeyListener with a Map
 *or with static factory methods, then you add the
 *KeysClickButtonsKeyListener to one or more components (you can use the
 *same listener for all of them).
 *
 *<h3>An Example</h3>
 *If there are two components for which you would want the
 *<i>Escape</i> key to be the cancel button, create a KeysClickButtonsKeyListener
 *by calling createEscapeKeyListener(), then
 *add the KeysClickButtonsKeyListener to the two components you care about.
 */
public class KeysClickButtonsKeyListener extends KeyAdapter {
  /**
   *The map provided to this KeysClickButtonsKeyListener in the constructor.
   */
  private Map map;

  /**
   *Constructs this KeyListener with the specified map.
   *A key that has a mapping to a button has the meaning "when this key
   *is typed, click this button"; the key event is then consumed.
   *
   *@param aMap a Map where each key is an Integer holding a key character
   *and its value is a JButton to <I>doClick()</i> when the corresponding
   *component receives the key event.
   */
  public KeysClickButtonsKeyListener(Map aMap) {
    map = aMap;
  }

  /**
   * Only keys present in the map are consumed, and their button is clicked; all other keys pass
   * through.
   */
  public void keyTyped(KeyEvent e) {
    // The typed char becomes an int, so the map keys must be Integer; VK_ENTER and VK_ESCAPE match
    // the '\n' and ESC characters.
    Integer wrapper = new Integer(e.getKeyChar());
    Object value = map.get(wrapper);
    if (value != null) {
      // consume the event so that it doesn't go any further
      e.consume();
      JButton button = (JButton)value;
      button.doClick();
    }
  }

  /**
   *Creates a KeysClickButtonsKeyListener that maps the <i>Escape</i> key to
   *the specified button, and returns it.
   *
   *If you supply a null JButton, an empty Map is passed to the
   *constructor of this KeysClickButtonsKeyListener.
   */
  public static KeyListener createEscapeKeyListener(JButton buttonEscape) {
    Map map = new Hashtable();
    addPair(map, KeyEvent.VK_ESCAPE, buttonEscape);
    return new KeysClickButtonsKeyListener(map);
  }

  /**
   *Creates a KeysClickButtonsKeyListener that maps the <i>Enter</i> (or <i>Return</i>) key
   *to the specified button, then returns the KeyListener.
   *
   *If you supply a null JButton, an empty Map is passed to the
   *constructor of this KeysClickButtonsKeyListener.
   */
  public static KeyListener createEnterKeyListener(JButton buttonEscape) {
    // The parameter name says escape, but the button is mapped to Enter.
    Map map = new Hashtable();
    addPair(map, KeyEvent.VK_ENTER, buttonEscape);
    return new KeysClickButtonsKeyListener(map);
  }

  /**
   *Adds an entry mapping the specified key to the specified button.
   *
   *If the specified <I>button</i> is null, nothing is added.
   */
  private static void addPair(Map map, int key, JButton button) {
    // A null button leaves no entry, so that key passes through unconsumed.
    if (button != null) {
      Integer integer = new Integer(key);
      map.put(integer, button);
    }
  }

  /**
   *Creates a KeysClickButtonsKeyListener that maps <i>Escape</i> and
   *<i>Enter</i> keys to the
   *buttons you pass in.  Often, you will want the Escape key to cancel
   *the dialog, and want the Enter key to be the OK (or <i>Submit</i>, <i>Close</i>,
   *etc.) button.  Null parameters
   *can be used, meaning there will be no mapping for that key.
   *
   */
  public static KeyListener createEnterAndEscapeKeyListener(
      JButton buttonEnter, JButton buttonEscape) {
    Map map = new Hashtable();
    // The two keys are different, so neither mapping overwrites the other.
    addPair(map, KeyEvent.VK_ESCAPE, buttonEscape);
    addPair(map, KeyEvent.VK_ENTER, buttonEnter);
    return new KeysClickButtonsKeyListener(map);
  }
}
