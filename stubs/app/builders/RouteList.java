/*
 * Stand-in for kotlin.collections.builders.ListBuilder under an invented name: a J3.c_2.
 */
package app.builders;

public class RouteList extends J3.c_2 {
}
