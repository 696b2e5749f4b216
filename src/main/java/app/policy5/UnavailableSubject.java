/*
 * Stands for a media subject that cannot be resolved (an unknown source or a member that is
 * gone): media and audio actions for it are refused.
 */
package app.policy5;

public final class UnavailableSubject extends MediaSubject {
    public static final UnavailableSubject INSTANCE = new UnavailableSubject();

    private UnavailableSubject() {
    }

    @Override
    public final String userId() {
        return null;
    }

    @Override
    public final String toString() {
        return "Unavailable";
    }
}
