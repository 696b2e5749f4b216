/*
 * Stand-in for a minified class of Compose resource functions: painterResource decodes the
 * drawable with the composition's context; e is Kotlin's addSuppressed, filed under the same name.
 */
package a;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public final class a_2 {
    /** Throwable.addSuppressed(exception), as Kotlin's ExceptionsKt does it */
    public static void e(Throwable cause, Throwable exception) {
        if (cause != exception) {
            cause.addSuppressed(exception);
        }
    }

    /** painterResource(id) */
    public static m0.b_2 S(int id, int changed, O.Composer composer) {
        Context context = (Context) composer.k(androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.b);
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), id);
        return new m0.b_2(bitmap == null ? null : new h0.g_2(bitmap));
    }
}
