/*
 * Bundles three no-argument click actions in one class. Each constructor stores its arguments in
 * the generic slots subject, second, third, fourth and state and records in kind which action it
 * is, and b switches on kind to run it. Kind 0 calls a three-argument function with two string
 * values under a busy flag, kind 1 hands everything to ComponentsKt.leaveReadAloud, and kind 2
 * toggles playback of a recorded clip.
 */
package app.quiz3;

import app.backdrop.PlayerSurfaceAction;
import quiz.QuizItem;
import app.quiz2.ClipPlayer;
import app.quiz2.PlaybackSupport;
import app.quiz2.ReadAloudRecorder;

public final class ReadAloudActions extends X3.h_2 implements W3.a_2 {
    /**
     * Selects the branch in b; 0, 1 and 2 are set by the three constructors, and the slot casts in
     * b are only valid for the kind that filled them.
     */
    public final int kind;
    public final Object subject;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final O.a0_2 state;

    public ReadAloudActions(W3.f_2 function, O.a0_2 mutableState, O.a0_2 mutableState2, O.a0_2 mutableState3, O.a0_2 mutableState4) {
        super(0, X3.i_2.class, "save", "PhoneInitialPinDialog$save(Lkotlin/jvm/functions/Function3;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;)V", 0);
        this.kind = 0;
        this.subject = function;
        this.state = mutableState;
        this.second = mutableState2;
        this.third = mutableState3;
        this.fourth = mutableState4;
    }

    @Override
    public final Object b() {
        int i = this.kind;
        H3.n_2 unit = H3.n_2.a;
        Object obj = this.fourth;
        Object obj2 = this.third;
        Object obj3 = this.second;
        O.a0_2 mutableState = this.state;
        Object obj4 = this.subject;
        switch (i) {
            case 0:
                // state acts as a re-entry guard: while it holds TRUE a repeat call does nothing,
                // and b itself never sets it back to false. A null value fails on unboxing.
                if ((Boolean) mutableState.getValue()) {
                    return unit;
                }
                // The guard is raised before the call and the holder in second is cleared; both
                // are then handed to a PlayerSurfaceAction with tag 7 that becomes the function's
                // third argument, while third and fourth supply the two String values.
                mutableState.setValue(Boolean.TRUE);
                ((O.a0_2) obj3).setValue(null);
                ((W3.f_2) obj4).e((String) ((O.a0_2) obj2).getValue(), (String) ((O.a0_2) obj).getValue(), new PlayerSurfaceAction(7, mutableState, (O.a0_2) obj3));
                return unit;
            case 1:
                ComponentsKt.leaveReadAloud((QuizItem) obj4, (ReadAloudRecorder) obj3, (ClipPlayer) obj2, (W3.a_2) obj, mutableState);
                return unit;
            default:
                ClipPlayer player = (ClipPlayer) obj4;
                O.a0_2 mutableState2 = (O.a0_2) obj3;
                O.a0_2 mutableState3 = (O.a0_2) obj2;
                O.Q0_2 playing = (O.Q0_2) obj;
                // Nothing happens unless ComponentsKt.canRetry accepts the three holders. The
                // playing state then decides the direction: while playing, the player is stopped;
                // otherwise PlaybackSupport speech is stopped before the stored WAV bytes are
                // played, and a null byte array plays nothing.
                if (ComponentsKt.canRetry(mutableState, mutableState2, mutableState3)) {
                    if ((Boolean) playing.getValue()) {
                        player.stop();
                    } else {
                        m4.c_2 audioSession = PlaybackSupport.scope;
                        PlaybackSupport.stopSpeaking();
                        byte[] value = (byte[]) mutableState3.getValue();
                        if (value != null) {
                            player.playWav(value);
                        }
                    }
                }
                return unit;
        }
    }

    public ReadAloudActions(QuizItem quizItem, ReadAloudRecorder readAloudRecorder, ClipPlayer clipPlayer, W3.a_2 function0, O.a0_2 mutableState) {
        super(0, X3.i_2.class, "leave", "QuizReadAloudQuestionPage$leave(Lcom/planyourtv/policy/quiz/QuizItem;Lapp/orchard/tv/quiz/AndroidReadAloudRecorder;Lapp/orchard/tv/quiz/ReadAloudClipPlayer;Lkotlin/jvm/functions/Function0;Landroidx/compose/runtime/MutableState;)V", 0);
        this.kind = 1;
        this.subject = quizItem;
        this.second = readAloudRecorder;
        this.third = clipPlayer;
        this.fourth = function0;
        this.state = mutableState;
    }

    public ReadAloudActions(ClipPlayer clipPlayer, O.a0_2 mutableState, O.a0_2 mutableState2, O.a0_2 mutableState3, O.Q0_2 state) {
        super(0, X3.i_2.class, "togglePlayback", "QuizReadAloudQuestionPage$togglePlayback(Lapp/orchard/tv/quiz/ReadAloudClipPlayer;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/State;)V", 0);
        this.kind = 2;
        this.subject = clipPlayer;
        this.state = mutableState;
        this.second = mutableState2;
        this.third = mutableState3;
        this.fourth = state;
    }
}
