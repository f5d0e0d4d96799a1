package com.renlaria.gui;

import java.awt.Color;
import java.awt.datatransfer.DataFlavor;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DragSource;
import java.awt.dnd.DropTarget;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.InputMap;
import javax.swing.KeyStroke;
import javax.swing.text.JTextComponent;
import javax.swing.undo.UndoManager;

import org.apache.log4j.Category;

//------------------------------------------------------------------------------
// Class TTextComponentSupport
//------------------------------------------------------------------------------
/**
 * Support class for implementing a TTextComponent.  To create a TTextComponent,
 * subclass which ever JTextComponent is desired, implement the TTextComponent
 * Interface, and delegate all TTextComponent method calls to an internal instance
 * of this class that is created in each constructor.
 * <p>
 * For example, to implement a typical JTextField:
 * <code><pre>
    class TTextField extends JTextField implements TTextComponent {

    private TTextComponentSupport tcs = new TTextComponentSupport(this);

    public void undo() { tcs.undo(); }
    public void redo() { tcs.redo(); }

    ...etc...

    public UndoManager getUndoManager() { return tcs.getUndoManager(); }

    }
 * </pre></code>
 *
 */

public class TTextComponentSupport
{

    /** Data */

    private static final DataFlavor flavorPlainAsciiText = new DataFlavor("text/plain; charset=ascii", "Plain ASCII Text Data Flavor");
    /**
     * This class holds one undo history per component, fed by TUndoHandler from the component's
     * document.
     */
    private UndoManager undoManager = new UndoManager();
    private TTextComponent component;
    private JTextComponent jTextComponent;
    private DropTarget dropTarget;
    private Color bgNormal = GUIUtilities.getTextFieldNormalBackgroundColor();
    private Color bgUneditable = GUIUtilities.getUneditableBackgroundColor();
    private Color fgNormal;
    /** Logging */
    private static Category logCategory = Category.getInstance(GUIUtilities.class.getName());
    private static Category getLog() { return logCategory; }

    /** Constructors */

    TTextComponentSupport(TTextComponent aComponent) {
        // The component is cast to JTextComponent for the document, input map and drag and drop,
        // so anything else is refused at once.
        if (!(aComponent instanceof JTextComponent))
            throw new IllegalArgumentException("All TTextComponents must also be JTextComponents");
        component = aComponent;
        jTextComponent = (JTextComponent) component;
        fgNormal = jTextComponent.getForeground();
        init();
    }

    /** Public access */

    public void setEditable(boolean wantEditable) {
        jTextComponent.setBackground(wantEditable ? bgNormal : bgUneditable);
        // Making the field editable again restores the foreground captured at construction.
        jTextComponent.setForeground(wantEditable ? fgNormal : GUIUtilities.getUneditableForegroundColor());
    }

    /** Private and settings */

    protected void init() {
        initUndo();
        // Drag and drop is set up only when GUIUtilities enables it; otherwise dropTarget stays
        // null.
        if (GUIUtilities.isDNDEnabled())
            initDnD();

        KeyStroke keyUndo = KeyStroke.getKeyStroke(KeyEvent.VK_Z, InputEvent.CTRL_MASK);
        KeyStroke keyRedo = KeyStroke.getKeyStroke(KeyEvent.VK_Y, InputEvent.CTRL_MASK);

        if (component instanceof JTextComponent) {
            InputMap inputMap = jTextComponent.getInputMap();
            // Ctrl+Z and Ctrl+Y are bound to keys in the input map, which name the actions in the
            // ActionMap.
            inputMap.put(keyUndo, "undo");
            inputMap.put(keyRedo, "redo");
            jTextComponent.getActionMap().put("undo", new TTextComponentUndoAction(jTextComponent));
            jTextComponent.getActionMap().put("redo", new RedoAction(jTextComponent));
        }
    }
    /**
     * The listener is attached to the document present at this moment; a document set later is not
     * tracked for undo.
     */
    protected void initUndo() {
        ((JTextComponent) component).getDocument().addUndoableEditListener(new TUndoHandler(undoManager));
    }
    protected void initDnD() {
        dropTarget =
            new DropTarget((JTextComponent) component,
                           DnDConstants.ACTION_COPY_OR_MOVE,
                           new ComponentDropTargetListener(),
                           true
            );
        DragSource.getDefaultDragSource().createDefaultDragGestureRecognizer(
            (JTextComponent) component,
            DnDConstants.ACTION_COPY_OR_MOVE,
            new TextComponentDragGestureListener());
    }
    /**
     * canUndo and canRedo are checked first so an empty history does nothing instead of throwing
     * CannotUndoException or CannotRedoException.
     */
    public void undo() {
        if (undoManager.canUndo())
            undoManager.undo();
    }
    public void redo() {
        if (undoManager.canRedo())
            undoManager.redo();
    }
    public UndoManager getUndoManager() {
        return undoManager;
    }
    public static DataFlavor getflavorPlainAsciiText() {
        return flavorPlainAsciiText;
    }

}


//  END class TTextComponentSupport ------------------------------------------
