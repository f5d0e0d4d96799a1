package com.renlaria.gui.tools;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JPanel;

public class MemorySettingsTool implements SettingsTool {

    private MemoryMonitor monitor;

    public MemorySettingsTool() {
        monitor = new MemoryMonitor();
        // The label is replaced by setAction below with the action's own name.
        final JButton gcButton = new JButton("System.gc()");

        gcButton.setAction(new AbstractAction("System.gc()") {

            public void actionPerformed(final ActionEvent e) {
                System.gc();
            }

        });
        // The button is added to the monitor panel itself, at its southern edge.
        monitor.add(gcButton, BorderLayout.SOUTH);
    }

    /* (non-Javadoc)
     * @see com.renlaria.gui.tools.SettingsTool#getLargeIcon()
     */
    public Icon getLargeIcon() {
        return null;
    }

    /* (non-Javadoc)
     * @see com.renlaria.gui.tools.SettingsTool#getSmallIcon()
     */
    public Icon getSmallIcon() {
        return null;
    }

    /* (non-Javadoc)
     * @see com.renlaria.gui.tools.SettingsTool#getName()
     */
    @Override
    public String getName() {
        return "Memory Monitor";
    }

    /* (non-Javadoc)
     * @see com.renlaria.gui.tools.SettingsTool#getPanel()
     */
    public JPanel getPanel() {
        return monitor;
    }

    /* (non-Javadoc)
     * @see com.renlaria.gui.tools.SettingsTool#init(com.renlaria.gui.tools.SettingsWindow)
     */
    public void init(final SettingsWindow containingPanel) {
        //do nothing
    }

    /* (non-Javadoc)
     * @see com.renlaria.gui.tools.SettingsTool#done()
     */
    public void done() {
        // The sampling started in start() is stopped on done, cancel and stop alike, so leaving
        // the window in any way ends it.
        monitor.surf.stop();
    }

    /* (non-Javadoc)
     * @see com.renlaria.gui.tools.SettingsTool#cancel()
     */
    public void cancel() {
        monitor.surf.stop();
    }

    /* (non-Javadoc)
     * @see com.renlaria.gui.tools.SettingsTool#start()
     */
    public void start() {
        monitor.surf.start();
    }

    /* (non-Javadoc)
     * @see com.renlaria.gui.tools.SettingsTool#stop()
     */
    public void stop() {
        monitor.surf.stop();
    }

    /**
     * Nothing to roll back, since this tool edits no settings.
     */
    public void revert() {

    }
}
