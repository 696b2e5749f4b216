/*
 * Stand-in for Compose's TraversableNode under its minified name: a modifier node that tree
 * traversals visit by key. The stand-in has no node tree to walk, so it carries no members.
 */
package z0;

public interface B0 {
}
