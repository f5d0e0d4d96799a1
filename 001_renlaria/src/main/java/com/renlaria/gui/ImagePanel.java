package com.renlaria.gui;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Graphics;
import java.net.MalformedURLException;
import java.net.URL;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JPanel;

/**
 *ImagePanel provides a JPanel that shows the specified image.
 *With this class, you can easily place an image in a JFrame.
 */
public class ImagePanel extends JPanel {
  Icon image;
  Dimension preferredSize;

  /**
   * The panel is transparent, so areas the icon doesn't cover show what lies behind.
   */
  public ImagePanel(Icon anImage) {
    super(new BorderLayout());
    setOpaque(false);
    setImage(anImage);
  }

  /**
   * The preferred size is fixed at the icon's size when it is set, and a null icon fails here.
   */
  public void setImage(Icon anImage) {
    image = anImage;
    preferredSize = new Dimension(image.getIconWidth(), image.getIconHeight());
  }

  // Override
  public void paintComponent(Graphics g) {
    // The icon is painted first; because the panel is not opaque, super.paintComponent does not
    // paint over it.
    image.paintIcon(this, g, 0, 0);
    super.paintComponent(g);
  }

  public Dimension getPreferredSize() {
    return preferredSize;
  }

  /**
   *Tests ImagePanel by
   *<ol><li>Creating a URL with a string you specify
   *<li>Creating an ImageIcon from the URL
   *<li>Showing the image in an ImagePanel
   *<li>Putting the ImagePanel in a JFrame
   *</ol>
   *
   *@param args Must be a URL string.
   */
  public static void main(String[] args) {
    // With no argument, or with a malformed URL, the program exits with status -1 before building
    // any window.
    if (args.length == 0) {
      System.err.println(
        "Syntax is java com.renlaria.gui.ImagePanel imageURL.");
      System.exit(-1);
    }
    URL imageURL = null;
    try {
      imageURL = new URL(args[0]);
    }
    catch (MalformedURLException e) {
      System.err.println("Could not create URL with string: " + args[0]);
      System.exit(-1);
    }
    Icon imageIcon = new ImageIcon(imageURL);
    ImagePanel imagePanel = new ImagePanel(imageIcon);
    JFrame frame = new JFrame("ImagePanel Test");
    frame.getContentPane().add(imagePanel, BorderLayout.CENTER);
    frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    frame.pack();
    frame.setVisible(true);
  }
}
