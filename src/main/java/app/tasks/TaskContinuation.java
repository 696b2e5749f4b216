/*
 * Coroutine bodies of the screensaver and of a text field, chosen by kind. Kinds 18 and 19 follow
 * the screensaver's steps (AudioDeviceHandle.session, a StateFlow of key presses) for as long as
 * the screen that launched them stays: every step after the start moves the film player on to the
 * next film of its list (kind 18: the home wallpaper's own film player, the FilmStateHolder's;
 * kind 19: the player of FilmSupport.playbackScreen), and prepares it again when it had stopped.
 * A list of one film is left alone. Kind 3 runs a text field's tap detector on its pointer
 * scope, for the field's selection manager.
 */
package app.tasks;

import app.home.FilmStateHolder;
import app.policy.AudioDeviceHandle;

public final class TaskContinuation extends O3.i_2 implements W3.e_2 {
    public final Object first;
    public final Object second;
    public final int kind;
    private int label;

    public TaskContinuation(Object first, Object second, M3.c_2 continuation, int kind) {
        super(2, continuation);
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public final Object f(Object scope, Object completion) {
        return ((TaskContinuation) k((M3.c_2) completion, scope)).p(H3.n_2.a);
    }

    @Override
    public final M3.c_2 k(M3.c_2 continuation, Object value) {
        return new TaskContinuation(first, second, continuation, kind);
    }

    @Override
    public final Object p(Object result) {
        r0.c_2.b0(result);
        if (label != 0) {
            return H3.n_2.a;
        }
        label = 1;
        switch (kind) {
            case 3:
                return q.A0_2.d(first, null, null, null, this, 7);
            case 18: {
                AudioDeviceHandle handle = (AudioDeviceHandle) first;
                app.home.WallpaperHolder holder = ((FilmStateHolder) second).holder;
                return follow(handle.session, holder);
            }
            default:
                return follow(first, second);
        }
    }

    /** Collects the steps; player is a H1.t_2, or the WallpaperHolder whose videoState is read at each step. */
    private Object follow(Object steps, Object player) {
        kotlinx.coroutines.flow.FlowCollector<Object> collector = (value, continuation) -> {
            if (((Number) value).intValue() != 0) {
                H1.t_2 current = player instanceof app.home.WallpaperHolder ? ((app.home.WallpaperHolder) player).videoState : (H1.t_2) player;
                if (current instanceof H1.H_2) {
                    H1.H_2 films = (H1.H_2) current;
                    if (films.w().o() > 1) {
                        films.j();
                        if (films.z() == 1) {
                            films.G();
                        }
                    }
                }
            }
            return kotlin.Unit.INSTANCE;
        };
        return ((kotlinx.coroutines.flow.StateFlow<Object>) steps).collect(collector, this);
    }
}
