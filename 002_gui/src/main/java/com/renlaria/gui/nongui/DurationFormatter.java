package com.renlaria.gui.nongui;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;

/**
 * Turns a Duration into text by substituting numeric fields into a format string.
 */
public class DurationFormatter {

    private static Logger log = Logger.getLogger(DurationFormatter.class.getName());
    
    private String formatString;

    private static Logger getLog()
    {
        return log;
    }
    
    public DurationFormatter(String aFormatString) {
        this.setFormatString(aFormatString);
    }

    /**
     * <p>Format a Duration object according to a format string. Formatting is similar
     * to that of a C <i>printf</i> style formatting string or the pattern used in
     * {@link java.text.SimpleDateFormat}, except simpler. Only numbers are used, no text.</p>
     * <p>The formatting available for use in the format string is:</p>
     * <ul><li><b>%d</b> Days</li>
     * <li><b>%h</b> Hours</li>
     * <li><b>%m</b> Minutes</li>
     * <li><b>%s</b> Seconds</li>
     * <li><b>%x</b> Milliseconds</li>
     * <li><b>%X</b> Total milliseconds</li></ul>
     * <p>All fragments are replaced with numeric values. The calling party must set
     * all zeroes to a blank string where necessary.</p> 
     */
    public static String format(String formatString, Duration duration){
        final String vDays = "%d";
        final String vHours = "%h";
        final String vMinutes = "%m";
        final String vSeconds = "%s";
        final String vMilliseconds = "%x";
        final String vTotalMilliseconds = "%X";
        
        // The format string is expected to be non-null, because replace calls indexOf on it.
        String result = formatString;
        // The elapsed time is sampled once, so all fields describe the same instant even while the
        // duration is ticking.
        DurationSplitter splitter = new DurationSplitter(duration);
        
        // Placeholders are case-sensitive, so %x and %X never match each other. The substituted
        // values are plain digits with no '%', so a replacement cannot create a new placeholder
        // for a later step.
        result = replace(result, vDays,     splitter.getDays());
        result = replace(result, vHours,    splitter.getHours());
        result = replace(result, vMinutes,  splitter.getMinutes());
        result = replace(result, vSeconds,  splitter.getSeconds());
        result = replace(result, vMilliseconds, splitter.getMilliseconds());
        // Example: 90061001 ms with "%d:%h:%m:%s.%x" gives "1:1:1:1.1". %X gives "90061001".
        result = replace(result, vTotalMilliseconds, splitter.getTotalMilliseconds());
        
        return result;
    }
    
    public String format(Duration duration) {
        return format(this.getFormatString(), duration);
    }
    
    protected static String replace(String originalString, String oldFragment, long n) {
        // The string is only rebuilt when the placeholder occurs; otherwise the original is
        // returned.
        boolean oldFragmentFound = originalString.indexOf(oldFragment) != -1;
        return oldFragmentFound ? StringUtils.replace(originalString, oldFragment, String.valueOf(n)) : originalString;
    }
    
    public String getFormatString() {
        return formatString;
    }

    public void setFormatString(String formatString) {
        this.formatString = formatString;
    }
}
