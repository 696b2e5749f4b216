/*
 * Handles vertical key presses over rows of letters, moving focus one row up or down while keeping
 * roughly the same horizontal position. The focused row and column are read from two mutable
 * states. PuzzleScreens turns the current column into a fraction of its row, finds the closest
 * letter in the target row, and runs that letter's action using focusTargets and labels. Returns
 * true when the event is consumed.
 */
package app.quiz3;

import android.view.KeyEvent;

import java.util.List;

public final class VerticalKeyHandler implements app.garden.funcs.SuspendFunction1 {
    public final runtime.MutableState focusedIndex;
    public final runtime.MutableState columnCount;
    public final List rows;
    public final List focusTargets;
    public final List labels;

    public VerticalKeyHandler(runtime.MutableState focusedIndex, runtime.MutableState columnCount, List rows, List focusTargets, List labels) {
        this.focusedIndex = focusedIndex;
        this.columnCount = columnCount;
        this.rows = rows;
        this.focusTargets = focusTargets;
        this.labels = labels;
    }

    @Override
    public final Object invoke(Object arg) {
        KeyEvent keyEvent = ((r0.b_2) arg).a;
        X3.j_2.e("event", keyEvent);
        int keyCode = keyEvent.getKeyCode();
        int row = ((Number) this.focusedIndex.getValue()).intValue();
        int column = ((Number) this.columnCount.getValue()).intValue();
        boolean handled = false;
        // Only key codes 19 and 20, Android's D-pad up and down, are considered, and only with a
        // non-negative row and column; anything else returns false.
        if ((keyCode != 19 && keyCode != 20) || row < 0 || column < 0) {
            return false;
        }
        // Only type-2 events without repeats move focus; other types and repeats of these two keys
        // are still consumed.
        if (r0.c_2.F(keyEvent) == 2 && keyEvent.getRepeatCount() <= 0) {
            if (keyCode == 19) {
                // On row 0, up has nowhere to go and returns false.
                if (row > 0) {
                    int targetRow = row - 1;
                    PuzzleScreens.runLetterAction(this.focusTargets, this.labels, targetRow,
                            PuzzleScreens.closestLetterIndex(this.rows, targetRow, PuzzleScreens.letterFraction(row, column, this.rows)));
                    handled = true;
                }
            } else if (row != PuzzleScreens.keyRows.size()) {
                int targetRow = row + 1;
                PuzzleScreens.runLetterAction(this.focusTargets, this.labels, targetRow,
                        PuzzleScreens.closestLetterIndex(this.rows, targetRow, PuzzleScreens.letterFraction(row, column, this.rows)));
                handled = true;
            }
        } else {
            handled = true;
        }
        return Boolean.valueOf(handled);
    }
}
