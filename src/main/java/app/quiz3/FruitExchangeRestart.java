/*
 * Restart lambda of RewardScreens.FruitExchangeDialog: keeps the call's arguments and replays the call with them when the
 * runtime re-runs that scope (bit 0 of changed set, as for every restart).
 */
package app.quiz3;

/**
 * Carries the thirteen values of one RewardScreens.FruitExchangeDialog call, from appName through
 * onBack, plus its changed flags; f passes them back in the same order, so a new dialog parameter
 * needs a field, a constructor argument and a matching position in the call in f.
 */
public final class FruitExchangeRestart implements W3.e_2 {
    public final String appName;
    public final int affordable;
    public final int usesLeft;
    public final long balanceCents;
    public final int price;
    public final String balanceKind;
    public final String balanceText;
    public final String hint;
    /**
     * Boxed, so it may be null; f passes it on as it is, null included.
     */
    public final Integer messageRes;
    public final boolean busy;
    public final String error;
    public final W3.c_2 onExchange;
    public final W3.a_2 onBack;
    public final int changed;

    /**
     * Each argument is stored as given, with no checks, so null strings or callbacks reach the
     * dialog unchanged on every replay.
     */
    public FruitExchangeRestart(String appName, int affordable, int usesLeft, long balanceCents, int price, String balanceKind, String balanceText, String hint, Integer messageRes, boolean busy, String error, W3.c_2 onExchange, W3.a_2 onBack, int changed) {
        this.appName = appName;
        this.affordable = affordable;
        this.usesLeft = usesLeft;
        this.balanceCents = balanceCents;
        this.price = price;
        this.balanceKind = balanceKind;
        this.balanceText = balanceText;
        this.hint = hint;
        this.messageRes = messageRes;
        this.busy = busy;
        this.error = error;
        this.onExchange = onExchange;
        this.onBack = onBack;
        this.changed = changed;
    }

    @Override
    public final Object f(Object composer, Object ignored) {
        // The second argument is ignored; the stored flags gain bit 0 here, so changed 8 becomes
        // 9, while changed 9 stays 9.
        RewardScreens.FruitExchangeDialog(appName, affordable, usesLeft, balanceCents, price, balanceKind, balanceText, hint, messageRes, busy, error, onExchange, onBack, (O.s_2) composer, O.b_2.I(changed | 1));
        return H3.n_2.a;
    }
}
