/*
 * Pairs a film string with a long timestamp and a bitmap; all three are final and set once in the
 * constructor.
 */
package app.home;

import android.graphics.Bitmap;

public final class FilmPreview {

    public final Bitmap bitmap;

    public final String film;

    public final long timestamp;

    public FilmPreview(String film, long timestamp, Bitmap bitmap) {
        X3.j_2.e("film", film);
        this.film = film;
        this.timestamp = timestamp;
        this.bitmap = bitmap;
    }
}
