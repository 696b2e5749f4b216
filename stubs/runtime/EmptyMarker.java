/*
 * Stand-in for the type of Composer.Empty under the name some files import (O.V_2 is one).
 */
package runtime;

public interface EmptyMarker {
}
