package com.renlaria.rosetta;

import com.renlaria.gui.CloseWindowAction;
import com.renlaria.gui.GUIUtilities;
import com.renlaria.gui.JavaLookAndFeel;
import com.renlaria.gui.StandardButtonPanel;
import com.renlaria.gui.TDialog;
import com.renlaria.gui.TFontChooserPanel;
import com.renlaria.util.UIStrings;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JPanel;

/**
 * Singleton dialog for editing the user preferences (table font and colors).
 */

public class PrefsDialog extends TDialog {

    /** i18n translation strings */
    private ResourceBundle rBundle = RosettaRes.getBundle();

    /** Font selection GUI */
    private TFontChooserPanel fontChooserPanel;
    
    /** Color selection GUI */
    private ColorSelectionPanel colorPanel;

    /** User preferences in a data model */
    private PrefsModel prefsModel = Main.getPreferences();

    /** Whether or not OK was pressed */
    private boolean okWasPressed;

    /** General i18n translation strings */
    private ResourceBundle uBundle = UIStrings.getBundle();

    /**
     * Created lazily by getInstance; the private constructor means getInstance is the only route
     * to this dialog apart from main.
     */
    private static PrefsDialog instance;
    
    public static PrefsDialog getInstance() {
        if ( instance == null ) {
            instance = new PrefsDialog();
        }
        return instance;
    }
    /**
     * Constructor
     */
    private PrefsDialog() {
        init();
    }

    /**
     *  Show us
     */
    public void show() {
        // Cleared on every show so a Cancel or close after an earlier OK reports false to
        // wasOkPressed.
        okWasPressed = false;
        // Reloads the controls from the model, so edits left over from a cancelled showing are
        // discarded and the model's current values appear.
        updateGUI();
        super.show();
    }

    /**
     * @return whether or not the OK button was pressed to dismiss the dialog
     */
    public boolean wasOkPressed() {
        return okWasPressed;
    }

    /**
     * Basic initialization, called by constructor
     */
    private void init() {
        setTitle( uBundle.getString( "USER_PREFERENCES"));
        setContentPane( createContentPanel());
        // Fills the controls before pack so the packed size is computed from the real font and
        // color values.
        updateGUI();
        pack();
        // fontChooserPanel must already exist here; createContentPanel builds it, so init must
        // keep this order.
        setInitiallyFocusedComponent( fontChooserPanel.getTypefaceComboBox());
    }
    
    /**
     * Creates a panel having the standard empty border, containing all of the GUI controls
     * in this dialog, including the button panel at the bottom of the dialog.
     */
    protected JPanel createContentPanel() {
        Box box = Box.createVerticalBox();
        box.add ( createFontPanel());
        // Must be created before updateGUI runs, because updateColorPanelGUI writes straight into
        // colorPanel.
        colorPanel = new ColorSelectionPanel( prefsModel.isColorEnabled(), 
            prefsModel.getDuplicateKeyColor(), prefsModel.getBaseOnlyColor(), prefsModel.getTargetOnlyColor());
        box.add( colorPanel);
        
        box.add ( createButtonPanel()); 
        JPanel panel = new JPanel ( new BorderLayout());
        panel.add( box, BorderLayout.CENTER);
        panel.setBorder( GUIUtilities.createStandardEmptyBorder());
        return panel;
    }
    
    protected JPanel createFontPanel() {
        JPanel panel = GUIUtilities.createStandardTitledPanel( uBundle.getString( "DISPLAY_FONT"));
        fontChooserPanel = new TFontChooserPanel();
        panel.add(fontChooserPanel, BorderLayout.CENTER);
        return panel;
    }
    
