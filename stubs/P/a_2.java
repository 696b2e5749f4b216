/*
 * Stand-in for the Compose change list (androidx.compose.runtime.changelist.ChangeList) under its
 * minified name: the list of applier operations the composer records. The stand-in composer
 * applies its changes as it goes, so the list only stands as the value swapped in and out.
 */
package P;

public class a_2 {
}
