/*
 * Zero-argument callback bound to a target and an int. Kinds 0 and 1 call W3.c_2.a with $value and
 * return H3.n_2.a. Any other kind reads field e of the N.v_2 target as K0.L_2 and returns
 * b.d($value).
 */
package app.quiz3;

public final class IndexedAction implements W3.a_2 {
    public final int kind;
    public final Object $this_indexedAction;
    public final int $value;

    public IndexedAction(Object target, int value, int kind) {
        this.kind = kind;
        this.$this_indexedAction = target;
        this.$value = value;
    }

    @Override
    public final Object b() {
        switch (this.kind) {
            case 0:
                ((W3.c_2) this.$this_indexedAction).a(this.$value);
                return H3.n_2.a;
            case 1:
                ((W3.c_2) this.$this_indexedAction).a(this.$value);
                return H3.n_2.a;
            default:
                return ((K0.L_2) ((N.v_2) this.$this_indexedAction).e).b.d(this.$value);
        }
    }
}
