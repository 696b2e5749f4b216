/*
 * Callable wrapper over two local functions, with the kind fixed by the constructor chosen. Kind 0
 * forwards six captured values to MainScreenKt.toggleSources. Kind 1 toggles read-aloud for
 * one quiz item, using the current isPlaying value to choose the direction. Both kinds share the
 * Object fields player, context and quizItem but store different types in them, which b casts back
 * according to kind.
 */
package app.quiz3;

import android.content.Context;
import quiz.QuizItem;
import app.quiz.QuizStore2;
import app.quiz2.ClipPlayer;
import app.quiz2.PlaybackSupport;

/** References to two local functions; {@code kind} selects which one is invoked. */
public final class QuizReadAloudPage extends X3.h_2 implements W3.a_2 {
    public final int kind;
    public final O.Q0_2 isPlaying;
    /**
     * Holds a ClipPlayer for kind 1 and an O.a0_2 player state for kind 0.
     */
    public final Object player;
    public final boolean enabled;
    /**
     * Holds a Context for kind 1 and an O.a0_2 state for kind 0.
     */
    public final Object context;
    /**
     * Holds the QuizItem for kind 1 and the h4.x_2 scope for kind 0.
     */
    public final Object quizItem;
    public final O.a0_2 sourceEntries;

    public QuizReadAloudPage(O.Q0_2 isPlaying, ClipPlayer player, boolean enabled, Context context, QuizItem quizItem, O.a0_2 sourceEntries) {
        // Passes the referenced function's name and signature to the base class, then fixes kind
        // at 1.
        super(0, X3.i_2.class, "togglePromptAudio", "QuizReadAloudQuestionPage$togglePromptAudio(Landroidx/compose/runtime/State;Lapp/orchard/tv/quiz/ReadAloudClipPlayer;ZLandroid/content/Context;Lcom/planyourtv/policy/quiz/QuizItem;Landroidx/compose/runtime/MutableState;)V", 0);
        this.kind = 1;
        this.isPlaying = isPlaying;
        this.player = player;
        this.enabled = enabled;
        this.context = context;
        this.quizItem = quizItem;
        this.sourceEntries = sourceEntries;
    }

    public QuizReadAloudPage(boolean enabled, O.a0_2 sourceEntries, O.a0_2 isPlaying, h4.x_2 scope, O.a0_2 playerState, O.a0_2 contextState) {
        // Here quizItem, player and context receive the scope and the two states, which is why b
        // casts them differently for kind 0.
        super(0, X3.i_2.class, "toggleSourceEntries", "PolicyParentCenter$toggleSourceEntries(ZLandroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Lkotlinx/coroutines/CoroutineScope;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;)V", 0);
        this.kind = 0;
        this.enabled = enabled;
        this.sourceEntries = sourceEntries;
        this.isPlaying = isPlaying;
        this.quizItem = scope;
        this.player = playerState;
        this.context = contextState;
    }

    @Override
    public final Object b() {
        int kind = this.kind;
        H3.n_2 unit = H3.n_2.a;
        Object quizItem = this.quizItem;
        Object context = this.context;
        Object player = this.player;
        O.Q0_2 isPlaying = this.isPlaying;
        switch (kind) {
            case 0:
                O.a0_2 isPlayingState = (O.a0_2) isPlaying;
                h4.x_2 scope = (h4.x_2) quizItem;
                O.a0_2 playerState = (O.a0_2) player;
                O.a0_2 contextState = (O.a0_2) context;
                MainScreenKt.toggleSources(this.enabled, this.sourceEntries, isPlayingState, scope, playerState, contextState);
                return unit;
            default:
                ClipPlayer clipPlayer = (ClipPlayer) player;
                Context ctx = (Context) context;
                QuizItem item = (QuizItem) quizItem;
                // Reads the shared state at call time, so each call reverses whatever is current;
                // a null value throws on unboxing.
                if ((Boolean) isPlaying.getValue()) {
                    m4.c_2 session = PlaybackSupport.scope;
                    // While audio is playing, speech is stopped first and then switched off in
                    // QuizStore2.
                    PlaybackSupport.stopSpeaking();
                    QuizStore2.setSpeechEnabled(false);
                } else {
                    // The store flag is set before finishReadAloud is called, so anything that
                    // function reads from QuizStore2 already sees speech enabled.
                    QuizStore2.setSpeechEnabled(true);
                    ComponentsKt.finishReadAloud(clipPlayer, this.enabled, ctx, item, this.sourceEntries, true);
                }
                return unit;
        }
    }
}
