/*
 * A panel showing a date as a long-format label with a calendar button beside it. Clicking the
 * button opens a new DateDialog, which reports the user's pick back through dateValueChanged.
 * Every stored date is moved back to its previous midnight by DateTimeUtils. Before that, the
 * extreme Date values built from Long.MAX_VALUE and Long.MIN_VALUE are replaced by the current
 * time. Whenever the stored day actually changes, the label is refreshed and a "DateChanged"
 * property change carries the old and new values.
 */
package com.renlaria.gui.date;

import com.renlaria.gui.CxBorderlessButton;
import com.renlaria.gui.GUIUtilities;
import com.renlaria.gui.I18N2;
import com.renlaria.gui.nongui.DateTimeUtils;
import com.renlaria.gui.util.FontUtil;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.DateFormat;
import java.util.Date;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class CxDateInputComponent extends JPanel implements DateListener, ActionListener
{
    
    /**
     * These are the two extreme dates; a caller passing either one gets the current date instead.
     */
    private static final Date MAX_DATE = new Date(Long.MAX_VALUE);
    private static final Date MIN_DATE = new Date(Long.MIN_VALUE);
    
    private Date date;
    private DateDialog dateDialog;
    private Container parent;
    private JButton buttonLaunchCalendar;
    private JLabel dateLabel;
    private boolean mustSpecifyDate;
    /**
     * Shared by every instance and read only when a label is built, so identify affects only
     * components created after the call.
     */
    private static Color backgroundColor = null;
    
    public CxDateInputComponent(Date displayDate, boolean mustSpecifyDate)
    {
        this.mustSpecifyDate = mustSpecifyDate;
        
        // The swap happens before truncation, so the substitute is also moved to midnight.
        if (MAX_DATE.equals(displayDate) || MIN_DATE.equals(displayDate)) { displayDate = new Date(); }
        date = DateTimeUtils.getPreviousMidnight(displayDate);
        dateDialog = null;
        setLayout(new BorderLayout());
        setupDateLabel(date);
        setupLaunchButton();
        JPanel eastPanel = new JPanel(new BorderLayout());
        eastPanel.add(buttonLaunchCalendar, BorderLayout.EAST);
        eastPanel.add(dateLabel, BorderLayout.CENTER);
        // The button sits east of the label, and the pair sits against the panel's west edge.
        add(eastPanel, BorderLayout.WEST);
        setBorder(null);
    }
    
    
    /**
     * Sets a background color for date labels created afterwards; such labels are
     * made opaque and painted with this color.
     * @param color the label background color, or null for transparent labels
     */
    public static void identify(Color color)
    {
        backgroundColor = color;
    }
    
    
    public CxDateInputComponent(Date displayDate)
    {
        this(displayDate, false);
    }
    
    
    private void setupLaunchButton()
    {
        buttonLaunchCalendar = new CxBorderlessButton(GUIUtilities.getImageIcon("calendar.png"));
        buttonLaunchCalendar.setPressedIcon(GUIUtilities.getImageIcon("calendar-hi.png"));
        buttonLaunchCalendar.setContentAreaFilled(false);
        buttonLaunchCalendar.setOpaque(true);
        buttonLaunchCalendar.addActionListener(this);
    }
    
    public void setEnabled(boolean state)
    {
        buttonLaunchCalendar.setEnabled(state);
        dateLabel.setEnabled(state);
    }
    
    
    public JButton getDateButton()
    {
        return buttonLaunchCalendar;
    }
    
    
    private void setupDateLabel(Date d)
    {
        dateLabel = new JLabel();
        dateLabel.setFont(FontUtil.dataFont);
        dateLabel.setOpaque(false);
        // Twelve pixels of right padding keep the text off the button.
        dateLabel.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 12));
        if (d == null) {
            dateLabel.setText(I18N2.text("NOT_SPECIFIED"));
        }
        else
        {
            // The only caller passes the field date, so d and date hold the same value here.
            dateLabel.setText(DateTimeUtils.formatDate(date, DateFormat.LONG));
        }
        if (backgroundColor != null)
        {
            dateLabel.setOpaque(true);
            dateLabel.setBackground(backgroundColor);
        }
    }
    
    
    public Date getDate()
    {
        return date;
    }
    
    
    public void setDate(Date displayDate)
    {
        Date prevDate = date;
        if (MAX_DATE.equals(displayDate) || MIN_DATE.equals(displayDate)) { displayDate = new Date(); }
        date = DateTimeUtils.getPreviousMidnight(displayDate);
        // The change is checked from both sides so that null on either side is handled. Picking
        // another hour of the same day yields the same midnight and fires nothing.
        if ( ((date != null) && !date.equals(prevDate)) ||
                ((prevDate != null) && !prevDate.equals(date)) )
        {
            updateLabel();
            firePropertyChange("DateChanged", prevDate, date);
        }
    }
    
    
    public void actionPerformed(ActionEvent ae)
    {
        // A fresh dialog is built on every click, seeded with the current date.
        dateDialog = getDateDialog();
        GUIUtilities.positionSubordinateContainer(this, dateDialog);
        dateDialog.setVisible(true);
    }
    
    
    private DateDialog getDateDialog()
    {
        // The enclosing frame is looked up lazily, on first use
        if (parent == null)
        {
            parent = getParent();
            // Precondition: some ancestor must be a Frame by the first click, since the loop
            // climbs until it finds one. That frame is then reused for every later dialog.
            while (!(parent instanceof Frame))
            {
                parent = parent.getParent();
            }
        }
        dateDialog = new DateDialog((Frame)parent, date, mustSpecifyDate);
        // This registration is what routes the dialog's selection into dateValueChanged.
        dateDialog.addDateListener(this);
        return dateDialog;
    }
    
    
    public void dateValueChanged(DateSelectionEvent dse)
    {
        Date prevDate = date;
        // Unlike setDate, this path does no extreme-date substitution.
        date = DateTimeUtils.getPreviousMidnight(dse.getDateSelected());
        if ( ((date != null) && !date.equals(prevDate)) ||
                ((prevDate != null) && !prevDate.equals(date)) )
        {
            updateLabel();
            firePropertyChange("DateChanged", prevDate, date);
        }
    }
    
    
    protected void updateLabel()
    {
        String dateText = null;
        if (date == null) {
            dateText = I18N2.text("NOT_SPECIFIED");
        }
        else
        {
            dateText = DateTimeUtils.formatDate(date, DateFormat.LONG);
        }
        dateLabel.setText(dateText);
    }
    
}
