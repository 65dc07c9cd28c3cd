package app.colorgrid.ui;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.preference.PreferenceManager;
import android.provider.BaseColumns;

import androidx.core.content.ContextCompat;

import you.in.spark.energy.ring.note.R;

/**
 * Owns the "EBDatabase" schema: a segment table, a key/value settings table and two color tables,
 * seeded on first creation.
 */
public class ColorDatabaseHelper extends SQLiteOpenHelper {

    public final Context context;

    public ColorDatabaseHelper(Context context) {
        // Version 7; raising it runs onUpgrade on existing installs, which only ever inserts or
        // updates and never changes the schema.
        super(context, "EBDatabase", null, 7);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase database) {
        // Segment rows hold a start, an end and a color; the seed covers 1 to 100 with no gaps.
        database.execSQL("CREATE TABLE zlkjl (" + BaseColumns._ID + " INTEGER PRIMARY KEY AUTOINCREMENT, kzjxc2 INTEGER NOT NULL, kjkj2 INTEGER NOT NULL, oicv INTEGER NOT NULL);");
        database.execSQL("CREATE TABLE zxcvlkj (" + BaseColumns._ID + " INTEGER PRIMARY KEY AUTOINCREMENT, mnzxxxx INTEGER NOT NULL, pzuuurr VARCHAR);");
        database.execSQL("CREATE TABLE lkjlk234 (" + BaseColumns._ID + " INTEGER PRIMARY KEY AUTOINCREMENT, oicv INTEGER NOT NULL);");
        database.execSQL("CREATE TABLE KKujf (" + BaseColumns._ID + " INTEGER PRIMARY KEY AUTOINCREMENT, oicv INTEGER NOT NULL);");
        // One ContentValues is reused, so each insert must be followed by clear() or the previous
        // keys carry over.
        ContentValues cv = new ContentValues();
        cv.put("oicv", ContextCompat.getColor(context, R.color.alizarin));
        database.insert("KKujf", null, cv);
        cv.clear();
        cv.put("oicv", ContextCompat.getColor(context, R.color.amber));
        database.insert("KKujf", null, cv);
        cv.clear();
        cv.put("oicv", ContextCompat.getColor(context, R.color.std_blue));
        database.insert("KKujf", null, cv);
        cv.clear();
        cv.put("oicv", ContextCompat.getColor(context, R.color.default_bar_color));
        database.insert("KKujf", null, cv);
        cv.clear();
        cv.put("oicv", ContextCompat.getColor(context, R.color.default_grad_1));
        database.insert("KKujf", null, cv);
        cv.clear();
        cv.put("oicv", ContextCompat.getColor(context, R.color.default_grad_2));
        database.insert("KKujf", null, cv);
        cv.clear();
        // Seeded ranges are contiguous: 1-32, 33-56, 57-85, 86-100, each start being the previous
        // end plus one.
        cv.put("kzjxc2", "1");
        cv.put("kjkj2", "32");
        cv.put("oicv", ContextCompat.getColor(context, R.color.alizarin));
        database.insert("zlkjl", null, cv);
        cv.clear();
        cv.put("kzjxc2", "33");
        cv.put("kjkj2", "56");
        cv.put("oicv", ContextCompat.getColor(context, R.color.amber));
        database.insert("zlkjl", null, cv);
        cv.clear();
        cv.put("kzjxc2", "57");
        cv.put("kjkj2", "85");
        cv.put("oicv", ContextCompat.getColor(context, R.color.std_blue));
        database.insert("zlkjl", null, cv);
        cv.clear();
        cv.put("kzjxc2", "86");
        cv.put("kjkj2", "100");
        cv.put("oicv", ContextCompat.getColor(context, R.color.default_bar_color));
        database.insert("zlkjl", null, cv);
        cv.clear();
        // No clear() between these two inserts, which is harmless only because both rows set the
        // same single column.
        cv.put("oicv", ContextCompat.getColor(context, R.color.default_grad_1));
        database.insert("lkjlk234", null, cv);
        cv.put("oicv", ContextCompat.getColor(context, R.color.default_grad_2));
        database.insert("lkjlk234", null, cv);
        // Twelve settings rows; keys are stored as given and values may be numbers or null.
        ContentValues[] orders = new ContentValues[12];
        for (int i = 0; i < orders.length; i++) {
            orders[i] = new ContentValues();
        }
        orders[0].put("mnzxxxx", "ivjd");
        orders[0].put("pzuuurr", 3);
        orders[1].put("mnzxxxx", "xcvi2");
        orders[1].put("pzuuurr", -1);
        orders[2].put("mnzxxxx", "ijadon");
        orders[2].put("pzuuurr", 0);
        orders[3].put("mnzxxxx", "5kjkn");
        orders[3].put("pzuuurr", 0);
        orders[4].put("mnzxxxx", "nmnk63");
        orders[4].putNull("pzuuurr");
        orders[5].put("mnzxxxx", "mnll0");
        orders[5].put("pzuuurr", 0);
        orders[6].put("mnzxxxx", "nmn25");
        orders[6].put("pzuuurr", 0);
        orders[7].put("mnzxxxx", "ni22zip");
        orders[7].put("pzuuurr", 0);
        orders[8].put("mnzxxxx", "s2WUTYtmeine");
        orders[8].put("pzuuurr", 1);
        orders[9].put("mnzxxxx", "ij23");
        orders[9].put("pzuuurr", 5);
        orders[10].put("mnzxxxx", "wooriringproefksjd");
        orders[10].put("pzuuurr", 0);
        orders[11].put("mnzxxxx", "lsickprefkli");
        orders[11].put("pzuuurr", 0);

        database.insert("zxcvlkj", null, orders[0]);
        database.insert("zxcvlkj", null, orders[1]);
        database.insert("zxcvlkj", null, orders[2]);
        database.insert("zxcvlkj", null, orders[3]);
        database.insert("zxcvlkj", null, orders[4]);
        database.insert("zxcvlkj", null, orders[5]);
        database.insert("zxcvlkj", null, orders[6]);
        database.insert("zxcvlkj", null, orders[7]);
        database.insert("zxcvlkj", null, orders[8]);
        database.insert("zxcvlkj", null, orders[9]);
        database.insert("zxcvlkj", null, orders[10]);
        database.insert("zxcvlkj", null, orders[11]);
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        // Every install older than version 7 gets this preference flag, whatever else the upgrade
        // does.
        if (oldVersion < 7) {
            PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("bshsdwredeehop", true).apply();
        }
        // Only an upgrade from version 5 adds the "lsickprefkli" row and remaps the "5kjkn" value.
        if (oldVersion == 5) {
            ContentValues values = new ContentValues();
            values.put("mnzxxxx", "lsickprefkli");
            values.put("pzuuurr", 0);
            database.insert("zxcvlkj", null, values);

            Cursor c = database.query("zxcvlkj", new String[]{"pzuuurr"}, "mnzxxxx=?",
                    new String[]{"5kjkn"}, null, null, null);
            // A stored 0 makes the method return early; 2 and 3 shift down by one and any other
            // non-zero value becomes 3.
            if (c.moveToNext()) {
                int sdIndex = c.getInt(0);
                if (sdIndex != 0) {
                    if (sdIndex == 2 || sdIndex == 3) {
                        sdIndex = sdIndex - 1;
                    } else {
                        sdIndex = 3;
                    }
                } else {
                    c.close();
                    return;
                }
                c.close();
                ContentValues v = new ContentValues();
                v.put("pzuuurr", sdIndex);
                database.update("zxcvlkj", v, "mnzxxxx=?", new String[]{"5kjkn"});
            } else {
                c.close();
            }
        }
    }
}
