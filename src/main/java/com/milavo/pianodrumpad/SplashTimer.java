/*
 * A worker thread sleeps for two seconds and then posts work to the given activity's UI thread,
 * where that activity starts main_screen and finishes itself.
 */
package com.milavo.pianodrumpad;

import android.app.Activity;
import android.content.Intent;

/**
 * Shows the splash screen for about two seconds, then opens the main screen and finishes the
 * splash, so that Back on the main screen leaves the app.
 */
public class SplashTimer extends Thread {

    private static final long SPLASH_MILLIS = 2000;

    private final Activity splash;

    public SplashTimer(Activity splash) {
        this.splash = splash;
    }

    @Override
    public void run() {
        try {
            sleep(SPLASH_MILLIS);
        } catch (InterruptedException e) {
            // An interrupt during the sleep ends the thread quietly, so main_screen is never
            // opened.
            return;
        }
        // Starting and finishing activities is handed to the UI thread instead of being done on
        // this worker thread.
        splash.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                splash.startActivity(new Intent(splash, main_screen.class));
                splash.finish();
            }
        });
    }
}
