/*
 * One-argument predicates over one capture, chosen by kind. Kind 4 asks whether a JSON key is
 * among the allowed ones (the vendor catalog drops those and reports the rest).
 */
package B3;

public final class j_2 implements W3.c_2 {
    public final Object captured;

    public j_2(int kind, Object captured) {
        this.captured = captured;
    }

    @Override
    public Object a(Object value) {
        return ((java.util.Set) captured).contains(value);
    }
}
