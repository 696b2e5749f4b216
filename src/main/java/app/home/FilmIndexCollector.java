/*
 * Collects emitted indices and changes what the film player plays. A negative value skips to the
 * next queued film. A non-negative value asks WebEmbedFactory for a new film and inserts it right
 * after the current one. films and the player's sources are kept parallel, so an insert goes to
 * the same position in both. Library films are stored in one form, so the quality state picks
 * nothing among them.
 */
package app.home;

import android.content.Context;

import app.player.ViewSetter;
import app.state2.FilmList;
import app.storage.CacheProvider;
import app.wallpaper.FilmPlayers;
import remote.FilmEntry;
import remote.WebEmbedFactory;
import flows.SuspendAction;
import kotlin.coroutines.Continuation;
import lang.Unit;
import runtime.MutableState;

public final class FilmIndexCollector implements SuspendAction {
    public final FilmList films;
    public final ViewSetter player;
    public final Context context;
    public final MutableState firstFrameShown;
    public final MutableState quality;

    public FilmIndexCollector(FilmList filmList, ViewSetter viewSetter, Context context, MutableState mutableState, MutableState mutableState2) {
        this.films = filmList;
        this.player = viewSetter;
        this.context = context;
        this.firstFrameShown = mutableState;
        this.quality = mutableState2;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        // Only the sign of the value matters; the number itself is never used as a position.
        int playingIndex = ((Number) obj).intValue();
        Unit unit = Unit.INSTANCE;
        FilmList filmList = this.films;
        // A negative value with fewer than two films is ignored.
        if (playingIndex >= 0 || filmList.size() >= 2) {
            ViewSetter viewSetter = this.player;
            MutableState mutableState = this.firstFrameShown;
            if (playingIndex < 0) {
                mutableState.setValue(Boolean.FALSE);
                H1.H_2 playerState = (H1.H_2) viewSetter;
                playerState.j();
                if (playerState.z() == 1) {
                    playerState.G();
                    return unit;
                }
            } else {
                FilmEntry film = WebEmbedFactory.INSTANCE.nextFilm(this.context);
                if (film != null) {
                    H1.H_2 playerState2 = (H1.H_2) viewSetter;
                    // the new film goes right after the current one and is played at once
                    int i = playerState2.t() + 1;
                    // Example: while index 3 plays, the film is inserted at 4 in both lists and
                    // later films move up by one. When nextFilm returns null, nothing changes.
                    filmList.add(i, film);
                    playerState2.a(i, FilmPlayers.mediaSource(film, CacheProvider.cacheFor(this.context), DefaultStrings.inCompatibilityMode()));
                    // firstFrameShown is cleared before the seek, so the new film's first frame
                    // counts as a first frame.
                    mutableState.setValue(Boolean.FALSE);
                    playerState2.i(i, 0L, false);
                    if (playerState2.z() == 1) {
                        playerState2.G();
                    }
                }
            }
        }
        return unit;
    }
}
