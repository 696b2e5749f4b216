/*
 * Stand-in for Compose's GridCells under its minified name (the kids dock's search results ask for
 * one with the library's defaults). The stand-in grid (x.LazyGrid) wraps its cells in a flow row,
 * so the cell spec holds nothing.
 */
package x;

public class a_2 {
}
