package com.renlaria.gui.frame;

import com.renlaria.gui.GUIUtilities;
import com.renlaria.gui.dialog.ActionWindowClosingListener;
import com.renlaria.gui.util.BorderUtil;
import com.renlaria.gui.util.WhiteSpace;

import java.awt.Container;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.Action;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;

/**
 * This is the base class for all frame. It provides the common behaviors such
 * as setting the icon, minimum size and keeping track of all opened frames.
 */
public class CxFrame extends javax.swing.JFrame
    implements ComponentListener
{
  private Action closeAction;

  private javax.swing.JButton defaultButton;

  private int MIN_WIDTH = 0;

  private int MIN_HEIGHT = 0;

  private javax.swing.JPanel borderPanel;

  private static java.awt.Image applicationImage;

  private java.awt.Container contentPane;

  private javax.swing.ImageIcon icon;

  public CxFrame()
  {
    super();

    init();
  }

  public CxFrame(String title)
  {
    super(title);

    init();
  }

  protected void init()
  {
    setDefaultCloseOperation(javax.swing.JFrame.DISPOSE_ON_CLOSE);
    addWindowListener(new MyWindowListener());
    addComponentListener(this);

    borderPanel = new javax.swing.JPanel(new java.awt.BorderLayout());
    borderPanel.setBorder(BorderUtil.createEmptyBorder(WhiteSpace.border));

    // The real content pane is borderPanel, so the padding border wraps whatever panel
    // setContentPane installs next; this must run before the overridden setContentPane below,
    // which adds into it.
    super.setContentPane(borderPanel);

    // set default content Panel
    setContentPane(new javax.swing.JPanel(new java.awt.BorderLayout()));

    if (getApplicationImage() != null)
    {
      setIconImage(getApplicationImage());
    }
  }

  /**
   * ComponentListener Interface
   */
  public void componentResized(ComponentEvent e)
  {
    int width = getWidth();
    int height = getHeight();
    boolean resize = false;

    if (width < MIN_WIDTH)
    {
      resize = true;
      width = MIN_WIDTH;
    }

    if (height < MIN_HEIGHT)
    {
      resize = true;
      height = MIN_HEIGHT;
    }

    if (resize)
    {
      // Only called when a limit was hit, so resize events do not loop once the size is legal.
      setSize(width, height);
    }
  }

  public void componentMoved(ComponentEvent e)
  {
  }

  public void componentShown(ComponentEvent e)
  {
  }

  public void componentHidden(ComponentEvent e)
  {
  }

  /**
   * Sets the minimum size of the frame.
   *
   * @param width int
   * @param height int
   */
  public void setMinimumFrameSize(int width, int height)
  {
    MIN_WIDTH = width;
    MIN_HEIGHT = height;
  }

  public javax.swing.JButton getDefaultButton()
  {
    return defaultButton;
  }

  public void setDefaultButton(javax.swing.JButton button)
  {
    defaultButton = button;

    synchronizeDefaultButton();
  }

  /**
   * Synchronize the button as default button.
   */
  protected void synchronizeDefaultButton()
  {
    getRootPane().setDefaultButton(getDefaultButton());
  }

  /**
   * Sets the escape key action for the window
   *
   * @param action The escape key Action
   */
  public void setEscapeKeyAction(Action action)
  {
    // A null action is ignored. The content pane must be a JComponent or the cast fails.
    if (action != null)
      setEscapeKeyActionForWindow(action, (JComponent) getContentPane());
  }

  /**
   * Sets the escape key action for the JComponent
   *
   * @param action The escape key Action
   * @param component the component to set escape key action 
   */
  private void setEscapeKeyActionForWindow(
      Action action, 
      JComponent component)
  {
    // WHEN_IN_FOCUSED_WINDOW makes Escape fire from any focused child of the window; setting again
    // replaces the previous action under the same key.
    Object cancelActionKey = "EscapeAction";
    
    component.getActionMap().put(cancelActionKey, action);
    KeyStroke escape = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);
    component.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW)
        .put(escape, cancelActionKey);
  }

  public void setCloseAction(Action aCloseAction)
  {
    closeAction = aCloseAction;

    this.addWindowListener(
        new ActionWindowClosingListener(closeAction));
  }

  public void setImageIcon(ImageIcon imageIcon)
  {
    this.icon = imageIcon;
  }

  public ImageIcon getImageIcon()
  {
    return this.icon;
  }

  public Container getContentPane()
  {
    return contentPane;
  }

  /**
   * Casts to JPanel, so it fails if a non-JPanel container was set.
   */
  public Container getContentPanel()
  {
    return (JPanel) getContentPane();
  }

  /**
   * Sets new content panel
   *
   */
  public void setContentPane(Container aContentPane)
  {
    // Null during construction, before the first inner pane is set, so nothing is removed then.
    if (getContentPane() != null)
      super.getContentPane().remove(getContentPane());

    this.contentPane = aContentPane;
    super.getContentPane().add(contentPane, java.awt.BorderLayout.CENTER);
  }

  /**
   * Registers the frame in the shared window list while it is open and drops it after disposal.
   */
  private class MyWindowListener extends WindowAdapter
  {
    public void windowOpened(WindowEvent e)
    {
      WindowChooserModel.getInstance().add(CxFrame.this);
    }

    public void windowClosed(WindowEvent e)
    {
      WindowChooserModel.getInstance().remove(CxFrame.this);
    }
  }

  public static void setApplicationImage(java.awt.Image image)
  {
    applicationImage = image;
  }

  public static java.awt.Image getApplicationImage()
  {
    return applicationImage;
  }

  /**
   * Centers this frame relative to its parent component
   *
   * @param parent the parent component
   *
   */
  public void centerToParent(java.awt.Component parent)
  {
    if (parent == null)
      return;

    // Get parent window first
    if (!(parent instanceof java.awt.Window))
      parent = SwingUtilities.getWindowAncestor(parent);

    java.awt.Point locParent = parent.getLocation();
    java.awt.Dimension dimParent = parent.getSize();
    java.awt.Dimension dimDialog = this.getSize();

    // Centers by half the size difference: parent 800 wide at x 100 and frame 400 wide gives x =
    // 100 + 200 = 300.
    double widthDiff = dimParent.getWidth() - dimDialog.getWidth();
    double heightDiff = dimParent.getHeight() - dimDialog.getHeight();
    double x = locParent.getX() + (widthDiff / 2);
    double y = locParent.getY() + (heightDiff / 2);

    x = GUIUtilities.validScreenCoordinate(x,
        "X_AXIS");

    y = GUIUtilities.validScreenCoordinate(y,
        "Y_AXIS");

    this.setLocation((int) x, (int) y);
  }

  /**
   * Brings the window to front and activate it. If window is minimized then it
   * restores the window to its previous size
   *
   */
  public void toFront()
  {
    super.toFront();

    // toFront alone does not restore an iconified frame, so the state is reset to NORMAL.
    if (getState() == java.awt.Frame.ICONIFIED)
      setExtendedState(java.awt.Frame.NORMAL);
  }

  public javax.swing.JPanel getBorderPanel()
  {
    return borderPanel;
  }
}
