/*
 * Stand-in for kotlin.coroutines.ContinuationInterceptor under its minified name.
 */
package M3;

public interface e_2 extends f_2, kotlin.coroutines.ContinuationInterceptor {
}