    /**
     * Creates the button panel 
     */
    protected JPanel createButtonPanel() {
        
        // Create cancel action here so it can also serve as Escape and close action
        Action cancelAction = new CloseWindowAction( this, uBundle.getString( "CANCEL"));
        
        // Button order matters: the default button below is picked by index 1, so moving OkAction
        // breaks that choice.
        Action actions[] = {
            new ResetDefaultsAction( this),
            new OkAction( this),
            cancelAction
        };
        StandardButtonPanel panel = new StandardButtonPanel( actions);
        
        // turn OK into the default (order of buttons is Default/OK/Cancel from L to R)
        setDefaultButton( panel.getButton( 1));
        
        // Make Escape key cancel dialog
        setEscapeKeyAction( cancelAction);
        
        // When user clicks the X button, treat as if cancel was pressed
        setCloseAction( cancelAction);
        
        panel.setBorder( BorderFactory.createEmptyBorder(JavaLookAndFeel.getButtonTopMargin(),0,0,0));
        return GUIUtilities.createSingleComponentBorderLayoutPanel( panel, BorderLayout.EAST);
       } 
    
    /**
     * Updates values in the user interface.
     */
    protected void updateGUI() {
        updateColorPanelGUI();
        fontChooserPanel.setSelectedFont( prefsModel.getTableFont());
    }
    
    protected void updateColorPanelGUI() {
        // The enabled flag is set before the colors; the colors are loaded even when coloring is
        // off, so they survive a later re-enable.
        colorPanel.setEnabled( prefsModel.isColorEnabled());

        Color colorDuplicateKey = prefsModel.getDuplicateKeyColor();
        colorPanel.setDuplicateKeyColor( colorDuplicateKey);
        Color colorBaseOnly = prefsModel.getBaseOnlyColor();
        colorPanel.setBaseOnlyColor( colorBaseOnly);
        Color colorTargetOnly = prefsModel.getTargetOnlyColor();
        colorPanel.setTargetOnlyColor( colorTargetOnly);
        // Runs after all three colors are set so the panel is refreshed from the final values.
        colorPanel.updateMCIPanel();
    }
    
    /**
     * Updates the properties in the Properties object behind the PrefsModel with
     * the selected values from the GUI controls
     */
    protected void updateProperties() {
        updateColorPanelProperties();
        prefsModel.setTableFont( fontChooserPanel.getSelectedFont());
    }
    
    protected void updateColorPanelProperties() {
        // When coloring is off, the stored colors are left unchanged rather than overwritten with
        // whatever the disabled panel holds.
        boolean colorEnabled = colorPanel.isEnabled();
        if ( colorEnabled ) {
            prefsModel.setBaseOnlyColor( colorPanel.getBaseOnlyColor());
            prefsModel.setTargetOnlyColor( colorPanel.getTargetOnlyColor());
            prefsModel.setDuplicateKeyColor( colorPanel.getDuplicateKeyColor());
        }
        // Written after the colors, so any listener on the enabled flag already sees the new
        // colors.
        prefsModel.setColorEnabled( colorEnabled);

    }

    /**
     * Reset-to-defaults action, inner class
     */
    static class ResetDefaultsAction extends AbstractAction {
        /** Dialog we are part of */
        private final PrefsDialog dialog;
        
        /**
         * Constructor
         */
        ResetDefaultsAction( PrefsDialog dialog) {
            super ( dialog.rBundle.getString( "DEFAULT"));
            this.dialog = dialog;
        }
        public void actionPerformed( ActionEvent e) {
            // Replaces the model's whole Properties object with defaults at once, before OK or
            // Cancel, so Cancel does not undo a reset.
            dialog.prefsModel.setToDefaults();
            dialog.updateGUI();
        }
    } 
    
    /**
     * OK action, inner class
     */
    static class OkAction extends AbstractAction {
        /** Dialog we are part of */
        private final PrefsDialog dialog;
        
        /**
         * Constructor
         */
        OkAction( PrefsDialog dialog) {
            super ( dialog.uBundle.getString( "OK"));
            this.dialog = dialog;
        }
        public void actionPerformed( ActionEvent e) {
            // Copies the controls into the model before the flag is set and before the dialog
            // closes, so a caller that checks wasOkPressed sees the saved values.
            dialog.updateProperties();
            dialog.okWasPressed = true;
            // Closes through the same close action that Cancel uses, so both paths dismiss the
            // dialog the same way.
            dialog.getCloseAction().actionPerformed ( e);
        }
    } // class OkAction

    /**
     * Main method
     */
    public static void main(String[] args) {
        // Calls the private constructor directly and skips the singleton, so this creates a
        // separate instance.
        new PrefsDialog().show();
    }
}
