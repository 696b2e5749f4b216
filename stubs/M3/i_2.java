/*
 * Stand-in for kotlin.coroutines.EmptyCoroutineContext under its minified name: i is the empty
 * context (the real one, under the minified type).
 */
package M3;

import kotlin.coroutines.EmptyCoroutineContext;

public final class i_2 extends kbridge.Bridge.Ctx {
    public static final i_2 i = new i_2();

    private i_2() {
        super(EmptyCoroutineContext.INSTANCE);
    }
}
