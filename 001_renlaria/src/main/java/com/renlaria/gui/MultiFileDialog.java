/*
 * Builds a modal dialog with one titled row per file, each holding an editable path field and a
 * Browse button, plus OK and Cancel buttons. init() checks the arrays and chooser, then creates
 * the text fields, then the browse buttons, then lays out the rows and button bar and packs. Every
 * Browse button shares the one file chooser and writes an approved choice back into its own field.
 * show() clears the OK flag and OkButtonAction sets it and hides the dialog, so after the modal
 * show returns, wasOkPressed() tells whether the current field texts were confirmed.
 */
package com.renlaria.gui;

import com.renlaria.util.LogUtils;
import com.renlaria.util.TextUtils;
import com.renlaria.util.UIStrings;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.io.File;
import java.io.IOException;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.border.Border;

/**
 * Class MultiFileDialog.
 <P>Title: FGMUtil</P>
 <P>Description: A dialog for accumulating multiple filespec choices via a
 * file browser.  This
 * class provies explicit browsing shortcuts for selecting the file names
 * via a <EM>TFileChooser</EM> instance, and includes the *Ok* and *Cancel*
 * buttons as part of the dialog itself.
 </P>
 *
 */

public class MultiFileDialog  extends TDialog
{
    private int numPanels;
    private JButton buttonOk;
    private JButton buttonCancel;
    private String[] filespecs;
    private String[] labels;
    private TTextField[] textFields;
    private JButton[] buttonsBrowse;
    private TFileChooser chooser;
    /**
     * True only when OK closed the most recent showing; reset by show().
     */
    private boolean okWasPressed;

    public MultiFileDialog(
        JFrame ownerFrame,
        String title,
        String[] pFilespecs,
        String[] pLabels,
        TFileChooser aChooser)
    {
        super( ownerFrame, true );
        init( title, pFilespecs, pLabels, aChooser );
    }

    public MultiFileDialog(
        JDialog ownerDialog,
        String title,
        String[] pFilespecs,
        String[] pLabels,
        TFileChooser aChooser)
    {
        super( ownerDialog, true );
        init( title, pFilespecs, pLabels, aChooser );
    }

    /**
     * Reads the live text field, so it returns what the user typed or browsed to, not the initial
     * value held in filespecs.
     */
    public String getFilespec( int panelNum )
    {
        return textFields[panelNum].getText();
    }

    public String getCaption( int panelNum )
    {
        return labels[panelNum];
    }

    public int getNumPanels()
    {
        return numPanels;
    }

    public TFileChooser getFileChooser()
    {
        return chooser;
    }

    public JButton getOkButton()
    {
        return buttonOk;
    }

    public JButton getCancelButton()
    {
        return buttonCancel;
    }

    public boolean wasOkPressed()
    {
        return okWasPressed;
    }

    /**
     * Clears the flag before the dialog opens, so closing it any way other than OK leaves
     * wasOkPressed() false; as the dialog is modal, super.show() returns only once it is hidden.
     */
    public void show()
    {
        okWasPressed = false;
        super.show();
    }

    protected JPanel createButtonPanel()
    {
        // The cancel action is also bound below as the Escape key action, with OK as the default
        // button.
        Action okAction = new OkButtonAction( this );
        Action cancelAction = new DefaultCancelButtonAction( this );
        StandardOkCancelButtonPanel panel =
            new StandardOkCancelButtonPanel( okAction, cancelAction );

        buttonOk = panel.getOkButton();
        buttonCancel = panel.getCancelButton();

        setDefaultButton( buttonOk );
        setEscapeKeyAction( cancelAction );
        setDefaultButton( buttonOk );
        setEscapeKeyAction( cancelAction );

        return panel;
    }

    protected JPanel createBrowseButtonPanel( int whichOne )
    {
        int hgap = GUIUtilities.getStandardButtonHGap();
        return GUIUtilities.createPaddedPanel( buttonsBrowse[whichOne], hgap, 0 );
    }

