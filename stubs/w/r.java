/*
 * Stand-in for Compose's lazy-list state under its minified name (the prefetch strategy's
 * nested-prefetch function takes one). No members are called on it yet.
 */
package w;

public class r {
}
