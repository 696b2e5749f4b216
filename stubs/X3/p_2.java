/*
 * Stand-in for kotlin.jvm.internal.Ref.BooleanRef under its minified name: i is the element.
 */
package X3;

public final class p_2 implements java.io.Serializable {
    public boolean i;

    @Override
    public String toString() {
        return String.valueOf(i);
    }
}
