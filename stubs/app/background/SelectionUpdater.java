/*
 * Stand-in for Compose's notifyFocusedRect (CoreTextField) under an invented name: the IME
 * stand-in takes no focused rectangle, so there is nothing to tell it.
 */
package app.background;

public final class SelectionUpdater {
    public static void updateSelection(SessionSnapshot state, P0.t_2 value, Renderer offsetMapping) {
    }
}
