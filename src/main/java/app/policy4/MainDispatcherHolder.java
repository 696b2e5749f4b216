/*
 * Home-wide flag kept beside the main dispatcher: overlayVisible is true while anything covers the
 * home row (one of the home's dialog or menu states, a busy state, or a dragged, dropping or
 * settling tile); the home's overlay check (FlagCheckAction kind 1) writes it.
 */
package app.policy4;

public final class MainDispatcherHolder {
    public static volatile boolean overlayVisible;

    private MainDispatcherHolder() {
    }
}
