package com.gardavio.fast.utils;

import java.util.Locale;

public class DateUtils {
    /**
     * Seconds as "mm:ss"; 90 gives "01:30". Minutes are not wrapped into hours.
     */
    public static String timeToFormatStrMinAndSec(int seconds) {
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
