/*
 * The kids-wall page cannot be shown: there is no quiz source whose media the page could manage.
 */
package web;

public final class PageDenied extends PageState {
    public static final PageDenied INSTANCE = new PageDenied();

    private PageDenied() {
    }
}
