/*
 * Stand-in for CompositionLocalMap under the name some files use; O.n0_2 is one.
 */
package app.runtime;

public interface ComposeNode {
}
