/*
 * The exchange button of the fruit exchange dialog: hands the chosen quantity to onExchange.
 */
package app.home;

public final class ExchangeAction implements W3.a_2 {
    public final W3.c_2 onExchange;
    public final O.a0_2 quantity;

    public ExchangeAction(W3.c_2 onExchange, O.a0_2 quantity, int kind) {
        this.onExchange = onExchange;
        this.quantity = quantity;
    }

    @Override
    public final Object b() {
        return onExchange.a(quantity.getValue());
    }
}
