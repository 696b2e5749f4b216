/*
 * Stand-in for kotlin.jvm.internal.Ref.ObjectRef under an invented name.
 */
package app.jvm;

public final class ObjectRef implements java.io.Serializable {
    public Object element;
}
