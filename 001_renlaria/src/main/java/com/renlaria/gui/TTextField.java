/*
 * A JTextField that can mark itself as required with its colorRequired background and can copy its
 * text into its tooltip. It hands undo, redo and the colours for the editable state to its own
 * TTextComponentSupport.
 */
package com.renlaria.gui;

import java.awt.Color;

import javax.swing.JTextField;
import javax.swing.text.Document;
import javax.swing.undo.UndoManager;

//------------------------------------------------------------------------------
// Class TTextField
//------------------------------------------------------------------------------
/**
 * A TextField with additional support, to provide a consistent look and
 * feel.
 *
 */
public class TTextField
    extends JTextField
    implements TTextComponent {

    /** Data */

    public static final Color colorRequired    = new Color(255,255,206);
    public static final Color colorNotRequired = Color.white;
    private TTextComponentSupport support = new TTextComponentSupport(this);
   	private boolean required;
    /**
     * This flag is only set through setToolTipCopiesText after construction, so text given to a
     * constructor is never copied into the tooltip.
     */
    private boolean toolTipCopiesText;


    /** Public constructors */


    public TTextField() {
        super();
        init();
    }
    public TTextField(String text, int columns) {
        super(text, columns);
        init();
    }
    public TTextField(Document doc, String text, int columns) {
        super(doc, text, columns);
        init();
    }
    public TTextField(String text) {
        super(text);
        init();
    }
    public TTextField(int columns) {
        super(columns);
        init();
    }
    public TTextField(int columns, boolean toolTipShouldCopyText) {
        this(columns);
        setToolTipCopiesText(toolTipShouldCopyText);
    }

    /** Overridden methods */

    public void setText(String text) {
        super.setText(text);
        // A null text also passes through, which clears the tooltip.
        if (getToolTipCopiesText())
            setToolTipText(text);
    }

    /** Public access */

    public boolean getToolTipCopiesText() {
        return toolTipCopiesText;
    }
    public void setToolTipCopiesText(boolean toolTipShouldCopyText) {
        toolTipCopiesText = toolTipShouldCopyText;
    }


    /** Private and settings */


    protected void init() {
    }
    /**
     * Repaints only when the state changes: a new field is not required, so setRequired(false) on
     * it does nothing and the look-and-feel background stays, while setRequired(true) sets
     * colorRequired.
     */
    public void setRequired(boolean pRequired) {
        if (required != pRequired) {
   		    required = pRequired;
   		    setBackground(required ? colorRequired : colorNotRequired);
   	    }
   	}
    /**
     * Applies the same state to each field; a null array or a null element throws
     * NullPointerException.
     */
    public static void setRequired(TTextField[] textFields, boolean state) {
        for (int i = 0; i < textFields.length; i++)
            textFields[i].setRequired(state);
    }
    public boolean getRequired() {
   	    return required;
    }

    public void setEditable(boolean wantEditable) {
        // The support recolours the background by editability and so replaces colorRequired:
        // calling setRequired(true) and then setEditable(true) shows the normal text-field
        // background. The null check covers calls made during superclass construction, before the
        // support field is assigned.
        super.setEditable(wantEditable);
        if (support != null)
            support.setEditable(wantEditable);
    }
    public void undo() {
        support.undo();
    }
    public void redo() {
        support.redo();
    }

    public TTextComponentSupport getSupport() {
        return support;
    }

    public UndoManager getUndoManager() {
        return support.getUndoManager();
    }


}


//  END class TTextField-------------------------------------------------------
