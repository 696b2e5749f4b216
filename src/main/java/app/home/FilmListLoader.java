/*
 * The local screensaver's film list (FilmSupport.mediaStepsView's produceState): the library
 * videos when films may play here, else an empty list, which sends the screensaver to its
 * onUnavailable path. The list stays null until this has run.
 */
package app.home;

import android.content.Context;

import java.util.Collections;

import remote.GridLayout;

public final class FilmListLoader extends O3.i_2 implements W3.e_2 {
    public final boolean filmEnabled;
    public final Context context;
    private Object state;

    public FilmListLoader(boolean filmEnabled, Context context, M3.c_2 continuation) {
        super(2, continuation);
        this.filmEnabled = filmEnabled;
        this.context = context;
    }

    @Override
    public final Object f(Object state, Object completion) {
        return ((FilmListLoader) k((M3.c_2) completion, state)).p(H3.n_2.a);
    }

    @Override
    public final M3.c_2 k(M3.c_2 continuation, Object value) {
        FilmListLoader loader = new FilmListLoader(filmEnabled, context, continuation);
        loader.state = value;
        return loader;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final Object p(Object result) {
        r0.c_2.b0(result);
        ((O.a0_2) state).setValue(filmEnabled ? GridLayout.INSTANCE.listVideos(context) : Collections.emptyList());
        return H3.n_2.a;
    }
}
