/*
 * When a Parse push is opened, launches AppActivity with the push's extras and an origin extra set
 * to the push value.
 */
package com.dorlera.matchup.receiver;

import android.content.Context;
import android.content.Intent;

import com.dorlera.matchup.AppActivity;
import com.dorlera.matchup.util.LaConstants;
import com.parse.ParsePushBroadcastReceiver;

public class ParsePushReceiver extends ParsePushBroadcastReceiver {

    @Override
    public void onPushOpen(Context context, Intent intent) {
        Intent i = new Intent(context, AppActivity.class);
        i.putExtras(intent.getExtras());
        i.putExtra(LaConstants.EXTRA_NOTIFICATION_ORIGIN, LaConstants.FROM_PUSH_NOTIFICATION);
        // Needed because the activity is started from a receiver's context rather than from an
        // activity.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(i);
    }
}
