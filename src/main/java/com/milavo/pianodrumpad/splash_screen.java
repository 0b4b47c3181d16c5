/*
 * Shows the splash layout and starts a SplashTimer built on this activity.
 */
package com.milavo.pianodrumpad;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;

public class splash_screen extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);
        new SplashTimer(this).start();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Skipping super leaves key-downs, back included, unhandled by this activity.
        return false;
    }
}
