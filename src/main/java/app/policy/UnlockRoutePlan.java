/*
 * Holds the four unlock route decisions computed for one date, along with the remaining quota and
 * a cap in seconds. forRoute and allRoutes expose the decisions in the fixed order quiz,
 * studyReward, direct, fruit, and hasOutsideWindow scans them for a visible outside-window block.
 * The class is an immutable value with equality over every field.
 */
package app.policy;

import X3.j_2;

import java.util.List;

public final class UnlockRoutePlan {
    public final UnlockRouteDecision quiz;
    public final UnlockRouteDecision studyReward;
    public final UnlockRouteDecision direct;
    public final UnlockRouteDecision fruit;
    /**
     * Nullable, unlike the route decisions; equals and hashCode both treat null as a distinct
     * value.
     */
    public final Long quotaRemainingSeconds;
    public final long capSeconds;
    public final String date;


    public UnlockRoutePlan(String date, UnlockRouteDecision quiz, UnlockRouteDecision studyReward, UnlockRouteDecision direct, UnlockRouteDecision fruit, Long quotaRemainingSeconds, long capSeconds) {
        j_2.e("date", date);
        this.date = date;
        this.quiz = quiz;
        this.studyReward = studyReward;
        this.direct = direct;
        this.fruit = fruit;
        this.quotaRemainingSeconds = quotaRemainingSeconds;
        this.capSeconds = capSeconds;
    }

    public final UnlockRouteDecision forRoute(Route route) {
        j_2.e("route", route);
        // The mapping depends on Route's declaration order: ordinals 0 to 3 must stay quiz,
        // studyReward, direct and fruit, and any further constant reaches the throw below.
        switch (route.ordinal()) {
            case 0:
                return this.quiz;
            case 1:
                return this.studyReward;
            case 2:
                return this.direct;
            case 3:
                return this.fruit;
            default:
                throw new F0.e_2(0);
        }
    }

    public final List allRoutes() {
        // The order matches forRoute, so index i of this list is the decision forRoute gives for
        // the constant with ordinal i.
        return i3.r.N(new UnlockRouteDecision[]{this.quiz, this.studyReward, this.direct, this.fruit});
    }

    public final UnlockRouteDecision getFruit() {
        return this.fruit;
    }

    public final boolean hasOutsideWindow() {
        List routes = this.allRoutes();
        if (routes.isEmpty()) {
            return false;
        }

        for (UnlockRouteDecision decision : (List<UnlockRouteDecision>) routes) {
            // Hidden decisions are ignored even when blocked by OUTSIDE_WINDOW; the first visible
            // match returns true.
            if (decision.visible && decision.reason == BlockReason.OUTSIDE_WINDOW) {
                return true;
            }
        }

        return false;
    }

    public final Long getQuotaRemainingSeconds() {
        return this.quotaRemainingSeconds;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof UnlockRoutePlan)) {
            return false;
        } else {
            UnlockRoutePlan that = (UnlockRoutePlan)other;
            if (!j_2.a(this.date, that.date)) {
                return false;
            } else if (!j_2.a(this.quiz, that.quiz)) {
                return false;
            } else if (!j_2.a(this.studyReward, that.studyReward)) {
                return false;
            } else if (!j_2.a(this.direct, that.direct)) {
                return false;
            } else if (!j_2.a(this.fruit, that.fruit)) {
                return false;
            } else if (!j_2.a(this.quotaRemainingSeconds, that.quotaRemainingSeconds)) {
                return false;
            } else {
                return this.capSeconds == that.capSeconds;
            }
        }
    }

    public int hashCode() {
        int result = this.date.hashCode();
        // The date and four decisions are hashed without null checks, so they must be non-null.
        result = result * 31 + this.quiz.hashCode();
        result = result * 31 + this.studyReward.hashCode();
        result = result * 31 + this.direct.hashCode();
        result = result * 31 + this.fruit.hashCode();
        Long remaining = this.quotaRemainingSeconds;
        result = result * 31 + (remaining == null ? 0 : remaining.hashCode());
        // Folds the 64-bit value into an int by XOR of its high and low halves, as Long.hashCode
        // does; capSeconds 3600 has a zero high half and hashes to 3600.
        result = result * 31 + (int)(this.capSeconds ^ this.capSeconds >>> 32);
        return result;
    }

    public String toString() {
        return "UnlockRoutePlan(date=" + this.date + ", quiz=" + this.quiz + ", studyReward=" + this.studyReward + ", direct=" + this.direct + ", fruit=" + this.fruit + ", quotaRemainingSeconds=" + this.quotaRemainingSeconds + ", capSeconds=" + this.capSeconds + ")";
    }
}
