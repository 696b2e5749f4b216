/*
 * Stand-in for the Compose change list writer (androidx.compose.runtime.changelist.
 * ComposerChangeListWriter) under its minified name: b is the change list it writes into, e the
 * flag for whether it may move the reader implicitly. Callers swap both and restore them.
 */
package P;

public class b_2 {
    public a_2 b = new a_2();
    public boolean e = true;
}
