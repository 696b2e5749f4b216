/*
 * Stand-in for kotlin.jvm.internal.Ref.FloatRef under its minified name: i is the element.
 */
package X3;

public final class q_2 implements java.io.Serializable {
    public float i;

    @Override
    public String toString() {
        return String.valueOf(i);
    }
}
