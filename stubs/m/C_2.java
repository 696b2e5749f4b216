/*
 * Stand-in for an infinite transition's animation state under its minified name: the state holds
 * the initial value (the stand-in does not run infinite animations).
 */
package m;

public class C_2 implements O.Q0_2<Object> {
    private final O.a0_2 value;
    public C_2(Object initial) {
        this.value = O.b_2.x(initial);
    }

    @Override
    public Object getValue() {
        return value.getValue();
    }
}
