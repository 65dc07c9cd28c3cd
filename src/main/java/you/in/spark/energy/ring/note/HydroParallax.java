package you.in.spark.energy.ring.note;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * The settings page's ScrollView (R.id.scroller), kept in EBSettings.scroller.
 */
public class HydroParallax extends ScrollView {

    public HydroParallax(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
