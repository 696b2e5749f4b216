/*
 * Adapts a two-argument handler into a one-argument callback bound to one AppEntry. ItemGridScreen
 * uses mode 0 for taps and mode 1 for long taps.
 */
package app.home;

import app.garden.funcs.SuspendFunction1;
import app.garden.funcs.SuspendFunction2;
import app.geometry.FilmRequest;
import app.launcher.AppEntry;
import app.results.Unit;

public final class FamilyPolicy implements SuspendFunction1 {
    public final int mode;
    public final String key;
    public final SuspendFunction2 handler;
    public final AppEntry entry;

    public FamilyPolicy(String key, SuspendFunction2 handler, AppEntry entry, int mode) {
        this.mode  = mode;
        this.key   = key;
        this.handler = handler;
        this.entry   = entry;
    }

    @Override
    public final Object invoke(Object obj) {
        Object result;
        // Both branches behave the same. The argument must be a FilmRequest, and the handler
        // receives (entry, request) only while key is null; with a key set, nothing is called. Any
        // mode other than 0 takes the default branch.
        switch (mode) {
            case 0:
                FilmRequest request = (FilmRequest) obj;
                if (key == null) {
                    handler.invoke(entry, request);
                }
                result = Unit.INSTANCE;
                break;
            default:
                FilmRequest otherRequest = (FilmRequest) obj;
                if (key == null) {
                    handler.invoke(entry, otherRequest);
                }
                result = Unit.INSTANCE;
                break;
        }
        return result;
    }
}
