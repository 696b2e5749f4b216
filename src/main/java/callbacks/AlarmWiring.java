/*
 * A no-argument callback that records what a bank import saw, chosen by kind: 5 marks that the
 * items array was found (its BooleanRef), 6 counts one skipped entry (its IntRef). QuizSeedBank
 * hands both to the JsonReaderState that streams a bank.
 */
package callbacks;

public final class AlarmWiring implements W3.a_2 {
    public final Object ref;
    public final int kind;

    public AlarmWiring(Object ref, int kind) {
        this.ref = ref;
        this.kind = kind;
    }

    @Override
    public Object b() {
        if (kind == 5) {
            ((X3.p_2) ref).i = true;
        } else {
            ((X3.r) ref).i++;
        }
        return H3.n_2.a;
    }
}
