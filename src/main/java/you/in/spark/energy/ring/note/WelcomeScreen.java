/*
 * Runs a first-launch intro of three slides, then opens EBSettings. A preference flag defaults to
 * true and is set false on Done or Skip. Once it is false, onCreate starts EBSettings and finishes
 * at once. The third slide is a DemoSegments whose animation is reset when another page is shown,
 * resumed when it is selected, and cancelled on leaving the intro.
 */
package you.in.spark.energy.ring.note;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.github.paolorotolo.appintro.AppIntro;

public class WelcomeScreen extends AppIntro {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // finish does not end onCreate, so the slides below are still added before the activity
        // closes.
        if(!preferences.getBoolean("lkjasd",true)){
            Intent intent=new Intent(this,EBSettings.class);
            startActivity(intent);
            finish();
           }
        // Slide order matters, because every handler below casts slide index 2 to DemoSegments.
        addSlide(WelcomePageFragment.newInstance());
        addSlide(AccessibilityPageFragment.newInstance());

        addSlide(DemoSegments.newInstance());
        setFadeAnimation();
        setColorTransitionsEnabled(true);
        showSkipButton(true);
        setProgressButtonEnabled(true);
    }

    @Override
    public void onDonePressed(Fragment currentFragment) {
        super.onDonePressed(currentFragment);
        ((DemoSegments) getSlides().get(2)).cancelAnimation();
        // Clearing the flag makes later launches skip straight to EBSettings.
        PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean("lkjasd",false).apply();
        Intent intent=new Intent(this,EBSettings.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        // Leaving position 2 cancels and resets the demo, and returning to it resumes all
        // animations.
        if (position != 2) {

            ((DemoSegments) getSlides().get(2)).cancelAndReset();
        } else {
            ((DemoSegments) getSlides().get(2)).resumeAllAnimations();
        }
    }

    @Override
    public void onSkipPressed(Fragment currentFragment) {
        super.onSkipPressed(currentFragment);
       ((DemoSegments) getSlides().get(2)).cancelAnimation();
        // Skip ends the intro in the same way as Done: it cancels the demo, clears the flag and
        // opens EBSettings.
        PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean("lkjasd",false).apply();

        Intent intent=new Intent(this,EBSettings.class);
        startActivity(intent);
        finish();
        }

    @Override
    public void onSlideChanged(@Nullable Fragment oldFragment, @Nullable Fragment newFragment) {
        super.onSlideChanged(oldFragment, newFragment);
        if (newFragment instanceof DemoSegments) {

        }
    }
}
