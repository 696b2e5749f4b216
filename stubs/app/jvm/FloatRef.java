/*
 * Stand-in for kotlin.jvm.internal.Ref.FloatRef under an invented name.
 */
package app.jvm;

public final class FloatRef implements java.io.Serializable {
    public float element;
}
