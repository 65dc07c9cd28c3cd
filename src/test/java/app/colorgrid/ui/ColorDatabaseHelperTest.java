package app.colorgrid.ui;

import android.app.Application;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.*;

/** The seed of a new database and the upgrades of older ones. */
@RunWith(RobolectricTestRunner.class)
public class ColorDatabaseHelperTest {

    static final int RED = 0xFFD32F2F, AMBER = 0xFFB86E00, BLUE = 0xFF1976D2, PURPLE = 0xFF7B1FA2,
            GRAD1 = 0xFF00838F, GRAD2 = 0xFFC2185B;

    // each row's expression, comma-joined in row order
    static String rows(SQLiteDatabase db, String table, String expression) {
        StringBuilder out = new StringBuilder();
        try (Cursor c = db.rawQuery("SELECT " + expression + " FROM " + table + " ORDER BY _id", null)) {
            while (c.moveToNext()) {
                out.append(out.length() == 0 ? "" : ",").append(c.getString(0));
            }
        }
        return out.toString();
    }

    @Test
    public void seedCoversLevelsAndHoldsSettingsInOrder() {
        SQLiteDatabase db = new ColorDatabaseHelper(RuntimeEnvironment.getApplication()).getReadableDatabase();
        assertEquals("1-32:" + RED + ",33-56:" + AMBER + ",57-85:" + BLUE + ",86-100:" + PURPLE,
                rows(db, "zlkjl", "kzjxc2||'-'||kjkj2||':'||oicv"));
        assertEquals("ivjd=3,xcvi2=-1,ijadon=0,5kjkn=0,nmnk63=null,mnll0=0,nmn25=0,ni22zip=0,s2WUTYtmeine=1,"
                + "ij23=5,wooriringproefksjd=0,lsickprefkli=0", rows(db, "zxcvlkj", "mnzxxxx||'='||ifnull(pzuuurr,'null')"));
        assertEquals(GRAD1 + "," + GRAD2, rows(db, "lkjlk234", "oicv"));
        assertEquals(RED + "," + AMBER + "," + BLUE + "," + PURPLE + "," + GRAD1 + "," + GRAD2, rows(db, "KKujf", "oicv"));
    }

    @Test
    public void upgradeFromFiveAddsLockScreenRowAndShiftsConfiguration() {
        Application app = RuntimeEnvironment.getApplication();
        // {old version, stored colour configuration, after the upgrade, lock-screen rows after}
        int[][] cases = {{5, 0, 0, 1}, {5, 1, 3, 1}, {5, 2, 1, 1}, {5, 3, 2, 1}, {6, 2, 2, 0}};
        for (int[] c : cases) {
            app.deleteDatabase("EBDatabase");
            PreferenceManager.getDefaultSharedPreferences(app).edit().clear().commit();
            ColorDatabaseHelper helper = new ColorDatabaseHelper(app);
            SQLiteDatabase db = helper.getWritableDatabase();
            db.delete("zxcvlkj", "mnzxxxx='lsickprefkli'", null);
            db.execSQL("UPDATE zxcvlkj SET pzuuurr=? WHERE mnzxxxx='5kjkn'", new Object[]{c[1]});
            db.setVersion(c[0]);
            helper.close();

            db = new ColorDatabaseHelper(app).getReadableDatabase();
            String at = "from " + c[0] + " with " + c[1];
            assertEquals(at, String.valueOf(c[2]),
                    DatabaseUtils.stringForQuery(db, "SELECT pzuuurr FROM zxcvlkj WHERE mnzxxxx='5kjkn'", null));
            assertEquals(at, c[3], DatabaseUtils.queryNumEntries(db, "zxcvlkj", "mnzxxxx='lsickprefkli' AND pzuuurr=0"));
            assertTrue(at, PreferenceManager.getDefaultSharedPreferences(app).getBoolean("bshsdwredeehop", false));
            db.close();
        }
    }
}
