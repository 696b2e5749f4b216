/*
 * Who kids mode is set up for; id is the name the web admin uses.
 */
package app.theme;

public enum KidsRole {
    Kids("kids");

    public static final P3.b_2 ENTRIES = new P3.b_2(values());
    public final String id;

    KidsRole(String id) {
        this.id = id;
    }

    /** The value with this id; any other id gives Kids. */
    public static KidsRole fromId(String id) {
        for (KidsRole value : values()) {
            if (value.id.equals(id)) return value;
        }
        return Kids;
    }
}
