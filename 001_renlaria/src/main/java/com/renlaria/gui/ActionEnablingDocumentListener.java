package com.renlaria.gui;

import com.renlaria.util.BooleanEvaluator;

import javax.swing.Action;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Maintains reference to a <code>javax.swing.Action</code> and a <code>
 * com.renlaria.util.BooleanEvaluator</code>.  Whenever the Document changes that
 * this document listener is attached to, it uses the BooleanEvaluator to
 * decide if the action should be enabled or not.
 */
class ActionEnablingDocumentListener implements DocumentListener {
	private BooleanEvaluator actionEnableEvaluator;
	private Action targetAction;
	/**
	 * Both fields start null, so updateActionEnabledState does nothing until a target action is
	 * set.
	 */
	public ActionEnablingDocumentListener() {
		this(null, null);
	}
	public ActionEnablingDocumentListener(Action aTargetAction,
	BooleanEvaluator anActionEnableEvaluator) {
		this.setTargetAction(aTargetAction);
		this.setActionEnableEvaluator(anActionEnableEvaluator);
	}
	public void setTargetAction(Action aTargetAction) {
		targetAction = aTargetAction;
	}
	public Action getTargetAction() {
		return targetAction;
	}
	public void setActionEnableEvaluator(BooleanEvaluator anActionEnableEvaluator) {
		actionEnableEvaluator = anActionEnableEvaluator;
	}
	public BooleanEvaluator getActionEnableEvaluator() {
		return actionEnableEvaluator;
	}
	/**
	 * With no target action this is a no-op; with no evaluator the action is always enabled.
	 */
	public void updateActionEnabledState() {
		if (this.getTargetAction() != null) {
			boolean shouldEnable = (this.getActionEnableEvaluator() != null)
				? ((this.getActionEnableEvaluator().getBooleanValue())) : true;
			this.getTargetAction().setEnabled(shouldEnable);
		}
	} // updateActionEnabledState()
	// -- DocumentListener implementation (start)
	/**
	 * @see javax.swing.event.DocumentListener
	 */
	public void changedUpdate(DocumentEvent e) {
		// Every kind of document change re-evaluates, so the action tracks the text after each
		// insert, removal or attribute change.
		updateActionEnabledState();
	}
	/**
	 * @see javax.swing.event.DocumentListener
	 */
	public void insertUpdate(DocumentEvent e) {
		updateActionEnabledState();
	}
	/**
	 * @see javax.swing.event.DocumentListener
	 */
	public void removeUpdate(DocumentEvent e) {
		updateActionEnabledState();
	}
	// -- DocumentListener implementation (end)
} // ActionEnablingDocumentListener
