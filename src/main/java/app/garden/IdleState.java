/*
 * Field-less ResultState subtype; identity equality, so compare against shared INSTANCE.
 */
package app.garden;

public final class IdleState extends ResultState {

    public static final IdleState INSTANCE = new IdleState();

    public IdleState() {
    }
}
