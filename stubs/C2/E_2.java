/*
 * Stand-in for Compose's ObserverHandle under its minified name: dispose (a) removes the observer
 * it was made for from the global write observers.
 */
package C2;

public final class E_2 {
    public final Object observer;
    public final int kind;

    public E_2(Object observer, int kind) {
        this.observer = observer;
        this.kind = kind;
    }
}
