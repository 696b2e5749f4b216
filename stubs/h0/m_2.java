/*
 * Stand-in for AndroidPath_androidKt under its minified name.
 */
package h0;

public final class m_2 {
    /** Path() */
    public static k_2 a() {
        return new k_2();
    }
}
