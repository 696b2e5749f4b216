/*
 * Stand-in for Compose's MutableIntState under the name some files import (O.f0_2 is one).
 */
package app.state;

public interface MutableIntState extends androidx.compose.runtime.State<Integer> {
    int getIntValue();
}
