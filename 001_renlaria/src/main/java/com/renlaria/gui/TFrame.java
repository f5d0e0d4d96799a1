package com.renlaria.gui;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Image;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.Action;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JPanel;

/**
 * TFrame is a central application JFrame implementation.
 * <p>
 * Each TFrame registers itself with the WindowChooserModel and is removed
 * from it when closing or closed. Its content pane is a virtual one placed in the
 * center of a bordered main panel. If an application image has been set with
 * <code>setApplicationImage</code>, new frames use it as their icon image.
 * </p>
 *
 * @see GUIUtilities
 */

public class TFrame extends JFrame {
  /**
   * Icon image given to every TFrame created after it has been set.
   */
  private static Image applicationImage;
  /**
   * The virtual content pane returned by getContentPane().
   */
  private Container contentPane;
  /**
   * Icon kept for this frame.
   */
  private ImageIcon icon;
  /*-------------------------------------------------[ Constructors ]---------------------------------------------------*/

  /**
   * Delegate to <code>init()</code>
   */
  public TFrame() {
    init();
  }

  /**
   * Delegate to <code>init()</code>
   */
  public TFrame(String title) {
    super(title);
    init();
  }

  public void setImageIcon(ImageIcon ii) {
    this.icon = ii;
  }

  public ImageIcon getImageIcon() {
    return icon;
  }

  /**
   * Returns the virtual content pane.
   */
  public Container getContentPane() {
    return this.contentPane;
  }

  /**
   * Returns the virtual content pane cast to a JPanel.
   */
  public Container getContentPanel() {
    // Throws ClassCastException if the content pane set is not a JPanel.
    return (JPanel)getContentPane();
  }

  public void setContentPane(Container aContentPane) {
    // Null only on the first call from init(); later calls remove the old pane first.
    if(getContentPane() != null) {
      // Remove any existing contentPane: "there can be only one".
      super.getContentPane().remove(getContentPane());
    }
    this.contentPane = aContentPane;
    super.getContentPane().add(this.contentPane, BorderLayout.CENTER);
  }

  /**
   * Each call adds another listener; earlier actions stay attached.
   */
  public void setCloseAction(Action closeAction) {
    addWindowListener(new ActionWindowClosingListener(closeAction));
  }

  protected void init() {
    // Registers the frame before it is shown.
    WindowChooserModel.getInstance().add(this);
    addWindowListener(new MyWindowListener(this));
    JPanel mainPanel = new JPanel(new BorderLayout());
    mainPanel.setBorder(GUIUtilities.createStandardEmptyBorder());
    // The real content pane is a bordered panel; the virtual one goes in its center.
    super.setContentPane(mainPanel);

    // Calls the overridden setter, so the virtual pane is created and placed.
    setContentPane(new JPanel(new BorderLayout()));

    // Frames created before setApplicationImage keep no icon.
    if (getApplicationImage() != null) {
      setIconImage(getApplicationImage());
      }

  }
  /*-------------------------------------------------[ Nested Classes ]---------------------------------------------------*/

  /**
   * Take care of updating our WindowChooserModel.
   */
  private static class MyWindowListener extends WindowAdapter {
    private final TFrame frame;

    private MyWindowListener(TFrame frame1) {
      this.frame = frame1;
    }

    public void windowClosing(WindowEvent e) {
      // Removes on both closing and closed; remove must tolerate a frame already gone.
      WindowChooserModel.getInstance().remove(frame);
    }

    public void windowClosed(WindowEvent e) {
      WindowChooserModel.getInstance().remove(frame);
    }
  }
  /*-------------------------------------------------[ Java statics ]---------------------------------------------------*/
  /**
   * Sets the icon image used by TFrames created afterwards.
   */
  public static void setApplicationImage(Image image) {
    applicationImage = image;
  }

  /**
   * Returns the application image, or null if none has been set.
   */
  public static Image getApplicationImage() {
    return applicationImage;
  }
}
