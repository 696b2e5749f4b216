/*
 * Coroutine bodies of the parent screens. The PIN variant checks a typed parent PIN for the PIN
 * verification dialog (app.quiz3.PinScreenKt.MessageDialog): PolicyManager verifies it; a right
 * PIN (or none set) goes to onVerified, a wrong one leaves the reason in error. The dialog's lock
 * is released at the end either way, so another PIN can be typed; Back stays with onDismiss.
 * Kind 8 is the home intro's slideshow loader: the lock playlist that the media subject chose,
 * with the page index kept inside it. Kind 9 launches the app that an unlock published as the
 * active source (ActiveSource), once the policy lets it run, and then clears that source.
 */
package app.background;

import android.content.Context;

import app.launcher.AppEntry;
import app.orchard.tv.R;
import app.policy.ActiveState;
import app.policy.GuardPhase;
import app.policy.PolicyUiState;
import app.policy5.PolicyMediaStore;
import app.policy5.PolicyWallpaperSelection;
import app.quiz.ActiveSource;
import app.quiz.AppSource;
import app.sync.HomeViewModel;
import app.policy.PasscodeState;
import app.policy4.PolicyManager;

public final class SlideshowPlaybackTask extends O3.i_2 implements W3.e_2 {
    public final int kind;
    public final W3.c_2 onVerified;
    public final String pin;
    public final W3.a_2 onDismiss;
    public final O.a0_2 lock;
    public final O.a0_2 error;
    /** Kinds 8 and 9: profile key / view model, then the three holders, or the context (see p). */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /** The PIN check of the verification dialog. */
    public SlideshowPlaybackTask(W3.c_2 onVerified, String pin, W3.a_2 onDismiss, O.a0_2 lock, O.a0_2 error,
            M3.c_2 continuation) {
        super(2, continuation);
        this.kind = 0;
        this.onVerified = onVerified;
        this.pin = pin;
        this.onDismiss = onDismiss;
        this.lock = lock;
        this.error = error;
        this.first = null;
        this.second = null;
        this.third = null;
        this.fourth = null;
    }

    /** Kind 8 (profile key, selection, page index, context) or 9 (view model, source, policy, onOpen holders). */
    public SlideshowPlaybackTask(Object first, Object second, Object third, Object fourth, M3.c_2 continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.onVerified = null;
        this.pin = null;
        this.onDismiss = null;
        this.lock = null;
        this.error = null;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final Object f(Object scope, Object completion) {
        return ((SlideshowPlaybackTask) k((M3.c_2) completion, scope)).p(H3.n_2.a);
    }

    @Override
    public final M3.c_2 k(M3.c_2 continuation, Object value) {
        if (kind != 0) {
            return new SlideshowPlaybackTask(first, second, third, fourth, continuation, kind);
        }
        return new SlideshowPlaybackTask(onVerified, pin, onDismiss, lock, error, continuation);
    }

    @Override
    public final Object p(Object result) {
        r0.c_2.b0(result);
        if (kind == 8) {
            O.a0_2 selection = (O.a0_2) second;
            O.f0_2 index = (O.f0_2) third;
            PolicyWallpaperSelection loaded = PolicyMediaStore.INSTANCE.lockPlaylist((Context) fourth, (String) first);
            selection.setValue(loaded);
            if (loaded == null || index.h() >= ((java.util.List) loaded.items).size()) {
                index.i(0);
            }
            return H3.n_2.a;
        }
        if (kind == 9) {
            Object source = ((O.a0_2) second).getValue();
            PolicyUiState policy = (PolicyUiState) ((O.a0_2) third).getValue();
            if (source instanceof AppSource
                    && (policy.guardState != GuardPhase.ENFORCING || policy.sessionState == ActiveState.ACTIVE)) {
                java.util.List entries = ((HomeViewModel) first).findEntries(java.util.Collections.singleton(((AppSource) source).packageName));
                if (!entries.isEmpty()) {
                    ((W3.e_2) ((O.a0_2) fourth).getValue()).f((AppEntry) entries.get(0), null);
                }
                ActiveSource.INSTANCE.clearIf((app.quiz.Source) source);
            }
            return H3.n_2.a;
        }
        boolean verified = false;
        try {
            PasscodeState state = PolicyManager.verifyPin(pin);
            if (state == PasscodeState.OK || state == PasscodeState.NOT_SET) {
                error.setValue(null);
                verified = true;
            } else {
                error.setValue(state == PasscodeState.LOCKED_OUT ? R.string.pin_locked_out : R.string.pin_wrong);
            }
        } catch (RuntimeException e) {
            error.setValue(R.string.pin_check_failed);
        } finally {
            lock.setValue(Boolean.FALSE);
        }
        if (verified) {
            onVerified.a(pin);
        }
        return H3.n_2.a;
    }
}
