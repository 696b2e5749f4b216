/*
 * Stand-in for Compose's AndroidView under its minified name: b(factory, modifier, onRelease,
 * update) hands on to the real-name stand-in (AndroidViewKt). The minified form has no onReset
 * (default bit 2 is always set); bit 4 of the default mask leaves update out.
 */
package androidx.compose.ui.viewinterop;

public final class a_2 {
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void b(W3.c_2 factory, a0.p_2 modifier, W3.c_2 onRelease, W3.c_2 update, O.s_2 composer, int changed, int mask) {
        AndroidViewKt.AndroidView((kotlin.jvm.functions.Function1) factory, modifier, null, (kotlin.jvm.functions.Function1) onRelease,
                (kotlin.jvm.functions.Function1) update, composer.real(), changed & 0x7f,
                mask | 4 | (onRelease == null ? 8 : 0) | (update == null ? 16 : 0));
    }
}
