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
}
