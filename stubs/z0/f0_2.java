/*
 * Stand-in for Compose's LayoutCoordinates (a layout node's coordinates) under its minified name.
 * The stand-in has no layout engine of its own, so it carries no positions.
 */
package z0;

public interface f0_2 {
}
