/*
 * Stand-in for Compose's selection registrar under its minified name: it keeps the callback that
 * hears when the selection changes.
 */
package H;

public final class h_2 {
    public final W3.a_2 onSelectionChange;

    public h_2(W3.a_2 onSelectionChange) {
        this.onSelectionChange = onSelectionChange;
    }
}
