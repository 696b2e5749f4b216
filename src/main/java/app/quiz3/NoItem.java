/*
 * The rail's Back was pressed once; a second press soon after goes on (the prompt clears itself a
 * few seconds later).
 */
package app.quiz3;

public final class NoItem extends SessionPrompt {
    public static final NoItem INSTANCE = new NoItem();

    private NoItem() {
    }
}
