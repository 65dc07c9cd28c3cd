package you.in.spark.energy.ring.note;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The intro: its slides, colours and demo animation, and the way on to settings. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp-xxhdpi")
public class WelcomeScreenTest {

    public static int color(View v) {
        return ((ColorDrawable) v.getBackground()).getColor();
    }

    public static int color(WelcomeScreen intro, int id) {
        return ContextCompat.getColor(intro, id);
    }

    @Test
    public void firstLaunchShowsThreeColouredSlidesAndRunsTheDemo() {
        WelcomeScreen intro = Robolectric.buildActivity(WelcomeScreen.class).setup().get();
        shadowOf(getMainLooper()).idle();
        assertEquals(3, intro.getSlides().size());
        WelcomePageFragment welcome = (WelcomePageFragment) intro.getSlides().get(0);
        AccessibilityPageFragment access = (AccessibilityPageFragment) intro.getSlides().get(1);
        DemoSegments demo = (DemoSegments) intro.getSlides().get(2);
        assertEquals(color(intro, R.color.midnight_blue), color(welcome.backgroundLayout));

        intro.nextButton.performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(color(intro, R.color.knock_me_color), color(access.backgroundLayout));

        intro.nextButton.performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(color(intro, R.color.primary_dark), color(demo.welcomeSegments));
        assertEquals(View.VISIBLE, intro.doneButton.getVisibility());
        // split: after 1 s delay and 1 s sweep the first bar stops at 25 and a second starts at 26
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertEquals(2, demo.barList.getChildCount());
        assertEquals(2, demo.previewList.getChildCount());
        assertEquals("25", demo.firstSegment.maxText.getText().toString());
        // four bars, then the wipe back to one
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(5500));
        assertEquals(4, demo.barList.getChildCount());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(3500));
        assertEquals(1, demo.barList.getChildCount());

        // leaving resets to one full bar
        intro.pager.setCurrentItem(1);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertEquals(1, demo.barList.getChildCount());
        assertEquals("100", ((TextView) demo.barList.getChildAt(0).findViewById(R.id.maxButton)).getText().toString());
        // coming back resumes; done stops it
        intro.nextButton.performClick();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertEquals(2, demo.barList.getChildCount());
        intro.doneButton.performClick();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(5000));
        assertEquals(2, demo.barList.getChildCount());
        assertFalse(demo.sweepAnimator.isRunning());
    }

    @Test
    public void skipOpensSettingsOnceAndForAll() {
        WelcomeScreen intro = Robolectric.buildActivity(WelcomeScreen.class).setup().get();
        intro.skipButton.performClick();
        Intent next = shadowOf(intro).getNextStartedActivity();
        assertEquals(EBSettings.class.getName(), next.getComponent().getClassName());
        assertTrue(intro.isFinishing());
        assertFalse(PreferenceManager.getDefaultSharedPreferences(intro).getBoolean("lkjasd", true));

        WelcomeScreen later = Robolectric.buildActivity(WelcomeScreen.class).setup().get();
        assertEquals(EBSettings.class.getName(), shadowOf(later).getNextStartedActivity().getComponent().getClassName());
        assertTrue(later.isFinishing());
    }
}
