/*
 * Stand-in for kotlin.enums.EnumEntries under its minified name: a list over the real entries of
 * an enum (EnumEntriesKt.enumEntries of its values).
 */
package P3;

import java.util.AbstractList;
import java.util.List;

import kotlin.enums.EnumEntriesKt;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class b_2 extends AbstractList implements kotlin.enums.EnumEntries, app.enums.EnumEntryList {
    private final List entries;

    public b_2(Enum[] values) {
        this.entries = EnumEntriesKt.enumEntries(values);
    }

    @Override
    public Object get(int index) {
        return entries.get(index);
    }

    @Override
    public int size() {
        return entries.size();
    }
}
