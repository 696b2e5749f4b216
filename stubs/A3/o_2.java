/*
 * Stand-in for a minified class of one-argument lambdas, the branch picked by kind: 12 turns a
 * regex match into its first character upper-cased (the answer letters QuizTextParser picks out
 * of "A、C"), 13 is the text field's default onTextLayout, which ignores the layout.
 */
package A3;

public final class o_2 implements W3.c_2 {
    public final int kind;

    public o_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Object a(Object p1) {
        if (kind == 12) {
            return Character.toUpperCase(((String) ((f4.e_2) p1).a().get(0)).charAt(0));
        }
        return H3.n_2.a;
    }
}
