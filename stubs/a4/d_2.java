/*
 * Stand-in for kotlin.random.Random.Default under its minified name: i is the default random,
 * d(until) its nextInt(until).
 */
package a4;

import kotlin.random.Random;

public final class d_2 {
    public static final d_2 i = new d_2();

    private d_2() {
    }

    /** nextInt(until) */
    public int d(int until) {
        return Random.Default.nextInt(until);
    }
}
