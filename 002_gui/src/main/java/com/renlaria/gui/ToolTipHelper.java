/*
 * Turns tooltip text into HTML with br tags so that Swing shows it on several lines.
 */
package com.renlaria.gui;

public final class ToolTipHelper {


    private ToolTipHelper() {
    }


    /**
     * Replaces a space with a br tag once the running count reaches width. With width 3, "ab cd
     * ef" becomes <html>ab<br>cd<br>ef</html>.
     */
    public static String wrapAt(String toolTip, int width) {
        String brokenToolTip = "";
        int lineWidth = 1;
        for (int i=0; i<toolTip.length(); i++) {
            if (lineWidth >= width && toolTip.charAt(i) == ' ') {
                brokenToolTip += "<br>";
                lineWidth = 1;
            } else {
                brokenToolTip += toolTip.charAt(i);
            }
            lineWidth++;
        }
        return "<html>" + brokenToolTip + "</html>";
    }

    /**
     * Also breaks after every breakAt character, keeping the character and ignoring width. With
     * '.', "Hi.There" becomes <html>Hi.<br>There</html>.
     */
    public static String wrapAt(String toolTip, int width, char breakAt) {
        String brokenToolTip = "";
        int lineWidth = 1;
        for (int i=0; i<toolTip.length(); i++) {
            if ((lineWidth >= width && toolTip.charAt(i) == ' ')
			    || toolTip.charAt(i) == breakAt) {
                if (toolTip.charAt(i) == breakAt) {
					brokenToolTip += breakAt;
				}
				brokenToolTip += "<br>";
                lineWidth = 1;
            } else {
                brokenToolTip += toolTip.charAt(i);
            }
            lineWidth++;
        }
        return "<html>" + brokenToolTip + "</html>";
    }

}
