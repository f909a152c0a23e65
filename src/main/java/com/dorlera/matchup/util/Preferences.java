/*
 * Reads and writes the last notification schedule interval, in days, in a private
 * shared-preferences file.
 */
package com.dorlera.matchup.util;

import android.content.Context;
import android.content.SharedPreferences;

public class Preferences {

    private static final String MATCHUP_PREFERENCES = "MATCHUP_PREFERENCES";
    private static final String LAST_NOTIFICATION_SCHEDULE_INTERVAL = "LAST_NOTIFICATION_SCHEDULE_INTERVAL";

    public static int getLastScheduleInterval(Context context) {
        // Returns 1 when no interval has been stored, which makes the receiver's first step
        // schedule 3 days ahead.
        return context.getSharedPreferences(MATCHUP_PREFERENCES, Context.MODE_PRIVATE)
                .getInt(LAST_NOTIFICATION_SCHEDULE_INTERVAL, 1);
    }

    public static boolean setLastScheduleInterval(Context context, int lastInterval) {
        SharedPreferences preferences = context.getSharedPreferences(MATCHUP_PREFERENCES, Context.MODE_PRIVATE);
        // commit writes synchronously and returns whether the write succeeded; the caller shown
        // ignores the result.
        return preferences.edit().putInt(LAST_NOTIFICATION_SCHEDULE_INTERVAL, lastInterval).commit();
    }
}
