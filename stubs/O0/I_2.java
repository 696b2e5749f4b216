/*
 * Stand-in for Compose's TypefaceResult under its minified name: a State holding the typeface;
 * b tells whether the result may be cached.
 */
package O0;

public interface I_2 extends O.Q0_2<Object> {
    boolean b();
}
