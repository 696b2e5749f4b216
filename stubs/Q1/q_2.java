/*
 * Stand-in for media3's DefaultTrackSelector under its minified name: g() is its parameters.
 */
package Q1;

public final class q_2 {
    private volatile j_2 parameters = new j_2(new i_2(null));

    public j_2 g() {
        return parameters;
    }

    public void set(j_2 parameters) {
        this.parameters = parameters;
    }
}
