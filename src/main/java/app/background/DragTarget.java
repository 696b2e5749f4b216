/*
 * What a text field's selection drag reports to (ScreensaverTask kind 0, through PointerTask): the
 * drag's start at a position, each move by an offset, its end and its cancel. Positions and
 * offsets are packed as Compose offsets (g0.b_2).
 */
package app.background;

public interface DragTarget {
    void onStart(long position);

    void onDrag(long delta);

    void onStop();

    void onCancel();
}
