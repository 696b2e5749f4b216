/*
 * Callbacks for a drag gesture: start, stop, pause, cancel, per-step long deltas and a fling
 * velocity.
 */
package app.background;

public interface DragCallback {
    void onStart();

    void onStop();

    void onDragBy(long delta);

    void onPause();

    void onFling(long velocity);

    void onCancel();
}
