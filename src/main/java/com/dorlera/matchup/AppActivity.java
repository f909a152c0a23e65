/*
 * On each creation, reads how the launch came about from an int extra, logs it as one
 * launch-category analytics event, and then schedules the reminder with an interval of 1, which
 * the tests expect to fire one day later.
 */
package com.dorlera.matchup;

import android.app.Activity;
import android.os.Bundle;

import com.dorlera.matchup.util.LANotificationScheduler;
import com.dorlera.matchup.util.LaAnalytics;
import com.dorlera.matchup.util.LaConstants;

/**
 * The game's activity: tracks where each launch came from and starts the reminder chain again.
 */
public class AppActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An absent extra reads as 0, and any value that matches neither origin constant falls
        // through to the organic action.
        int origin = getIntent().getIntExtra(LaConstants.EXTRA_NOTIFICATION_ORIGIN, 0);
        String action = origin == LaConstants.FROM_SCHEDULE_NOTIFICATION ? LaAnalytics.ACT_SCHEDULE_NOTIFICATION
                : origin == LaConstants.FROM_PUSH_NOTIFICATION ? LaAnalytics.ACT_PUSH_NOTIFICATION
                : LaAnalytics.ACT_ORGANIC;
        LaAnalytics.trackEvent(this, LaAnalytics.CAT_LAUNCH, action, null);
        LANotificationScheduler.scheduleNotification(this, 1);
    }
}
