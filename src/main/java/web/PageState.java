/*
 * Where the in-app kids-wall page stands when its window asks for it: ready at a URL, or
 * unavailable (no admin server), denied (no quiz source to manage) or failed.
 */
package web;

public abstract class PageState {
}
