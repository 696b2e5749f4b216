/*
 * Stand-in for androidx.core's ContextCompat under its real name: hands on to the minified
 * stand-in D0.c_2 (checkSelfPermission, getSystemService by class).
 */
package androidx.core.content;

import android.content.Context;

public final class ContextCompat {
    public static int checkSelfPermission(Context context, String permission) {
        return D0.c_2.b(context, permission);
    }

    @SuppressWarnings("unchecked")
    public static <T> T getSystemService(Context context, Class<T> serviceClass) {
        return (T) D0.c_2.t(context, serviceClass);
    }
}
