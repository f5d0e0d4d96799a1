package com.renlaria.gui.nongui;

/**
 * Splits an amount of milliseconds, for instance that of a Duration,
 * into days, hours, minutes, seconds and milliseconds.
 */
public class DurationSplitter {
    /**
     * Number of milliseconds to which this object refers.
     */
    private long duration;
    private long days;
    private long hours;
    private long minutes;
    private long seconds;
    private long msec;
    
    /**
     * Each constant is the next smaller unit times its factor: 1000, then 60, 60 and 24.
     */
    public static final long MSEC_IN_SECOND = 1000;
    public static final long MSEC_IN_MINUTE = 60000;
    public static final long MSEC_IN_HOUR = 3600000;
    public static final long MSEC_IN_DAY = 86400000;
    
    /**
     * Creates a new splitter based on a Duration object
     * @param aDuration a duration calculation, which is based on milliseconds only
     */
    public DurationSplitter(Duration aDuration) {
        this(aDuration.elapsedTime());
    }
    
    /**
     * Creates a new splitter based on milliseconds
     * @param aDuration an amount of time in milliseconds
     */
    public DurationSplitter(long aDuration) {
        this.setDurationMillis(aDuration);
    }
    
    /**
     * @param aDuration an amount of time in milliseconds
     */
    public void setDurationMillis(long aDuration) {
        this.duration = aDuration;
        // The fields are recomputed immediately, so the getters always match the current total.
        split(); //re-split force-fully
    }
    
    /**
     * @return an amount of time in milliseconds
     */
    public long getDurationMillis() {
        return this.duration;
    }
    
    /**
     * Splits the total millisecond amount into fields.
     */
    public void split() {
        long millis = this.duration;
        
        // Units are taken from largest to smallest, each remainder feeding the next. Example:
        // 90061001 ms gives 1 d, 1 h, 1 m, 1 s, 1 ms.
        this.days = millis / MSEC_IN_DAY;
        // Java division truncates toward zero. A negative total therefore yields fields that are
        // all zero or negative.
        millis = millis % MSEC_IN_DAY;
        
        this.hours = millis / MSEC_IN_HOUR;
        millis = millis % MSEC_IN_HOUR;
        
        this.minutes = millis / MSEC_IN_MINUTE;
        millis = millis % MSEC_IN_MINUTE;
        
        this.seconds = millis / MSEC_IN_SECOND;
        millis = millis % MSEC_IN_SECOND;
        
        this.msec = millis;
    }
    
    public long getTotalMilliseconds() {
        return this.duration;
    }
    
    public long getDays() {
        return this.days;
    }
    
    public long getHours() {
        return this.hours;
    }
    
    public long getMinutes() {
        return this.minutes;
    }
    
    public long getSeconds() {
        return this.seconds;
    }
    
    public long getMilliseconds() {
        return this.msec;
    }
    
    public String toString() {
        String s = super.toString() +
            this.getTotalMilliseconds() +
            ": total msec: " + this.getDays() +
            " d, " + this.getHours() +
            " h, " + this.getMinutes() +
            " m, " + this.getSeconds() +
            " s, " + this.getMilliseconds() +
            " msec";
        
        return s;
    }
}
