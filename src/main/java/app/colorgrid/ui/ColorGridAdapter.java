package app.colorgrid.ui;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cursoradapter.widget.CursorAdapter;

import you.in.spark.energy.ring.note.ColorDialog;
import you.in.spark.energy.ring.note.EBSettings;
import you.in.spark.energy.ring.note.R;

/**
 * Shows one color box per cursor row, with column 0 the row id and column 1 the color.
 */
public class ColorGridAdapter extends CursorAdapter {

    public final LayoutInflater inflater;

    public ColorGridAdapter(Context context, Cursor cursor, int flags) {
        super(context, cursor, flags);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public void bindView(View view, final Context context, final Cursor cursor) {
        // Read now because the cursor moves on as other rows bind; the click handlers capture
        // these copies.
        final int rowId = cursor.getInt(0);
        final int color = cursor.getInt(1);
        Button deleteBox = view.findViewById(R.id.deleteGridBox);
        deleteBox.setTypeface(EBSettings.robotoRegular);
        FrameLayout gridBox = view.findViewById(R.id.gridBox);
        gridBox.setBackgroundColor(color);
        gridBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ColorDialog.newInstance(rowId, color, true, false)
                        .show(((AppCompatActivity) context).getSupportFragmentManager(),",mnwer34");
            }
        });
        deleteBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // At least two colors must remain
                if (cursor.getCount() > 2) {
                    context.getContentResolver().delete(Uri.parse("content://you.in.spark.energy.ring.note.EBProvider/lkjlk234"),
                            "_id=?", new String[]{"" + rowId});
                    // Notifying lets any cursor observing this URI requery; the broadcast with
                    // extra 5 then tells the receiver to reload.
                    context.getContentResolver().notifyChange(Uri.parse("content://you.in.spark.energy.ring.note.EBProvider/lkjlk234"), null);
                    Intent intent = new Intent("25klj");
                    intent.putExtra("0jcxvokj", 5);
                    context.sendBroadcast(intent);
                }
                else{
                    Toast.makeText(context, context.getString(R.string.min_2_colors), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        return inflater.inflate(R.layout.grid_item, parent, false);
    }
}
