/*
 * Stand-in for the minified library interface that app.family.FamilySupportKt names as its
 * supertype; nothing calls a member through it, so it declares none.
 */
package K1;

public interface h_2 {
}
