package com.renlaria.gui.panel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.net.MalformedURLException;
import java.net.URL;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JPanel;

/**	ImagePanel is a panel that contains an image (jpg or gif) that it
 * 	paints as a background to itself when it is asked to paint itself.
 *  
 *  USAGE:
 *  1. ImagePanel panel = new ImagePanel(Icon);
 *  2. Set the layout manager (e.g. to a BorderLayout) of
 *  	the container that is to hold the panel: containerWhereImagePanelWillBe.setLayout(new BorderLayout());
 *  3. Add the panel to the container so the panel has ancestors:
 *  	Use whatever layout constraints make sense, but setting BorderLayout.CENTER
 *  	guarantees filling the entire boundary (set automatically here)
 *  	containerWhereImagePanelWillBe.add(ImagePanel, BorderLayout.CENTER);
 *  4. Add components to the panel!
 * */
public class ImagePanel extends JPanel {
    private Icon image;
    private Dimension preferredSize;

    public ImagePanel(Icon anImage) {
        super(new BorderLayout());
        image = anImage;
        // Non-opaque so the superclass paint does not fill over the icon painted first.
        setOpaque(false);
        setBackground(Color.BLACK);

        // The preferred size is fixed at construction from the icon's dimensions, so replacing the
        // icon later would not change it.
        preferredSize = new Dimension(image.getIconWidth(), image.getIconHeight());
    }

    public void paintComponent(Graphics g) {
        // The icon is painted before the superclass so children and borders draw on top of it; the
        // icon is not scaled.
        image.paintIcon(this, g, 0, 0);
        super.paintComponent(g);
    }

    public Dimension getPreferredSize() {
        return preferredSize;
    }

    public static void main(String[] args) {
        if (args.length == 0) {
            System.err.println("Syntax is java com.renlaria.gui.ImagePanel imageURL.");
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

        // The image is loaded through the given URL; a URL that resolves to nothing yields an icon
        // of non-positive size and so a tiny panel.
        Icon imageIcon = new ImageIcon(imageURL);
        ImagePanel imagePanel = new ImagePanel(imageIcon);

        JFrame frame = new JFrame("ImagePanel Test");
        frame.getContentPane().add(imagePanel, BorderLayout.CENTER);
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.pack();
        frame.setVisible(true);
    }
}
