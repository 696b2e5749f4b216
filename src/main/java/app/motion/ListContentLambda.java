/*
 * Packs three unrelated callbacks into one class, picked by the kind field and all reading the
 * same items list. Kind 0 hands the list to BrightnessControls.ItemList. Kind 1 finds the first of
 * several delimiter strings in a character sequence at or after a start index and returns its
 * position and length. Every other kind emits a spaced column with one bullet per item and then
 * one more bullet from a string resource. The list is only read here. The two-argument constructor
 * always gives kind 0, and the three-argument one accepts any kind.
 */
package app.motion;

import app.brightness.BrightnessControls;
import app.checks.Checks;
import app.collections.ListUtils;
import app.drag.child.PolicyHelpers;
import app.garden.funcs.SuspendFunction2;
import app.lang.UnitValue;
import app.lang.ValuePair;
import app.layout.Arrangements;
import app.layout.ColumnPolicy;
import app.layout.ColumnUtils;
import app.node.NodeConstructor;
import app.node.NodeSetter;
import app.node.NodeSetters;
import app.quiz3.QuizComposables;
import app.ranges.Progression;
import app.ranges.ProgressionRange;
import app.runtime.Compose;
import app.runtime.ComposeUtils;
import app.runtime.LocalMap;
import text.regex.NumberParser;
import app.text.TextSearch;
import app.ui.Alignments;
import app.ui.ModifierCompanion;
import app.ui.ModifierMaterializer;
import app.ui.UiModifier;
import app.support.ComposeRuntime;

import java.util.Iterator;
import java.util.List;

public final class ListContentLambda implements SuspendFunction2 {
    /**
     * Chooses the branch in invoke: 0 and 1 have their own branches, and any other value takes the
     * column layout.
     */
    public final int kind;
    /**
     * For kind 1 every element is cast to String and used as a delimiter; in the column branch
     * every element is cast to String and shown as a bullet.
     */
    public final List items;

    // The kind argument is ignored here; this form always builds kind 0.
    public ListContentLambda(int kind, List items) {
        this.kind = 0;
        this.items = items;
    }

