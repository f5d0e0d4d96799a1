/*
 * Builds a dialog with old, new and verify password fields above OK and Cancel buttons, and
 * enables or disables the caller's OK action as the user types. One ActionEnablingDocumentListener
 * is attached to all three field documents and re-evaluates a BooleanEvaluator on every edit; by
 * default that evaluator reads the dialog's own three getters. Cancel, the Escape key and the
 * close action all use the same CloseWindowAction.
 */
package com.renlaria.gui;

import com.renlaria.util.BooleanEvaluator;
import com.renlaria.util.LogUtils;
import com.renlaria.util.TextUtils;
import com.renlaria.util.UIStrings;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Frame;

import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JPasswordField;

import org.apache.log4j.Category;

/**
 * A dialog with fields for the old password, the new password and its
 * verification, plus OK and cancel buttons.
 */
public class ChangePasswordDialog extends TDialog {
	private static Category logCategory = 
			Category.getInstance(ChangePasswordDialog.class.getName());

	private JPasswordField pwFieldOld;
	private JPasswordField pwFieldNew;
	private JPasswordField pwFieldVerify;
	private JButton okButton;
	private JButton cancelButton;
	private Action okAction;
	private Action cancelAction;
	private JPanel mainPanel;
	/**
	 * Created in a field initializer, so it already exists when init registers it on the password
	 * documents.
	 */
	private ActionEnablingDocumentListener okEnabler =
			new ActionEnablingDocumentListener();
	/**
	 * Built during field initialization, before the constructor body runs, and then handed to
	 * okEnabler in init.
	 */
	private BooleanEvaluator okActionEvaluator = this.createDefaultOkActionEvaluator();

	public ChangePasswordDialog(
		Dialog owner, String title, boolean modal, Action anOkAction)
	{
		super(owner, title, modal);
		this.okAction = anOkAction;
		this.init();
	}
	public ChangePasswordDialog(
		Frame owner, String title, boolean modal, Action anOkAction)
	{
		super(owner, title, modal);
		this.okAction = anOkAction;
		this.init();
	}
	private static Category getLog() {
		return logCategory;
	}

	private void init() {
		mainPanel = new JPanel(new BorderLayout());
		mainPanel.setBorder(GUIUtilities.createStandardEmptyBorder());
		// The password panel is built before the button panel, and cancelAction only exists once
		// createButtonPanel has run, so the escape and close bindings below must come after it.
		JPanel pwPanel = this.createPasswordPanel();
		mainPanel.add(pwPanel, "Center");
		JPanel centerSouthPanel = createButtonPanel();
		mainPanel.add(centerSouthPanel, "South");

		this.setContentPane(mainPanel);

		this.setEscapeKeyAction(cancelAction);
		this.setCloseAction(cancelAction);
		// Stops the window from closing on its own, leaving closing to the close action registered
		// just above.
		this.setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);

		this.setOkActionEnableEvaluator(okActionEvaluator);
		// Applies the evaluator once up front because no document event has fired yet; it changes
		// nothing while okEnabler has no target action.
		this.okEnabler.updateActionEnabledState();
		this.pack();
		this.setInitiallyFocusedComponent(this.pwFieldOld);
	}
	protected JPanel createButtonPanel() {
		cancelAction = new CloseWindowAction(
			UIStrings.getBundle().getString("CANCEL"));
		Action[] actions = {
			okAction,
			cancelAction,
		};
		StandardButtonPanel sbpanel = new StandardButtonPanel(actions);
		this.cancelButton = sbpanel.getButton(cancelAction);
		okButton = sbpanel.getButton(okAction);
		this.setDefaultButton(okButton);
		JPanel panel = GUIUtilities.createSingleComponentBorderLayoutPanel(
			sbpanel, "East");
		panel.setBorder(BorderFactory.createEmptyBorder(12, 0, 0, 0));
		return panel;
	}
	protected Component[] createPasswordFieldArray() {
		JPasswordField[] fields = new JPasswordField[3];
		for (int i = 0; i < fields.length; i++) {
			fields[i] = new JPasswordField(30);
			fields[i].getDocument().addDocumentListener(okEnabler);
		}
		// The array order fixes which field is old, new and verify, and it must line up with the
		// label keys in createPasswordLabelKeyArray.
		this.pwFieldOld = fields[0];
		this.pwFieldNew = fields[1];
		this.pwFieldVerify = fields[2];
		return fields;
	}
	protected String[] createPasswordLabelKeyArray() {
		String[] labelResourceKeys = {
			"OLD_PASSWORD",
			"NEW_PASSWORD",
			"VERIFY_PASSWORD",
		};
		return labelResourceKeys;
	}
	protected JPanel createPasswordPanel() {
		return new LabeledComponentGridPanel(
			this.createPasswordLabelKeyArray(), UIStrings.getBundle(),
			this.createPasswordFieldArray(), false);
	}
	/**
	 * Clear fields.
	 */
	public void clear() {
		// Replacing text in a field that held any fires document events, so okEnabler re-evaluates
		// after clearing.
		this.pwFieldOld.setText(null);
		this.pwFieldNew.setText(null);
		this.pwFieldVerify.setText(null);
	}
	public void setOkActionEnableEvaluator(BooleanEvaluator evaluator) {
		this.okEnabler.setActionEnableEvaluator(evaluator);
		this.okEnabler.updateActionEnabledState();
	}
	public void setOkAction(Action action) {
		this.okAction = action;
		// Keeps the stored action, the button and the enabler's target in step, then recomputes
		// the new action's enabled state at once.
		this.okButton.setAction(okAction);
		this.okEnabler.setTargetAction(action);
		this.okEnabler.updateActionEnabledState();
	}
	public Action getOkAction() {
		return okAction;
	}
	public String getOldPassword() {
		return pwFieldOld.getText();
	}
	public String getNewPassword() {
		return pwFieldNew.getText();
	}
	public String getVerifyPassword() {
		return pwFieldVerify.getText();
	}
	public BooleanEvaluator createDefaultOkActionEvaluator() {
		return new ChangePasswordDialog.DefaultOkActionEvaluator();
	}
	public static void main(String[] args) {
		LogUtils.initLogging("Log");
		TDialog dialog = new ChangePasswordDialog(
			(Frame) null, "Change Password", true, new CloseWindowAction("Ok"));
		JFrame testFrame = new DialogLauncherTestFrame(dialog,
			"ChangePasswordDialogTest", "Launch Password Dialog", null);
		testFrame.setVisible(true);
	} // main (String[])

	/**
	 * Enables OK as soon as any one field is non-empty: an old password of "x" with the other two
	 * fields empty already yields true, and only three empty fields yield false.
	 */
	class DefaultOkActionEvaluator implements BooleanEvaluator {
		public boolean getBooleanValue() {
			return
				! TextUtils.isStringNullOrEmpty(getOldPassword()) ||
				! TextUtils.isStringNullOrEmpty(getNewPassword()) ||
				! TextUtils.isStringNullOrEmpty(getVerifyPassword());
		}
	} // ChangePasswordDialog.DefaultOkActionEvaluator{}
}
