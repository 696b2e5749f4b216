/*
 * Stand-in for DisposableEffectResult under its minified name: a() disposes.
 */
package O;

public interface G_2 {
    void a();
}
