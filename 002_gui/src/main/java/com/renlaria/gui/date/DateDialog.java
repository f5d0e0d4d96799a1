/*
 * Keeps one shared Calendar behind a month grid, a month combo box and a year field. Clicking a
 * cell sets the calendar's day through the table's selection listeners, while changing the month
 * or year goes through showMonth, which moves the calendar and refills the MonthCalendarModel. OK
 * copies the calendar's time, or null from the check box, into dateSelected. It then fires one
 * DateSelectionEvent holding both the presented and the chosen date, and disposes the dialog.
 */
package com.renlaria.gui.date;

import com.renlaria.gui.I18N2;
import com.renlaria.gui.dialog.CxDialog;
import com.renlaria.gui.panel.CxOkCancelButtonPanel;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.plaf.basic.BasicArrowButton;

/**
 * Modal month calendar for picking a date. OK tells the DateListeners the chosen date (null when
 * "not specified" is checked); Cancel tells them nothing.
 */
public class DateDialog extends CxDialog implements DateSelector
{
    /**
     * Raw list of DateListener; fireDateSelectionEvent casts each element, and adding the same
     * listener twice makes it hear each event twice.
     */
    private List dateListeners = new ArrayList();
    /**
     * The constructor's date, possibly null, sent unchanged as the earlier value of every event.
     */
    private Date datePresented;
    /**
     * Set only by OK; until then an event fired by hand carries null.
     */
    private Date dateSelected;
    /**
     * The chosen day; the month and year shown are its month and year.
     */
    private Calendar calendar = Calendar.getInstance();
    private MonthCalendarModel monthModel;
    private JTable daysTable;
    private JComboBox monthComboBox;
    private JTextField yearField;
    private JCheckBox notSpecifiedCheckBox;
    
    public DateDialog(Frame owner, Date date, boolean mustSpecifyDate)
    {
        super(owner, I18N2.text("SELECT_DATE"), true);
        datePresented = date;
        // With a null date the calendar stays at Calendar.getInstance(), the current moment.
        if (date != null)
        {
            calendar.setTime(date);
        }
        
        // Calendar.MONTH is zero-based, so January is 0 for the model and the combo index alike.
        monthModel = new MonthCalendarModel(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH));
        daysTable = new JTable(monthModel);
        MonthViewPanel monthViewPanel = new MonthViewPanel(calendar, monthModel, daysTable);
        ListSelectionListener dayListener = new ListSelectionListener()
        {
            public void valueChanged(ListSelectionEvent e)
            {
                // Blank cells, and the moments when row or column is not yet selected, give -1.
                int day = monthModel.getDateAtPosition(daysTable.getSelectedRow(), daysTable.getSelectedColumn());
                if (day != -1)
                {
                    calendar.set(Calendar.DATE, day);
                }
            }
        };
        // Registered on both the row and the column selection models, so moving to another cell in
        // the same row also updates the day.
        daysTable.getSelectionModel().addListSelectionListener(dayListener);
        daysTable.getColumnModel().getSelectionModel().addListSelectionListener(dayListener);
        
