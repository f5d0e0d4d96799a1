/*
 * Builds a frame whose button and menu item share one Action carrying a ctrl-T accelerator and a T
 * mnemonic, so a user can check by hand whether Swing applies them to both. build(true) would pass
 * both components through the SwingBugHandler fixes, while run builds them without the fixes.
 */
package com.renlaria.gui;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.KeyStroke;

public class SwingBugHandlerTest {
	JFrame frame = new JFrame("SwingBugHandlerTest");
	JMenu menu = new JMenu("Test");
	public static void main(String[] args) {
		
		(new SwingBugHandlerTest()).run();
   }
	public void run() {
		build(false);
		frame.setVisible(true);
	}
	static class TestAction extends AbstractAction {
		/**
		 * Counts invocations, so repeated triggering by click, mnemonic or accelerator shows up in
		 * the printed call number.
		 */
		private int callnum;
		TestAction(SwingBugHandlerTest outer) {
			super("Test");
			KeyStroke accelerator = KeyStroke.getKeyStroke("control T");
			this.putValue(ACCELERATOR_KEY, accelerator);
			Integer mnemonic = GUIUtilities.createMnemonicInteger("T");
			this.putValue(MNEMONIC_KEY, mnemonic);
		}
		public void actionPerformed(ActionEvent event) {
			System.out.println("TestAction performed; call #"+(++callnum));
		}
	}
	protected void build(boolean useFix) {
		Action action = new TestAction(this);
		JButton button = new JButton(action);
		
		JMenuItem menuItem = new JMenuItem(action);
		// The fixes run only after both components are created from the Action, because they copy
		// the Action's values onto the already built components.
		if (useFix) {
			SwingBugHandler.fixButton(button);
			SwingBugHandler.fixMenuItem(menuItem);
		}
		
		JMenu menu =  new JMenu("Test");
		menu.add(menuItem);
		JMenuBar menuBar = new JMenuBar();
		menuBar.add(menu);
		frame.setJMenuBar(menuBar);
		JPanel panel = new JPanel(new BorderLayout());
		panel.add(button, BorderLayout.CENTER);
		JPanel enlargedPanel = new MinimumPreferredSizePanel(new Dimension(300, 300), panel);
		frame.setContentPane(enlargedPanel);
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
      frame.pack();
	}
}
