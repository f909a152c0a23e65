/*
 * Launches AppActivity from the launcher intent through a full setup (create, start, resume,
 * visible) with no assertions, so that the startup and its logged hits can be watched in the
 * output.
 */
package com.dorlera.matchup;

import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the app as a launcher does: mvn test -Dtest=StartApp -Drobolectric.logging=stdout */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // setup() goes past the create() that the other tests use, running the whole
        // visible-launch lifecycle.
        Robolectric.buildActivity(AppActivity.class, launch).setup();
    }
}
