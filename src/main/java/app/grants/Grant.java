/*
 * A grant of screen time, known by its id; lists show the last eight characters of the id.
 */
package app.grants;

public final class Grant {
    public final String id;

    public Grant(String id) {
        this.id = id;
    }
}
