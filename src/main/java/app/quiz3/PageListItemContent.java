/*
 * Renders one answer option of a quiz item for a given index by gathering its text, label and
 * pinyin and choosing the entries around it, then handing everything to
 * QuizComposables.LabeledActionButton. The constructor captures state shared by every option, and
 * e is then called once per index with the index, a composer and an integer of flag bits. Two
 * index-bound callbacks are cached through composer.Q and composer.m0, so they are rebuilt only
 * when their inputs change. The items list needs at least as many entries as options, because e
 * reads items at intValue - 1, intValue and intValue + 1.
 */
package app.quiz3;

import app.drag.child.PolicyHelpers;
import java.util.List;
import java.util.Set;
import quiz.QuizItem;

public final class PageListItemContent implements W3.f_2 {
    public final QuizItem $state;
    /**
     * Used in place of a list entry at the edges: firstNeighbor and leadingNeighbor for the option
     * at index 0, and lastNeighbor for the last option.
     */
    public final f0.s_2 $firstNeighbor;
    public final f0.s_2 $leadingNeighbor;
    public final f0.s_2 $lastNeighbor;
    public final W3.e_2 $onAction;
    public final W3.c_2 $onSelect;
    public final Set $selectedIds;
    public final boolean $highlighted;
    public final List $items;
    public final boolean $isLocked;
    public final boolean $selected;

    /**
     * Arguments are not in field order: batteryMonitor goes to firstNeighbor, batteryMonitor2 to
     * lastNeighbor and batteryMonitor3 to leadingNeighbor, while b, b2 and b3 go to selected,
     * highlighted and isLocked.
     */
    public PageListItemContent(final QuizItem $state,
                               final List items, final boolean b, final Set set,
                               final f0.s_2 batteryMonitor,
                               final f0.s_2 batteryMonitor2,
                               final f0.s_2 batteryMonitor3,
                               final W3.c_2 suspendFunction1,
                               final boolean b2, final boolean b3,
                               final W3.e_2 suspendFunction2) {
        this.$state = $state;
        this.$items = items;
        this.$selected = b;
        this.$selectedIds = set;
        this.$firstNeighbor = batteryMonitor;
        this.$lastNeighbor = batteryMonitor2;
        this.$leadingNeighbor = batteryMonitor3;
        this.$onSelect = suspendFunction1;
        this.$highlighted = b2;
        this.$isLocked = b3;
        this.$onAction = suspendFunction2;
    }

    @Override
    public final Object e(Object o, Object o2, Object o3) {
        final QuizItem $state = this.$state;
        final List options = $state.options;
        final Integer index = (Integer) o;
        final int intValue = index;
        final O.s_2 composer = (O.s_2) o2;
        int n = (Integer) o3;
        // If bits 1 and 2 (mask 0x6) are still clear, they become 4 when composer.e(intValue)
        // returns true and 2 otherwise. A value of 4 later forces both cached callbacks to be
        // rebuilt.
        if ((n & 0x6) == 0x0) {
            n |= composer.e(intValue) ? 4 : 2;
        }
        // The body runs only when composer.T returns true, and composer.W is called otherwise. The
        // second argument is false exactly when n & 0x13 equals 0x12; for example, n = 0x12 gives
        // false.
        if (!composer.T(n & 0x1, (n & 0x13) != 0x12)) {
            composer.W();
        }
        else {
            final String s = (String) options.get(intValue);
            // The label is the optionLabel text for this index followed by two spaces.
            final String concat2 = R2.p_2.s(app.quiz.TextNormalizer.optionLabel(intValue),
                                           "  ");
            List pinyin = (List) I3.p_2.I0(intValue,
                                           $state.optionPinyin);
            // I3.p_2.I0 can return null, so the code falls back to I3.w_2.i and
            // LabeledActionButton never receives a null pinyin list.
            if (pinyin == null) {
                pinyin = I3.w_2.i;
            }
            final List list = pinyin;
            final f0.s_2 batteryMonitor = (f0.s_2) this.$items.get(intValue);
            final boolean notSelected = !this.$selected;
            final boolean l1 = this.$selectedIds.contains(index);
            final boolean multiple = $state.isMultiple();
            f0.s_2 batteryMonitor2;
            // The previous entry is items[intValue - 1], except at index 0, where firstNeighbor is
            // used because no earlier entry exists.
            if (intValue == 0) {
                batteryMonitor2 = this.$firstNeighbor;
            }
            else {
                batteryMonitor2 = (f0.s_2) this.$items.get(intValue - 1);
            }
            final f0.s_2 batteryMonitor3 = batteryMonitor2;
            f0.s_2 batteryMonitor4;
            // The next entry is items[intValue + 1], but the last option uses lastNeighbor. With 4
            // options, index 3 gets lastNeighbor and index 1 gets items[2].
            if (intValue == PolicyHelpers.getLastIndex(options)) {
                batteryMonitor4 = this.$lastNeighbor;
            }
            else {
                batteryMonitor4 = (f0.s_2) this.$items.get(intValue + 1);
            }
            final f0.s_2 batteryMonitor5 = batteryMonitor4;
            f0.s_2 batteryMonitor6;
            // This matches the previous entry for every index above 0 and differs only at index 0,
            // where leadingNeighbor is used instead of firstNeighbor.
            if (intValue == 0) {
                batteryMonitor6 = this.$leadingNeighbor;
            }
            else {
                batteryMonitor6 = (f0.s_2) this.$items.get(intValue - 1);
            }
            // The group is ordered leading, previous, next, and the trailing argument is 2.
            final O.e_2 neighborGroup = new O.e_2(
                                                  batteryMonitor6, batteryMonitor3,
                                                  batteryMonitor5, 2);
            final W3.c_2 $onSelect = this.$onSelect;
            final boolean changed = composer.g($onSelect);
            // n2 is 4 only when the flag bits were set to 4 at the top of e.
            final int n2 = n & 0xE;
            final boolean changed2 = changed | n2 == 4;
            Object rememberedValue = composer.Q();
            final O.V_2 empty = O.n_2.a;
            // The select action is rebuilt when composer.g reports onSelect as changed, when n2 is
            // 4, or when composer.Q returns O.n_2.a because no value is stored yet. The new value
            // is stored with m0.
            if (changed2 || rememberedValue == empty) {
                rememberedValue = new IndexedAction($onSelect, intValue, 1);
                composer.m0(rememberedValue);
            }
            final W3.e_2 $onAction = this.$onAction;
            final boolean changed3 = n2 == 4 | composer.g($onAction);
            Object o4 = composer.Q();
            // The action callback follows the same rule using onAction. It is bound to this index
            // with tag 5.
            if (changed3 || o4 == empty) {
                o4 = new app.state2.DispatchFunction($onAction, intValue, 5);
                composer.m0(o4);
            }
            QuizComposables.LabeledActionButton(s, (W3.a_2) rememberedValue,
                                                null, batteryMonitor, notSelected, l1, multiple,
                                                this.$highlighted, concat2, list,
                                                this.$isLocked, neighborGroup, (W3.c_2) o4,
                                                composer, 0);
        }
        // The same H3.n_2.a value is returned whether or not the body ran.
        return H3.n_2.a;
    }
}
