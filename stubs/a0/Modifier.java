/*
 * Stand-in for Compose's Modifier under the invented name some files import; it is the root of
 * every name the code gives the Modifier type (a0.p_2 and the invented ones all extend it), so
 * modifier functions accept a modifier whatever name its caller holds it under.
 */
package a0;

public interface Modifier {
    /** then */
    default p_2 d(Modifier other) {
        p_2 self = (p_2) this;
        if (other == null || other == m_2.a) {
            return self;
        }
        if (self == m_2.a) {
            return (p_2) other;
        }
        return new p_2.Chain(self, (p_2) other);
    }

    /** then, under its real name */
    default p_2 then(Modifier other) {
        return d(other);
    }
}