    protected JPanel createFilePanel( int whichOne )
    {
        JPanel panel = new JPanel( new BorderLayout() );

        Border border = BorderFactory.createTitledBorder( getCaption( whichOne ) );
        panel.setBorder( border );

        panel.add( textFields[whichOne], BorderLayout.CENTER );

        JPanel panelButton = createBrowseButtonPanel( whichOne );
        panel.add( panelButton, BorderLayout.EAST );

        return panel;
    }

    protected JPanel createMainFilePanel()
    {
        // A grid with zero rows and one column stacks any number of file rows vertically, 12
        // pixels apart.
        int vgap = 12;
        JPanel panel = new JPanel( new GridLayout( 0, 1, 0, vgap ) );

        for ( int i = 0; i < getNumPanels(); i++ )
        {
            panel.add( createFilePanel( i ) );
        }

        return panel;
    }

    protected void init(
        String title,
        String[] pFilespecs,
        String[] pLabels,
        TFileChooser aChooser)
    {
        filespecs = pFilespecs;
        labels = pLabels;
        chooser = aChooser;
        // Must run before filespecs.length is read, since a null array would otherwise fail there
        // with a NullPointerException instead of the descriptive message.
        checkInstantiationPreconditions();
        numPanels = filespecs.length;

        setTitle( title );

        // Text fields must exist before the browse buttons, because each BrowseAction captures its
        // field in its constructor, and both must exist before createMainPanel() places them.
        setupTextFields();
        setupBrowseButtons();
        setContentPane( createMainPanel() );
        // Needs at least one file row, as the first field receives the initial focus with its text
        // preselected.
        setInitiallyFocusedComponent( textFields[0] );
        textFields[0].selectAll();
        pack();
    }

    protected JPanel createMainPanel()
    {
        JPanel panel = new JPanel( new BorderLayout() );
        panel.setBorder( GUIUtilities.createStandardEmptyBorder() );
        panel.add( createMainFilePanel(), BorderLayout.CENTER );
        panel.add( createButtonPanel(), BorderLayout.SOUTH );
        return panel;
    }

    /**
     * Requires equal-length non-null filespec and label arrays, since row i uses filespecs[i] and
     * labels[i], and a non-null chooser, which every Browse button uses.
     */
    protected void checkInstantiationPreconditions()
    {
        if (
                    filespecs == null
                    || labels == null
                    || filespecs.length != labels.length
                )
        {
            throw new IllegalArgumentException( "Filespec and label arrays must be non-null and equal in size." );
        }
        if ( chooser == null )
        {
            throw new IllegalArgumentException( "File chooser must be non-null." );
        }
    }

    protected void setupTextFields()
    {
        textFields = new TTextField[ getNumPanels() ];
        for ( int i = 0; i < getNumPanels(); i++ )
        {
            // Each field is 40 columns wide and starts with the matching initial filespec.
            textFields[i] = new TTextField( 40 );
            textFields[i].setText( filespecs[i] );
        }
    }

    protected void setupBrowseButtons()
    {
        buttonsBrowse = new JButton[ getNumPanels() ];
        for ( int i = 0; i < getNumPanels(); i++ )
        {
            buttonsBrowse[i] = new JButton( new BrowseAction( this, i ) );
        }
    }

    /**
     * Opens the shared chooser for one row and copies an approved selection into that row's field.
     */
    static class BrowseAction extends AbstractAction
    {
        int whichOne;
        TTextField textField;
        private final MultiFileDialog dialog;

        public BrowseAction( MultiFileDialog dialog, int pWhichOne )
        {
            super( UIStrings.getBundle().getString( "BROWSE" ) );
            this.dialog = dialog;
            whichOne = pWhichOne;
            textField = dialog.textFields[whichOne];
        }

