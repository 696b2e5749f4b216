/*
 * Dispatches on variant to one of many small callbacks that read and write the two MutableStates
 * given at construction. Variant 0 records the layout offset and root size for the backdrop, and 1
 * steps a bounded control with sound feedback. Variants 2, 4, 15 and 16 create video views and
 * attach them to a player, while 3, 5, 17 and the default detach them. Variants 9 to 12 update
 * selections, 13 and 14 handle permission results, and 6, 7 and 8 build tasks, set flags or build
 * token objects. What first and second hold depends on the variant, and a state of the wrong type
 * fails with ClassCastException at the cast.
 */
package app.backdrop;

import app.player.PlayerState;
import app.player.ViewSetter;

import app.runtime.DisposableEffectScope;
import app.runtime.MutableState;
import app.runtime.State;

import app.brightness.AppUtils;

import app.quiz2.LetterSlots;

import app.quiz3.QuizPhase;
import app.quiz3.RecordingState;
import app.quiz3.Stage;


import app.flow.TvUtils;

import app.garden.funcs.Function1;

import app.quiz3.DisposableResult;

import app.layout.TransformSource;

import app.geometry.Offset;

import app.unit.IntSize;

import app.jvm.Intrinsics;

import app.core.Unit;

import android.content.Context;
import android.view.SurfaceView;
import android.view.TextureView;

import java.util.Arrays;
import java.util.List;

public final class PlayerSurfaceAction implements Function1 {
    /**
     * Any value not matched by a case, including every value above 17, runs the default branch.
     */
    public final int variant;
    /**
     * Holds offset, progress, view, player, flag or stage state depending on the variant, and
     * second does likewise.
     */
    public final MutableState first;
    public final MutableState second;

