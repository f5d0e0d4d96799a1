/*
 * Shows a text file's contents in a scrollable Swing window, decoding the bytes with a given
 * encoding (utf-8 by default, or the "encoding" system property when started from main). The
 * constructor stores the file and encoding, then init reads the whole file into fileContents, puts
 * it in the text area, and adds a menu with Exit and a font-change item. Choosing Exit or closing
 * the window ends the JVM.
 */
package com.renlaria.gui;

import com.renlaria.util.AsciiString;
import com.renlaria.util.UIStrings;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JScrollPane;

/**
 * Simple viewer for the contents of a text file.<p>
 */
public class TextViewer extends JFrame {

    private File file;
    TTextArea textArea = new TTextArea(15,70);
    private String fileContents;
    private String encoding;

    private ResourceBundle uiStringsBundle = UIStrings.getBundle();

    public TextViewer(String filespec) {
        this(filespec, "utf-8");
    }

    public TextViewer(String filespec, String anEncoding) {
        this.encoding = anEncoding;
        this.file=new File(filespec);
        init();
    }

    /**
     * Exits the JVM with -1 if the file cannot be opened. If the encoding is unsupported or
     * reading fails, it prints the stack trace and leaves fileContents unset (null).
     */
    protected void readFileContents() {
        FileInputStream fin = null;
        try {
            fin=new FileInputStream(file);
        } catch (FileNotFoundException fnf) {
            fnf.printStackTrace();
            System.exit(-1);
        }

        InputStreamReader isr=null;
        try {
            isr = new InputStreamReader(fin, this.encoding);
            StringBuffer buf = new StringBuffer();
            // Reads one character at a time, casting each read value to char, for as long as the
            // reader reports it is ready.
            while (isr.ready()) {
                buf.append((char)isr.read());
            }
            fileContents = AsciiString.fromAsciiString(buf.toString());

        } catch (UnsupportedEncodingException uce) {
            uce.printStackTrace();
        } catch (IOException ioe) {
            ioe.printStackTrace();
        }

    }

    protected void init() {
        this.setTitle("Text Viewer: " + this.file + "   [Encoding: " + this.encoding + "]");
        this.setDefaultCloseOperation(javax.swing.JFrame.EXIT_ON_CLOSE);

        // Must run before setText below, which displays whatever fileContents holds at that point.
        readFileContents();
        textArea.setText(fileContents);

        getContentPane().add(new JScrollPane(textArea),BorderLayout.CENTER);

        initMenu();
        // Runs after initMenu so the packed size includes the menu bar.
        pack();
    }

    protected void initMenu() {
        JMenu fileMenu = new JMenu(uiStringsBundle.getString("FILE"));
        fileMenu.add(createFileExitAction());
        GUIUtilities.setMnemonic(fileMenu, "MNEMONIC_FILE");

        JMenu editMenu = new JMenu(uiStringsBundle.getString("EDIT"));
        editMenu.add(createEditFontAction());
        GUIUtilities.setMnemonic(editMenu, "MNEMONIC_EDIT");

        JMenuBar menuBar=new JMenuBar();
        menuBar.add(fileMenu);
        menuBar.add(editMenu);

        setJMenuBar(menuBar);
    }

    protected Action createFileExitAction() {
        return
            new AbstractAction(uiStringsBundle.getString("EXIT")) {
                public void actionPerformed(ActionEvent e) {
                    System.exit(0);
                }
            };
    }

    protected Action createEditFontAction() {
        return
            new AbstractAction(uiStringsBundle.getString("CHANGE_FONT")) {
                public void actionPerformed(ActionEvent e) {
                    Font oldFont = textArea.getFont();
                    FontChooser fontChooser = new FontChooser(oldFont);
                    fontChooser.show();
                    // The text area's font changes only when the chooser reports OK; otherwise the
                    // old font stays.
                    if (fontChooser.okWasPressed()) {
                        Font newFont = fontChooser.getFont();
                        textArea.setFont(newFont);
                    }
                }
            };
    }

    static Class textViewerClass;

    public static void main(String[] args) {
        if (args.length < 1) {
            // Looks up the class once via loadClass and caches it in textViewerClass, only to
            // print its name in the usage message.
            System.err.println("Syntax is java " + ((textViewerClass == null) ?
                    (textViewerClass = loadClass("com.renlaria.gui.TextViewer")) : textViewerClass).getName() + " filespec");
            System.exit(-1);
        }

        // Example: running with -Dencoding=ISO-8859-1 decodes the file as ISO-8859-1; without the
        // property, utf-8 is used.
        String encodingToUse = System.getProperty("encoding", "utf-8");
        new TextViewer(args[0], encodingToUse).setVisible(true);
    }

    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            // Rethrows as an Error, so callers need no throws clause for the checked exception.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
