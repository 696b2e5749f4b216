/*
 * The click action of the keypad's zero key: kind 7 hands the character '0' to the digit callback
 * the keypad was given.
 */
package app.quiz3;

public final class WrongRowState implements W3.a_2 {
    public final W3.c_2 onDigit;

    public WrongRowState(W3.c_2 onDigit, int kind) {
        this.onDigit = onDigit;
    }

    @Override
    public final Object b() {
        onDigit.a('0');
        return H3.n_2.a;
    }
}
