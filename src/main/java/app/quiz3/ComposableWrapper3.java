/*
 * Turns a two-argument call into a call to ComponentsKt.showStatusSection with the policy, UI
 * state, label and content fixed at construction.
 */
package app.quiz3;

import app.policy.PolicyUiState;
import app.policy.RemotePolicy;

public final class ComposableWrapper3 implements W3.e_2 {
    public final int kind;
    public final RemotePolicy spec;
    public final PolicyUiState repo;
    public final String label;
    public final W3.a_2 content;
    public final int flags;

    /**
     * kind comes from the last argument and flags from the one before; no kind value changes which
     * call is made.
     */
    public ComposableWrapper3(RemotePolicy policy, PolicyUiState policyUiState, String str, W3.a_2 content, int i, int i2) {
        this.kind = i2;
        this.spec = policy;
        this.repo = policyUiState;
        this.label = str;
        this.content = content;
        this.flags = i;
    }

    @Override
    public final Object f(Object serverProfile, Object configInputState) {
        switch (this.kind) {
            case 0:
                invoke((O.s_2) serverProfile, (Integer) configInputState);
                return H3.n_2.a;
            default:
                invoke((O.s_2) serverProfile, (Integer) configInputState);
                return H3.n_2.a;
        }
    }

    public final void invoke(O.s_2 composer, int i) {
        // flags is ORed with 1 before O.b_2.I, so a flags value of 0 still passes 1 in.
        ComponentsKt.showStatusSection(this.spec, this.repo, this.label, this.content, composer, O.b_2.I(this.flags | 1));
    }
}
