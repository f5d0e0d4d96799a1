package com.renlaria.gui.nongui;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * A Duration object contains a length of time, expressed as a number of 
 * milliseconds, and a Boolean flag that indicates whether the measurement
 * is ongoing (ticking) or ceased. While ticking, the elapsed time grows
 * with the time passed since the object's reference point.
 */
public class Duration implements Serializable, Comparable {
    /**
     * Length of timing, in milliseconds
     */
    private long milliseconds;
    /**
     * tells whether range is currently being measured by this object
     */
    private boolean ticking;
    /**
     * Transient reference point in milliseconds, set when the value of this
     * object is set. If this object is ticking, the time passed since this
     * reference point is added to the milliseconds to obtain the elapsed time.
     */
    private transient long asOfTime;

    /**
     * Constructor
     * @param ms length of time in milliseconds
     * @param ongoing whether the measurement is ongoing
     */
    public Duration(long ms, boolean ongoing) {
        // Every construction goes through setValue, so the reference point for a ticking duration
        // is the moment of construction.
        setValue(ms, ongoing);
    }
    /**
     * When setting the value of the instance fields, whether from the constructor
     * or resetting with a serialized instance, call this method to set everything.
     * Note that the asOfTime is set to now.
     * @param ms length of time in milliseconds
     * @param ongoing whether the measurement is ongoing
     */
    private void setValue(long ms, boolean ongoing) {
        this.milliseconds = ms;
        this.ticking = ongoing;
        // This field is transient, so it must be reset here both on construction and on
        // deserialization. For a ticking object, elapsedTime measures from this instant.
        this.asOfTime = System.currentTimeMillis();
    }
    
    /**
     * This object allows sort and search by implementing comparable
     * interface. The sort and search depends on milliseconds only, with
     * those objects that are set ongoing being bigger than those that are
     * not.
     */
    public int compareTo(Object o) {
        Duration d = (Duration) o;
        int comparison = 0;
        long thisTime;
        long thatTime;
        
        // A null argument ranks below any Duration.
        if(o == null) {
            comparison = 1; //non-null bigger than null
        } else {
            // Both sides are compared by their current elapsed time. Two ticking objects can
            // therefore compare differently from one call to the next.
            thisTime = this.elapsedTime();
            thatTime = d.elapsedTime();
            if(thisTime > thatTime) {
                comparison = 1;
            } else if(thisTime < thatTime) {
                comparison = -1;
            } else {
                // On equal elapsed times, a ticking duration ranks above a ceased one. Only when
                // both flags match is the result 0.
                if(this.isTicking() == d.isTicking()) {
                    comparison = 0;
                } else {
                    comparison = this.isTicking() ? 1 : -1;
                }
            }
        }
        return comparison; 
    }
    /**
     * Override clone method in a meaningful way that preserves the actual
     * value of both milliseconds and ticking flag.
     */
    protected Object clone() throws CloneNotSupportedException {
        // The copy takes the elapsed time as of now as its base and gets a fresh reference point.
        // A ticking clone keeps growing at the same rate as this object.
        return new Duration(elapsedTime(), isTicking());
        
    }
    
    /**
     * This method compares for actual value equality, not for identity.
     * Two Duration objects are equal if they have the same elapsed time
     * and the same ticking flag.
     */
    public boolean equals(Object obj) {
        boolean areEqual = (this == obj);
        
        if(!areEqual) {
            if(obj != null) {
                if(obj.getClass() == this.getClass()) {
                    // Equality is delegated to compareTo, so it follows the same rule: equal
                    // elapsed time and equal ticking flag.
                    areEqual = this.compareTo(obj) == 0;
                }
            }
        }
        
        return areEqual;
    }
    
    /**
     * Returns the start instant (asOfTime minus milliseconds) if ticking,
     * else the milliseconds, shifted left by one and raised by one if the
     * ticking flag is set.
     */
    public int hashCode() {
        //obtain start instant by subtracting elapsed milliseconds 
        //from asOfTime while ticking; a ceased duration uses its milliseconds
        long startInstant = this.isTicking() ?
            this.asOfTime - this.milliseconds : this.milliseconds;
        //shift one left, raise by one if ticking
        return (((int) startInstant << 1) + (this.isTicking() ? 1 : 0));
    }
    
    /**
     * Informative method to provide details about current state of this object
     */
    public String toString() {
        String s = super.toString() +
        ", msec = " + this.elapsedTime() +
        ", ticking = " + this.isTicking() +
        ", start time = " + this.asOfTime;
        
        return s;
    }
    
    /**
     * Tell whether the interval represented by this object is ongoing
     * @return true if ticking
     */
    public boolean isTicking() {
        return this.ticking;
    }
    
    /**
     * Return the number of milliseconds that represent the "value" of this timing.
     * If the timing is ongoing, the time passed since asOfTime is added to 
     * the milliseconds instance field, so the returned value grows over time.
     * If the timing has ceased, then the return value is always the same.
     * @return elapsed time in milliseconds
     */
    public long elapsedTime() {
        // Example: with milliseconds 500, ticking, and asOfTime 2000 ms ago, this returns 2500.
        return this.isTicking() ?
            this.milliseconds + (System.currentTimeMillis() - this.asOfTime) :
            this.milliseconds;
    }
    
    /**
     * Writes the current elapsed time and the ticking flag. The instance
     * field asOfTime is simply a reference point whose absolute value is
     * meaningless, so it is not serialized.
     * @param stream output stream
     * @throws IOException
     */
    private void writeObject(ObjectOutputStream stream)
        throws IOException {  
        // The elapsed time is written rather than the raw field. After reading, a ticking duration
        // resumes from the amount it had at write time.
        stream.writeLong(this.elapsedTime());
        stream.writeBoolean(this.isTicking());
    }
    /**
     * On deserialization, set asOfTime to "now" by calling setValue,
     * which sets that field, among others.
     */
    private void readObject(ObjectInputStream stream)
        throws IOException, ClassNotFoundException {
        // The long and the boolean must be read in the same order writeObject wrote them.
        this.setValue(stream.readLong(), stream.readBoolean());
    }
}
