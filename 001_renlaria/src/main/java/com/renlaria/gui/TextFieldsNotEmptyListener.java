package com.renlaria.gui;

import com.renlaria.util.TextUtils;

import java.util.ArrayList;
import java.util.List;

import javax.swing.Action;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.JTextComponent;

import org.apache.log4j.Category;

/**
 * An instance of this class listens to document events and enables or
 * disables the given action whenever the text changes.
 * <P>
 * The "enable" logic for the action is as follows:
 * <p>
 * If one textcomponent: the action is enabled if the component is not
 * empty or blank; allMustHaveText is ignored.
 * </p>
 * <p>
 * If more than one textcomponent:
 * </p>
 * <p>
 * allMustHaveText == false: the action is enabled if any of the
 * components is not empty or blank </p>
 * <p>
 * allMustHaveText == true: the action is enabled if all of the
 * components are not empty or blank </p>
 *
 */
public class TextFieldsNotEmptyListener implements DocumentListener {
    private List<JTextComponent> textComponents =		new ArrayList<>();
    private Action action;
	private boolean allMustHaveText;

	private static  Category	logCategory =
	Category.getInstance (com.renlaria.gui.TextFieldsNotEmptyListener.class
					  .getName());

	public TextFieldsNotEmptyListener(JTextComponent aTextComponent,
			Action anAction)
	{
		// With this constructor allMustHaveText stays false, which has no effect for a single
		// component.
		textComponents.add(aTextComponent);
		action =		anAction;
	}

    public TextFieldsNotEmptyListener(JTextComponent[] someTextComponents,
			Action anAction, boolean pAllMustHaveText) {
        for (int i =		0; i < someTextComponents.length; i++) {
			textComponents.add(someTextComponents[i]);
        }

        action =		anAction;
        allMustHaveText =		pAllMustHaveText;
    }

	private static  Category getLog() {
		return logCategory;
	}

	protected boolean shouldEnable() {
		// With zero components the any-branch runs and the action is disabled. Blank text, meaning
		// only whitespace, counts as empty.
		int numComponents =		this.textComponents.size();
		boolean enable;
		String text;

		if (numComponents == 1) {
			JTextComponent tc =			(JTextComponent) textComponents.get(0);
			text =			tc.getText();

			if ((!TextUtils.isStringNullEmptyOrBlank(text))) {
				enable =				true;
			} else {
				enable =				false;
			}

		} else {
			if (allMustHaveText) {
				// Starts true and breaks at the first blank component; an any-match starts false
				// and breaks at the first non-blank one.
				enable =				true;

				for (int i =		0; i < numComponents; i++) {
					JTextComponent tc =			(JTextComponent) textComponents.get(i);
					text =			tc.getText();

					if (TextUtils.isStringNullEmptyOrBlank(text)) {
						enable =				false;
						break;
					}
				}
			} else {
				enable =				false;

				for (int i =		0; i < numComponents; i++) {
					JTextComponent tc =			(JTextComponent) textComponents.get(i);
					text =			tc.getText();

					if (!TextUtils.isStringNullEmptyOrBlank(text)) {
						enable =				true;
						break;
					}
				}
			}
		}
		return enable;
	}

    public void run() {
		boolean enable =		shouldEnable();

		// Called on every document edit, including attribute-only changes, so the action state
		// always tracks the current text.
		action.setEnabled(enable);
	}

    public void changedUpdate(DocumentEvent e) {
		run();
	}

    public void insertUpdate(DocumentEvent e) {
		run();
	}

    public void removeUpdate(DocumentEvent e) {
		run();
	}
}
