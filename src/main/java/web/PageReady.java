/*
 * The kids-wall page is ready to load at url (a session on the local admin server).
 */
package web;

public final class PageReady extends PageState {
    public final String url;

    public PageReady(String url) {
        this.url = url;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof PageReady && ((PageReady) other).url.equals(url);
    }

    @Override
    public int hashCode() {
        return url.hashCode();
    }
}
