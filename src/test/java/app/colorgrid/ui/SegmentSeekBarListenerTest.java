package app.colorgrid.ui;

import android.database.Cursor;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import you.in.spark.energy.ring.note.EBSettings;
import you.in.spark.energy.ring.note.R;
import you.in.spark.energy.ring.note.SegmentFragment;

import static org.junit.Assert.assertEquals;
import static you.in.spark.energy.ring.note.EditorsTest.drag;
import static you.in.spark.energy.ring.note.EditorsTest.reset;
import static you.in.spark.energy.ring.note.EditorsTest.rows;
import static you.in.spark.energy.ring.note.EditorsTest.segmentEditor;
import static you.in.spark.energy.ring.note.GeneralPageTest.start;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp-xxhdpi")
public class SegmentSeekBarListenerTest {

    @Before
    public void before() {
        reset();
    }

    static SeekBar bar(SegmentFragment editor, int row) {
        return editor.barList.getChildAt(row).findViewById(R.id.splitHelperBar);
    }

    @Test
    public void tooShortLastSplitFirstDeleteAndAlone() {
        EBSettings settings = start();
        SegmentFragment editor = segmentEditor(settings);
        // Within two of the end is too short a split: refused, the bar snaps back.
        drag(bar(editor, 1), 21);
        assertEquals(settings.getString(R.string.min_length_toast), ShadowToast.getTextOfLatestToast());
        assertEquals(23, bar(editor, 1).getProgress());
        assertEquals("56", ((TextView) editor.barList.getChildAt(1).findViewById(R.id.maxButton)).getText().toString());
        assertEquals("1-32 33-56 57-85 86-100", rows(settings, "zlkjl"));
        // The last segment has no next start: the new row ends at its end.
        drag(bar(editor, 3), 5);
        assertEquals("1-32 33-56 57-85 86-91 92-100", rows(settings, "zlkjl"));
        // The first segment has nothing before it: one 1-100 segment in its colour replaces all.
        Cursor c = settings.getContentResolver().query(SegmentFragment.SEGMENTS, null, "kzjxc2=1", null, null);
        c.moveToFirst();
        int first = c.getInt(3);
        c.close();
        drag(bar(editor, 0), 0);
        assertEquals("1-100", rows(settings, "zlkjl"));
        c = settings.getContentResolver().query(SegmentFragment.SEGMENTS, null, null, null, null);
        c.moveToFirst();
        assertEquals(first, c.getInt(3));
        c.close();
        // Alone, it cannot go: the bar resets and the segment stays.
        drag(bar(editor, 0), 0);
        assertEquals("1-100", rows(settings, "zlkjl"));
        assertEquals(1, editor.barList.getChildCount());
        assertEquals(99, bar(editor, 0).getProgress());
    }
}
