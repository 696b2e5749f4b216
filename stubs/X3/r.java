/*
 * Stand-in for kotlin.jvm.internal.Ref.IntRef under its minified name: i is the element.
 */
package X3;

public final class r implements java.io.Serializable {
    public int i;

    @Override
    public String toString() {
        return String.valueOf(i);
    }
}
