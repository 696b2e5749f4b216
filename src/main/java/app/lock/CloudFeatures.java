/*
 * The cloud features of this build as the parent centre consults them before offering the remote
 * link; it holds no switches of its own, so every cloud feature the screens reach is offered.
 */
package app.lock;

public final class CloudFeatures {
    public static final CloudFeatures INSTANCE = new CloudFeatures();

    private CloudFeatures() {
    }
}
