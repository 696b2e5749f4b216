/*
 * Stand-in for DisposableEffectScope under the name some files import (O.H_2 is one).
 */
package O;

public interface DisposableEffectScope {
}
