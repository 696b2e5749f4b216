/*
 * Family state carrying a list of items. Equality and hash delegate to the list, so two Ready
 * values match when their lists are equal element by element.
 */
package app.quiz2;

import java.util.List;

public final class Ready implements FamilyState {
    public final List items;

    public Ready(List list) {
        this.items = list;
    }

    public boolean equals(Object other) {
        if (this != other) {
            return other instanceof Ready && X3.j_2.a(this.items, ((Ready) other).items);
        }
        return true;
    }

    public int hashCode() {
        return this.items.hashCode();
    }

    public String toString() {
        return "Ready(items=" + this.items + ")";
    }
}
