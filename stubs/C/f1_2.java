/*
 * Stand-in for Compose's text field UndoManager under its minified name: e (forceNextSnapshot)
 * makes the next value start a new undo step, as after every key command.
 */
package C;

public final class f1_2 {
    public boolean e;
}
