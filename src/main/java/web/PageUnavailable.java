/*
 * The kids-wall page cannot be shown: the local admin server is not running.
 */
package web;

public final class PageUnavailable extends PageState {
    public static final PageUnavailable INSTANCE = new PageUnavailable();

    private PageUnavailable() {
    }
}
