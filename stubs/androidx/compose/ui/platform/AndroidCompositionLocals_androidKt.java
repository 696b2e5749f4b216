/*
 * Stand-in for Compose's AndroidCompositionLocals: b is LocalContext (the host View's context).
 */
package androidx.compose.ui.platform;

public final class AndroidCompositionLocals_androidKt {
    /** LocalContext */
    public static final O.B_2 b = new O.B_2((java.util.function.Function<O.s_2, Object>) c -> c.context);

    public static O.B_2 getLocalContext() {
        return b;
    }
}
