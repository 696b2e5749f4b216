/*
 * One Comparator class serves several element types: kind, fixed at construction, chooses the type
 * and the key compared, and every branch hands the ordering to PolicyHelpers.compareNullable.
 * Elements must be of the type their kind expects, or the cast throws ClassCastException.
 */
package quiz;

import app.drag.child.PolicyHelpers;
import app.policy5.OfficialAudioLocal;
import app.policy5.OfficialMediaLocal;
import app.policy5.PolicyAudioEntry;
import app.policy5.PreloadIndexParser;
import java.io.File;
import java.util.Comparator;
import protection.LabelEntry;

public final class SortKeyComparator implements Comparator {
    public final int kind;

    public SortKeyComparator(int i) {
        this.kind = i;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        // Kinds 0 and 1 both order Grade by no, and kinds 2 to 5 compare keys ascending, with kind
        // 5 reading PreloadIndexParser.readLastUsedMs of the File in each H3.g_2's i field. Any
        // kind outside 0 to 7 falls to the default branch.
        switch (this.kind) {
            case 0:
                return PolicyHelpers.compareNullable(((Grade) obj).no, ((Grade) obj2).no);
            case 1:
                return PolicyHelpers.compareNullable(((Grade) obj).no, ((Grade) obj2).no);
            case 2:
                return PolicyHelpers.compareNullable(((QuizSubjectOption) obj).minGrade, ((QuizSubjectOption) obj2).minGrade);
            case 3:
                return PolicyHelpers.compareNullable(((PinyinSpan) obj).index, ((PinyinSpan) obj2).index);
            case 4:
                return PolicyHelpers.compareNullable(((LabelEntry) obj).own, ((LabelEntry) obj2).own);
            case 5:
                return PolicyHelpers.compareNullable(PreloadIndexParser.readLastUsedMs((File) ((H3.g_2) obj).i), PreloadIndexParser.readLastUsedMs((File) ((H3.g_2) obj2).i));
            case 6:
                // Newest first
                return PolicyHelpers.compareNullable(((OfficialAudioLocal) obj2).downloadedAtMs, ((OfficialAudioLocal) obj).downloadedAtMs);
            case 7:
                // Arguments are swapped here and in the default branch, as in kind 6, giving
                // descending order by downloadedAtMs and createdAt.
                return PolicyHelpers.compareNullable(((OfficialMediaLocal) obj2).downloadedAtMs, ((OfficialMediaLocal) obj).downloadedAtMs);
            default:
                return PolicyHelpers.compareNullable(((PolicyAudioEntry) obj2).createdAt, ((PolicyAudioEntry) obj).createdAt);
        }
    }
}
