/*
 * Stand-in for kotlin.jvm.internal.Ref.LongRef under an invented name.
 */
package app.jvm;

public final class LongRef implements java.io.Serializable {
    public long element;
}
