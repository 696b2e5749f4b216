/*
 * Stand-in for Compose foundation's BringIntoViewRequester under its minified name. The stand-in
 * has no layout engine, so there is nothing for it to bring into view: a requester is only the
 * per-row key the parent centre keeps.
 */
package z;

public class b_2 {
}
