/*
 * Stand-in for Modifier.pointerInput(key, handler) under the name the PIN screens import (see t0.A_2).
 */
package pointer;

public final class PointerInput {
    public static a0.p_2 pointerInput(a0.Modifier m, Object key, Object handler) {
        return t0.A_2.a(m, key, handler);
    }
}
