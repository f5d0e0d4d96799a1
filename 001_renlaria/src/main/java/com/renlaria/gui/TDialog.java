package com.renlaria.gui;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.event.FocusEvent;

import javax.swing.Action;
import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;

import org.apache.log4j.Category;

/**
 * TDialog is a standard base class for our dialogs.
 * <p>
 * It keeps a default button, an initially focused component, a close action
 * and an escape key action, and applies the default button and the initial focus
 * each time the dialog is shown.
 * <p>
 * <code>setContentPane(Container)</code> and <code>getContentPane()</code> work on a
 * virtual content pane that is placed in the center of the dialog's real content pane.
 * The real content pane also receives the struts added by
 * <code>setMinPreferredWidth</code> and <code>setMinPreferredHeight</code>.
 * <p>
 * An action given to <code>setCloseAction(Action)</code> is attached to the dialog
 * through an ActionWindowClosingListener.
 *
 * @see GUIUtilities
 */
public class TDialog extends JDialog {
  private final static Category log = Category.getInstance(TDialog.class.getName());

  private Component initiallyFocusedComponent;
  private JButton defaultButton;
  private int minPreferredHeight;
  private int minPreferredWidth;
  private Action closeAction;

  /**
   * The content pane seen by clients; it sits in the center of the real content pane.
   */
  private Container virtualContentPane;
  /*-------------------------------------------------[ Constructors ]---------------------------------------------------*/

  public TDialog() {
    this((Frame)null);
  }

  public TDialog(Frame owner) {
    this(owner, false);
  }

  public TDialog(Frame owner, boolean modal) {
    this(owner, null, modal);
  }

  public TDialog(Frame owner, String title) {
    this(owner, title, false);
  }

  public TDialog(Frame owner, String title, boolean modal) {
    super(owner, title, modal);
    init();
  }

  public TDialog(Dialog owner) {
    this(owner, false);
  }

  public TDialog(Dialog owner, boolean modal) {
    this(owner, null, modal);
  }

  public TDialog(Dialog owner, String title) {
    this(owner, title, false);
  }

  public TDialog(Dialog owner, String title, boolean modal) {
    super(owner, title, modal);
    init();
  }

  private void init() {
    // Runs during the superclass constructor chain end, so virtualContentPane is null until this
    // call; getContentPane() returns null before it.
    setContentPane(new JPanel(new BorderLayout()));
  }

  public JButton getDefaultButton() {
    return defaultButton;
  }

  public void setDefaultButton(JButton button) {
    defaultButton = button;
    synchronizeDefaultButton();
  }

  private static Category getLog() { return TDialog.log; }

  /*-------------------------------------------------[ Public Utility ]---------------------------------------------------*/

  public void setInitiallyFocusedComponent(Component component) {
    initiallyFocusedComponent = component;
  }

  public Component getInitiallyFocusedComponent() {
    return initiallyFocusedComponent;
  }

  public void setCloseAction(Action aCloseAction) {
    this.closeAction = aCloseAction;
    // Each call adds another listener; earlier close actions stay attached and also fire.
    addWindowListener(new ActionWindowClosingListener(closeAction));
  }

  public Action getCloseAction() {
    return closeAction;
  }

  public void setEscapeKeyAction(Action action) {
    if (action != null) {
      // Casts the virtual content pane, so it must be a JComponent or this throws
      // ClassCastException.
      GUIUtilities.setEscapeKeyActionForWindow(action, (JComponent)this.getContentPane());
    }
  }

  protected void setInitialFocus() {
    Component component = getInitiallyFocusedComponent();
    if (component != null) {
      component.requestFocus();

      // For modal dialogs the focus request alone may not reach listeners before show() blocks, so
      // the event is dispatched by hand.
      if (isModal()) { // Deliver a focus-gained event directly so listeners on the component
        // see it gaining focus.
        component.dispatchEvent(new FocusEvent(component, FocusEvent.FOCUS_GAINED, false));
      }
    }
  }

  /**
   * Sets the virtual content pane and adds it to the center of the real content pane.
   *
   * @param newContentPane the new parent for your dialog.
   */
  public void setContentPane(Container newContentPane) {
    virtualContentPane = newContentPane;
    // Each call adds to CENTER again; BorderLayout keeps only the last component there, so the
    // earlier pane is no longer laid out.
    super.getContentPane().add(virtualContentPane, BorderLayout.CENTER);
  }

  public Container getContentPane() {
    return virtualContentPane;
  }

  public int getMinPreferredHeight() {
    return minPreferredHeight;
  }

  public void setMinPreferredHeight(int newHeight) {
    this.minPreferredHeight = newHeight;
    // Notice the East position.
    super.getContentPane().add(Box.createVerticalStrut(minPreferredHeight), BorderLayout.EAST);
    // Repacks so the new strut takes effect at once; a later call replaces the old EAST strut.
    this.pack();
  }

  public int getMinPreferredWidth() {
    return minPreferredWidth;
  }

  public void setMinPreferredWidth(int newWidth) {
    this.minPreferredWidth = newWidth;
    // Notice the North position.
    super.getContentPane().add(Box.createHorizontalStrut(minPreferredWidth), BorderLayout.NORTH);
    // The NORTH strut sets a minimum width for the packed dialog; a later call replaces it.
    this.pack();
  }

  protected void synchronizeDefaultButton() {
    // A null default button clears the root pane's default.
    getRootPane().setDefaultButton(getDefaultButton());
  }

  /**
   * Focus and default button are reapplied on every show, so changes made while hidden take effect
   * the next time it opens.
   */
  public void show() {
    setInitialFocus();
    synchronizeDefaultButton();
    super.show();
  }
  /*-------------------------------------------------[ Java statics ]---------------------------------------------------*/

  /**
   * Quick way to see that dialog.
   */
  public static void main(String[] args) {
    ChangePasswordDialog.main(args);
  }
}
