package com.renlaria.gui.tools;

import javax.swing.Icon;
import javax.swing.JPanel;

/**
 * An custom panel which provides user manipulation of settings. Instances of this interface are
 * inserted into a SettingsWindow to customize the available settings offered by a program.
 */
public interface SettingsTool {

    /**
     * May return null, as MemorySettingsTool does for both icons.
     */
    Icon getLargeIcon();

    Icon getSmallIcon();

    String getName();

    JPanel getPanel();

    /**
     * Invoked when the tool is added to a SettingsWindow.
     */
    void init(SettingsWindow containingPanel);

    /**
     * Invoke when user selects to apply the currently edited settings.
     */
    void done();

    /**
     * Invoked when the user cancels (doesn't apply) the settings.
     */
    void cancel();

    /**
     * Invoked when the tools panel is displayed.
     */
    void start();

    /**
     * Invoked when the pane is switched out of view.
     */
    void stop();
}
