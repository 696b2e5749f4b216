/*
 * Content lambda for a BoxWithConstraints that lays out dictation words in a flow row of letter
 * tiles sized to the available width. It finds the largest number of Letter tokens in any word of
 * the layout's items and uses it as the column count. From that it derives a tile size from the
 * box's maximum width. It then hands the tile size, with the captured items, spacing, title flag
 * and content callback, to a cached FlowRowWordsContent drawn inside FlowRows.flowRow.
 */
package app.quiz3;

import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.SizeKt;

import app.brightness.AppUtils;
import app.drag.child.PolicyHelpers;
import app.garden.funcs.Function1;
import app.garden.funcs.Function3;
import quiz.DictationWord;
import quiz.Item;
import quiz.Letter;
import app.quiz2.LetterSlots;
import compose.support.ComposeSupportKt;
import flow.ArrangementSpec;
import flow.Arrangements;
import flow.FlowRows;
import jvm.Intrinsics;
import lang.Unit;
import runtime.Composer;
import ui.Alignments;
import app.units.DpFormatter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ConstraintsContentComposable implements Function3 {
    public final LetterSlots layout;
    public final List items;
    public final int spacing;
    public final boolean showTitle;
    public final Function1 content;

    public ConstraintsContentComposable(LetterSlots layout, List items, int spacing, boolean showTitle, Function1 content) {
        this.layout = layout;
        this.items = items;
        this.spacing = spacing;
        this.showTitle = showTitle;
        this.content = content;
    }

    /**
     * Receives the BoxWithConstraints scope, the composer and the changed bit flags.
     */
    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        BoxWithConstraintsScope boxScope = (BoxWithConstraintsScope) scopeArg;
        Composer composer = (Composer) composerArg;
        int intValue = (Integer) changedArg;
        // A null receiver scope is rejected here before any composition work starts.
        Intrinsics.checkNotNullParameter("$this$BoxWithConstraints", boxScope);
        // When bits 1 and 2 of the flags carry nothing, this records 4 if the composer reports the
        // scope as changed and 2 otherwise, so the check below sees the scope's state.
        if ((intValue & 6) == 0) {
            intValue |= composer.changed(boxScope) ? 4 : 2;
        }
        int columns = 1;
        // The second argument is false only when the flags masked with 0x13 equal 18, that is bits
        // 1 and 4 set and bit 0 clear. For example, flags of 18 give false, while 19 or 20 give
        // true.
        if (composer.shouldExecute(intValue & 1, (intValue & 0x13) != 18)) {
            LetterSlots letterSlots = this.layout;
            // Finds the maximum Letter count over all words. The first word seeds num, and each
            // later word replaces it only when strictly larger. With an empty list, num stays
            // null.
            Iterator it = letterSlots.items.iterator();
            boolean hasNext = it.hasNext();
            Integer num = null;
            if (hasNext) {
                ArrayList arrayList = ((DictationWord) it.next()).tokens;
                int maxValue;
                if (arrayList.isEmpty()) {
                    maxValue = 0;
                } else {
                    int size = arrayList.size();
                    maxValue = 0;
                    int index = 0;
                    while (index < size) {
                        Object token = arrayList.get(index);
                        index++;
                        // Counts only tokens that are Letter instances. The count turning negative
                        // after an increment means it passed Integer.MAX_VALUE, which leads to
                        // throwCountOverflow.
                        if ((Item) token instanceof Letter && ++maxValue < 0) {
                            PolicyHelpers.throwCountOverflow();
                            throw null;
                        }
                    }
                }
                num = maxValue;
                while (it.hasNext()) {
                    ArrayList arrayList2 = ((DictationWord) it.next()).tokens;
                    int letterCount;
                    if (arrayList2.isEmpty()) {
                        letterCount = 0;
                    } else {
                        int size = arrayList2.size();
                        letterCount = 0;
                        int index = 0;
                        while (index < size) {
                            Object token = arrayList2.get(index);
                            index++;
                            if ((Item) token instanceof Letter && ++letterCount < 0) {
                                PolicyHelpers.throwCountOverflow();
                                throw null;
                            }
                        }
                    }
                    Integer valueOf = letterCount;
                    // Integer.compareTo compares values, so a tie keeps the earlier maximum.
                    if (num.compareTo(valueOf) < 0) {
                        num = valueOf;
                    }
                }
            }
            // columns stays 1 when there are no words or the longest word has no letters, which
            // keeps the division below from ever using zero.
            if (num != null) {
                int maxLetters = num;
                if (maxLetters >= 1) {
                    columns = maxLetters;
                }
            }
            float f5 = 3;
            float f6 = 12;
            // Tile size is the box width minus one 3-unit gap between each pair of columns,
            // divided across the columns, then passed to coerceInDp together with 12 and 24. For a
            // width of 300 and 5 columns, the raw value is (300 - 4 * 3) / 5 = 57.6.
            float f7 = ((DpFormatter) AppUtils.coerceInDp(new DpFormatter((boxScope.getMaxWidth() - (columns - 1) * f5) / columns), new DpFormatter(f6), new DpFormatter(24))).value;
            FillElement fill = SizeKt.FillWholeMaxWidth;
            ArrangementSpec arrangement = Arrangements.defaultArrangement;
            // The row gets spacedByAligned(22, centered horizontally) and spacedBy(12), the same
            // 12 given to coerceInDp above. Its content comes through rememberCachedValue under a
            // fixed key, built from the layout, gap 3, items, spacing, tile size, title flag and
            // content callback.
            FlowRows.flowRow(fill, Arrangements.spacedByAligned(22, Alignments.centerHorizontally), Arrangements.spacedBy(f6), null, 0, 0, ComposeSupportKt.rememberCachedValue(-973149000, new FlowRowWordsContent(letterSlots, f5, this.items, this.spacing, f7, this.showTitle, this.content), composer), composer, 1573302, 56);
        } else {
            // The skip check said this group need not run, so composition jumps to the group's end
            // without laying anything out.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
