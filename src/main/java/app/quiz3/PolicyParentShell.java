/*
 * Builds the start-screen shell for a pressable scope receiver, choosing one of two layouts from
 * the isTablet flag fixed at construction. Every input is held in a final field and handed
 * unchanged to nested content lambdas created through W.k_2.e, so the class keeps no state of its
 * own. The tablet path passes slot lambdas to QuizComposables.TwoSlotLayout and builds a rail slot
 * only when railState is not HIDDEN. The other path caches a QuizBeginAction in the composer and
 * passes it to QuizComposables.CompactShell. The slot contents are the bank start screen's: the
 * rail SizedTextContent, the rules pane PhoneTwoPaneContent, the level list PhoneTwoPaneStartContent
 * and, on the narrow path, the card QuizStartCardContent.
 */
package app.quiz3;

import app.quiz.LevelState;
import java.util.List;
import quiz.QuizConfig;

public final class PolicyParentShell implements W3.f_2 {
    public final boolean isTablet;
    public final ContentKind railState;
    public final LevelState policyInfo;
    public final QuizConfig navigation;
    public final h4.x_2 stateHolder;
    public final W3.f_2 pinLauncher;
    public final float railWidth;
    public final int pageCount;
    public final List items;
    public final int selectedIndex;
    public final float contentPadding;
    public final int itemCount;
    public final String title;
    public final String subtitle;
    public final m.c_2 focusRequester;
    public final O.a0_2 visibleState;
    public final O.a0_2 pinState;
    public final O.a0_2 errorState;
    public final O.a0_2 loadingState;
    public final O.f0_2 sheetState;
    public final String argument;

    /**
     * Stores every argument as given; none is checked for null, so a null list or state holder
     * reaches the nested lambdas unchanged.
     */
    public PolicyParentShell(boolean isTablet, ContentKind railState, LevelState policyInfo, QuizConfig navigation, h4.x_2 stateHolder, W.e_2 pinLauncher, float railWidth, int pageCount, List items, int selectedIndex, float contentPadding, int itemCount, String title, String subtitle, m.c_2 focusRequester, O.a0_2 visibleState, O.a0_2 pinState, O.a0_2 errorState, O.a0_2 loadingState, O.f0_2 sheetState, String argument) {
        this.isTablet = isTablet;
        this.railState = railState;
        this.policyInfo = policyInfo;
        this.navigation = navigation;
        this.stateHolder = stateHolder;
        this.pinLauncher = pinLauncher;
        this.railWidth = railWidth;
        this.pageCount = pageCount;
        this.items = items;
        this.selectedIndex = selectedIndex;
        this.contentPadding = contentPadding;
        this.itemCount = itemCount;
        this.title = title;
        this.subtitle = subtitle;
        this.focusRequester = focusRequester;
        this.visibleState = visibleState;
        this.pinState = pinState;
        this.errorState = errorState;
        this.loadingState = loadingState;
        this.sheetState = sheetState;
        this.argument = argument;
    }

    @Override
    public final Object e(Object receiver, Object rawComposer, Object rawChanged) {
        u.o_2 pressableScope = (u.o_2)receiver;
        O.s_2 composer = (O.s_2)rawComposer;
        int changed = (Integer)rawChanged;
        X3.j_2.e("$this$QuizStartShell", pressableScope);
        // When bits 1–2 (mask 6) are clear, they are filled from composer.g(pressableScope): 4 if
        // it returns true, otherwise 2. For example, changed 0 becomes 2 or 4.
        if ((changed & 6) == 0) {
            changed |= composer.g(pressableScope) ? 4 : 2;
        }
        // The body is skipped only when the masked bits equal 18 exactly. Changed 18 gives 18 &
        // 0x13 = 18, so shouldCompose is false, while changed 2 gives 2, and the body runs.
        final boolean shouldCompose = (changed & 0x13) != 18;
        if (composer.T(changed & 1, shouldCompose)) {
            int dirty = changed;
            if (this.isTablet) {
                composer.c0(-945616426);
                W.e_2 function2;
                // For a HIDDEN railState, function2 stays null and TwoSlotLayout receives null for
                // that slot.
                if (this.railState != ContentKind.HIDDEN) {
                    composer.c0(-944810891);
                    function2 = W.k_2.e(1584020248, new SizedTextContent(this.railWidth, this.railState, 0), composer);
                    composer.q(false);
                } else {
                    composer.c0(-943763773);
                    composer.q(false);
                    function2 = null;
                }
                W.e_2 function4 = W.k_2.e(-200519110, new PhoneTwoPaneContent(this.railWidth, this.navigation, this.pageCount), composer);
                W.e_2 function3 = W.k_2.e(949313177, new PhoneTwoPaneStartContent(this.items, this.selectedIndex, this.policyInfo, this.navigation, this.stateHolder, this.contentPadding, this.railWidth, this.itemCount, this.title, this.subtitle, this.focusRequester, this.visibleState, this.pinState, this.errorState, this.loadingState, this.sheetState), composer);
                // The flags keep bits 1–3 of the incoming mask (dirty & 0xE) and add the constant
                // 0x1B0, which is 432.
                QuizComposables.TwoSlotLayout(pressableScope, function4, function3, function2, composer, dirty & 0xE | 0x1B0);
                composer.q(false);
            } else {
                composer.c0(-942343849);
                boolean hasError = (Boolean)this.errorState.getValue();
                // The non-short-circuit | makes all three composer.i calls run every time, even
                // after one has returned true.
                boolean invalid = composer.i(this.policyInfo) | composer.i(this.navigation) | composer.i(this.stateHolder);
                Object cached = composer.Q();
                // The action is rebuilt only when one of those three inputs reports a change or
                // the cached slot holds O.n_2.a. Otherwise the earlier instance is reused, since
                // the four state holders are the same objects on every run.
                if (invalid || cached == O.n_2.a) {
                    cached = new QuizBeginAction(this.policyInfo, this.navigation, this.stateHolder, this.errorState, this.loadingState, this.pinState, this.sheetState, 2);
                    composer.m0(cached);
                }
                W3.a_2 action = (W3.a_2)((X3.h_2)cached);
                W.e_2 function5 = W.k_2.e(1548539828, new QuizStartCardContent(this.navigation, this.pageCount, this.items, this.selectedIndex, this.policyInfo, this.stateHolder, this.contentPadding, this.title, this.subtitle, this.focusRequester, this.argument, this.visibleState, this.pinState, this.errorState, this.loadingState, this.sheetState), composer);
                // The flags combine bits 1–3 of dirty with 0x1B6000; the two false arguments and
                // the trailing 0 are fixed for this call.
                QuizComposables.CompactShell(pressableScope, hasError, action, this.pinLauncher, false, false, function5, composer, 0x1B6000 | dirty & 0xE, 0);
                composer.c0(-1007045809);
                composer.q(false);
                composer.q(false);
            }
        } else {
            composer.W();
        }
        return H3.n_2.a;
    }

}
