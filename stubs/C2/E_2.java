/*
 * Stand-in for Compose's ObserverHandle under its minified name: the handle of a global write
 * observer.
 */
package C2;

public final class E_2 {
    public E_2(Object observer, int kind) {
    }
}
