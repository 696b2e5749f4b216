/*
 * Renders one chip slot inside a Compose lambda that takes a width holder, a chip modifier, the
 * composer and changed flags. When showChip is set and chipInfo is present, it draws a device tile
 * from the member's name and avatar URL. When chipInfo is null, it falls back to a member tile for
 * fallbackRoute, and with neither it draws nothing. Both tile paths derive the same scale and lock
 * flag from the width and the two booleans, and reuse four remembered callbacks built from
 * onAction, modifierState, focusState and scrollState. Every c0 call on every path is matched by
 * exactly one q(false), so any new branch must keep that pairing.
 */
package app.quiz3;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusRequester;
import app.home.StateGuardedAction;
import app.policy.CloudMember;
import app.policy.FamilyMember;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class PolicyChipContent implements Function4 {
    public final boolean showChip;
    /**
     * Takes priority over fallbackRoute: when this is non-null, fallbackRoute is never read.
     */
    public final CloudMember chipInfo;
    public final boolean hasLimit;
    /**
     * Never reaches the tiles on its own; it is only combined with hasLimit into the local lock
     * flag.
     */
    public final boolean locked;
    public final FocusRequester state;
    public final Function0 onAction;
    public final FocusRequester focusState;
    public final FocusRequester scrollState;
    public final Function1 onSelect;
    /**
     * Read only when chipInfo is null; if this is also null, the slot stays empty.
     */
    public final FamilyMember fallbackRoute;
    /**
     * The same instance goes into every StateGuardedAction built here, on both tile paths.
     */
    public final MutableState modifierState;

    public PolicyChipContent(
        boolean showChip,
        CloudMember chipInfo,
        boolean hasLimit,
        boolean locked,
        FocusRequester state,
        Function0 onAction,
        FocusRequester focusState,
        FocusRequester scrollState,
        Function1 onSelect,
        FamilyMember fallbackRoute,
        MutableState modifierState
    ) {
        this.showChip = showChip;
        this.chipInfo = chipInfo;
        this.hasLimit = hasLimit;
        this.locked = locked;
        this.state = state;
        this.onAction = onAction;
        this.focusState = focusState;
        this.scrollState = scrollState;
        this.onSelect = onSelect;
        this.fallbackRoute = fallbackRoute;
        this.modifierState = modifierState;
    }

    @Override
    public Object invoke(Object first, Object second, Object third, Object fourth) {
        W0.f_2 width = (W0.f_2) first;
        a0.p_2 chipModifier = (a0.p_2) second;
        O.s_2 composer = (O.s_2) third;
        int flags = ((Integer) fourth).intValue();
        X3.j_2.e("chipModifier", chipModifier);
        // Bits 2 and 4 hold the width argument's field. If the caller left both clear, they are
        // filled from composer.d(width.i): 4 when it returns true, 2 otherwise.
        if ((flags & 6) == 0) {
            flags |= composer.d(width.i) ? 4 : 2;
        }
        // Same scheme for the chip modifier one field higher, using 32 or 16 from composer.g.
        if ((flags & 48) == 0) {
            flags |= composer.g(chipModifier) ? 32 : 16;
        }
        // 147 covers bits 1, 2, 16 and 128, and 146 is the same without bit 1. So only a value
        // such as 146 (2, 16 and 128 set, bit 1 clear) makes the second argument false. When T
        // returns false, the else branch calls W and no tile is drawn.
        if (composer.T(flags & 1, (flags & 147) != 146)) {
            if (this.showChip) {
                composer.c0(1555942262);
                CloudMember info = this.chipInfo;
                O.V_2 empty = O.n_2.a;
                if (info != null) {
                    composer.c0(989602666);
                    String name = info.name;
                    String avatarUrl = info.avatarUrl;
                    // Float.compare tests strictly below 60: a width of 48 gives 1.1f, while
                    // exactly 60 or 72 gives 1.06f.
                    float scale = Float.compare(width.i, 60) < 0 ? 1.1f : 1.06f;
                    // Shadows the field of the same name with a different value. It is true only
                    // when hasLimit is true and the field locked is false, so hasLimit=true with
                    // locked=true yields false.
                    boolean locked = this.hasLimit && !this.locked;
                    // Remembered callbacks are recreated whenever their captured value changes.
                    boolean dirty = composer.g(this.onAction);
                    Object nextValue = composer.Q();
                    // A read equal to empty is handled like a changed onAction, so the first pass
                    // always builds a fresh StateGuardedAction.
                    if (dirty || nextValue == empty) {
                        nextValue = new StateGuardedAction(this.onAction, modifierState, 1);
                        composer.m0(nextValue);
                    }
                    Function0 onClick = (Function0) nextValue;
                    boolean dirtyFocus = composer.g(this.focusState);
                    Object focusValue = composer.Q();
                    if (dirtyFocus || focusValue == empty) {
                        focusValue = new FadeAction(this.focusState, 0);
                        composer.m0(focusValue);
                    }
                    Function0 onFocus = (Function0) focusValue;
                    boolean dirtyScroll = composer.g(this.focusState);
                    Object scrollValue = composer.Q();
                    if (dirtyScroll || scrollValue == empty) {
                        scrollValue = new FadeAction(this.focusState, 1);
                        composer.m0(scrollValue);
                    }
                    Function0 onScroll = (Function0) scrollValue;
                    boolean dirtySelect = composer.g(this.scrollState);
                    Object selectValue = composer.Q();
                    if (dirtySelect || selectValue == empty) {
                        selectValue = new FadeAction(this.scrollState, 2);
                        composer.m0(selectValue);
                    }
                    // Tile flags: bits 16 to 64 of flags move 18 places up into 2^22 to 2^24, bits
                    // 2 to 8 move 24 places up into 2^25 to 2^27, and 384 is added. With flags 36
                    // this gives 2^23 + 2^26 + 384 = 75497856.
                    FamilyScreensKt.deviceTile(
                        name,
                        avatarUrl,
                        this.state,
                        onClick,
                        onFocus,
                        onScroll,
                        (Function0) selectValue,
                        chipModifier,
                        width.i,
                        scale,
                        locked,
                        this.onSelect,
                        composer,
                        (flags << 18 & 28 * 1048576) | 384 | (flags << 24 & 224 * 1048576)
                    );
                    composer.q(false);
                } else {
                    composer.c0(990586296);
                    FamilyMember route = this.fallbackRoute;
                    if (route == null) {
                        composer.c0(990610847);
                        // With no route, this group is opened and matched at once, so nothing is
                        // emitted for the slot.
                        composer.q(false);
                    } else {
                        composer.c0(990610848);
                        // Same width rule as the chip path: below 60 gives 1.1f, otherwise 1.06f.
                        float scale = Float.compare(width.i, 60) < 0 ? 1.1f : 1.06f;
                        boolean locked = this.hasLimit && !this.locked;
                        boolean dirty = composer.g(this.onAction);
                        Object nextValue = composer.Q();
                        if (dirty || nextValue == empty) {
                            // Uses the same onAction and modifierState as the chip path, with
                            // trailing argument 2 instead of 1. The FadeAction sites below
                            // likewise use 3 to 5 instead of 0 to 2.
                            nextValue = new StateGuardedAction(this.onAction, modifierState, 2);
                            composer.m0(nextValue);
                        }
                        Function0 onClick = (Function0) nextValue;
                        boolean dirtyFocus = composer.g(this.focusState);
                        Object focusValue = composer.Q();
                        if (dirtyFocus || focusValue == empty) {
                            focusValue = new FadeAction(this.focusState, 3);
                            composer.m0(focusValue);
                        }
                        Function0 onFocus = (Function0) focusValue;
                        boolean dirtyScroll = composer.g(this.focusState);
                        Object scrollValue = composer.Q();
                        if (dirtyScroll || scrollValue == empty) {
                            scrollValue = new FadeAction(this.focusState, 4);
                            composer.m0(scrollValue);
                        }
                        Function0 onScroll = (Function0) scrollValue;
                        boolean dirtySelect = composer.g(this.scrollState);
                        Object selectValue = composer.Q();
                        if (dirtySelect || selectValue == empty) {
                            selectValue = new FadeAction(this.scrollState, 5);
                            composer.m0(selectValue);
                        }
                        // Same two flag fields as in the deviceTile call, three bits lower, since
                        // memberTile takes one leading argument (route) where deviceTile takes
                        // two. Flags 36 gives 2^20 + 2^23 + 48 = 9437232.
                        FamilyScreensKt.memberTile(
                            route,
                            this.state,
                            onClick,
                            onFocus,
                            onScroll,
                            (Function0) selectValue,
                            chipModifier,
                            width.i,
                            scale,
                            locked,
                            this.onSelect,
                            composer,
                            (flags << 15 & 28 * 131072) | 48 | (flags << 21 & 224 * 131072)
                        );
                        composer.q(false);
                    }
                    composer.q(false);
                }
            } else {
                // With showChip false, this c0 is matched by the shared q(false) below and no tile
                // is drawn.
                composer.c0(798765953);
            }
            // Matches whichever of the two outer c0 calls ran, on both the chip and the no-chip
            // path.
            composer.q(false);
        } else {
            composer.W();
        }
        return H3.n_2.a;
    }
}
