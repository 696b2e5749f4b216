/*
 * Two composable lambdas that check which of scope, action and onClick changed, then either call
 * AnswerResultState.menuEntry or skip. DEFAULT_INSTANCE and ALT_INSTANCE differ only in kind, and
 * both branches run identical code.
 */
package app.compose.lambdas;

public final class ContentLambda implements W3.h_2 {
    public static final ContentLambda DEFAULT_INSTANCE = new ContentLambda(0);
    public static final ContentLambda ALT_INSTANCE = new ContentLambda(1);
    public final int kind;

    public ContentLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object h(Object scopeValue, Object actionValue, Object onClickValue, Object composerValue, Object changedValue) {
        switch (this.kind) {
            case 0:
                {
                    F.g_2 scope = (F.g_2) scopeValue;
                    J.e_2 action = (J.e_2) actionValue;
                    W3.a_2 onClick = (W3.a_2) onClickValue;
                    O.s_2 composer = (O.s_2) composerValue;
                    int intValue = ((Number) changedValue).intValue();
                    int dirty;
                    // Each parameter has two bits in changed: mask 6 for scope, 0x30 for action,
                    // 0x180 for onClick. When both bits are clear the value is compared, giving 4,
                    // 32 or 256 for changed and 2, 16 or 128 for same.
                    if ((intValue & 6) == 0) {
                        // Bit 8 chooses i instead of g for scope, and bit 0x40 does the same for
                        // action. onClick is always compared with i.
                        dirty = (((intValue & 8) == 0 ? composer.g(scope) : composer.i(scope)) ? 4 : 2) | intValue;
                    } else {
                        dirty = intValue;
                    }
                    if ((intValue & 0x30) == 0) {
                        dirty |= ((intValue & 0x40) == 0 ? composer.g(action) : composer.i(action)) ? 32 : 16;
                    }
                    if ((intValue & 0x180) == 0) {
                        dirty |= composer.i(onClick) ? 256 : 128;
                    }
                    // 0x493 tests bit 0 and bits 1, 4, 7 and 10. The body is skipped only when the
                    // result equals 1170, meaning bit 0 is clear and bits 1, 4, 7 and 10 are set.
                    // For example, 2|16|128|1024 = 1170 skips.
                    if (composer.T(dirty & 1, (dirty & 0x493) != 1170)) {
                        // 0x3fe keeps bits 1 to 9, which drops bit 0 and everything above the
                        // three parameter slots.
                        AnswerResultState.menuEntry((J.b_2) scope, action, onClick, composer, dirty & 0x3fe);
                    } else {
                        composer.W();
                    }
                    return H3.n_2.a;
                }
            default:
                {
                    F.g_2 scope = (F.g_2) scopeValue;
                    J.e_2 action = (J.e_2) actionValue;
                    W3.a_2 onClick = (W3.a_2) onClickValue;
                    O.s_2 composer = (O.s_2) composerValue;
                    int intValue = ((Number) changedValue).intValue();
                    int dirty;
                    // This check is identical to the kind 0 branch.
                    if ((intValue & 6) == 0) {
                        dirty = (((intValue & 8) == 0 ? composer.g(scope) : composer.i(scope)) ? 4 : 2) | intValue;
                    } else {
                        dirty = intValue;
                    }
                    if ((intValue & 0x30) == 0) {
                        dirty |= ((intValue & 0x40) == 0 ? composer.g(action) : composer.i(action)) ? 32 : 16;
                    }
                    if ((intValue & 0x180) == 0) {
                        dirty |= composer.i(onClick) ? 256 : 128;
                    }
                    if (composer.T(dirty & 1, (dirty & 0x493) != 1170)) {
                        AnswerResultState.menuEntry((J.b_2) scope, action, onClick, composer, dirty & 0x3fe);
                    } else {
                        composer.W();
                    }
                    return H3.n_2.a;
                }
        }
    }
}
