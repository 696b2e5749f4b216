/*
 * DocumentState when no local document is stored under the key.
 */
package app.quiz;

public final class LocalAbsent implements DocumentState {
    public static final LocalAbsent INSTANCE = new LocalAbsent();

    private LocalAbsent() {
    }

    @Override
    public String toString() {
        return "LocalAbsent";
    }
}
