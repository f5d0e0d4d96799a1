/*
 * Keeps one frame that lists the application's windows from the shared WindowChooserModel in a
 * table and raises the chosen window. The Bring To Front button, a double-click on a row and the
 * Enter key (the button is the root pane's default) all end in FrontButtonListener. That listener
 * restores an iconified frame and calls toFront on it. Escape hides the chooser. setVisible
 * announces visibility changes as an "isVisible" property change, so menu items can switch between
 * show and hide actions.
 */
package com.renlaria.gui;

import com.renlaria.util.UIStrings;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JMenuBar;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

public class WindowChooser
    extends JFrame
{
    /**
     * Created on the first call to getInstance. The private constructor keeps other classes on
     * this one frame.
     */
    private static WindowChooser instance;
    /**
     * Read only while init runs, so setFrameIconImage must be called before the first getInstance
     * for the icon to appear.
     */
    private static Image frameIconImage;
    private TTable table;
    private JButton buttonFront;
    private boolean wantColor;

    public static WindowChooser getInstance()
    {
        if (instance == null)
            instance = new WindowChooser();

        return instance;
    }

    public void setVisible(boolean wantVisible)
    {
        if (wantVisible != isVisible())
        {
            // The event fires before super.setVisible, so a listener that queries isVisible()
            // still sees the old state. The new value equals wantVisible because it is the
            // negation of the unchanged current state.
            Boolean oldValue = isVisible() ? Boolean.TRUE : Boolean.FALSE;
            Boolean newValue = (!(isVisible())) ? Boolean.TRUE : Boolean.FALSE;
            firePropertyChange("isVisible", oldValue, newValue);
        }

        super.setVisible(wantVisible);

        // Raised each time it is shown, even when it was already visible.
        if (wantVisible)
            toFront();
    }

    public TTable getTable()
    {
        return table;
    }

    public JButton getFrontButton()
    {
        return buttonFront;
    }

    public void setWantColor(boolean pWantColor)
    {
        wantColor = pWantColor;
    }

    public boolean getWantColor()
    {
        return wantColor;
    }

    private WindowChooser()
    {
        buttonFront = new JButton(UIStrings.getBundle().getString("BRING_TO_FRONT"));

        init();
    }

    protected WindowChooserModel getWindowChooserModel()
    {
        return WindowChooserModel.getInstance();
    }

    protected void setupTable()
    {
        table = new TTable(getWindowChooserModel());
        getTable().setPreferredScrollableViewportSize(new Dimension(600, 250));
        getTable().addMouseListener(new TableDoubleClickMouseAdapter(this));
        // Preferred pixel widths for the icon, title and creation-time columns, in the model's
        // column order.
        int widths[] = {
            30, 350, 225
        };
        GUIUtilities.setPreferredColumnWidths(getTable(), widths);
        TableColumn colObjectType = getTable().getColumnModel().getColumn(0);
        TableCellRenderer renderer = new ColorCellRenderer(this);
        colObjectType.setCellRenderer(renderer);
        TableCellRenderer originalRenderer = colObjectType.getHeaderRenderer();
        colObjectType.setHeaderRenderer(new BlankTableHeaderRenderer(originalRenderer));
        getTable().setRowHeight(24);
    }

    protected void init()
    {
        // The table must exist before it is wrapped in the scroll pane and before key listeners
        // attach to it. pack must come before setLocation, which reads the packed size.
        setupTable();
        getContentPane().add(new JScrollPane(getTable()), "Center");
        getContentPane().add(createButtonPanel(), "South");
        pack();
        setupKeyListeners();

        if (frameIconImage != null)
            setIconImage(frameIconImage);

        if (!(GUIUtilities.getDisableScreenPositioning()))
            setLocation();
    }

    protected void setLocation()
    {
        Dimension size = getSize();
        int width = size.width;
        int height = size.height;
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        int screenwidth = screenSize.width;
        int screenheight = GUIUtilities.getBottomPixel();
        // Places the window in the bottom-right corner, one pixel in from the edges. For example,
        // a 1280-pixel-wide screen and a 620-pixel-wide window give x = 1280 - 620 - 1 = 659. The
        // bottom edge comes from GUIUtilities.getBottomPixel rather than the screen height.
        int xNew = screenwidth - width - 1;
        int yNew = screenheight - height - 1;
        setLocation(xNew, yNew);
    }

    protected Container createButtonPanel()
    {
        JButton buttons[] = {
            getFrontButton()
        };
        JPanel buttonPanel = new StandardButtonPanel(buttons);
        getFrontButton().addActionListener(new FrontButtonListener());
        return GUIUtilities.createSingleComponentBorderLayoutPanel(buttonPanel, "East");
    }

    protected void setupKeyListeners()
    {
        getRootPane().setDefaultButton(getFrontButton());
        KeyListener listener = new KeyAdapter()
        {
            
                public void keyTyped(KeyEvent e)
                {
                    // 0x1b is the Escape character. The listener sits on both the frame and the
                    // table because key events go to whichever has focus.
                    if (e.getKeyChar() == 0x1b)
                        setVisible(false);
                }

        };
        addKeyListener(listener);
        getTable().addKeyListener(listener);
    }
    
    private class FrontButtonListener implements ActionListener
    {
            public void actionPerformed(ActionEvent e)
            {
                int row = getTable().getSelectedRow();
                // -1 means no row is selected, and then nothing happens.
                if (row != -1)
                {
                    // Column 0 of the model holds the Frame object itself, not text.
                    Object o = getTable().getModel().getValueAt(row, 0);
                    if (o instanceof Frame)
                    {
                        Frame frame = (Frame)o;
                        if (frame.getState() == Frame.ICONIFIED)
                            frame.setState(Frame.NORMAL);
                        frame.toFront();
                    }
                }
            }

    };
    
    private class CloseButtonListener
        implements ActionListener
    {
           public void actionPerformed(ActionEvent e)
            {
                setVisible(false);
            }

    };

    private static class TableDoubleClickMouseAdapter
        extends MouseAdapter
    {
        private final WindowChooser windowChooser;

        private TableDoubleClickMouseAdapter(WindowChooser windowChooser)
        {
            this.windowChooser = windowChooser;
        }

        public void mousePressed(MouseEvent e)
        {
            // A double press clicks the Bring To Front button programmatically, so both gestures
            // share FrontButtonListener.
            if (e.getClickCount() == 2)
                windowChooser.getFrontButton().doClick();
        }

    }

    static class ColorCellRenderer extends TCellRenderer
    {
            final private WindowChooser windowChooser;

            ColorCellRenderer(WindowChooser windowChooser)
            {
                super(true, 0);
                this.windowChooser = windowChooser;
            }

            public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column)
            {
                // The value is replaced by an empty string so the cell shows no text, only the
                // icon and background set below.
                Component component = super.getTableCellRendererComponent(table, "", isSelected, hasFocus, row, column);
                if (value instanceof TFrame)
                {
                    TFrame frame = (TFrame)value;
                    ImageIcon icon = frame.getImageIcon();
                    setIcon(icon);
                }
                // The colour is copied from the frame's menu bar background and skipped when the
                // frame has no menu bar.
                if (windowChooser.getWantColor() && (value instanceof JFrame))
                {
                    JFrame jframe = (JFrame)value;
                    JMenuBar menuBar = jframe.getJMenuBar();
                    if (menuBar != null)
                    {
                        Color color = menuBar.getBackground();
                        component.setBackground(color);
                    }
                }
                return component;
            }

    }

    public static void setFrameIconImage(Image aFrameIconImage)
    {
        frameIconImage = aFrameIconImage;
    }
}
