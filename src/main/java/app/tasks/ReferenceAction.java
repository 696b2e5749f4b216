/*
 * A function reference made without the values it would be called with (the parent centre's
 * handoff action: its name is kept for display); calling it changes nothing.
 */
package app.tasks;

public final class ReferenceAction implements W3.a_2 {
    public final String name;

    public ReferenceAction(int arity, Class owner, String name, String signature, int flags) {
        this.name = name;
    }

    @Override
    public final Object b() {
        return H3.n_2.a;
    }

    @Override
    public String toString() {
        return "function " + name;
    }
}
