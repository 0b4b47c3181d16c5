/*
 * Holds the menu screen's click handlers, and each handler starts one pad activity with an
 * explicit Intent. None of them calls finish, so the menu stays below the pad on the back stack.
 */
package com.milavo.pianodrumpad;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

/**
 * Opens the six pad screens. Each handler is named by a button's android:onClick.
 */
public class main_screen extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_screen);
    }

    /**
     * The layout looks up each handler by name at click time, so a handler must stay public, take
     * a single View and keep its exact name.
     */
    public void simple33(View v) {
        startActivity(new Intent(this, simple_pad_33.class));
    }

    public void simple34(View v) {
        startActivity(new Intent(this, simple_pad_34.class));
    }

    public void colorful33(View v) {
        startActivity(new Intent(this, colorful_pad_33.class));
    }

    public void colorful34(View v) {
        startActivity(new Intent(this, colorful_pad_34.class));
    }

    public void piano33(View v) {
        startActivity(new Intent(this, piano_pad_33.class));
    }

    public void piano34(View v) {
        startActivity(new Intent(this, piano_pad_34.class));
    }
}
