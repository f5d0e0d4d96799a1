package com.renlaria.gui;

import com.renlaria.util.TimeDurationFormatter;
import com.renlaria.util.TimeDurationValue;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Date;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.Timer;

/**
 * GUI component with a display field that displays the time
 * between now and a specified date.
 *
 *
 */
public class SelfUpdatingTimeDurationLabel extends JLabel
{

	/**
	 * The date relative to which the time duration is displayed.
	 */
	private Date referenceTime;

	/** The interval at which to update the display, in milliseconds. */
	private int updateInterval;

	private TimeDurationFormatter formatter;

	private Timer timer;

	private ActionListener actionListener;

	/**
	 * Creates a <code>SelfUpdatingTimeDurationLabel</code> that counts until
	 * the specified time, updating the display at the specified
	 * interval.
	 * @param aReferenceTime The reference time until which time will be
	 * counted. Must not be null.
	 * @param anUpdateInterval The delay in milliseconds between updates of
	 * this label.
	 */
	SelfUpdatingTimeDurationLabel(Date aReferenceTime,
	        int anUpdateInterval)
	{
	    // A null reference time is rejected here, because the first text update below would use it
	    // immediately.
	    if (aReferenceTime == null)
	    {
	        throw new IllegalArgumentException
	            ("Reference time cannot be null.");
	    }
	    referenceTime = aReferenceTime;
	    updateInterval = anUpdateInterval;
	    init();
	}

	private void init()
	{
	    formatter = new TimeDurationFormatter();
	    actionListener = createActionListener();
	    // The Timer runs its listener on the event dispatch thread, so setText needs no extra
	    // synchronization. The timer is never stopped by this class.
	    timer = new Timer(updateInterval, actionListener);

	    // Initialize the text
	    actionListener.actionPerformed(null);

	    // Start the timer
	    timer.start();
	}

	ActionListener createActionListener()
	{
	    return new ActionListener()
	    {
	        public void actionPerformed(ActionEvent e)
	        {
	            // The duration is recomputed from the current time at each tick rather than
	            // counted down, so late ticks do not build up drift.
	            TimeDurationValue val =
	                new TimeDurationValue(new Date(), referenceTime);
	            setText(formatter.getStringUpToSecondsRounded(val));
	        }
	    };
	}

	/**
	 * Testing method.
	 */
	public static void main(String [] args)
	{
	    JPanel panel = new JPanel();

	    Date now = new Date();
	    // The span is 24 hours in milliseconds, and long arithmetic keeps the product from
	    // overflowing int.
	    Date tomorrow = new Date(now.getTime() + 24L*60L*60L*1000L);
	    JLabel label = new SelfUpdatingTimeDurationLabel(tomorrow, 1000);

	    panel.add(label);

	    JFrame frame = new JFrame("SelfUpdatingTimeDurationLabel");
	    frame.setContentPane(panel);
	    frame.pack();
	    frame.setVisible(true);
	}
}
