/*
 * Robolectric tests of the six pad screens. assertPadsPlay walks the content view for pad buttons,
 * checks how many there are and the first and last labels, and then clicks each button. Each click
 * must cause exactly one playback of the raw resource whose name equals that button's text. The
 * other tests check the toolbar: Up finishes the screen, the favorite item opens a view intent,
 * and Back finishes each twelve-pad screen.
 */
package com.milavo.pianodrumpad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.SoundPool;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSoundPool;

@RunWith(RobolectricTestRunner.class)
public class PadScreensTest {

    /**
     * Depth-first walk that appends buttons in layout order. It does not descend into a Toolbar,
     * so toolbar widgets never count as pads.
     */
    private static void collectButtons(View view, List<Button> buttons) {
        if (view instanceof Button) {
            buttons.add((Button) view);
        } else if (view instanceof ViewGroup && !(view instanceof Toolbar)) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectButtons(group.getChildAt(i), buttons);
            }
        }
    }

    /** Clicks every pad: each plays the sample its word names, the first and last as loaded. */
    private static void assertPadsPlay(AppCompatActivity pad, SoundPool soundPool,
                                       int count, String first, String last) {
        List<Button> buttons = new ArrayList<>();
        collectButtons(pad.findViewById(android.R.id.content), buttons);
        // count must match the pad grid, such as 9 for a three-by-three screen and 12 for a
        // three-by-four screen. The first and last labels pin down the ordering.
        assertEquals(count, buttons.size());
        assertEquals(first, buttons.get(0).getText().toString());
        assertEquals(last, buttons.get(count - 1).getText().toString());
        ShadowSoundPool shadow = shadowOf(soundPool);
        for (Button button : buttons) {
            String sample = button.getText().toString();
            // The button label is used as a raw resource name. An unknown name yields 0, which
            // finds no playbacks, so the count assertion below fails with the label as its
            // message.
            int raw = pad.getResources().getIdentifier(sample, "raw", pad.getPackageName());
            assertTrue(button.performClick());
            // Exactly one playback shows that a click plays its own sample once and nothing more.
            assertEquals(sample, 1, shadow.getResourcePlaybacks(raw).size());
            // Clears the recorded playbacks so the next button's count starts from zero.
            shadow.clearPlayed();
        }
    }

    @Test
    public void eachPadPlaysItsSample() {
        simple_pad_33 simple33 = Robolectric.buildActivity(simple_pad_33.class).setup().get();
        // The first call passes simple_pad_33, its soundPool field, 9 buttons, and the first and
        // last labels hihat1 and perc3.
        assertPadsPlay(simple33, simple33.soundPool, 9, "hihat1", "perc3");
        simple_pad_34 simple34 = Robolectric.buildActivity(simple_pad_34.class).setup().get();
        assertPadsPlay(simple34, simple34.soundPool, 12, "snare", "hihat1");
        colorful_pad_33 colorful33 = Robolectric.buildActivity(colorful_pad_33.class).setup().get();
        assertPadsPlay(colorful33, colorful33.soundPool, 9, "clap", "tom1");
        colorful_pad_34 colorful34 = Robolectric.buildActivity(colorful_pad_34.class).setup().get();
        assertPadsPlay(colorful34, colorful34.soundPool, 12, "tom", "clap");
        piano_pad_33 piano33 = Robolectric.buildActivity(piano_pad_33.class).setup().get();
        assertPadsPlay(piano33, piano33.soundPool, 9, "p33do_c", "p33b4");
        piano_pad_34 piano34 = Robolectric.buildActivity(piano_pad_34.class).setup().get();
        assertPadsPlay(piano34, piano34.soundPool, 12, "jaz_do", "piano_ff_g6");
    }

    @Test
    public void toolbarIsActionBarWithUpThatFinishes() {
        piano_pad_33 pad = Robolectric.buildActivity(piano_pad_33.class).setup().get();
        Toolbar toolbar = pad.findViewById(R.id.toolbar);
        // The support action bar must show the Up affordance and hide the title. The bitmask
        // checks test just those two flags.
        int options = pad.getSupportActionBar().getDisplayOptions();
        assertTrue((options & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        assertEquals(0, options & ActionBar.DISPLAY_SHOW_TITLE);

        // The Up control is found as an ImageButton among the toolbar's direct children. The last
        // one found is kept.
        View up = null;
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                up = toolbar.getChildAt(i);
            }
        }
        // Clicking Up must finish the screen instead of starting another activity.
        assertTrue(up.performClick());
        assertTrue(pad.isFinishing());
    }

    @Test
    public void favoriteOpensStorePage() {
        colorful_pad_34 pad = Robolectric.buildActivity(colorful_pad_34.class).setup().get();
        Toolbar toolbar = pad.findViewById(R.id.toolbar);
        // Fires the favorite menu item directly by id, without needing a visible menu.
        toolbar.getMenu().performIdentifierAction(R.id.favorite, 0);
        Intent started = shadowOf(pad).getNextStartedActivity();
        // The click must produce a view intent whose data is the app's store page.
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("http://play.google.com/store/apps/details?id=com.milavo.pianodrumpad",
                started.getDataString());
    }

    @Test
    public void backLeavesEachTwelvePadScreen() {
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        AppCompatActivity[] pads = {
                Robolectric.buildActivity(simple_pad_34.class).setup().get(),
                Robolectric.buildActivity(colorful_pad_34.class).setup().get(),
                Robolectric.buildActivity(piano_pad_34.class).setup().get()};
        for (AppCompatActivity pad : pads) {
            // Unlike the splash, each twelve-pad screen consumes Back down, and the matching Back
            // up then finishes it. The class name in the assertion message shows which screen
            // failed.
            assertTrue(pad.dispatchKeyEvent(back));
            pad.dispatchKeyEvent(KeyEvent.changeAction(back, KeyEvent.ACTION_UP));
            assertTrue(pad.getClass().getSimpleName(), pad.isFinishing());
        }
    }
}
