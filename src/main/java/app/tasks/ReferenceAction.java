/*
 * A function reference made without the values it would be called with (the parent centre's
 * handoff action: its name and signature are kept for display); calling it changes nothing.
 */
package app.tasks;

public final class ReferenceAction implements W3.a_2 {
    public final int arity;
    public final Class owner;
    public final String name;
    public final String signature;
    public final int flags;

    public ReferenceAction(int arity, Class owner, String name, String signature, int flags) {
        this.arity = arity;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
        this.flags = flags;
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
