/*
 * Sets one wake-up alarm a given number of days ahead that broadcasts to LAScheduleReceiver. It
 * also records that day count in Preferences, where the receiver reads it to choose the next step.
 */
package com.dorlera.matchup.util;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.dorlera.matchup.receiver.LAScheduleReceiver;

import java.util.Calendar;

public class LANotificationScheduler {

    public static final String SCHEDULE_INTERVAL = "ScheduleInterval";

    public static void scheduleNotification(Context context, int daysAhead) {
        Calendar calendar = Calendar.getInstance();
        // Adds whole days to the current time, so a value of 3 fires three days later at the same
        // clock time.
        calendar.add(Calendar.DATE, daysAhead);
        Intent scheduleIntent = new Intent(context, LAScheduleReceiver.class);
        // Request code 0 and an identical intent give the same PendingIntent every time, so each
        // call replaces any alarm still pending rather than adding another.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, scheduleIntent, 0);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
        // Saved after the alarm is set; this is the value LAScheduleReceiver reads on its next
        // receive.
        Preferences.setLastScheduleInterval(context, daysAhead);
    }
}
