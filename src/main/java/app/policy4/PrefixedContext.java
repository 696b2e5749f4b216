/*
 * Lets callers keep separate SharedPreferences files per prefix while still asking for ordinary
 * names.
 */
package app.policy4;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import app.core.Formats;

// Context whose shared-preference files are named with a fixed prefix.
public final class PrefixedContext extends ContextWrapper {
    public final String prefix;

    public PrefixedContext(Context context, String str) {
        // Wraps the application context rather than the one passed in, so the wrapper never holds
        // a shorter-lived context.
        super(context.getApplicationContext());
        X3.j_2.e("prefix", str);
        this.prefix = str;
    }

    @Override
    public final SharedPreferences getSharedPreferences(String str, int i) {
        X3.j_2.e("name", str);
        // The file opened is named by Formats.join2 of prefix and requested name; the mode is
        // passed through unchanged.
        SharedPreferences sharedPreferences = super.getSharedPreferences(Formats.join2(this.prefix, str), i);
        X3.j_2.d("getSharedPreferences(...)", sharedPreferences);
        return sharedPreferences;
    }
}
