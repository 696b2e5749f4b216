/*
 * The derive step QuizSeedBank.loadBank gives the bundled banks (kind 28): each item is kept as
 * read, where importDictationBank's derive turns read-aloud items into dictation items.
 */
package policy;

public final class IndexedLambda implements W3.c_2 {

    public IndexedLambda(int kind) {
    }

    @Override
    public Object a(Object item) {
        return item;
    }
}
