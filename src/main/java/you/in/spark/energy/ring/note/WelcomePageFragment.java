/*
 * First intro slide, which inflates the welcome layout. The AppIntro pager can recolor its
 * background during slide transitions, and the default color is midnight blue.
 */
package you.in.spark.energy.ring.note;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.github.paolorotolo.appintro.ISlideBackgroundColorHolder;

public class WelcomePageFragment extends Fragment implements ISlideBackgroundColorHolder {
    /**
     * Null until onCreateView runs, so calls to setBackgroundColor made before the view exists are
     * ignored.
     */
    public LinearLayout backgroundLayout;

    public static WelcomePageFragment newInstance() {
        return new WelcomePageFragment();
    }

    @Override
    public int getDefaultBackgroundColor() {
        // Needs the fragment attached, because getContext supplies the color resource.
        return ContextCompat.getColor(getContext(), R.color.midnight_blue);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.welcome_page_fragment, container, false);
        backgroundLayout = v.findViewById(R.id.background);
        return v;
    }


    @Override
    public void setBackgroundColor(@ColorInt int backgroundColor) {
        if (backgroundLayout != null)
            backgroundLayout.setBackgroundColor(backgroundColor);
    }
}
