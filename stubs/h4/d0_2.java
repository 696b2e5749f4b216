/*
 * Stand-in for kotlinx.coroutines.CompletableJob under its minified name: l(cause) is
 * completeExceptionally.
 */
package h4;

public interface d0_2 extends k0_2 {
    /** completeExceptionally */
    boolean l(Throwable cause);
}
