/*
 * Stand-in for a Compose runtime value handed along with a change list and slot reader
 * (androidx.compose.runtime internals) under its minified name. Its callers do not keep it.
 */
package O;

public class Z_2 {
}
