/*
 * Robolectric tests of the launch path and the menu screen. The first test resolves the launcher
 * intent to splash_screen, checks that Back does not close it, and then waits in real time for it
 * to start main_screen and finish. The second test clicks each menu button in layout order and
 * checks which pad class each one starts.
 */
package com.milavo.pianodrumpad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void launcherSplashIgnoresBackThenOpensMainScreen() throws InterruptedException {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.milavo.pianodrumpad");
        // The manifest's launcher activity must be splash_screen, or the rest of the test
        // exercises the wrong screen.
        assertEquals(splash_screen.class.getName(), launch.getComponent().getClassName());
        splash_screen splash = Robolectric.buildActivity(splash_screen.class, launch).setup().get();

        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // Back down must not be consumed by the splash, and after the matching Back up the splash
        // must still not be finishing.
        assertFalse(splash.dispatchKeyEvent(back));
        splash.dispatchKeyEvent(KeyEvent.changeAction(back, KeyEvent.ACTION_UP));
        assertFalse(splash.isFinishing());

        Intent next = null;
        // Polls for up to 100 steps of 50 ms (5000 ms in all). Each step idles the main looper so
        // posted UI work runs, and stops as soon as the splash has started an activity.
        for (int waited = 0; next == null && waited < 5000; waited += 50) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(splash).getNextStartedActivity();
        }
        assertNotNull("main_screen not started", next);
        assertEquals(main_screen.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void eachMainScreenButtonOpensItsPad() {
        main_screen main = Robolectric.buildActivity(main_screen.class).setup().get();
        // The first child of the content view is the layout root. Its direct children must be
        // exactly the six buttons, in the same order as pads.
        ViewGroup buttons = (ViewGroup) ((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0);
        Class<?>[] pads = {simple_pad_33.class, simple_pad_34.class, colorful_pad_33.class,
                colorful_pad_34.class, piano_pad_33.class, piano_pad_34.class};
        assertEquals(pads.length, buttons.getChildCount());
        for (int i = 0; i < pads.length; i++) {
            // performClick is true only when a click listener ran.
            assertTrue(buttons.getChildAt(i).performClick());
            // getNextStartedActivity takes the intent off the queue, so each loop step reads only
            // the intent from its own click.
            Intent started = shadowOf(main).getNextStartedActivity();
            assertEquals(pads[i].getName(), started.getComponent().getClassName());
        }
    }
}
