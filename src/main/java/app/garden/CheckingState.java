/*
 * Field-less AppUtils subtype; identity equality, so compare against shared INSTANCE.
 */
package app.garden;

import app.brightness.AppUtils;

public final class CheckingState extends AppUtils {

    public static final CheckingState INSTANCE = new CheckingState();

    public CheckingState() {
        super();
    }
}
