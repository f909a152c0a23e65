/*
 * Sets up Parse with the app's id and client key when the process's Application is created, before
 * any of its activities run.
 */
package com.dorlera.matchup;

import android.app.Application;

import com.dorlera.matchup.util.LaConstants;
import com.parse.Parse;

/**
 * Initializes Parse once for the process.
 */
public class MatchUpApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Parse.initialize(this, LaConstants.PARSE_APP_ID, LaConstants.PARSE_CLIENT_KEY);
    }
}
