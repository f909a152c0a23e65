/*
 * Holds the intent extra key that says how AppActivity was opened, its two origin codes, and the
 * Parse credentials.
 */
package com.dorlera.matchup.util;

public class LaConstants {

    public static final String EXTRA_NOTIFICATION_ORIGIN = "EXTRA_NOTIFICATION_ORIGIN";

    /**
     * The two origin values are distinct so a reader of the extra can tell them apart.
     */
    public static final int FROM_SCHEDULE_NOTIFICATION = 100;
    public static final int FROM_PUSH_NOTIFICATION = 200;

    public static final String PARSE_APP_ID = "YOUR_PARSE_APP_ID";
    public static final String PARSE_CLIENT_KEY = "YOUR_PARSE_CLIENT_KEY";
}
