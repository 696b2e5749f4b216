/*
 * Stand-in for Compose's MutableState under another name the motion callbacks use (O.a0_2 is one).
 */
package app.runtime;

public interface FormField<T> extends MutableState<T>, StateValue<T> {
}
