/*
 * Stand-in for kotlin.jvm.internal.Ref.ObjectRef under an invented name.
 */
package app.jvm;

public final class TypeRef implements java.io.Serializable {
    public Object element;
}
