package you.in.spark.energy.ring.note;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import app.colorgrid.ui.ColorDatabaseHelper;

/**
 * Serves the tables of ColorDatabaseHelper at content://you.in.spark.energy.ring.note.EBProvider/<table>;
 * the first path segment names the table.
 */
public class EBProvider extends ContentProvider {

    public ColorDatabaseHelper helper;

    @Override
    public boolean onCreate() {
        helper = new ColorDatabaseHelper(getContext());
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        Cursor cursor = helper.getReadableDatabase().query(uri.getPathSegments().get(0), projection, selection,
                selectionArgs, null, null, sortOrder);
        // Callers notify after they write, so cursors watching the table requery.
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return "vnd.android.cursor.dir/vnd.you.in.spark.energy.ring.note." + uri.getPathSegments().get(0);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        long id = helper.getWritableDatabase().insert(uri.getPathSegments().get(0), null, values);
        return id == -1 ? null : ContentUris.withAppendedId(uri, id);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return helper.getWritableDatabase().delete(uri.getPathSegments().get(0), selection, selectionArgs);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return helper.getWritableDatabase().update(uri.getPathSegments().get(0), values, selection, selectionArgs);
    }
}
