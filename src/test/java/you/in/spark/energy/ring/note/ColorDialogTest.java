package you.in.spark.energy.ring.note;

import android.database.Cursor;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.SeekBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static you.in.spark.energy.ring.note.EditorsTest.*;
import static you.in.spark.energy.ring.note.GeneralPageTest.idle;
import static you.in.spark.energy.ring.note.GeneralPageTest.start;

/**
 * The colour dialog opened from a segment's label: each tab reports into the new button, a bad
 * hex is refused, and the history keeps 20 colours.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp-xxhdpi")
public class ColorDialogTest {

    @Before
    public void before() {
        reset();
    }

    static void assertReported(ColorDialog dialog, int color) {
        assertEquals(Integer.toHexString(color), Integer.toHexString(dialog.selectedColor));
        assertEquals(color, ((ColorDrawable) dialog.newButton.getBackground()).getColor());
    }

    @Test
    public void eachTabReportsIntoTheDialog() {
        EBSettings settings = start();
        segmentEditor(settings).barList.getChildAt(0).findViewById(R.id.minButton).performClick();
        idle();
        ColorDialog dialog = colorDialog(settings);
        int initial = dialog.initialColor;

        // HSV: a touch on the wheel's left edge: hue 0 (360), full saturation.
        ColorPicker picker = (ColorPicker) page(dialog, HSVColor.class, 0);
        long t = SystemClock.uptimeMillis();
        picker.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN,
                picker.getWidth() / 2 - picker.wheelRadius, picker.getHeight() / 2, 0));
        float[] hsv = new float[3];
        Color.colorToHSV(initial, hsv);
        assertReported(dialog, Color.HSVToColor(new float[]{360, 1, hsv[2]}));
        // A second size, as after a rotation: the value ring is built anew, not joined to the old.
        picker.layout(0, 0, picker.getWidth() / 2, picker.getHeight() / 2);
        RectF ring = new RectF();
        picker.leftRingPath.computeBounds(ring, true);
        assertEquals(picker.outerRect.height(), ring.height(), 1f);

        // RGB: the red bar to 0.
        drag((SeekBar) page(dialog, RGBColor.class, 1).findViewById(R.id.redBar), 0);
        assertReported(dialog, Color.rgb(0, Color.green(initial), Color.blue(initial)));

        // HEX: a colour is taken; text that is no colour is refused and reports nothing.
        typeHex(dialog, "#80FF00");
        assertReported(dialog, 0xFF80FF00);
        for (String bad : new String[]{"12345G", "red", ""}) {
            ShadowToast.reset();
            typeHex(dialog, bad);
            assertEquals(settings.getString(R.string.hex_not_a_colour), ShadowToast.getTextOfLatestToast());
            assertReported(dialog, 0xFF80FF00);
        }

        // History: the seeded colours; a tap reports one.
        ViewGroup history = (ViewGroup) page(dialog, HistoryColor.class, 3);
        assertEquals(6, history.getChildCount());
        history.getChildAt(1).performClick();
        assertReported(dialog, ((ColorDrawable) history.getChildAt(1).getBackground()).getColor());
    }

    @Test
    public void historyKeepsTwentyAndWraps() {
        EBSettings settings = start();
        String[] seed = rows(settings, "KKujf").split(" ");
        assertEquals(6, seed.length);
        // Fourteen new colours fill it to 20; the next two overwrite slots 1 and 2.
        for (int i = 1; i <= 16; i++) recolour(settings, 0, String.format("%06X", 0x100000 + i));
        StringBuilder expected = new StringBuilder("ff10000f ff100010");
        for (int i = 2; i < 6; i++) expected.append(' ').append(seed[i]);
        for (int i = 1; i <= 14; i++) expected.append(' ').append(Integer.toHexString(0xFF100000 + i));
        assertEquals(expected.toString(), rows(settings, "KKujf"));
        assertEquals(1, EBSettings.lastColorNumber);
        Cursor c = settings.getContentResolver().query(EditorsTest.SETTINGS, null, "mnzxxxx='ij23'", null, null);
        c.moveToFirst();
        assertEquals(1, c.getInt(2));
        c.close();
        // A colour the history holds is not recorded again.
        recolour(settings, 0, "100005");
        assertEquals(expected.toString(), rows(settings, "KKujf"));
        // The history tab shows all 20.
        segmentEditor(settings).barList.getChildAt(0).findViewById(R.id.minButton).performClick();
        idle();
        assertEquals(20, ((ViewGroup) page(colorDialog(settings), HistoryColor.class, 3)).getChildCount());
    }
}
