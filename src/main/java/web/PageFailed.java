/*
 * The kids-wall page cannot be shown: the session could not be made.
 */
package web;

public final class PageFailed extends PageState {
    public static final PageFailed INSTANCE = new PageFailed();

    private PageFailed() {
    }
}