        /**
         * Picks the starting folder in order: the canonical form of the field's current text, then
         * the user.home directory, then the working directory; an IOException from
         * canonicalisation is swallowed so the next fallback applies. For the text file0 the first
         * step gives file0 resolved against the working directory, and
         * JFileChooser.setCurrentDirectory uses the parent when given a non-directory.
         */
        protected File getChooserDirectory()
        {
            File chooserDir = null;

            String filespec = textField.getText();
            if ( ! TextUtils.isStringNullOrEmpty( filespec ) )
            {
                try
                {
                    chooserDir = new File( filespec ).getCanonicalFile();
                }
                catch (IOException e)
                {
                }
            }
            if ( chooserDir == null )
            {
                String homeDir = System.getProperty( "user.home" );
                if ( ! TextUtils.isStringNullOrEmpty( homeDir ) )
                {
                    chooserDir = new File( homeDir );
                }
            }
            if ( chooserDir == null )
            {
                chooserDir = new File( "." );
            }
            return chooserDir;
        }

        public void actionPerformed(ActionEvent e)
        {
            int retval;

            String filespec = textField.getText();
            // The chooser is shared by all rows, so its title, directory and selection are reset
            // on every press to match this row.
            dialog.chooser.setDialogTitle( dialog.getCaption( whichOne ) );
            dialog.chooser.setCurrentDirectory( getChooserDirectory() );
            dialog.chooser.setSelectedFile( new File( filespec ) );

            retval = dialog.chooser.showOpenDialog( dialog );
            // Cancelling the chooser or an error leaves the field's text unchanged.
            if ( retval == JFileChooser.APPROVE_OPTION )
                textField.setText( dialog.chooser.getSelectedFile().toString() );
        }
    }

    /***********************************************************************
    * Internal class representing the action to be performed when the Ok
    * button is selected.  Basically, set the data result properly and makes
    * the dialog go invisible.
    ***********************************************************************/
    private static class OkButtonAction extends AbstractAction
    {
        private final MultiFileDialog dialog;

        OkButtonAction( MultiFileDialog dialog )
        {
            super( UIStrings.getBundle().getString( "OK" ) );
            this.dialog = dialog;
        }
        /**
         * Records OK before hiding, so the flag is already set when the modal show() returns to
         * the caller.
         */
        public void actionPerformed(ActionEvent e)
        {
            dialog.okWasPressed = true;
            dialog.setVisible( false );
        }
    }

    public static void main(String[] args)
    {
        System.out.println("initializing logging...");
        LogUtils.initLogging( "Log" );

        // Takes the row count from the first argument, defaulting to 5, and fills rows with
        // filespecs file0, file1 and so on, captioned File 0, File 1.
        int numFiles = args.length > 0 ? Integer.parseInt(args[0]) : 5;
        String[] filespecs = new String[numFiles];
        String[] labels = new String[numFiles];
        for ( int i = 0; i < numFiles; i++ )
        {
            filespecs[i] = "file" + i;
            labels[i] = "File " + i;
        }
        final String title = "MultiFileDialog Test";
        TFileChooser chooser = new TFileChooser();
        final MultiFileDialog dialog =
            new MultiFileDialog(
                (JFrame) null,
                title, filespecs, labels, chooser );
        final Runnable runnable =
            new Runnable()
            {
                // Prints each caption and its chosen path if OK was pressed, otherwise a cancel
                // message, then exits the JVM.
                public void run()
                {
                    if ( dialog.wasOkPressed() )
                    {
                        for ( int i = 0; i < dialog.getNumPanels(); i++ )
                        {
                            System.out.println( dialog.getCaption( i ) + ": " + dialog.getFilespec( i ) );
                        }
                    }
                    else
                    {
                        System.out.println( "Cancel was pressed." );
                    }
                    System.exit( 0 );
                }
            };

        new DialogLauncherTestFrame(
            dialog, title, "Launch MultiFileDialog", runnable ).setVisible( true );
    }
}
