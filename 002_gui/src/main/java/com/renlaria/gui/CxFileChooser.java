package com.renlaria.gui;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.Serializable;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.UIManager;

public class CxFileChooser extends JFileChooser
        implements Serializable
{
    /**
     * Shared by every instance; handed to setMaximumSize on each hidden button.
     */
    private static Dimension zeroDimension = new Dimension ( 0, 0 );
    private JButton buttonCancel;
    private KeyListener escapeListener = new EscapeKeyListener();


    /**
     * Customizes the default file chooser: localizes labels and tool tips,
     * hides the view buttons and lets the Escape key cancel.
     */
    public CxFileChooser()
    {
        super();
        // Runs once, against the components the look and feel created during super(). Later UI
        // changes are not processed again.
        fixFileChooser ( this, escapeListener );
    }


    public JButton getCancelButton()
    {
        return buttonCancel;
    }


    /**
     * Checks whether the component is the details view or list view button.
     */
    protected static boolean isDeadButton ( Component component )
    {
        boolean isDead = false;
        if ( component instanceof JComponent )
        {
            JComponent jcomp = ( JComponent ) component;
            String ttText = jcomp.getToolTipText();
            if ( ttText != null )
            {
                // Buttons are recognised by the current look and feel's tool tip strings, so both
                // must come from the same UIManager defaults.
                boolean isDetailButton = ttText.equals ( UIManager.getString ( "FileChooser.detailsViewButtonToolTipText" ) );
                boolean isListButton = ttText.equals ( UIManager.getString ( "FileChooser.listViewButtonToolTipText" ) );
                isDead = isDetailButton || isListButton;
            }
        }
        return isDead;
    }


    /**
     * Turns the jcomponent off.
     */
    protected static void hideJComponent ( JComponent component )
    {
        // Only the maximum size is changed, so whether the button actually disappears depends on
        // the enclosing layout.
        component.setMaximumSize ( zeroDimension );
    }


    /**
     * Cancel button is special because we want to use it to
     * handle the user hitting the Escape key, so we return
     * it and deal with it elsewhere.
     */
    protected static boolean isCancelButton ( Component component )
    {
        boolean isTheOne = false;
        if ( component instanceof JButton )
        {
            JButton button = ( JButton ) component;
            String text = button.getText();
            // Matched against the look and feel's cancel text before it is replaced, so a second
            // pass would not find the button again.
            if ( ( text != null ) && ( text.equals ( UIManager.getString ( "FileChooser.cancelButtonText" ) ) ) )
                isTheOne = true;
        }
        return isTheOne;
    }


    /**
     * This checks to see if we have found a label that
     * needs to be fixed, and if so does.
     */
    protected void maybeFixLabel ( JLabel label )
    {
        if ( label == null )
            return;
        if ( label.getText() == null )
            return;

        String text = label.getText();
        // Matches only these English prefixes; labels in other languages are left unchanged.
        if ( text.startsWith ( "Look in:" ) )
            label.setText ( I18N2.text ( "FILECHOOSER_LOOK_IN" ) );
        else if ( text.startsWith ( "File name:" ) )
            label.setText ( I18N2.text ( "FILECHOOSER_FILE_NAME" ) );
        else if ( text.startsWith ( "Files of type:" ) )
            label.setText ( I18N2.text ( "FILECHOOSER_FILES_OF_TYPE" ) );
    }


    /**
     * Checks to see if the tooltip text of this button is one
     * that we can deal with, and if so, changes it.
     */
    protected void maybeFixToolTipText ( JComponent jcomp )
    {
        if ( jcomp == null )
            return;
        if ( jcomp.getToolTipText() == null )
            return;

        String ttText = jcomp.getToolTipText();

        // If this tool tip is the one we know how to
        // handle, swap in our own text.
        boolean mUpOneLevel = ttText.equals ( "Up One Level" );
        boolean mHome = ttText.equals ( "Home" );
        boolean mCreateNewFolder = ttText.equals ( "Create New Folder" );
        boolean needsProcessing = mUpOneLevel || mHome || mCreateNewFolder;

        if ( needsProcessing )
        {
            String newval = null;
            if ( mUpOneLevel )
                newval = I18N2.text ( "FILECHOOSER_UP_ONE_LEVEL" );
            else if ( mHome )
                newval = I18N2.text ( "FILECHOOSER_HOME" );
            else if ( mCreateNewFolder )
                newval = I18N2.text ( "FILECHOOSER_CREATE_NEW_FOLDER" );
            jcomp.setToolTipText ( newval );
        }
    }


    /**
     * Walks the component hierarchy recursively, adding the listener to
     * each component, hiding the view buttons, localizing labels and
     * tool tips, and picking up the cancel button. The listener lets the
     * user cancel the file chooser by hitting the Escape key.
     */
    protected void fixFileChooser ( Container container, KeyListener listener )
    {
        Component[] components = container.getComponents();

        for ( int i = 0; i < components.length; i++ )
        {
            Component component = components[ i ];
            // Every component gets the listener, so Escape works wherever focus is inside the
            // chooser.
            component.addKeyListener ( listener );

            if ( component instanceof JComponent )
            {
                JComponent jcomp = ( JComponent ) component;
                if ( isDeadButton ( component ) )
                    hideJComponent ( jcomp );
                if ( component instanceof JLabel )
                    maybeFixLabel ( ( JLabel ) component );
                maybeFixToolTipText ( jcomp );
            }
            // The cancel button's children are not walked. Every other container is walked
            // recursively.
            if ( isCancelButton ( component ) )
            {
                buttonCancel = ( JButton ) component;
                buttonCancel.setText ( I18N2.text ( "CANCEL" ) );
            }
            else if ( component instanceof Container )
                fixFileChooser ( ( Container ) component, listener );
        }
    }


    /**
     * Looks for the Escape key so that the user can hit escape to
     * cancel the file chooser.
     */
    private class EscapeKeyListener extends KeyAdapter
    {
        public void keyPressed ( KeyEvent e )
        {
            JButton button = getCancelButton();
            // Does nothing until a cancel button has been found during construction.
            if ( ( button != null )
                    && ( e.getKeyCode() == KeyEvent.VK_ESCAPE ) )
            {
                // Simulate clicking the button
                e.consume();
                button.doClick();
            }
        }
    }


    /**
     * Uses the layout's preferred size for the whole chooser.
     */
    public Dimension getPreferredSize()
    {
        // Asks the layout directly for the preferred size of the whole chooser.
        return getLayout().preferredLayoutSize ( this );
    }
}
