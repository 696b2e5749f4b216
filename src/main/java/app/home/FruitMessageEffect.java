/*
 * The unlock choice screen's effect on the fruit route, keyed on whether the route is open, on the
 * fruit notes and on the lock: once the route is open and the screen is not locked, the message
 * an earlier fruit choice left (its string id and its text) is cleared.
 */
package app.home;

import app.policy.UnlockRouteDecision;

public final class FruitMessageEffect extends O3.i_2 implements W3.e_2 {
    public final UnlockRouteDecision fruit;
    public final boolean locked;
    public final O.a0_2 messageRes;
    public final O.a0_2 messageText;

    public FruitMessageEffect(UnlockRouteDecision fruit, boolean locked, O.a0_2 messageRes, O.a0_2 messageText,
            M3.c_2 continuation) {
        super(2, continuation);
        this.fruit = fruit;
        this.locked = locked;
        this.messageRes = messageRes;
        this.messageText = messageText;
    }

    @Override
    public final Object f(Object scope, Object completion) {
        return ((FruitMessageEffect) k((M3.c_2) completion, scope)).p(H3.n_2.a);
    }

    @Override
    public final M3.c_2 k(M3.c_2 continuation, Object value) {
        return new FruitMessageEffect(fruit, locked, messageRes, messageText, continuation);
    }

    @Override
    public final Object p(Object result) {
        r0.c_2.b0(result);
        if (fruit.getAvailable() && !locked) {
            messageRes.setValue(null);
            messageText.setValue(null);
        }
        return H3.n_2.a;
    }
}
