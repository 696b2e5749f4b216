/*
 * The film cover's view blocks that capture nothing (FilmSupport.coverItem): kind 1 keeps the
 * film view out of focus (its focusProperties), kind 2 stops the film when the view leaves
 * (AndroidView's onRelease).
 */
package app.home;

import android.widget.VideoView;

public final class CoverLambdas implements W3.c_2 {
    public final int kind;

    public CoverLambdas(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object a(Object arg) {
        if (this.kind == 1) {
            ((f0.m_2) arg).d(false);
        } else {
            ((VideoView) arg).stopPlayback();
        }
        return H3.n_2.a;
    }
}
