/*
 * Stand-in for androidx.core.util.Consumer under its minified name: a one-argument callback whose
 * accept is a; DispatchRunnable2 posts a value to one.
 */
package j1;

public interface g_2 {
    void a(Object value);
}
