/*
 * Stand-in for Compose's TextDragObserver under the minified name the text field code uses:
 * c is onStart(offset), e onDrag(delta), a onStop, onCancel.
 */
package app.background;

public interface B0 {
    void c(long startPoint);

    void e(long delta);

    void a();

    void onCancel();
}
