/*
 * Stand-in for kotlin.jvm.internal.Ref.BooleanRef under an invented name: registered is the
 * element.
 */
package app.checks;

public final class RegistrationFlag implements java.io.Serializable {
    public boolean registered;
}
