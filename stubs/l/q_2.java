/*
 * Stand-in for AnimatedContentScope / the transition scope under its minified name: initial (a)
 * and target (c) states are the same once the change has happened.
 */
package l;

public class q_2 {
    private final Object state;

    public q_2(Object state) {
        this.state = state;
    }

    /** initialState */
    public Object a() {
        return state;
    }

    /** targetState */
    public Object c() {
        return state;
    }
}
