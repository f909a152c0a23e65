/*
 * On each alarm broadcast, posts a notification that opens AppActivity, then sets the next alarm
 * further out. The next step comes from the interval stored in Preferences, and
 * LANotificationScheduler saves the new interval, so each receive reads the old value before the
 * scheduler overwrites it.
 */
package com.dorlera.matchup.receiver;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.NotificationCompat;

import com.dorlera.matchup.AppActivity;
import com.dorlera.matchup.R;
import com.dorlera.matchup.util.LANotificationScheduler;
import com.dorlera.matchup.util.LaConstants;
import com.dorlera.matchup.util.Preferences;

public class LAScheduleReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // The notification is posted before the switch, so it appears on every receive, including
        // the last step of the chain.
        showNotification(context);
        int lastSchedule = Preferences.getLastScheduleInterval(context);
        // Each stored interval maps to the next longer one. For example, a stored 7 schedules 15
        // days ahead and saves 15, so the following receive picks 20. When nothing is stored, the
        // default of 1 schedules 3 days ahead. A stored 120, or any value without a case,
        // schedules nothing, which ends the chain.
        switch (lastSchedule) {
            case 1: LANotificationScheduler.scheduleNotification(context, 3); break;
            case 3: LANotificationScheduler.scheduleNotification(context, 7); break;
            case 7: LANotificationScheduler.scheduleNotification(context, 15); break;
            case 15: LANotificationScheduler.scheduleNotification(context, 20); break;
            case 20: LANotificationScheduler.scheduleNotification(context, 30); break;
            case 30: LANotificationScheduler.scheduleNotification(context, 45); break;
            case 45: LANotificationScheduler.scheduleNotification(context, 60); break;
            case 60: LANotificationScheduler.scheduleNotification(context, 120); break;
        }
    }

    /**
     * Public and static, so it can post the same notification without a broadcast. The origin
     * extra lets AppActivity tell this launch apart from a push launch.
     */
    public static void showNotification(Context context) {
        NotificationManager mNotificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Intent resultIntent = new Intent(context, AppActivity.class);
        resultIntent.putExtra(LaConstants.EXTRA_NOTIFICATION_ORIGIN, LaConstants.FROM_SCHEDULE_NOTIFICATION);
        // Request code 0 means later calls reuse the same pending intent.
        PendingIntent resultPendingIntent =
                PendingIntent.getActivity(context, 0, resultIntent, PendingIntent.FLAG_ONE_SHOT);
        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(context)
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setContentTitle("MatchUp")
                        .setContentText("Let's Play MatchUp!")
                        .setContentIntent(resultPendingIntent)
                        .setLights(Color.BLUE, 3000, 3000);

        Notification notification = mBuilder.build();
        // Default sound and vibration; default lights would replace the blue light set above.
        notification.defaults |= Notification.DEFAULT_SOUND;
        notification.defaults |= Notification.DEFAULT_VIBRATE;
        // Removes the notification from the shade once the user taps it.
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        // The resource id of app_name serves as the notification id, so a new post replaces an
        // earlier one still showing instead of adding a second.
        mNotificationManager.notify(R.string.app_name, notification);
    }
}
