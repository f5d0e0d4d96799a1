/*
 * Menu action that opens a modal-style about dialog showing a splash screen panel, titled with the
 * same localized string used as the action's name.
 */
package com.renlaria.rosetta;

import com.renlaria.gui.GUIUtilities;
import com.renlaria.gui.TwoGraphicSplashScreenDialog;

import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JDialog;
import javax.swing.KeyStroke;

public class AboutRosettaAction extends AbstractAction {

    View view;

    //Constructor
    public AboutRosettaAction(View aView) {
        super(RosettaRes.getBundle().getString("ABOUT_ROSETTA_J"));

        putValue(Action.MNEMONIC_KEY, Main.getMnemonicR("MNEMONIC_ABOUT_ROSETTA"));
        // Bound to Ctrl+B; the mnemonic above is looked up from a resource key rather than fixed
        // here.
        putValue(Action.ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_B, InputEvent.CTRL_MASK));
        this.view = aView;
    }

    public void actionPerformed(ActionEvent e) {

        final String title = RosettaRes.getBundle().getString("ABOUT_ROSETTA_J");

        // The dialog's owner is the view given to the constructor, while its placement below uses
        // Main.getView().
        final JDialog aboutDialog = new TwoGraphicSplashScreenDialog(view, title,
            new SplashScreenPanel(true));

        GUIUtilities.positionSubordinateContainer(Main.getView(), aboutDialog);
        // Positioning happens before show() so the dialog first appears already placed over the
        // main window.
        aboutDialog.show();
    }
}
