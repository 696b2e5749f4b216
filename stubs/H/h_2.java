/*
 * Stand-in for Compose's selection registrar under its minified name, built with the callback that
 * hears when the selection changes.
 */
package H;

public final class h_2 {
    public h_2(W3.a_2 onSelectionChange) {
    }
}
