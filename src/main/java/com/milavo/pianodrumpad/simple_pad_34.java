/*
 * Plays one of twelve raw samples when a pad is tapped. onCreate sets up the toolbar with an up
 * arrow, loads the twelve resources into one SoundPool, and keeps the IDs in soundId1 to
 * soundId12, so sN always plays the N-th load. All handlers share the pool, which exists only from
 * onCreate to onDestroy. The favorite menu item opens the app's Google Play page, and onKeyDown
 * passes only the back key on to the superclass.
 */
package com.milavo.pianodrumpad;

import android.content.Intent;
import android.media.AudioManager;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

public class simple_pad_34 extends AppCompatActivity {

    /**
     * One pool shared by the twelve handlers, released in onDestroy.
     */
    public SoundPool soundPool;
    /**
     * IDs from load, numbered by call order; each is read only by its matching sN and holds 0
     * before onCreate.
     */
    public int soundId1,
            soundId2,
            soundId3,
            soundId4,
            soundId5,
            soundId6,
            soundId7,
            soundId8,
            soundId9,
            soundId10,
            soundId11,
            soundId12;

    @Override
    public boolean onSupportNavigateUp()
    {
        // The up arrow does what back does; true reports the navigation as handled.
        onBackPressed();
        finish();
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must precede the lookup below, since findViewById only searches this layout's views.
        setContentView(R.layout.activity_simple_pad_34);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Turns off the built-in title so only the toolbar's own views are shown.
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        TextView title = toolbar.findViewById(R.id.toolbar_title);

        // Shows the up arrow, which delivers taps to onSupportNavigateUp.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // Limits playback to two streams, so tapping a third pad while two still sound makes the
        // pool stop one. The final argument has no effect.
        soundPool = new SoundPool(2, AudioManager.STREAM_MUSIC, 0);

        // Each call returns its ID immediately while decoding continues in the background; an
        // early tap is silent. The trailing 1 is ignored by load.
        soundId1 = soundPool.load(getApplicationContext(), R.raw.snare, 1);
        soundId2 = soundPool.load(getApplicationContext(), R.raw.tom1, 1);
        soundId3 = soundPool.load(getApplicationContext(), R.raw.tom, 1);
        soundId4 = soundPool.load(getApplicationContext(), R.raw.perc1, 1);
        soundId5 = soundPool.load(getApplicationContext(), R.raw.perc2, 1);
        soundId6 = soundPool.load(getApplicationContext(), R.raw.perc3, 1);
        soundId7 = soundPool.load(getApplicationContext(), R.raw.kick3, 1);
        soundId8 = soundPool.load(getApplicationContext(), R.raw.kick2, 1);
        soundId9 = soundPool.load(getApplicationContext(), R.raw.kick1, 1);
        soundId10 = soundPool.load(getApplicationContext(), R.raw.hihat3, 1);
        soundId11 = soundPool.load(getApplicationContext(), R.raw.hihat2, 1);
        soundId12 = soundPool.load(getApplicationContext(), R.raw.hihat1, 1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the pool's streams and decoded samples; nothing plays after this.
        soundPool.release();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        if (item.getItemId() == R.id.favorite) {
            // ACTION_VIEW gives the store URL to whichever installed app handles it.
            Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.milavo.pianodrumpad"));
            startActivity(webIntent);
        }
        // Every item, favorite too, is passed to the superclass, and its result is returned.
        return super.onOptionsItemSelected(item);
    }

    public void s1(View v) {
        // Full volume on both channels, lowest priority, loop 0 for a single play, rate 1 for
        // normal speed; the View is not used.
        float left = 1f, right = 1f;
        int priority = 0;
        int no_loop = 0;
        float normal_playback_rate = 1f;
        // The stream ID from play is dropped, so a started sample always runs unless the pool
        // stops it.
        soundPool.play(soundId1,left,right,priority,no_loop,normal_playback_rate);
    }

    public void s2(View v) {
        float left = 1f, right = 1f;
        int priority = 0;
        int no_loop = 0;
        float normal_playback_rate = 1f;
        soundPool.play(soundId2,left,right,priority,no_loop,normal_playback_rate);
    }

    public void s3(View v) {
        float left = 1f, right = 1f;
        int priority = 0;
        int no_loop = 0;
        float normal_playback_rate = 1f;
        soundPool.play(soundId3,left,right,priority,no_loop,normal_playback_rate);
    }

    public void s4(View v) {
        float left = 1f, right = 1f;
        int priority = 0;
        int no_loop = 0;
        float normal_playback_rate = 1f;
        soundPool.play(soundId4,left,right,priority,no_loop,normal_playback_rate);
    }

    public void s5(View v) {
        float left = 1f, right = 1f;
        int priority = 0;
        int no_loop = 0;
        float normal_playback_rate = 1f;
        soundPool.play(soundId5,left,right,priority,no_loop,normal_playback_rate);
    }

    public void s6(View v) {
        float left = 1f, right = 1f;
        int priority = 0;
        int no_loop = 0;
        float normal_playback_rate = 1f;
        soundPool.play(soundId6,left,right,priority,no_loop,normal_playback_rate);
    }

    public void s7(View v) {
        float left = 1f, right = 1f;
        int priority = 0;
        int no_loop = 0;
        float normal_playback_rate = 1f;
        soundPool.play(soundId7,left,right,priority,no_loop,normal_playback_rate);
    }

    public void s8(View v) {
        float left = 1f, right = 1f;
        int priority = 0;
        int no_loop = 0;
        float normal_playback_rate = 1f;
        soundPool.play(soundId8,left,right,priority,no_loop,normal_playback_rate);
    }

    public void s9(View v) {
        float left = 1f, right = 1f;
        int priority = 0;
        int no_loop = 0;
        float normal_playback_rate = 1f;
        soundPool.play(soundId9,left,right,priority,no_loop,normal_playback_rate);
    }
    /**
     * The remaining three pads repeat this with IDs 10 to 12.
     */
    public void s10(View v) {
        float left = 1f, right = 1f;
        int priority = 0;
        int no_loop = 0;
        float normal_playback_rate = 1f;
        soundPool.play(soundId10,left,right,priority,no_loop,normal_playback_rate);
    }
    public void s11(View v) {
        float left = 1f, right = 1f;
        int priority = 0;
        int no_loop = 0;
        float normal_playback_rate = 1f;
        soundPool.play(soundId11,left,right,priority,no_loop,normal_playback_rate);
    }
    public void s12(View v) {
        float left = 1f, right = 1f;
        int priority = 0;
        int no_loop = 0;
        float normal_playback_rate = 1f;
        // Plays the sample from the twelfth and last load call.
        soundPool.play(soundId12,left,right,priority,no_loop,normal_playback_rate);
    }

    /**
     * Back goes to the superclass, which tracks it so that onBackPressed runs on release; every
     * other key is reported unhandled.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The && short-circuits, so other keys never reach super.onKeyDown; for back, the
        // superclass's return value is returned.
        return keyCode == KeyEvent.KEYCODE_BACK && super.onKeyDown(keyCode, event);
    }

}
