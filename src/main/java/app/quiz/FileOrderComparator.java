/*
 * Comparator whose kind picks the sort key: kinds 0 and 1 compare QuizLevelDoc sortNo, kinds 2 and
 * 3 compare File lastModified, and every other kind compares path lengths. Elements must have the
 * type their kind expects, or the casts throw ClassCastException.
 */
package app.quiz;

import java.io.File;
import java.util.Comparator;
import quiz.QuizLevelDoc;
import app.drag.child.r;

public final class FileOrderComparator implements Comparator {
    public final int kind;

    public FileOrderComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return r.p(((QuizLevelDoc) obj).sortNo, ((QuizLevelDoc) obj2).sortNo);
            case 1:
                return r.p(((QuizLevelDoc) obj).sortNo, ((QuizLevelDoc) obj2).sortNo);
            case 2:
                return r.p(Long.valueOf(((File) obj).lastModified()), Long.valueOf(((File) obj2).lastModified()));
            case 3:
                return r.p(Long.valueOf(((File) obj).lastModified()), Long.valueOf(((File) obj2).lastModified()));
            // Negative kinds and every kind above 3 land here too.
            default:
                // longer paths first
                return r.p(Integer.valueOf(((File) obj2).getPath().length()), Integer.valueOf(((File) obj).getPath().length()));
        }
    }
}
