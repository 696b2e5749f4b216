/*
 * Packs the arguments for one of two deferred actions into a single no-argument callback, and the
 * constructor that built it decides which action that is. Variant 0 handles a confirmation by
 * connection mode. For a CHILD connection it sets the int state to 1. Otherwise the flag picks
 * between the given action and the config's dismiss action. Variant 1 copies a role, a block flag,
 * a time window and a package list into KidsModeState, changes its active flag only when it
 * differs, then schedules a guard tick. The generic fields hold different types in each variant,
 * so b casts them according to variant.
 */
package app.quiz3;

import app.bitmap.QuizConfig;
import app.kids.KidsModeState;
import app.theme.KidsRole;
import app.kids.TimeWindow;
import app.policy3.KidsGuard;
import java.util.LinkedHashMap;
import java.util.List;

public final class ActionRunner2 implements W3.a_2 {
    /**
     * Set only by the constructors: 0 selects the connection-mode branch of b, and 1 or any other
     * value selects the kids-state branch.
     */
    public final int variant;
    public final Enum mode;
    public final Object first;
    public final Object second;
    public final Object third;
    public final boolean flag;

    public ActionRunner2(KidsRole role, LinkedHashMap params, TimeWindow timeWindow, List packages, boolean active) {
        this.variant = 1;
        this.mode = role;
        this.first = params;
        this.second = timeWindow;
        this.third = packages;
        this.flag = active;
    }

    @Override
    public final Object b() {
        switch (this.variant) {
            case 0:
                LinkRole connectionMode = (LinkRole) this.mode;
                W3.a_2 action = (W3.a_2) this.first;
                QuizConfig bitmapQuizConfig = (QuizConfig) this.second;
                O.f0_2 intState = (O.f0_2) this.third;
                // A CHILD connection never runs either action, whatever the flag holds.
                if (connectionMode == LinkRole.CHILD) {
                    e1.b_2.J(intState, 1);
                } else if (this.flag) {
                    action.b();
                } else {
                    ((W3.a_2) bitmapQuizConfig.dismissAction).b();
                }
                return H3.n_2.a;
            default:
                KidsRole role = (KidsRole) this.mode;
                LinkedHashMap map = (LinkedHashMap) this.first;
                TimeWindow timeWindow = (TimeWindow) this.second;
                List list = (List) this.third;
                KidsModeState.setRole(role);
                // A missing "block" key leaves the blocked flag as it was. Any value other than
                // "1", such as "0" or "true", clears it.
                String block = (String) map.get("block");
                if (block != null) {
                    KidsModeState.setBlocked(block.equals("1"));
                }
                KidsModeState.setTimeWindow(timeWindow);
                KidsModeState.setPackages(list);
                boolean isActive = KidsModeState.isActive();
                boolean active = this.flag;
                // setActive is called only on a real change. Turning active on also clears
                // the lock, while turning it off leaves the lock as it was.
                if (active != isActive) {
                    KidsModeState.setActive(active);
                    if (active) {
                        KidsModeState.setLocked(false);
                    }
                }
                // The tick is scheduled on every call, even when no value changed.
                KidsGuard.scheduleTick();
                return H3.n_2.a;
        }
    }

    public ActionRunner2(LinkRole connectionMode, boolean runAction, W3.a_2 action, QuizConfig bitmapQuizConfig, O.f0_2 intState) {
        this.variant = 0;
        this.mode = connectionMode;
        this.flag = runAction;
        this.first = action;
        this.second = bitmapQuizConfig;
        this.third = intState;
    }
}
