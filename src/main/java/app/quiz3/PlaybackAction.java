/*
 * Captures the inputs for one QuizComposables.renderCard call and replays them when f is invoked
 * with a composer. It keeps no other state and does no work of its own.
 */
package app.quiz3;

import quiz.QuizItem;
import quiz.QuizSubmission;

public final class PlaybackAction implements W3.e_2 {
    public final boolean allowSkip;
    public final Integer limit;
    public final boolean showHint;
    public final QuizItem settings;
    public final int maxLength;
    public final int index;
    public final int count;
    public final QuizSubmission item;
    public final long timestamp;
    public final boolean isLoading;
    public final boolean isMuted;



    @Override
    public final Object f(Object p1, Object p2) {
        O.s_2 composer = (O.s_2) p1;
        int changedFlags = O.b_2.I(1);
        // Fields are passed in renderCard's parameter order, which differs from the constructor's.
        // settings (a QuizItem) goes first, item (a QuizSubmission) second, and the O.b_2.I(1)
        // result last.
        QuizComposables.renderCard(settings, item, count, index, showHint, allowSkip, maxLength, limit, timestamp, isLoading, isMuted, composer, changedFlags);
        return H3.n_2.a;
    }

    /**
     * The trailing flags argument is not stored; only the eleven card values are kept.
     */
    public PlaybackAction(QuizItem settings, QuizSubmission item, int count, int index, boolean showHint, boolean allowSkip, int maxLength, Integer limit, long timestamp, boolean isLoading, boolean isMuted, int flags) {

        this.settings = settings;
        this.item = item;
        this.count = count;
        this.index = index;
        this.showHint = showHint;
        this.allowSkip = allowSkip;
        this.maxLength = maxLength;
        this.limit = limit;
        this.timestamp = timestamp;
        this.isLoading = isLoading;
        this.isMuted = isMuted;
    }
}
