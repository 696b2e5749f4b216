/*
 * Stand-in for Compose's FocusProperties under the name the drag screens' focus lambdas use
 * (f0.m_2 is one): the directional requesters are accepted and left to Android's focus search.
 */
package app.focus;

public interface FocusProperties {
    default void setUp(f0.s_2 requester) {
    }

    default void setDown(f0.s_2 requester) {
    }

    default void setLeft(f0.s_2 requester) {
    }

    default void setRight(f0.s_2 requester) {
    }
}
