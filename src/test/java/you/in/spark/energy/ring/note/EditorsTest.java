package you.in.spark.energy.ring.note;

import android.content.ContentValues;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.android.billingclient.api.BillingClient;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static you.in.spark.energy.ring.note.GeneralPageTest.idle;
import static you.in.spark.energy.ring.note.GeneralPageTest.start;

/**
 * The colour editors as the user reaches them: WelcomeScreen's skip into EBSettings, then the
 * segments editor and, with a purchased licence, the gradient editor.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp-xxhdpi")
public class EditorsTest {

    static final Uri SETTINGS = Uri.parse("content://you.in.spark.energy.ring.note.EBProvider/zxcvlkj");

    @Before
    public void before() {
        reset();
    }

    // Statics that outlive a test in this JVM.
    public static void reset() {
        BillingClient.purchases.clear();
        EBSettings.expiryByTier.clear();
        EBSettings.currentPage = 0;
    }

    // A finger on the bar's thumb, moved to where progress lies, and lifted.
    public static void drag(SeekBar bar, int progress) {
        float w = bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight(), y = bar.getHeight() / 2f;
        float from = bar.getPaddingLeft() + w * bar.getProgress() / bar.getMax();
        float to = bar.getPaddingLeft() + w * progress / bar.getMax();
        long t = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, to, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, to, y, 0));
        idle();
    }

    public static SegmentFragment segmentEditor(FragmentActivity activity) {
        return (SegmentFragment) activity.getSupportFragmentManager().findFragmentById(R.id.colorConfigContainer);
    }

    public static ColorDialog colorDialog(FragmentActivity activity) {
        return (ColorDialog) activity.getSupportFragmentManager().findFragmentByTag(",mnwer34");
    }

    // Column 1 of each row of a table, or start-end for segments, in start order.
    public static String rows(FragmentActivity activity, String table) {
        boolean segments = table.equals("zlkjl");
        Cursor c = activity.getContentResolver().query(Uri.parse("content://you.in.spark.energy.ring.note.EBProvider/" + table),
                null, null, null, segments ? "kzjxc2" : null);
        StringBuilder s = new StringBuilder();
        while (c.moveToNext()) {
            s.append(segments ? c.getInt(1) + "-" + c.getInt(2) : Integer.toHexString(c.getInt(1))).append(' ');
        }
        c.close();
        return s.toString().trim();
    }

    // Clicks the dialog's tab at position and returns the page of that tab's class.
    public static View page(ColorDialog dialog, Class<? extends Fragment> tab, int position) {
        ((TabLayout) dialog.getView().findViewById(R.id.dialogTabLayout)).getTabAt(position).view.performClick();
        idle();
        for (Fragment f : dialog.getChildFragmentManager().getFragments()) {
            if (tab.isInstance(f)) return f.getView();
        }
        return null;
    }

    // Types hex into the open colour dialog's HEX tab and applies it.
    public static void typeHex(ColorDialog dialog, String hex) {
        View page = page(dialog, HEXColor.class, 2);
        ((EditText) page.findViewById(R.id.hexField)).setText(hex);
        page.findViewById(R.id.hexApply).performClick();
    }

    // Row's start label opens the colour dialog; the colour goes in through HEX and the new button.
    public static void recolour(FragmentActivity activity, int row, String hex) {
        segmentEditor(activity).barList.getChildAt(row).findViewById(R.id.minButton).performClick();
        idle();
        ColorDialog dialog = colorDialog(activity);
        typeHex(dialog, hex);
        dialog.newButton.performClick();
        idle();
    }

    @Test
    public void segmentsEditorSplitsDeletesAndRecolours() {
        EBSettings settings = start();
        SegmentFragment editor = segmentEditor(settings);
        assertEquals("1-32 33-56 57-85 86-100", rows(settings, "zlkjl"));
        drag((SeekBar) editor.barList.getChildAt(1).findViewById(R.id.splitHelperBar), 10);
        assertEquals("1-32 33-43 44-56 57-85 86-100", rows(settings, "zlkjl"));
        // Dragging 57-85 to zero hands its range to 44-56.
        drag((SeekBar) editor.barList.getChildAt(3).findViewById(R.id.splitHelperBar), 0);
        assertEquals("1-32 33-43 44-85 86-100", rows(settings, "zlkjl"));
        assertEquals(4, editor.barList.getChildCount());
        recolour(settings, 2, "00FF00");
        Cursor c = settings.getContentResolver().query(SegmentFragment.SEGMENTS, null, "kzjxc2=44", null, null);
        c.moveToFirst();
        assertEquals(0xFF00FF00, c.getInt(3));
        c.close();
        View label = editor.barList.getChildAt(2).findViewById(R.id.maxButton);
        assertEquals("85", ((TextView) label).getText().toString());
        assertEquals(0xFF00FF00, ((ColorDrawable) label.getBackground()).getColor());
    }

    @Test
    public void gradientEditorAddsEditsDeletesAndMultiColours() {
        // A purchase the account owns and its licence row, as savePurchaseToken stores them.
        BillingClient.addPurchase("support_dev_small", true, "buyer@mail.example");
        ContentValues licence = new ContentValues();
        licence.put("pzuuurr", "buyer@mail.example");
        RuntimeEnvironment.getApplication().getContentResolver().update(SETTINGS, licence, "mnzxxxx=?", new String[]{"nmnk63"});
        EBSettings settings = start();
        GeneralFragment general = (GeneralFragment) settings.getSupportFragmentManager().findFragmentByTag("wgen?.gragac");
        general.colorConfigSpinner.setSelection(3);
        idle();
        GradientFragment editor = (GradientFragment) settings.getSupportFragmentManager().findFragmentById(R.id.colorConfigContainer);
        Cursor c = settings.getContentResolver().query(SETTINGS, null, "mnzxxxx='5kjkn'", null, null);
        c.moveToFirst();
        assertEquals(3, c.getInt(2));
        c.close();
        String seed = rows(settings, "lkjlk234");
        assertEquals(2, GradientFragment.expandedGridView.getChildCount());

        // Add: the dialog starts from the last colour.
        editor.getView().findViewById(R.id.addGradientColor).performClick();
        idle();
        colorDialog(settings).newButton.performClick();
        idle();
        String last = seed.split(" ")[1];
        assertEquals(seed + " " + last, rows(settings, "lkjlk234"));
        assertEquals(3, GradientFragment.expandedGridView.getChildCount());

        // Edit the first colour.
        GradientFragment.expandedGridView.getChildAt(0).performClick();
        idle();
        ColorDialog dialog = colorDialog(settings);
        typeHex(dialog, "123456");
        dialog.newButton.performClick();
        idle();
        assertEquals("ff123456 " + last + " " + last, rows(settings, "lkjlk234"));

        // Delete down to two, then the refusal.
        GradientFragment.expandedGridView.getChildAt(2).findViewById(R.id.deleteGridBox).performClick();
        idle();
        assertEquals("ff123456 " + last, rows(settings, "lkjlk234"));
        GradientFragment.expandedGridView.getChildAt(1).findViewById(R.id.deleteGridBox).performClick();
        idle();
        assertEquals("ff123456 " + last, rows(settings, "lkjlk234"));
        assertEquals(settings.getString(R.string.min_2_colors), ShadowToast.getTextOfLatestToast());
        assertEquals(2, GradientFragment.expandedGridView.getChildCount());

        // Multi colour: five colours round the picker's hue replace the list.
        editor.getView().findViewById(R.id.multiGradientColor).performClick();
        idle();
        MultiColorDialog multi = (MultiColorDialog) settings.getSupportFragmentManager().findFragmentByTag("2n@kln");
        assertEquals("2", ((TextView) multi.getView().findViewById(R.id.gradValue)).getText().toString());
        drag((SeekBar) multi.getView().findViewById(R.id.gradientSeek), 3);
        multi.picker.setColorCount(5);
        assertEquals(multi.picker.getColor(), multi.picker.getColors()[2]);
        int[] colors = multi.picker.getColors();
        multi.getView().findViewById(R.id.okMultiColor).performClick();
        idle();
        StringBuilder expected = new StringBuilder();
        for (int color : colors) expected.append(Integer.toHexString(color)).append(' ');
        assertEquals(5, colors.length);
        assertEquals(expected.toString().trim(), rows(settings, "lkjlk234"));
        assertEquals(5, GradientFragment.expandedGridView.getChildCount());
    }
}
