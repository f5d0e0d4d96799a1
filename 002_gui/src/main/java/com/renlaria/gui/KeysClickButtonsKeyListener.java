/*
 * A key listener that clicks a button when a typed character matches a key in its map. The
 * factories map the codes VK_ESCAPE and VK_ENTER, whose values equal the Escape and newline
 * characters, to the given buttons.
 */
package com.renlaria.gui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.Hashtable;
import java.util.Map;

import javax.swing.JButton;

public class KeysClickButtonsKeyListener extends KeyAdapter {
	private Map map;

	public KeysClickButtonsKeyListener(Map aMap) {
		map = aMap;
	}

	public void keyTyped(KeyEvent e) {
		// The typed character's code is the lookup key, so typing Escape gives 27 and matches the
		// entry stored under VK_ESCAPE.
		Integer wrapper = new Integer(e.getKeyChar());
		Object value = map.get(wrapper);
		if (value != null) {
			// Consuming the event keeps other handlers from acting on the same key.
			e.consume();
			JButton button = (JButton)value;
			button.doClick();
		}
	}

	public static KeyListener createEscapeKeyListener(JButton buttonEscape) {
		Map map = new Hashtable();
		addPair(map, KeyEvent.VK_ESCAPE, buttonEscape);
		return new KeysClickButtonsKeyListener(map);
	}

	public static KeyListener createEnterKeyListener(JButton buttonEscape) {
		Map map = new Hashtable();
		addPair(map, KeyEvent.VK_ENTER, buttonEscape);
		return new KeysClickButtonsKeyListener(map);
	}

	private static void addPair(Map map, int key, JButton button) {
		// Null buttons are skipped because Hashtable rejects null values.
		if (button != null) {
			Integer integer = new Integer(key);
			map.put(integer, button);
		}
	}

	public static KeyListener createEnterAndEscapeKeyListener(JButton buttonEnter, JButton buttonEscape) {
		Map map = new Hashtable();
		addPair(map, KeyEvent.VK_ESCAPE, buttonEscape);
		addPair(map, KeyEvent.VK_ENTER, buttonEnter);
		return new KeysClickButtonsKeyListener(map);
	}

}
