package com.renlaria.gui;

import com.renlaria.util.TextUtils;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JColorChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Class MultiColorInputPanel.
 <P>Title: FGMUtil</P>
 <P>Description: A panel for accumulating multiple color choices via a
 * <EM>Color</EM> browser.  A typical use would be to dispaly the
 * panel as part of a dialog with an OK button and a Cancel button.
 </P>
 <P>
 * @see MultiFileDialog
 </P>
 *
 */
public class MultiColorInputPanel extends JPanel
{
    private String[] captions;
    private JLabel[] colorLabels;
    private Action[] actions;
    private JButton[] buttons;
    private Color[] selectedColors;
    /**
     * Read once, when the class loads, and shared by all instances.
     */
    private static int verticalGap = JavaLookAndFeel.getComponentVerticalGap();
    private static ImageIcon buttonIcon =
        GUIUtilities.getImageIcon( "color-chooser.png" );

    /**
     Standard constructor given caption strings for display beside the
     color labels (left side) and optional values for the initial colors.
    
     @param theCaptions Captions for display beside the labels for choosing
     the colors.
     @param initialColors Optional values for the initial selected colors.
     This array, if supplied, should be the same length as theCaptions; it
     may be null.
     ********************************************************************/
    public MultiColorInputPanel(
        String[] theCaptions,
        Color[] initialColors)
    {
        this();
        setup( theCaptions, initialColors );
    }
    
    /**
     *  Constructor that just prepares the standard layout. Callers
     *  have to be sure to follow up by calling the setup() method.
     */
    public MultiColorInputPanel()
    {
        super( new BorderLayout() );
    }

    /**
     *  Perform component setup for the GUI for the panel.
     *
     * @param theCaptions Captions for display beside the buttons for choosing
     * the colors.
     * @param initialColors Optional values for the initial selected colors.
     * This array, if supplied, should be the same length as theCaptions; it
     * may be null.
     ********************************************************************/
    public void setup(
        String[] theCaptions,
        Color[] initialColors )
    {
        captions = theCaptions;
        // One slot per caption; captions must be non-null and must be set before init(), because
        // every panel is sized by getLength().
        selectedColors = new Color[ captions.length ];
        init();
        // initialColors must have at least captions.length entries, or setSelectedColors throws
        // ArrayIndexOutOfBoundsException; extra entries are ignored.
        if ( initialColors != null )
            setSelectedColors( initialColors );
    }

    public void setEnabled( boolean wantEnabled )
    {
        super.setEnabled( wantEnabled );
        // Actions are null until setup() has run, so the guard covers the no-argument constructor;
        // setEnabled may also be called while the superclass is still being constructed.
        if ( actions != null )
        {
            for (int i = 0; i < getLength(); i++)
            {
                if ( actions[i] != null )
                    actions[i].setEnabled( wantEnabled );
            }
        }
    }
    
    public JLabel getColorLabel( int n )
    {
        return colorLabels[n];
    }

    public int getLength()
    {
        return captions.length;
    }

    public Color getSelectedColor(int index)
    {
        return selectedColors[index];
    }

    public void setSelectedColor( int index, Color color )
    {
        selectedColors[index] = color;
        // The label shows its color through its background, which is visible only because it is
        // opaque.
        colorLabels[index].setBackground( color );
    }

    public void setSelectedColors( Color[] colors )
    {
        // The loop runs over selectedColors, not colors, so colors must be at least as long as the
        // number of captions.
        for (int i = 0; i < selectedColors.length; i++)
        {
            setSelectedColor( i, colors[i] );
        }
    }
    
    /**
       Set the color labels aligned beside the color buttons to a specified
       identical text value.  This is useful if you wish to indicate that
       no color has been been selected for any of the sequence of colors
       represented by the sequence, MultiColorInputPanel component.
       
       @param text The text to set for all of the color labels.
    */
    public void setColorLabelText( String text )
    {
        for (int i = 0; i < colorLabels.length; i++)
        {
            colorLabels[i].setText( text );
        }
    }

