package you.in.spark.energy.ring.note;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * The heart page: credits, share and rate. Its entries call EBSettings.clicksFromLta through
 * android:onClick.
 */
public class LoveTheAppFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        EBSettings.currentPage = 1;
        return inflater.inflate(R.layout.love_the_app, container, false);
    }
}
