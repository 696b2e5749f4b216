/*
 * Import outcome that carries the imported items; equality and hash code follow the item list, and
 * toString labels it Success.
 */
package quiz;

import java.util.ArrayList;

public final class Success2 implements ImportOutcome {
    public final ArrayList items;

    public Success2(ArrayList items) {
        this.items = items;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof Success2) && this.items.equals(((Success2) obj).items);
    }

    @Override
    public final int hashCode() {
        return this.items.hashCode();
    }

    @Override
    public final String toString() {
        return "Success(items=" + this.items + ")";
    }
}
