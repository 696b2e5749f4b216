/*
 * Status label of the quiz entry: the cloud check-in refused the quiz, with the server's message
 * (null when it gave none) (StatusLabel.statusLabel).
 */
package app.quiz3;

public final class Blocked {
    public final String message;

    public Blocked(String message) {
        this.message = message;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || other instanceof Blocked && java.util.Objects.equals(message, ((Blocked) other).message);
    }

    @Override
    public int hashCode() {
        return message == null ? 0 : message.hashCode();
    }

    @Override
    public String toString() {
        return "Blocked(message=" + message + ")";
    }
}
