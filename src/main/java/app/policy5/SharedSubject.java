/*
 * The media subject used when no member is chosen: selections are kept under the unscoped keys
 * that every member shares.
 */
package app.policy5;

public final class SharedSubject extends MediaSubject {
    public static final SharedSubject INSTANCE = new SharedSubject();

    private SharedSubject() {
    }

    @Override
    public final String userId() {
        return null;
    }

    @Override
    public final String toString() {
        return "Shared";
    }
}
