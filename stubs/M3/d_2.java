/*
 * Stand-in for kotlin.coroutines.ContinuationInterceptor.Key under its minified name: i is the
 * real key.
 */
package M3;

import kotlin.coroutines.ContinuationInterceptor;

public final class d_2 {
    public static final ContinuationInterceptor.Key i = ContinuationInterceptor.Key;
}
