/*
 * Stand-in for the type of Composer.Empty under the name the date card uses (O.V_2 implements it).
 */
package app.runtime;

public interface SlotMarker {
}
