/*
 * Handles one typed character for a PIN pad, choosing its behaviour by kind. Kind 0 runs a
 * two-pass setup in place: six digits are collected and stored as the first PIN, then a second six
 * are checked against it before a grouped code is generated and the phase moves to 2. Kind 1 hands
 * the same six holders to PinScreens.typeInitialPinDigit, and kind 2 hands a scope and two
 * callbacks to PinScreenKt.appendDigit. The three Object fields change meaning
 * with the kind, so each branch casts them to what its constructor stored.
 */
package app.quiz3;

import app.family.FamilySupportKt;


public final class PinDigitHandler extends X3.h_2 implements W3.c_2 {
    public final int kind;
    public final O.a0_2 $allFinished$delegate;
    public final O.a0_2 $phase$delegate;
    public final O.a0_2 $reenterPin$delegate;
    /**
     * These three Object-typed fields hold O.a0_2 holders for kinds 0 and 1, but the scope,
     * the onVerified callback and the onDismiss callback for kind 2.
     */
    public final Object $showNextUnavailable$delegate;
    public final Object $cachedQuestion$delegate;
    public final Object $generatedDigits$delegate;

    /**
     * Used for kinds 0 and 1; the kind also picks the signature string handed to the reference
     * base, PolicySetupScreen for 1 and PhoneInitialPinDialog for any other value.
     */
    public PinDigitHandler(O.a0_2 allFinished, O.a0_2 phase, O.a0_2 reenterPin, O.a0_2 showNextUnavailable, O.a0_2 cachedQuestion, O.a0_2 generatedDigits, int kind) {
        super(1, X3.i_2.class, "type", kind == 1
                ? "PolicySetupScreen$type(Landroidx/compose/runtime/O.a0_2;Landroidx/compose/runtime/O.a0_2;Landroidx/compose/runtime/O.a0_2;Landroidx/compose/runtime/O.a0_2;Landroidx/compose/runtime/O.a0_2;Landroidx/compose/runtime/O.a0_2;C)V"
                : "PhoneInitialPinDialog$type(Landroidx/compose/runtime/O.a0_2;Landroidx/compose/runtime/O.a0_2;Landroidx/compose/runtime/O.a0_2;Landroidx/compose/runtime/O.a0_2;Landroidx/compose/runtime/O.a0_2;Landroidx/compose/runtime/O.a0_2;C)V",
                0);
        this.kind = kind;
        this.$allFinished$delegate = allFinished;
        this.$phase$delegate = phase;
        this.$reenterPin$delegate = reenterPin;
        this.$showNextUnavailable$delegate = showNextUnavailable;
        this.$cachedQuestion$delegate = cachedQuestion;
        this.$generatedDigits$delegate = generatedDigits;
    }

    /**
     * Always sets kind 2 and stores the scope and callbacks in the Object fields, which the
     * default branch of invoke casts back.
     */
    public PinDigitHandler(O.a0_2 allFinished, O.a0_2 phase, O.a0_2 reenterPin, h4.x_2 scope, W3.c_2 onVerified, W3.a_2 onDismiss) {
        super(1, X3.i_2.class, "type",
                "PolicyVerifyPinDialog$type$254(Landroidx/compose/runtime/O.a0_2;Landroidx/compose/runtime/O.a0_2;Landroidx/compose/runtime/O.a0_2;Lkotlinx/coroutines/h4.x_2;Lkotlin/jvm/functions/W3.c_2;Lkotlin/jvm/functions/W3.a_2;C)V",
                0);
        this.kind = 2;
        this.$allFinished$delegate = allFinished;
        this.$phase$delegate = phase;
        this.$reenterPin$delegate = reenterPin;
        this.$showNextUnavailable$delegate = scope;
        this.$cachedQuestion$delegate = onVerified;
        this.$generatedDigits$delegate = onDismiss;
    }

    @Override
    public final Object a(Object obj) {
        switch (this.kind) {
            case 0: {
                char c = (Character) obj;
                O.a0_2 message = (O.a0_2) this.$showNextUnavailable$delegate;
                O.a0_2 firstPin = (O.a0_2) this.$cachedQuestion$delegate;
                O.a0_2 generated = (O.a0_2) this.$generatedDigits$delegate;
                // Digits are ignored once allFinished is true or the phase has reached 2, and the
                // length check below caps the entry at six characters.
                if (!(Boolean) this.$allFinished$delegate.getValue()) {
                    O.a0_2 phase = this.$phase$delegate;
                    if (((Number) phase.getValue()).intValue() < 2) {
                        O.a0_2 pin = this.$reenterPin$delegate;
                        if (((String) pin.getValue()).length() < 6) {
                            pin.setValue((String) pin.getValue() + c);
                            // Each accepted digit clears the message, so a mismatch notice is
                            // removed by the next digit typed.
                            message.setValue(null);
                            if (((String) pin.getValue()).length() == 6) {
                                String code = (String) pin.getValue();
                                int intValue = ((Number) phase.getValue()).intValue();
                                if (intValue != 0) {
                                    if (intValue == 1) {
                                        // On a mismatch only the second entry is cleared; the
                                        // phase stays 1 and the stored first PIN is kept, so the
                                        // user retypes the confirmation rather than starting over.
                                        if (!X3.j_2.a(code, (String) firstPin.getValue())) {
                                            pin.setValue("");
                                            // "PINs don't match" message
                                            message.setValue(2131493887);
                                        } else {
                                            pin.setValue("");
                                            message.setValue(null);
                                            // A match clears the entry and message, fills the
                                            // generated holder from
                                            // FamilySupportKt.generateGroupedCode and moves to
                                            // phase 2, after which further digits are ignored.
                                            generated.setValue(FamilySupportKt.generateGroupedCode());
                                            phase.setValue(2);
                                        }
                                    }
                                } else {
                                    // Only the sixth digit triggers this step; for example in
                                    // phase 0 with "12345" typed, '6' makes "123456", which
                                    // becomes the first PIN while the entry clears and the phase
                                    // moves to 1.
                                    firstPin.setValue(code);
                                    pin.setValue("");
                                    message.setValue(null);
                                    phase.setValue(1);
                                }
                            }
                        }
                    }
                }
                return H3.n_2.a;
            }
            case 1: {
                char c = (Character) obj;
                O.a0_2 message = (O.a0_2) this.$showNextUnavailable$delegate;
                O.a0_2 firstPin = (O.a0_2) this.$cachedQuestion$delegate;
                O.a0_2 generated = (O.a0_2) this.$generatedDigits$delegate;
                // Kind 1 passes the six holders and the character straight to
                // PinScreens.typeInitialPinDigit in constructor order.
                PinScreens.typeInitialPinDigit(this.$allFinished$delegate, this.$phase$delegate, this.$reenterPin$delegate, message, firstPin, generated, c);
                return H3.n_2.a;
            }
            default: {
                char c = (Character) obj;
                h4.x_2 scope = (h4.x_2) this.$showNextUnavailable$delegate;
                W3.c_2 onVerified = (W3.c_2) this.$cachedQuestion$delegate;
                W3.a_2 onDismiss = (W3.a_2) this.$generatedDigits$delegate;
                // Kind 2 and any other kind land here, casting the Object fields to the scope and
                // callbacks that the second constructor stored.
                PinScreenKt.appendDigit(this.$allFinished$delegate, this.$phase$delegate, this.$reenterPin$delegate, scope, onVerified, onDismiss, c);
                return H3.n_2.a;
            }
        }
    }
}
