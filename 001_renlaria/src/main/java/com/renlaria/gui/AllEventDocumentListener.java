/*
 * Funnels every DocumentListener callback (change, insert and remove) into the single abstract
 * update method, so a subclass reacts to any edit in one place; main demonstrates this with two
 * password fields that share one listener reporting whether their texts match.
 */
package com.renlaria.gui;

import java.awt.GridLayout;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * An abstract class that responds to all <code>DocumentEvent</code>s by 
 * calling the abstract method <code>update(DocumentEvent)</code>.
 */
public abstract class AllEventDocumentListener implements DocumentListener {
	/**
	 * Receives the event unchanged from all three callbacks, so an implementation that needs to
	 * know the kind of edit must read it from the event itself.
	 */
	public abstract void update(DocumentEvent e);
	public void changedUpdate(DocumentEvent e) {
		update(e);
	}
	public void insertUpdate(DocumentEvent e) {
		update(e);
	}
	public void removeUpdate(DocumentEvent e) {
		update(e);
	}
	/**
	 * Test for this <code>DocumentEventListener</code>.
	 */
	public static void main(String[] args) {
		final JPasswordField pwset1 = new JPasswordField(30);
		final JPasswordField pwset2 = new JPasswordField(30);
		// Starts at YES because both fields begin empty and so are equal.
		final JLabel result = new JLabel("Password fields match? YES");
		JPanel content = new JPanel(new GridLayout(0, 1));
		content.add(pwset1);
		content.add(pwset2);
		content.add(result);
		// Create one listener, two document models.
		AllEventDocumentListener passwordListener = new AllEventDocumentListener() {
			public void update(DocumentEvent e) {
				// Compares the full texts on each edit: "ab" and "ab" give YES, while "ab" and "a"
				// give NO.
				boolean empty = pwset1.getText().equals(pwset2.getText());
				result.setText("Password fields match? " + ((empty) ? "YES" : "NO"));
			}
		};
		// Registering the same listener on both documents makes an edit in either field re-run the
		// comparison.
		pwset1.getDocument().addDocumentListener(passwordListener);
		pwset2.getDocument().addDocumentListener(passwordListener);
		JFrame testFrame = new JFrame("AllEventDocumentListener Test");
		testFrame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		testFrame.setContentPane(content);
		testFrame.pack();
		testFrame.setVisible(true);
	}
} // AllEventDocumentListener