    /**
     *  Internal helper method to contruct the GUI for the panel.
     ********************************************************************/
    private void init()
    {
        add( createCaptionLabelPanel(), BorderLayout.WEST );
        add( createColorLabelPanel(), BorderLayout.CENTER );
        add( createButtonPanel(), BorderLayout.EAST );
    }

    /**
     * Create the panel containing the color captions for the color
     * sequence.
     *
     * @return The panel containing the color captions for the color
     * sequence.
     ********************************************************************/
    protected JPanel createCaptionLabelPanel()
    {
        return GUIUtilities.createVerticalLabelPanel(
            captions, true, verticalGap );
    }

    /**
     * Create the panel containing the selected color labels
     * corresponding to the caption labels.
     *
     * @return The panel containing the selected color labels
     * corresponding to the caption labels.
     ********************************************************************/
    protected JPanel createColorLabelPanel()
    {
        JPanel panel =
            new JPanel( new GridLayout( 0, 1, 0, verticalGap ) );
        colorLabels = new JLabel[getLength()];
        
        for ( int i = 0; i < getLength(); i++ )
        {
            // 35 spaces give the label its width, so there is a visible patch of color.
            colorLabels[i] = new JLabel(
                TextUtils.getRepeatingCharString( ' ', 35 ), JLabel.CENTER );
            colorLabels[i].setOpaque( true );
            JPanel innerPanel =
                GUIUtilities.createVerticallyCenteredComponentPanel(
                    colorLabels[i] );
            panel.add( innerPanel );
        }

        panel.setBorder(
            BorderFactory.createEmptyBorder(
                0,
                JavaLookAndFeel.getLabelAndComponentHorizontalGap(),
                0,
                JavaLookAndFeel.getComponentColumnGap() ) );
        
        return panel;
    }

    /**
     * Create the panel containing the buttons corresponding to the
     * caption labels.
     * @return The panel containing the buttons corresponding to the
     * caption labels.
     */
    protected JPanel createButtonPanel()
    {
        JPanel panel =
            new JPanel( new GridLayout( 0, 1, 0, verticalGap ) );
        buttons = new JButton[getLength()];
        actions = new Action[getLength()];
        
        for ( int i = 0; i < getLength(); i++ )
        {
            // Each action stores its own index, so a button edits only its own row.
            actions[i] = new ModifyColorAction( this, i );
            buttons[i] = new TBorderlessButton( actions[i] );
            panel.add( buttons[i] );
        }
        return panel;
    }

    /**
     * Handler class for modifying a color at a specified index.
     *******************************************************************/
    private static class ModifyColorAction extends AbstractAction
    {
        int index;
        private final MultiColorInputPanel panel;

        ModifyColorAction( MultiColorInputPanel panel, int anIndex )
        {
            super( null, buttonIcon );
            this.panel = panel;
            index = anIndex;
        }
        public void actionPerformed(ActionEvent e)
        {
            Color initialColor = panel.getSelectedColor( index );
            Color newColor =
                JColorChooser.showDialog(
                    panel.buttons[index],
                    panel.captions[index],
                    initialColor );
            // A cancelled chooser returns null, and the color is then left unchanged. The fields
            // are set directly and setSelectedColor is not called, so a subclass override of it is
            // skipped.
            if ( newColor != null && ! newColor.equals( initialColor ) )
            {
                panel.selectedColors[index] = newColor;
                panel.colorLabels[index].setBackground( newColor );
            }
        }
    }
    
    /**
     * Main method, for testing the class.
     *
     * @param args The command-line arguments: ignored.
     */
    public static void main(String[] args)
    {
        String[] captions = {"Color 1", "Color 2", "Color 3"};
        Color[] colors = { Color.red, Color.green, Color.blue };
        MultiColorInputPanel c = new MultiColorInputPanel();
        c.setup( captions, colors );
        c.setBorder( GUIUtilities.createStandardEmptyBorder() );
        
        TDialog dialog = new TDialog( (JFrame) null, "MultiColorInputPanel Test" );
        dialog.getContentPane().add( c, BorderLayout.CENTER );
        dialog.pack();
        
        DialogLauncherTestFrame frame =
            new DialogLauncherTestFrame(
                dialog, "MultiColorInputPanel Test", "Launch the Test dialog", null );
        frame.setVisible( true );
    }
}
