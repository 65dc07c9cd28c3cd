package app.colorgrid.ui;

import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import you.in.spark.energy.ring.note.EBSettings;
import you.in.spark.energy.ring.note.R;
import you.in.spark.energy.ring.note.SegmentFragment;

/**
 * Handles dragging a segment's end bar: zero deletes or merges the segment, a lower value splits
 * it, and values too close to the max are refused.
 */
public class SegmentSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    public final SegmentFragment fragment;
    public final TextView endLabel;
    public final int segmentStart;
    public final int color;
    public final TextView startLabel;
    public final FrameLayout endContainer;
    public final FrameLayout startContainer;
    public final int previousId;
    public final int nextStart;
    public final int segmentEnd;
    public final int rowId;

    public SegmentSeekBarListener(SegmentFragment fragment, TextView endLabel, int segmentStart, int color,
                                  TextView startLabel, FrameLayout endContainer, FrameLayout startContainer,
                                  int previousId, int nextStart, int segmentEnd, int rowId) {
        this.fragment = fragment;
        this.endLabel = endLabel;
        this.segmentStart = segmentStart;
        this.color = color;
        this.startLabel = startLabel;
        this.endContainer = endContainer;
        this.startContainer = startContainer;
        this.previousId = previousId;
        this.nextStart = nextStart;
        this.segmentEnd = segmentEnd;
        this.rowId = rowId;
    }

    @Override
    public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
        // The end label shows the absolute end, the segment start plus the bar offset.
        endLabel.setText(String.valueOf(segmentStart + progress));
        if (progress == 0) {
            ImageView deleteImage = new ImageView(fragment.getContext());
            deleteImage.setBackgroundColor(color);
            deleteImage.setScaleType(ImageView.ScaleType.CENTER);
            // Reuses the icon from the second child of the start label's parent, which must be an
            // ImageView.
            deleteImage.setImageDrawable(((ImageView) ((FrameLayout) startLabel.getParent()).getChildAt(1)).getDrawable());
            endContainer.addView(deleteImage);
        } else {
            // Child 0 is the layout's own content; index 1 is the overlay added while at zero.
            if (endContainer.getChildCount() > 1) {
                endContainer.removeViewAt(1);
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar bar) {
        ImageView deleteImage = new ImageView(fragment.getContext());
        deleteImage.setBackgroundColor(color);
        deleteImage.setScaleType(ImageView.ScaleType.CENTER);
        // Throws if the start label's text is not an integer; a value of 1 selects the sweep icon.
        if (Integer.valueOf(startLabel.getText().toString()) == 1) {
            deleteImage.setImageDrawable(ContextCompat.getDrawable(fragment.getContext(), R.drawable.ic_delete_sweep_white_24dp));
        } else {
            deleteImage.setImageDrawable(ContextCompat.getDrawable(fragment.getContext(), R.drawable.ic_delete_white_24dp));
        }
        startContainer.addView(deleteImage);
    }

    @Override
    public void onStopTrackingTouch(SeekBar bar) {
        // Both overlays are dropped before acting, so they never outlive the drag.
        if (startContainer.getChildCount() > 1) {
            startContainer.removeViewAt(1);
        }
        if (endContainer.getChildCount() > 1) {
            endContainer.removeViewAt(1);
        }
        final int progress = bar.getProgress();
        // Progress within two of the max is treated as too short a split and snaps back with a
        // toast.
        if (progress == 0 || progress < bar.getMax() - 2) {
            // Zero progress removes this segment; any other value splits it at the chosen point
            if (progress == 0) {
                ContentValues values = new ContentValues();
                // With no previous id and no next start there is nothing to merge into, so the bar
                // just resets.
                if (previousId == -1) {
                    if (nextStart == -1) {
                        bar.setProgress(bar.getMax());
                        return;
                    } else {
                        // Otherwise every segment is replaced by a single 1 to 100 row in this
                        // color.
                        fragment.getContext().getContentResolver().delete(Uri.parse("content://you.in.spark.energy.ring.note.EBProvider/zlkjl"), null, null);
                        values.put("kzjxc2", "1");
                        values.put("kjkj2", "100");
                        values.put("oicv", color);
                        fragment.getContext().getContentResolver().insert(Uri.parse("content://you.in.spark.energy.ring.note.EBProvider/zlkjl"), values);
                    }
                } else {
                    // The neighbour segment stretches to this row's segment end before this row
                    // is deleted, so the range keeps no gap.
                    values.put("kjkj2", segmentEnd);
                    fragment.getContext().getContentResolver().update(Uri.parse("content://you.in.spark.energy.ring.note.EBProvider/zlkjl"), values,
                            "_id=?", new String[]{"" + previousId});
                    fragment.getContext().getContentResolver().delete(Uri.parse("content://you.in.spark.energy.ring.note.EBProvider/zlkjl"),
                            "_id=?", new String[]{"" + rowId});
                }
                fragment.getContext().getContentResolver().notifyChange(Uri.parse("content://you.in.spark.energy.ring.note.EBProvider/zlkjl"), null);
                Intent updateIntent = new Intent("25klj");
                updateIntent.putExtra("0jcxvokj", 5);
                fragment.getActivity().sendBroadcast(updateIntent);
            } else {
                // One-shot listener: the next added bar scrolls the list to the bottom, then
                // unregisters itself.
                fragment.barList.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
                    @Override
                    public void onChildViewAdded(View parent, View child) {
                        if (EBSettings.scroller != null) {
                            EBSettings.scroller.post(new Runnable() {
                                @Override
                                public void run() {
                                    EBSettings.scroller.fullScroll(ScrollView.FOCUS_DOWN);
                                }
                            });
                        }
                        fragment.barList.setOnHierarchyChangeListener(null);
                    }

                    @Override
                    public void onChildViewRemoved(View parent, View child) {

                    }
                });
                ContentValues values = new ContentValues();
                // This row is cut short at the chosen point; for example start 33 and progress 10
                // end it at 43.
                values.put("kjkj2", segmentStart + progress);
                fragment.getContext().getContentResolver().update(Uri.parse("content://you.in.spark.energy.ring.note.EBProvider/zlkjl"), values,
                        "_id=?", new String[]{"" + rowId});
                values.clear();
                // The new row starts just after the cut, 44 in that example, and ends before the
                // next start or at the segment end.
                int newStart = segmentStart + progress + 1;
                if (nextStart != -1) {
                    values.put("kjkj2", nextStart - 1);
                } else {
                    values.put("kjkj2", segmentEnd);
                }
                values.put("kzjxc2", newStart);
                values.put("oicv", color);
                Uri uri = fragment.getContext().getContentResolver().insert(Uri.parse("content://you.in.spark.energy.ring.note.EBProvider/zlkjl"), values);
                if (uri != null) {
                    fragment.getContext().getContentResolver().notifyChange(uri, null);
                }
            }
        } else {
            bar.setProgress(bar.getMax());
            Toast.makeText(fragment.getContext(), fragment.getContext().getString(R.string.min_length_toast), Toast.LENGTH_SHORT).show();
        }
        // Sent on every stop, so the deletion path broadcasts the reload twice.
        Intent intent = new Intent("25klj");
        intent.putExtra("0jcxvokj", 5);
        fragment.getActivity().sendBroadcast(intent);
    }
}
