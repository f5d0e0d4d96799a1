/*
 * A JTextArea that wraps long lines at word boundaries and hands undo, redo and the colouring for
 * the editable state to its own TTextComponentSupport.
 */
package com.renlaria.gui;

import javax.swing.JTextArea;
import javax.swing.text.Document;
import javax.swing.undo.UndoManager;

//------------------------------------------------------------------------------
// Class TTextArea
//------------------------------------------------------------------------------

/**
 * A TextArea with additional support, to provide a consistent look and
 * feel.
 *
 */

public class TTextArea
    extends JTextArea
    implements TTextComponent
    {

    /** Data */

    TTextComponentSupport support = new TTextComponentSupport(this);

    /** Public constructors */
    public TTextArea() {
        super();
        init();
    }
    public TTextArea(Document doc) {
        super(doc);
        init();
    }
    public TTextArea(Document doc, String text, int rows, int columns) {
        super(doc, text, rows, columns);
        init();
    }
    public TTextArea(int rows, int columns) {
        super(rows, columns);
        init();
    }
    public TTextArea(String text) {
        super(text);
        init();
    }
    public TTextArea(String text, int rows, int columns) {
        super(text, rows, columns);
        init();
    }


    /** Private and settings */

    protected void init() {
        // Every constructor calls init after super, so wrapping applies whichever constructor is
        // used; setWrapStyleWord matters only because line wrap is on.
        setLineWrap(true);
        setWrapStyleWord(true);
    }

    public void redo() {
        // Does nothing when the shared UndoManager has no edit to redo; undo behaves the same way.
        support.redo();
    }
    public void undo() {
        support.undo();
    }
    public void setEditable(boolean wantEditable) {
        super.setEditable(wantEditable);
        // The support field is still null while the JTextArea constructor runs, because field
        // initializers run only after super() returns; the null check lets any setEditable call
        // made in that phase pass without the colour change.
        if (support != null)
            support.setEditable(wantEditable);
    }
    public TTextComponentSupport getSupport() {
        return support;
    }
    public void selectAll() {
        super.selectAll();
    }
    public UndoManager getUndoManager() {
        return support.getUndoManager();
    }

}


//  END class TTextArea ------------------------------------------------
