package com.dorlera.matchup;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;

import com.dorlera.matchup.util.LaAnalytics;
import com.dorlera.matchup.util.LaConstants;
import com.parse.ParseState;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MatchUpTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final AlarmManager alarms = context.getSystemService(AlarmManager.class);

    @After
    public void resetParse() {
        ParseState.reset();
    }

    @Test
    public void launchTracksItsOriginAndSetsTheOneDayReminder() {
        assertEquals(LaConstants.PARSE_APP_ID, ParseState.applicationId());
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(LaAnalytics.ACT_ORGANIC, launchAction(launch));
        assertEquals(LaAnalytics.ACT_SCHEDULE_NOTIFICATION, launchAction(new Intent(launch)
                .putExtra(LaConstants.EXTRA_NOTIFICATION_ORIGIN, LaConstants.FROM_SCHEDULE_NOTIFICATION)));
        assertEquals(LaAnalytics.ACT_PUSH_NOTIFICATION, launchAction(new Intent(launch)
                .putExtra(LaConstants.EXTRA_NOTIFICATION_ORIGIN, LaConstants.FROM_PUSH_NOTIFICATION)));
        assertEquals(1, daysToNextAlarm());
    }

    private String launchAction(Intent intent) {
        Robolectric.buildActivity(AppActivity.class, intent).create();
        String hit = ShadowLog.getLogsForTag("GoogleAnalytics").get(0).msg;
        ShadowLog.clear();
        return hit.substring(hit.indexOf("ea=") + 3, hit.indexOf(", ec=" + LaAnalytics.CAT_LAUNCH));
    }

    private long daysToNextAlarm() {
        return Math.round((shadowOf(alarms).peekNextScheduledAlarm().getTriggerAtMs() - System.currentTimeMillis()) / 864e5);
    }
}
