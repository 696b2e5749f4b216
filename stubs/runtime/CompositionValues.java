/*
 * Stand-in for Compose's CompositionLocalMap under the name some files import (O.n0_2 is one).
 */
package runtime;

public interface CompositionValues {
}
