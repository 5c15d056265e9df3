package com.syralor.zfparth.util;

import android.widget.Chronometer;

/**
 * Reads the time a Chronometer shows.
 */
public class ChronometerUtil {

    /**
     * The shown time ("MM:SS" or "H:MM:SS") as a count of seconds, in text; "01:23" gives "83".
     */
    public static String getChronometerSeconds(Chronometer chronometer) {
        String[] parts = chronometer.getText().toString().split(":");
        int seconds = 0;
        for (String part : parts) {
            seconds = seconds * 60 + Integer.parseInt(part.trim());
        }
        return String.valueOf(seconds);
    }
}
