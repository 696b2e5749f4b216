/*
 * Stand-in for kotlin.jvm.internal.Ref.LongRef under its minified name: i is the element.
 */
package X3;

public final class s_2 implements java.io.Serializable {
    public long i;

    @Override
    public String toString() {
        return String.valueOf(i);
    }
}
