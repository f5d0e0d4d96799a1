/*
 * Shows a Duration as text and keeps it current. A Swing Timer fires every updateInterval
 * milliseconds on the event thread and rewrites the text only while the duration is ticking.
 * updateText chooses the ticking or non-ticking format and passes it to DurationFormatter. The
 * timer runs from construction, stops when the label leaves a component hierarchy, and restarts
 * when the label is added again.
 */
package com.renlaria.gui;

import com.renlaria.gui.nongui.Duration;
import com.renlaria.gui.nongui.DurationFormatter;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Timer;

/**
 * A CxDurationLabel keeps the time display updated for a given Duration, whether it
 * is ticking or not, and refreshes periodically while the duration is ticking.
 *
 */
public class CxDurationLabel
        extends CxDataLabel
{
    private Duration duration;
    private int updateInterval;
    private String tickingFormatString;
    private String nonTickingFormatString;
    private Timer timer;
    private ActionListener actionListener;


    public CxDurationLabel ( Duration aDuration,
                             int anUpdateInterval,
                             String aTickingFormatString,
                             String aNonTickingFormatString )
    {
        super();
        duration = aDuration;
        updateInterval = anUpdateInterval;
        tickingFormatString = aTickingFormatString;
        nonTickingFormatString = aNonTickingFormatString;

        actionListener = createActionListener();

        timer = new Timer ( updateInterval, actionListener );

        // Set the text once before the first tick, because the timer never rewrites a duration
        // that is not ticking.
        updateText();

        timer.start();
    }


    public void addNotify()
    {
        super.addNotify();
        if ( !timer.isRunning() )
            timer.start();
    }


    /**
     * Stops the timer so a detached label is no longer rewritten; addNotify restarts it.
     */
    public void removeNotify()
    {
        timer.stop();
        super.removeNotify();
    }


    protected ActionListener createActionListener()
    {
        return new ActionListener()
        {
            public void actionPerformed ( ActionEvent e )
            {
                if ( CxDurationLabel.this.getDuration() != null )
                    if ( CxDurationLabel.this.getDuration().isTicking() )
                        updateText();
            }
        };
    }


    /**
     * For a null duration, the empty string makes CxDataLabel show its not-specified text and
     * disable the label.
     */
    public void updateText()
    {
        if ( getDuration() == null )
            setText ( "" );
        else
        {
            String formatString = ( getDuration().isTicking() ?
                                    getTickingFormatString() : getNonTickingFormatString() );
            setText ( DurationFormatter.format ( formatString, getDuration() ) );
        }
    }


    public Duration getDuration()
    {
        return ( duration );
    }


    public void setDuration ( Duration duration )
    {
        this.duration = duration;
        updateText();
    }


    public String getTickingFormatString()
    {
        return ( tickingFormatString );
    }


    /**
     * Changing a format string does not redraw the label; the new format shows on the next tick or
     * the next updateText call.
     */
    public void setTickingFormatString ( String formatString )
    {
        tickingFormatString = formatString;
    }


    public String getNonTickingFormatString()
    {
        return ( nonTickingFormatString );
    }


    public void setNonTickingFormatString ( String formatString )
    {
        nonTickingFormatString = formatString;
    }
}