    public PlayerSurfaceAction(int variant, MutableState first, MutableState second) {
        this.variant = variant;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.variant) {
            case 0:
                TransformSource coordinates = (TransformSource) arg;
                Intrinsics.e("c", coordinates);
                // The root position of the local origin is written to first before the size walk
                // starts.
                Offset offset = new Offset(coordinates.localToRoot(0L));
                MutableState offsetState = this.first;
                offsetState.setValue(offset);
                // The size is taken from the topmost coordinates.
                while (true) {
                    // Walks up until getParentCoordinates returns null. The size written to second
                    // is that of the last coordinates reached.
                    TransformSource parent = coordinates.getParentCoordinates();
                    if (parent != null) {
                        coordinates = parent;
                    } else {
                        this.second.setValue(new IntSize(coordinates.getSize()));
                        return Unit.INSTANCE;
                    }
                }
            case 1:
                Integer step = (Integer) arg;
                int intValue = step;
                State progressState = this.first;
                // Forward steps at or above 0.999 and backward steps at or below 0.001 play the
                // blocked sound. For example, progress 1.0 with step +1 is blocked, while step 0
                // matches neither test and plays Move. The callback held in second then runs with
                // the step in every case.
                if (intValue > 0 && ((Number) progressState.getValue()).floatValue() >= 0.999f
                        || intValue < 0 && ((Number) progressState.getValue()).floatValue() <= 0.001f) {
                    TvUtils.playLimitSound();
                } else {
                    TvUtils.playMoveSound();
                }
                ((Function1) this.second.getValue()).invoke(step);
                return Unit.INSTANCE;
            case 2:
                Context context = (Context) arg;
                Intrinsics.e("ctx", context);
                // Cases 2 and 4 are identical. The host's surface goes into first and, if second
                // holds a player, is attached to it; the host itself is returned as the view.
                SurfaceHost surfaceHost = new SurfaceHost(context);
                SurfaceView surface = surfaceHost.getSurface();
                this.first.setValue(surface);
                ViewSetter viewSetter = (ViewSetter) this.second.getValue();
                if (viewSetter != null) {
                    SurfaceView playerSurface = surfaceHost.getSurface();
                    ((PlayerState) viewSetter).setVideoSurfaceView(playerSurface);
                }
                return surfaceHost;
            case 3:
                SurfaceHost surfaceHost2 = (SurfaceHost) arg;
                Intrinsics.e("it", surfaceHost2);
                // Here first is the player and second is the view state, the reverse of cases 2
                // and 4. The surface is detached before the view state is cleared.
                ViewSetter viewSetter2 = (ViewSetter) this.first.getValue();
                if (viewSetter2 != null) {
                    SurfaceView surface2 = surfaceHost2.getSurface();
                    ((PlayerState) viewSetter2).clearVideoSurfaceView(surface2);
                }
                this.second.setValue(null);
                return Unit.INSTANCE;
            case 4:
                Context context2 = (Context) arg;
                Intrinsics.e("ctx", context2);
                SurfaceHost surfaceHost3 = new SurfaceHost(context2);
                SurfaceView surface3 = surfaceHost3.getSurface();
                this.first.setValue(surface3);
                ViewSetter viewSetter3 = (ViewSetter) this.second.getValue();
                if (viewSetter3 != null) {
                    SurfaceView playerSurface3 = surfaceHost3.getSurface();
                    ((PlayerState) viewSetter3).setVideoSurfaceView(playerSurface3);
                }
                return surfaceHost3;
            case 5:
                SurfaceHost surfaceHost4 = (SurfaceHost) arg;
                Intrinsics.e("it", surfaceHost4);
                ViewSetter viewSetter4 = (ViewSetter) this.first.getValue();
                if (viewSetter4 != null) {
                    SurfaceView surface4 = surfaceHost4.getSurface();
                    ((PlayerState) viewSetter4).clearVideoSurfaceView(surface4);
                }
                this.second.setValue(null);
                return Unit.INSTANCE;
            case 6:
                Intrinsics.e("$this$DisposableEffect", (DisposableEffectScope) arg);
                // The scope is only null-checked. On dispose, kind 11 detaches the view held in
                // second from the player held in first, as variant 17 does.
                return new DisposableResult(this.first, 11, this.second);
            case 7:
                boolean succeeded = (Boolean) arg;
                // The flag is cleared on success and on failure alike. Only a failure also stores
                // the fixed integer in second.
                this.first.setValue(Boolean.FALSE);
                if (!succeeded) {
                    this.second.setValue(Integer.valueOf(2131494026));
                }
                return Unit.INSTANCE;
            case 8:
                final int tokenIndex = (Integer) arg;
                // The click callback of letter slot tokenIndex: selects it as variant 9 does.
                final PlayerSurfaceAction select = new PlayerSurfaceAction(9, this.first, this.second);
                return (W3.a_2) () -> select.invoke(tokenIndex);
            case 9:
                int requested = (Integer) arg;
                // Acts only in the ANSWERING stage; other stages leave the slots untouched.
                if (((Stage) this.first.getValue()) == Stage.ANSWERING) {
                    MutableState slotsState = this.second;
                    LetterSlots letterSlots = (LetterSlots) slotsState.getValue();
                    Character[] characters = letterSlots.letters;
                    if (characters.length != 0) {
                        // Clamps the request into the slot range. With 5 characters, a request of
                        // 7 becomes 4 and -2 becomes 0.
                        int selection = AppUtils.coerceIn(requested, 0, characters.length - 1);
                        if (selection != letterSlots.size) {
                            List items = letterSlots.items;
                            // Copying the character array gives the new LetterSlots its own array
                            // instead of sharing the old one.
                            Object[] copy = Arrays.copyOf(characters, characters.length);
                            Intrinsics.d("copyOf(...)", copy);
                            letterSlots = new LetterSlots(items, (Character[]) copy, selection);
                        }
                    }
                    // Written even when the selection is unchanged or the slots are empty; in
                    // those cases the same instance is stored back.
                    slotsState.setValue(letterSlots);
                }
                return Unit.INSTANCE;
            case 10:
                Integer selectedFirst = (Integer) arg;
                selectedFirst.intValue();
                // Cases 10 to 12 differ only in the index 0, 1 or 2 stored in first. The intValue
                // call only unboxes the argument.
                this.first.setValue(0);
                this.second.setValue(selectedFirst);
                return Unit.INSTANCE;
            case 11:
                Integer selectedSecond = (Integer) arg;
                selectedSecond.intValue();
                this.first.setValue(1);
                this.second.setValue(selectedSecond);
                return Unit.INSTANCE;
            case 12:
                Integer selectedThird = (Integer) arg;
                selectedThird.intValue();
                this.first.setValue(2);
                this.second.setValue(selectedThird);
                return Unit.INSTANCE;
            case 13:
                boolean quizGranted = (Boolean) arg;
                MutableState quizDenied = this.first;
                // A grant clears the denied flag and moves the phase from PERMISSION to READY,
                // leaving any other phase alone. A refusal only sets the flag.
                if (quizGranted) {
                    quizDenied.setValue(Boolean.FALSE);
                    MutableState quizPhase = this.second;
                    if (((QuizPhase) quizPhase.getValue()) == QuizPhase.PERMISSION) {
                        quizPhase.setValue(QuizPhase.READY);
                    }
                } else {
                    quizDenied.setValue(Boolean.TRUE);
                }
                return Unit.INSTANCE;
            case 14:
                boolean recordingGranted = (Boolean) arg;
                MutableState recordingDenied = this.first;
                // Same rules as case 13, applied to RecordingState.
                if (recordingGranted) {
                    recordingDenied.setValue(Boolean.FALSE);
                    MutableState recordingState = this.second;
                    if (((RecordingState) recordingState.getValue()) == RecordingState.PERMISSION) {
                        recordingState.setValue(RecordingState.READY);
                    }
                } else {
                    recordingDenied.setValue(Boolean.TRUE);
                }
                return Unit.INSTANCE;
            case 15:
                Context context3 = (Context) arg;
                Intrinsics.e("ctx", context3);
                // Like case 16 but with a TextureView, which is attached through
                // setVideoTextureView.
                TextureView textureView = new TextureView(context3);
                this.first.setValue(textureView);
                ViewSetter viewSetter5 = (ViewSetter) this.second.getValue();
                if (viewSetter5 != null) {
                    ((PlayerState) viewSetter5).setVideoTextureView(textureView);
                }
                return textureView;
            case 16:
                Context context4 = (Context) arg;
                Intrinsics.e("ctx", context4);
                SurfaceView surfaceView = new SurfaceView(context4);
                this.first.setValue(surfaceView);
                ViewSetter viewSetter6 = (ViewSetter) this.second.getValue();
                if (viewSetter6 != null) {
                    ((PlayerState) viewSetter6).setVideoSurfaceView(surfaceView);
                }
                return surfaceView;
            case 17:
                SurfaceView surfaceView4 = (SurfaceView) arg;
                Intrinsics.e("view", surfaceView4);
                ViewSetter viewSetter7 = (ViewSetter) this.first.getValue();
                // Detaches the view from the player first, if a player is present.
                if (viewSetter7 != null) {
                    ((PlayerState) viewSetter7).clearVideoSurfaceView(surfaceView4);
                }
                MutableState viewState = this.second;
                // Cleared only if the state still holds this exact view, so a newer view stored by
                // a later factory call survives. The default case repeats this logic.
                if (((SurfaceView) viewState.getValue()) == surfaceView4) {
                    viewState.setValue(null);
                }
                return Unit.INSTANCE;
            default:
                SurfaceView surfaceView5 = (SurfaceView) arg;
                Intrinsics.e("view", surfaceView5);
                ViewSetter viewSetter8 = (ViewSetter) this.first.getValue();
                if (viewSetter8 != null) {
                    ((PlayerState) viewSetter8).clearVideoSurfaceView(surfaceView5);
                }
                MutableState viewState2 = this.second;
                if (((SurfaceView) viewState2.getValue()) == surfaceView5) {
                    viewState2.setValue(null);
                }
                return Unit.INSTANCE;
        }
    }
}
