/*
 * Packs three pieces of work into one class, chosen by the variant each constructor fixes. f
 * builds a fresh instance through k and runs its body p at once with H3.n_2.a. k copies the
 * captured fields into a new instance of the same variant, so each run works on its own object.
 * The shared fields mean different things per variant: extra is the player for variant 1 but a
 * flag holder for variant 2, and state is a Boolean guard for variant 0 but a player holder for
 * variant 2.
 */
package app.quiz3;

import android.content.Context;

import java.util.List;

import app.quiz2.ClipPlayer;
import quiz.QuizItem;

/**
 * Suspend lambda with three variants: 0 fetches the hint once, 1 prepares the clip player,
 * 2 reconfigures one player and calls the other while the active flag is set.
 */
public final class StartPlaybackAction extends O3.i_2 implements W3.e_2 {
    public final int variant;
    public final O.a0_2 state;
    public final boolean flag;
    /**
     * Not final because the variant 2 constructor leaves it null and k fills it in afterwards.
     */
    public Object context;
    public final Object target;
    public final Object extra;

    public StartPlaybackAction(O.a0_2 started, boolean allowFetch, Context context, QuizItem exercise, O.a0_2 player, M3.c_2 completion) {
        super(2, completion);
        this.variant = 0;
        this.state = started;
        this.flag = allowFetch;
        this.context = context;
        this.target = exercise;
        this.extra = player;
    }

    @Override
    public final Object f(Object scope, Object completion) {
        StartPlaybackAction action = (StartPlaybackAction) k((M3.c_2) completion, (h4.x_2) scope);
        H3.n_2 unit = H3.n_2.a;
        action.p(unit);
        return unit;
    }

    @Override
    public final M3.c_2 k(M3.c_2 completion, Object value) {
        switch (variant) {
            case 0:
                return new StartPlaybackAction(this.state, flag, (Context) this.context, (QuizItem) this.target, (O.a0_2) this.extra, completion);
            case 1:
                // Passes extra back as the player and state as playerState, which is how the
                // variant 1 constructor stored them.
                return new StartPlaybackAction((ClipPlayer) this.extra, flag, (Context) this.context, (QuizItem) this.target, this.state, completion);
            default:
                StartPlaybackAction action = new StartPlaybackAction(flag, this.state, (O.a0_2) this.extra, (O.a0_2) this.target, completion);
                // the third variant keeps the coroutine scope in the context slot
                action.context = value;
                return action;
        }
    }

    @Override
    public final Object p(Object result) {
        int variant = this.variant;
        boolean flag = this.flag;
        O.a0_2 state = this.state;
        Object target = this.target;
        Object extra = this.extra;
        H3.n_2 unit = H3.n_2.a;
        switch (variant) {
            case 0:
                {
                    r0.c_2.b0(result);
                    List list = PuzzleScreens.keyRows;
                    // The guard is set before fetchHint runs, so the fetch happens at most once
                    // per guard holder while the guard stays true. For example, a first run sees
                    // false, sets it to true and fetches; a second run sees true and returns.
                    if (!(Boolean) state.getValue()) {
                        state.setValue(Boolean.TRUE);
                        PuzzleScreens.fetchHint(flag, (Context) this.context, (QuizItem) target, (O.a0_2) extra, false);
                    }
                    return unit;
                }
            case 1:
                {
                    r0.c_2.b0(result);
                    ClipPlayer player = (ClipPlayer) extra;
                    Context context = (Context) this.context;
                    QuizItem exercise = (QuizItem) target;
                    O.a0_2 playerState = this.state;
                    ComponentsKt.finishReadAloud(player, this.flag, context, exercise, playerState, false);
                    return unit;
                }
            default:
                {
                    r0.c_2.b0(result);
                    H1.t_2 player = (H1.t_2) state.getValue();
                    // All three must hold: the player is non-null, flag is true and the holder in
                    // extra reads true. Otherwise nothing happens.
                    if (player != null && flag && (Boolean) ((O.a0_2) extra).getValue()) {
                        try {
                            y1.e_2 settings = new y1.e_2(2);
                            ((H1.H_2) player).M(settings, true);
                        } catch (Throwable e) {
                            r0.c_2.r(e);
                        }
                        // The two steps sit in separate try blocks, so a failure in M is handed to
                        // r0.c_2.r and the second player is still reached.
                        O.Q0_2 otherState = (O.a0_2) target;
                        try {
                            H1.t_2 other = (H1.t_2) otherState.getValue();
                            // The second holder may be empty; then only the first player is
                            // touched.
                            if (other != null) {
                                ((Z.a_2) other).f();
                            }
                        } catch (Throwable e) {
                            r0.c_2.r(e);
                        }
                    }
                    return unit;
                }
        }
    }

    public StartPlaybackAction(ClipPlayer player, boolean allowFetch, Context context, QuizItem exercise, O.a0_2 playerState, M3.c_2 completion) {
        super(2, completion);
        this.variant = 1;
        this.extra = player;
        this.flag = allowFetch;
        this.context = context;
        this.target = exercise;
        this.state = playerState;
    }

    public StartPlaybackAction(boolean enabled, O.a0_2 playerState, O.a0_2 activeState, O.a0_2 otherPlayerState, M3.c_2 completion) {
        super(2, completion);
        this.variant = 2;
        this.flag = enabled;
        this.state = playerState;
        this.extra = activeState;
        this.target = otherPlayerState;
    }
}
