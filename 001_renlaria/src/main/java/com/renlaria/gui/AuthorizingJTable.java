/*
 * A table whose visibility and enabled state are each gated by a swappable GUIAuthorizer, which is
 * consulted every time Swing asks isVisible or isEnabled, so replacing an authorizer takes effect
 * on the next query; main builds a sample color table and lets the -v and -e arguments replace
 * these authorizers.
 */
package com.renlaria.gui;

import javax.swing.JFrame;
import javax.swing.JTable;
import javax.swing.table.TableModel;

/**
 * A <code>JTable</code> that uses an instance of a <code>GUIAuthorizer</code>
 * interface to help determine authorization for user interface operations.
 */
public class AuthorizingJTable extends JTable {
	private GUIAuthorizer viewing  = new DefaultGUIAuthorizer();
	private GUIAuthorizer enabling = new DefaultGUIAuthorizer();
	public AuthorizingJTable() {
	}
	public AuthorizingJTable(TableModel model) {
		super(model);
	}
	public boolean isVisible() {
		// Both the authorizer and the normal Swing flag must agree; the authorizer is asked first,
		// so super.isVisible is read only when it allows.
		return this.viewing.isAllowed() && super.isVisible();
	}
	public boolean isEnabled() {
		return this.enabling.isAllowed() && super.isEnabled();
	}
	public void setViewPermission(GUIAuthorizer theAuthorizer) {
		viewing = theAuthorizer;
	}
	public GUIAuthorizer getViewPermission() {
		return viewing;
	}
	public void setEnablingPermission(GUIAuthorizer theAuthorizer) {
		enabling = theAuthorizer;
	}
	public GUIAuthorizer getEnablingPermission() {
		return enabling;
	}
	public static void main(String[] args) {
		TableModel model = DialogLauncherTestFrame.createSampleColorTableModel(true);
		AuthorizingJTable table = new AuthorizingJTable(model);
		// Each argument is checked against both flags, so passing "-v -e" replaces both
		// authorizers and any other argument is ignored.
		if (args.length > 0) {
			for (int i = 0; i < args.length; i++) {
				if (args[i].equals("-v"))
					table.setViewPermission(new UnconditionalGUIAuthorizer(false));
				if (args[i].equals("-e"))
					table.setEnablingPermission(new UnconditionalGUIAuthorizer(false));
			}
		}
		JFrame testFrame = new JFrame("AuthorizingJTable Test");
		testFrame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		testFrame.getContentPane().add(table, "Center");
		testFrame.pack();
		testFrame.setVisible(true);
	}
} // AuthorizingJTable