    @Override // app.garden.funcs.SuspendFunction2
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0: {
                Compose compose = (Compose) p1;
                // The flags come from the constant 1, not from p2, so no change mask from the
                // caller reaches ItemList.
                int flags = ComposeUtils.updateChangedFlags(1);
                BrightnessControls.ItemList(this.items, compose, flags);
                return UnitValue.INSTANCE;
            }
            case 1: {
                CharSequence charSequence = (CharSequence) p1;
                int intValue2 = ((Integer) p2).intValue();
                // Throws before any searching when the sequence is null.
                Checks.checkParameterNotNull("$this$DelimitedRangesSequence", charSequence);
                List list2 = this.items;
                int size = list2.size();
                ValuePair result = null;
                ValuePair match;
                // Finds the first delimiter occurring at or after the start index.
                search: {
                    // With exactly one delimiter the position scan is skipped and
                    // TextSearch.indexOf searches from the start index directly; a negative result
                    // means no match.
                    if (size == 1) {
                        String delimiter = (String) ListUtils.first(list2);
                        int index = TextSearch.indexOf(charSequence, delimiter, intValue2, false, 4);
                        if (index >= 0) {
                            Integer position = index;
                            match = new ValuePair(position, delimiter);
                        } else {
                            match = null;
                        }
                    } else {
                        // A negative start index is clamped to 0 here, so a start of -3 scans from
                        // position 0. The range runs in steps of 1 up to the sequence length, so
                        // step is always positive and the descending tests below never hold.
                        Progression progression = new ProgressionRange(intValue2 = intValue2 < 0 ? 0 : intValue2, charSequence.length(), 1);
                        boolean isString = charSequence instanceof String;
                        int step = progression.step;
                        int last = progression.last;
                        // String input is matched with NumberParser.regionMatches and any other
                        // CharSequence with TextSearch.regionMatches. Both loops test every
                        // delimiter in list order at each position, so the earliest position wins
                        // and, at the same position, the delimiter listed first wins. For
                        // delimiters [",", ";"] on "a;b,c" from 0, position 1 matches ";" and
                        // gives (1, ";").
                        if (isString) {
                            // A start index beyond last gives no match without testing any
                            // position.
                            if (step > 0 && intValue2 <= last || step < 0 && last <= intValue2) {
                                while (true) {
                                    Iterator iterator = list2.iterator();
                                    Object candidate;
                                    String delimiter;
                                    String text;
                                    // Walks the delimiters until one matches at the current
                                    // position; candidate stays null when the iterator runs out.
                                    do {
                                        if (!iterator.hasNext()) {
                                            candidate = null;
                                            break;
                                        }
                                        candidate = iterator.next();
                                        delimiter = (String) candidate;
                                        text = (String) charSequence;
                                    } while (!NumberParser.regionMatches(0, intValue2, delimiter.length(), delimiter, text, false));
                                    String found = (String) candidate;
                                    if (found != null) {
                                        Integer position = intValue2;
                                        match = new ValuePair(position, found);
                                        break search;
                                    }
                                    // Stops after testing the last position so the index never
                                    // steps past the range.
                                    if (intValue2 == last) {
                                        break;
                                    }
                                    intValue2 += step;
                                }
                                match = null;
                            } else {
                                match = null;
                            }
                        } else if (step > 0 && intValue2 <= last || step < 0 && last <= intValue2) {
                            while (true) {
                                Iterator iterator = list2.iterator();
                                Object candidate;
                                String delimiter;
                                do {
                                    if (!iterator.hasNext()) {
                                        candidate = null;
                                        break;
                                    }
                                    candidate = iterator.next();
                                    delimiter = (String) candidate;
                                } while (!TextSearch.regionMatches(delimiter, 0, charSequence, intValue2, delimiter.length(), false));
                                String found = (String) candidate;
                                if (found != null) {
                                    Integer position = intValue2;
                                    match = new ValuePair(position, found);
                                    break search;
                                }
                                if (intValue2 == last) {
                                    break;
                                }
                                intValue2 += step;
                            }
                            match = null;
                        } else {
                            match = null;
                        }
                    }
                }
                // Turns (position, delimiter) into (position, delimiter length), so (1, ";")
                // becomes (1, 1); with no match the method returns null.
                if (match != null) {
                    Object start = match.first;
                    Integer length = ((String) match.second).length();
                    result = new ValuePair(start, length);
                }
                return result;
            }
            default: {
                Compose compose = (Compose) p1;
                int intValue = ((Integer) p2).intValue();
                // Bit 0 of the mask and whether the low two bits equal 2 are passed to
                // shouldExecute; when it declines, skipToGroupEnd keeps the earlier output instead
                // of emitting again.
                if (compose.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    // Column children are spaced by 4 and aligned with COLUMN_ALIGNMENT.
                    ColumnPolicy columnPolicy = ColumnUtils.measurePolicy(Arrangements.spaced(4), Alignments.COLUMN_ALIGNMENT, compose, 6);
                    long keyHash = compose.compositeKeyHash;
                    // Folds the 64-bit key hash into an int by XOR of its high and low halves;
                    // 0x0000000100000002 gives 3.
                    int hash = (int) (keyHash ^ keyHash >>> 32);
                    LocalMap localMap = compose.currentLocalMap();
                    UiModifier modifier = ModifierMaterializer.materialize(compose, ModifierCompanion.INSTANCE);
                    NodeConstructor constructor = NodeSetters.CONSTRUCTOR;
                    // The node is created when inserting and reused otherwise, then its setters
                    // run. This start must stay paired with endGroup(true) below.
                    compose.startReusableNode();
                    if (compose.inserting) {
                        compose.createNode(constructor);
                    } else {
                        compose.useNode();
                    }
                    ComposeUtils.updateNode(compose, NodeSetters.SET_MEASURE_POLICY, columnPolicy);
                    ComposeUtils.updateNode(compose, NodeSetters.SET_LOCAL_MAP, localMap);
                    NodeSetter setKeyHash = NodeSetters.SET_KEY_HASH;
                    // The key hash is written only on insert or when the remembered value differs
                    // from it, which avoids redundant node updates.
                    if (compose.inserting || !Checks.areEqual(compose.rememberedValue(), hash)) {
                        ComposeRuntime.updateKeyHash(hash, compose, hash, setKeyHash);
                    }
                    ComposeUtils.updateNode(compose, NodeSetters.SET_MODIFIER, modifier);
                    // Wraps the per-item bullets in their own group; endGroup(false) after the
                    // loop closes it.
                    compose.startGroup(1008610245);
                    Iterator it = this.items.iterator();
                    while (it.hasNext()) {
                        QuizComposables.showBulletItem((String) it.next(), compose, 0);
                    }
                    compose.endGroup(false);
                    // The resource bullet comes after all items and outside the item group, so it
                    // always appears last, even when the list is empty.
                    QuizComposables.showBulletItem(PolicyHelpers.stringResource(2131493741, compose), compose, 0);
                    compose.endGroup(true);
                } else {
                    compose.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
        }
    }

    public ListContentLambda(List items, int kind, byte marker) {
        this.kind = kind;
        this.items = items;
    }
}
