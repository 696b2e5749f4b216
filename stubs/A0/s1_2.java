/*
 * Stand-in for Compose's SoftwareKeyboardController under its minified name: b shows the soft
 * keyboard, a hides it.
 */
package A0;

public interface s1_2 {
    void b();

    void a();
}
