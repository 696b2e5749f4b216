/*
 * Stand-in for LocalLifecycleOwner under its minified name: the owner set on the host View tree,
 * else the host's Activity when it is a LifecycleOwner.
 */
package u1;

public final class a_2 {
    public static final O.B_2 a = new O.B_2((java.util.function.Function<O.s_2, Object>) composer -> {
        android.view.View host = composer.owner().host();
        androidx.lifecycle.LifecycleOwner owner = androidx.lifecycle.ViewTreeLifecycleOwner.get(host);
        if (owner != null) {
            return owner;
        }
        return composer.context instanceof androidx.lifecycle.LifecycleOwner ? composer.context : null;
    });
}
