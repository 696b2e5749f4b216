/*
 * A tap on a digit slot of the pattern layout: hands the slot's index, as a digit character, to
 * the PIN pad's digit handler.
 */
package app.quiz3;

public final class PinSlotCallback implements W3.a_2 {
    public final W3.c_2 onDigit;
    public final model.SlotToken slot;

    public PinSlotCallback(W3.c_2 onDigit, model.SlotToken slot, int kind) {
        this.onDigit = onDigit;
        this.slot = slot;
    }

    @Override
    public final Object b() {
        return onDigit.a(Character.forDigit(slot.index % 10, 10));
    }
}
