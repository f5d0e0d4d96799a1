package com.renlaria.gui;

import java.awt.Component;
import java.awt.Frame;

import javax.swing.JComboBox;
import javax.swing.JFrame;

/**
 * A modal dialog for choosing an item from a list,
 * with a title, a message (or array of message strings), a prompt
 * displayed just to the left of the choice list, and a checkbox
 * for an extra, optional boolean response. The response is made
 * available through the function {@link #getCheckBoxSelected()}.
 * 
 * The dialog also contains standard OK and Cancel buttons. After the
 * dialog is closed, the return values of {@link #wasOkPressed()}
 * and {@link #getSelectedIndex()} or {@link #getSelectedItem()}
 * can be checked by a caller.
 */
public class ChoiceListDialog extends InputComponentDialog
{
    JComboBox comboBox;

    private String[] choices;

    /** 
     * @return the list of choices to be presented. The
     * list should contain two or more items - if it contains
     * only one, a MessageDialog could be used.
     */
    public String[] getChoices()
    {
        return choices;
    }

    /** @param someChoices the list of choices to be presented. */
    public void setChoices(String[] someChoices)
    {
        choices = someChoices;
    }

    /**
     * The constructor.
     * @param anOwner the <code>Frame</code> that owns the dialog.
     * @param aTitle the title for the dialog window,
     * @param aMessage a list of message Strings to be shown on separate lines 
     * at the top of the content dialog Window (use a length-one array if there
     * is a single line to be shown).
     * @param someChoices the list of choices to be shown in the combo
     * box.
     * @param aCaption the caption to be shown just to the
     * left of the list of choices.
     * @param aCheckBoxText the text for the additional, optional check box
     * choice.
     */
    public ChoiceListDialog(Frame anOwner, String aTitle, String[] aMessage, 
      String aCaption, String aCheckBoxText, String[] someChoices)
    {
        // The choices have to be stored before the combo box is built, because the box reads them
        // through getChoices.
        super(anOwner, aTitle, aMessage, aCaption, aCheckBoxText, false);
        setChoices(someChoices);
        comboBox = new JComboBox(getChoices());
        setInputComponent(comboBox);
        // The editor is hooked only when it is an AWT Component, so key presses typed in the
        // editor reach the dialog's key listener as well.
        if (comboBox.getEditor() instanceof Component)
            {
            Component component = (Component) comboBox.getEditor();
            component.addKeyListener(keyListener);
            }
    }

    /** 
     * @return the selected index if anything was selected
     * and if the dialog was closed with OK. Otherwise,
     * -1 is returned.
     */
    public int getSelectedIndex()
    {
        boolean okToReturnValue = wasOkPressed();
        // A Cancel or close answers -1 even when the combo box has a selection.
        return okToReturnValue ? comboBox.getSelectedIndex() : -1;
    }

    /** 
     * @return the selected item object if anything was selected
     * and if the dialog was closed with OK. Otherwise,
     * null is returned.
     */
    public Object getSelectedItem()
    {
        boolean okToReturnValue = wasOkPressed();
        // A Cancel or close answers null even when an item is shown as selected.
        return okToReturnValue ? comboBox.getSelectedItem() : null;
    }

    /** 
     * Requests selection of the given object.
     */
    public void setSelectedItem(Object o)
    {
        comboBox.setSelectedItem(o);
    }

    public static void main(String[] args)
    {
        String title = "ChoiceListDialog Test";
        String[] message = {"Enter your favorite operating system."};
        String caption = "OS:";
        String checkBoxText = "I am an intolerant fanatic.";
        String[] choices = {"Linux", "Mac", "Windows"};

        final ChoiceListDialog dialog = new ChoiceListDialog(null, title, message,
          caption, checkBoxText, choices);
        // This runs after the dialog closes, and it exits the JVM whichever button was used.
        Runnable runAfterDialogClose = new Runnable()
            {
                public void run()
                {
                    if (dialog.wasOkPressed())
                    {
                        String favoriteOS = (String) dialog.getSelectedItem();
                        boolean isFanatic = dialog.getCheckBoxSelected();
                        StringBuffer buf = new StringBuffer(
                          "\n\nWe hope you enjoy using your ");
                          buf.append(favoriteOS).append(" operating system.\n");
                        buf.append(isFanatic
                        ? "Please try to be a little more tolerant."
                        : "We're glad to hear that you coexist peacefully with others.");
                        System.out.println(buf);
                    }
                    else
                        System.out.println("Cancel was pressed.");
                    System.exit(0);
                }
            };
        JFrame frame = new DialogLauncherTestFrame(dialog, "ChoiceListDialog Test",
          "Select your favorite operating system",
          runAfterDialogClose);

        System.out.println("Setting visible to true.");
        frame.setVisible(true);
    }
}
