// Stand-in for the DW video SDK (com.taobao.avplayer; the video player is not rebuilt): a play time as text.
package com.taobao.avplayer.utils;

import java.util.Locale;

public class TimeFormatUtils {
    /** Milliseconds as "mm:ss", or "h:mm:ss" from an hour on. */
    public static String stringForTime(int timeMs) {
        int totalSeconds = Math.max(0, timeMs) / 1000;
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;
        return hours > 0 ? String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds)
                : String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }
}
