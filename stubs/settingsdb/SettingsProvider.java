/*
 * Stand-in for the system settings provider (content://settings/secure, /system and /global) on
 * the test host: a query for one row by name (selection "name=?") answers a name/value cursor from
 * the values that Settings.Secure, Settings.System and Settings.Global hold, with no row when the
 * setting is unset. Register it for the authority "settings".
 */
package settingsdb;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.Settings;

public final class SettingsProvider extends ContentProvider {
    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String name = selectionArgs != null && selectionArgs.length > 0 ? selectionArgs[0] : uri.getLastPathSegment();
        String table = uri.getPathSegments().isEmpty() ? "" : uri.getPathSegments().get(0);
        String value;
        switch (table) {
            case "secure":
                value = Settings.Secure.getString(getContext().getContentResolver(), name);
                break;
            case "system":
                value = Settings.System.getString(getContext().getContentResolver(), name);
                break;
            case "global":
                value = Settings.Global.getString(getContext().getContentResolver(), name);
                break;
            default:
                return null;
        }
        MatrixCursor cursor = new MatrixCursor(new String[]{"name", "value"});
        if (value != null) {
            cursor.addRow(new Object[]{name, value});
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