        // getMonths gives thirteen names, the last empty for a twelve-month calendar; keeping
        // twelve lets the combo index equal Calendar.MONTH.
        monthComboBox = new JComboBox(Arrays.copyOf(new DateFormatSymbols().getMonths(), 12));
        // Selected before the listener is added, so building the dialog does not call showMonth.
        monthComboBox.setSelectedIndex(calendar.get(Calendar.MONTH));
        monthComboBox.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent ae)
            {
                showMonth();
            }
        });
        yearField = new JTextField(Integer.toString(calendar.get(Calendar.YEAR)), 4);
        // Each insert or delete calls showMonth; partial text such as "20" is shown as year 20,
        // and empty text is ignored by showMonth.
        yearField.getDocument().addDocumentListener(new DocumentListener()
        {
            public void insertUpdate(DocumentEvent e)
            {
                showMonth();
            }
            
            public void removeUpdate(DocumentEvent e)
            {
                showMonth();
            }
            
            // Fires only for attribute changes, which leave the year text as it is.
            public void changedUpdate(DocumentEvent e)
            {
            }
        });
        JButton nextYearButton = new BasicArrowButton(SwingConstants.NORTH);
        nextYearButton.addMouseListener(new ArrowButtonListener(1, yearField));
        JButton previousYearButton = new BasicArrowButton(SwingConstants.SOUTH);
        previousYearButton.addMouseListener(new ArrowButtonListener(-1, yearField));
        JPanel monthYearPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
        monthYearPanel.add(monthComboBox);
        monthYearPanel.add(yearField);
        monthYearPanel.add(nextYearButton);
        monthYearPanel.add(previousYearButton);
        
        CxOkCancelButtonPanel buttonPanel = new CxOkCancelButtonPanel();
        buttonPanel.getOkButton().addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent ae)
            {
                // Without the check box (mustSpecifyDate true) the date always counts as
                // specified.
                boolean notSpecified = notSpecifiedCheckBox != null && notSpecifiedCheckBox.isSelected();
                dateSelected = notSpecified ? null : calendar.getTime();
                fireDateSelectionEvent();
                // Listeners are told before the dialog is disposed.
                dispose();
            }
        });
        buttonPanel.getCancelButton().addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent ae)
            {
                // Cancel fires nothing and leaves dateSelected unchanged.
                dispose();
            }
        });
        JPanel southPanel = new JPanel(new BorderLayout());
        if (!mustSpecifyDate)
        {
            // Starts checked exactly when no date was given.
            notSpecifiedCheckBox = new JCheckBox(I18N2.text("NOT_SPECIFIED"), date == null);
            southPanel.add(notSpecifiedCheckBox, BorderLayout.WEST);
        }
        southPanel.add(buttonPanel, BorderLayout.EAST);
        
        add(monthYearPanel, BorderLayout.NORTH);
        add(monthViewPanel, BorderLayout.CENTER);
        add(southPanel, BorderLayout.SOUTH);
        pack();
    }
    
    /**
     * Shows the month and year chosen in the combo box and year field, keeping the day of the
     * month where the month has it and its last day otherwise.
     */
    private void showMonth()
    {
        int year;
        try
        {
            year = Integer.parseInt(yearField.getText());
        }
        catch (NumberFormatException nfe)
        {
            return;
        }
        // Day 1 is set before year and month so a lenient Calendar cannot roll over: from January
        // 31 2024, setting February directly would give March 2, but with day 1 first the maximum
        // is 29 and min(31, 29) = 29.
        int day = calendar.get(Calendar.DATE);
        calendar.set(Calendar.DATE, 1);
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, monthComboBox.getSelectedIndex());
        day = Math.min(day, calendar.getActualMaximum(Calendar.DATE));
        calendar.set(Calendar.DATE, day);
        // Refills the grid for the new year and month before the day's cell is looked up.
        monthModel.updateModel(year, calendar.get(Calendar.MONTH));
        CalendarRowColumn dayRC = monthModel.getPositionOfDate(day);
        // Selecting the cell fires the day listener, which sets the same day again.
        daysTable.changeSelection(dayRC.row, dayRC.col, false, false);
    }
    
    public void addDateListener(DateListener dl)
    {
        dateListeners.add(dl);
    }
    
    public void removeDateListener(DateListener dl)
    {
        // List.remove takes out only the first occurrence of a listener added twice.
        dateListeners.remove(dl);
    }
    
    public void fireDateSelectionEvent()
    {
        // The dialog is the event source; dateSelected is whatever OK last stored.
        DateSelectionEvent dse = new DateSelectionEvent(this, datePresented, dateSelected);
        for (Iterator i = dateListeners.iterator(); i.hasNext();)
        {
            ((DateListener) i.next()).dateValueChanged(dse);
        }
    }
}
