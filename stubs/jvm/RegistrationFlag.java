/*
 * Stand-in for kotlin.jvm.internal.Ref.BooleanRef under an invented name: registered is the
 * element.
 */
package jvm;

public final class RegistrationFlag implements java.io.Serializable {
    public boolean registered;
}
