/*
 * Robolectric tests that drive the app through its entry points: launching AppActivity with each
 * origin extra, firing scheduled alarms through the shadow AlarmManager, tapping posted
 * notifications, and broadcasting a Parse push. Analytics hits are read back from the log tag
 * "GoogleAnalytics". All helpers share one application context and its AlarmManager. Parse is
 * reset after each test.
 */
package com.dorlera.matchup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;

import com.dorlera.matchup.util.LANotificationScheduler;
import com.dorlera.matchup.util.LaAnalytics;
import com.dorlera.matchup.util.LaConstants;
import com.dorlera.matchup.util.Preferences;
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

    private final Application context = RuntimeEnvironment.getApplication();
    private final AlarmManager alarms = context.getSystemService(AlarmManager.class);

    /**
     * Runs after every test, so the next test's application starts Parse from cleared state.
     */
    @After
    public void resetParse() {
        ParseState.reset();
    }

    @Test
    public void launchTracksItsOriginAndSetsTheOneDayReminder() {
        // The application's onCreate has already run before the test body, so Parse should hold
        // the constant id.
        assertEquals(LaConstants.PARSE_APP_ID, ParseState.applicationId());
        // Each copy of the manifest's launcher intent differs from it only in the origin extra.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(LaAnalytics.ACT_ORGANIC, launchAction(launch));
        assertEquals(LaAnalytics.ACT_SCHEDULE_NOTIFICATION, launchAction(new Intent(launch)
                .putExtra(LaConstants.EXTRA_NOTIFICATION_ORIGIN, LaConstants.FROM_SCHEDULE_NOTIFICATION)));
        assertEquals(LaAnalytics.ACT_PUSH_NOTIFICATION, launchAction(new Intent(launch)
                .putExtra(LaConstants.EXTRA_NOTIFICATION_ORIGIN, LaConstants.FROM_PUSH_NOTIFICATION)));
        // The launches leave the next alarm one day out, from the interval of 1 that AppActivity
        // passes.
        assertEquals(1, daysToNextAlarm());
    }

    @Test
    public void reminderShowsItsNotificationAndSetsTheNextStepUntil120Days() throws Exception {
        // Traces the chain: firing the 1-day alarm shows the notification and sets 3 days; a
        // stored interval of 60 makes the next firing set 120 days; firing that sets nothing.
        LANotificationScheduler.scheduleNotification(context, 1);
        fireAlarm();
        assertEquals("MatchUp", notification().extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Let's Play MatchUp!", notification().extras.getString(Notification.EXTRA_TEXT));
        assertEquals(3, daysToNextAlarm());
        // Skips ahead to a late interval, so the test reaches the chain's end in two more firings.
        Preferences.setLastScheduleInterval(context, 60);
        fireAlarm();
        assertEquals(120, daysToNextAlarm());
        fireAlarm();
        // peek gives null once no alarm is pending, which shows that the 120-day step ends the
        // chain.
        assertNull(shadowOf(alarms).peekNextScheduledAlarm());
    }

    @Test
    public void tappedReminderOpensTheGameAsScheduled() throws Exception {
        LANotificationScheduler.scheduleNotification(context, 1);
        fireAlarm();
        Intent opened = tapNotification();
        assertEquals(LaConstants.FROM_SCHEDULE_NOTIFICATION, opened.getIntExtra(LaConstants.EXTRA_NOTIFICATION_ORIGIN, 0));
    }

    @Test
    public void tappedPushOpensTheGameInANewTaskWithItsData() throws Exception {
        context.sendBroadcast(new Intent("com.parse.push.intent.RECEIVE").putExtra("com.parse.Data", "{\"alert\":\"Hi\"}"));
        // Idling the main looper lets the broadcast reach its receiver before the notification is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Hi", notification().extras.getString(Notification.EXTRA_TEXT));
        Intent opened = tapNotification();
        assertEquals(LaConstants.FROM_PUSH_NOTIFICATION, opened.getIntExtra(LaConstants.EXTRA_NOTIFICATION_ORIGIN, 0));
        assertEquals("{\"alert\":\"Hi\"}", opened.getStringExtra("com.parse.Data"));
        // Exact equality means the tap adds no flag besides NEW_TASK.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, opened.getFlags());
    }

    @Test
    public void analyticsSendsEachCallAsOneHit() {
        LaAnalytics.trackEvent(context, "Menu", null, null);
        LaAnalytics.trackScreen(context, "Shop");
        // One log line per call, with keys in sorted order; a null action or label shows as empty,
        // and the screen name arrives as cd.
        assertEquals("[{ea=, ec=Menu, el=, t=event, tid=UA-XXXXX-Y}, {cd=Shop, t=screenview, tid=UA-XXXXX-Y}]",
                ShadowLog.getLogsForTag("GoogleAnalytics").stream().map(hit -> hit.msg).toList().toString());
    }

    private String launchAction(Intent intent) {
        Robolectric.buildActivity(AppActivity.class, intent).create();
        String hit = ShadowLog.getLogsForTag("GoogleAnalytics").get(0).msg;
        // Clearing the log keeps get(0) on the next call pointed at that call's own hit.
        ShadowLog.clear();
        // Relies on the sorted keys putting ea just before ec; "{ea=X, ec=<launch category>, ...}"
        // yields X.
        return hit.substring(hit.indexOf("ea=") + 3, hit.indexOf(", ec=" + LaAnalytics.CAT_LAUNCH));
    }

    /** Delivers the pending alarm, which leaves the schedule as on Android. */
    private void fireAlarm() throws Exception {
        // get, unlike peek, removes the alarm from the shadow's schedule, so the next lookup sees
        // only what the receiver schedules.
        shadowOf(alarms).getNextScheduledAlarm().operation.send();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private long daysToNextAlarm() {
        // Milliseconds to the trigger divided by 86,400,000 and rounded, so small clock drift
        // still gives whole days, e.g. 259,199,990 ms gives 3.
        return Math.round((shadowOf(alarms).peekNextScheduledAlarm().getTriggerAtMs() - System.currentTimeMillis()) / 864e5);
    }

    private Notification notification() {
        // Each test posts only one notification, so the first one is the one under test.
        return shadowOf(context.getSystemService(NotificationManager.class)).getAllNotifications().get(0);
    }

    private Intent tapNotification() throws Exception {
        // Sends the content intent the way a tap would, then idles so the activity start is
        // recorded.
        notification().contentIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(context).getNextStartedActivity();
        assertEquals(AppActivity.class.getName(), opened.getComponent().getClassName());
        return opened;
    }
}
