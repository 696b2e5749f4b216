/*
 * Stand-in for Compose's MutableState under another name some home files use (O.a0_2 is one).
 */
package app.runtime;

public interface StateHolder<T> extends MutableState<T> {
}
