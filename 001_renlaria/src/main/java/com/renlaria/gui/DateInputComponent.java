package com.renlaria.gui;

import com.renlaria.util.DateTimeUtils;
import com.renlaria.util.UIStrings;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.DateFormat;
import java.util.Date;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.Border;

/**
 * A date input component that contains a button that pops up a
 * CalendarDateDialog.
 */
@SuppressWarnings("serial")
public class DateInputComponent extends JPanel {
    /**
     * Shows the date in long format, or the not-specified text when the date is null.
     */
    private JLabel label;

    /**
     * The button which launches the CalendarDateDialog.
     */
    private TBorderlessButton buttonLaunchCalendar;

    /**
     * The current date
     */
    private Date date;

    /**
     * Whether an initial date is shown. Default is true.
     */
    private boolean showInitialDate = true;

    /**
     * If true, allow the input date to be null.
     */
    private boolean allowDateNotSpecified = true;

    /**
     * Constructor taking an initial date, which may be null.
     */
    public DateInputComponent(Date aDate) {
        date = aDate;
        init();
    }

    /**
     * Initial date is null.
     */
    public DateInputComponent() {
        this(null);
    }

    /**
     * If given false for its showInitialDate parameter, the date is set as
     * null.
     */
    public DateInputComponent(boolean showInitialDate) {
        // Date is already null by default, so both values of the flag leave it null.
        if (!showInitialDate) {
            date = null;
        }
        init();
    }

    /**
     * Return the current date.
     */
    public Date getDate() {
        return date;
    }

    /**
     * Set the date and fire a property change if the date has changed.
     */
    public void setDate(Date newDate) {
        Date oldDate = date;
        // Only year, month and day are compared, so a change in time of day alone fires no event
        // and leaves the stored date as it is.
        boolean dateHasChanged = !DateTimeUtils.isYrMoDaEqual(oldDate, newDate);

        if (dateHasChanged) {
            date = newDate;
            firePropertyChange("dateChanged", oldDate, date);
            updateLabel();
        }
    }

    /**
     * If true, allow the date to be null.
     */
    public void setAllowDateNotSpecified(boolean b) {
        allowDateNotSpecified = b;
    }

    /**
     * Return true if the input date can be null.
     */
    public boolean getAllowDateNotSpecified() {
        return allowDateNotSpecified;
    }

    /**
     * Called by the constructors to set things up.
     */
    protected void init() {
        setupButton();
        setupLabel();
        updateLabel();

        setLayout(new BorderLayout());
        add(label, BorderLayout.CENTER);
        add(buttonLaunchCalendar, BorderLayout.WEST);
        setBorder(null);
    }

    /**
     * Create the button and register for an action listener.
     */
    protected void setupButton() {
        buttonLaunchCalendar = new TBorderlessButton(GUIUtilities.getImageIcon("calendar.png"));
        buttonLaunchCalendar.setPressedIcon(GUIUtilities.getImageIcon("calendar-hi.png"));
        buttonLaunchCalendar.setContentAreaFilled(false);
        buttonLaunchCalendar.setOpaque(true);

        buttonLaunchCalendar.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent ae) {
                CalendarDateDialog dateDialog = GUIUtilities.getCalendarDateDialog();

                // position the dialog relative to this component
                GUIUtilities.positionSubordinateContainer(DateInputComponent.this, dateDialog);
                dateDialog.setAllowDateNotSpecified(getAllowDateNotSpecified());
                // Assumes show blocks until the dialog closes, since the result is read right
                // after.
                dateDialog.show(date);

                Date newDate = dateDialog.getDate();
                // Identity check only; setDate makes the real comparison by day.
                if (date != newDate) {
                    setDate(dateDialog.getDate());
                }
                // Refreshes the label even when nothing changed.
                updateLabel();
            } //actionPerformed
        }); //inner class
    } //setupButton

    protected void setupLabel() {
        label = new JLabel();
        GUIUtilities.setLabelAppearanceToData(label);
        label.setOpaque(false);
        // set the border on the JLabel.
        label.setBorder(BorderFactory.createEmptyBorder(0, 12, 0, 0));
    }

    /**
     * Set the text to match the current date or none if it is null.
     */
    protected void updateLabel() {
        // Long form such as a full month name; null shows the bundle's not-specified text.
        String text = (date != null) ? DateTimeUtils.formatDate(date,
                DateFormat.LONG) : UIStrings.getBundle().getString("NOT_SPECIFIED");

        label.setText(text);
    } //updateLabel

    /**
     * Standalone demo that opens the component alone in a window and exits when it closes.
     */
    public static void main(String[] args) {
        DateInputComponent dic = new DateInputComponent(null);

        JPanel panel = new JPanel();
        panel.add(dic);

        Border border = BorderFactory.createEmptyBorder(50, 50, 50, 50);
        panel.setBorder(border);

        JFrame frame = new JFrame("CalendarDateField Test");

        frame.getContentPane().add(panel, BorderLayout.CENTER);

        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        GUIUtilities.centerOnScreen(frame);

        frame.pack();
        frame.setVisible(true);
    } //main
} //class
