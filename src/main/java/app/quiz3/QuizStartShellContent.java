/*
 * Content lambda for a QuizStartShell receiver. On each run it reads the enabled flag and keeps
 * one RetryOrAppendAction in a remembered slot. It passes both to
 * QuizComposables.CompactShell, together with a nested lambda that builds
 * QuizStartCardContent2 from the quiz, index, route and menu state.
 */
package app.quiz3;

import quiz.QuizAnswerScope;
import quiz.QuizSession;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class QuizStartShellContent implements Function3 {
    public final h4.x_2 scope;
    public final O.a0_2 enabledState;
    public final O.a0_2 hintState;
    public final O.a0_2 menuState;
    public final QuizSession quiz;
    public final int index;
    public final QuizAnswerScope route;

    public QuizStartShellContent(
        h4.x_2 scope,
        O.a0_2 enabledState,
        O.a0_2 hintState,
        O.a0_2 menuState,
        QuizSession quiz,
        int index,
        QuizAnswerScope route
    ) {
        this.scope = scope;
        this.enabledState = enabledState;
        this.hintState = hintState;
        this.menuState = menuState;
        this.quiz = quiz;
        this.index = index;
        this.route = route;
    }

    @Override
    public Object invoke(Object first, Object second, Object third) {
        u.o_2 $this$QuizStartShell = (u.o_2) first;
        O.s_2 composer = (O.s_2) second;
        int flags = ((Integer) third).intValue();
        X3.j_2.e("$this$QuizStartShell", $this$QuizStartShell);
        // Bits 2 and 4 hold the receiver's field. If the caller left them clear, they become 4
        // when composer.g accepts the receiver and 2 otherwise.
        if ((flags & 6) == 0) {
            flags |= composer.g($this$QuizStartShell) ? 4 : 2;
        }
        // 19 covers bits 1, 2 and 16. Only a value like 18 (2 and 16 set, bit 1 clear) makes the
        // second argument false, and then T's false result sends control to W.
        if (composer.T(flags & 1, (flags & 19) != 18)) {
            boolean enabled = ((Boolean) this.enabledState.getValue()).booleanValue();
            // Only scope decides whether the action is rebuilt. A new instance created with
            // different state objects but the same scope keeps the stored action, which still
            // holds the earlier states.
            boolean dirty = composer.i(this.scope);
            Object nextValue = composer.Q();
            if (dirty || nextValue == O.n_2.a) {
                nextValue = new RetryOrAppendAction(
                    this.scope,
                    this.enabledState,
                    this.hintState,
                    this.menuState,
                    7
                );
                composer.m0(nextValue);
            }
            Function0 onRetry = (Function0) nextValue;
            // flags & 14 carries over bits 2, 4 and 8 of the receiver's field. 1572864 is 2^20 +
            // 2^19 and is OR-ed in unchanged, with 28 as the last argument.
            QuizComposables.CompactShell(
                $this$QuizStartShell,
                enabled,
                onRetry,
                null,
                false,
                false,
                W.k_2.e(
                    159934903,
                    new QuizStartCardContent2(this.quiz, this.index, this.route, this.menuState),
                    composer
                ),
                composer,
                flags & 14 | 1572864,
                28
            );
        } else {
            composer.W();
        }
        return H3.n_2.a;
    }
}
