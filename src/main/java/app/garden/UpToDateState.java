/*
 * Field-less AppUtils subtype; identity equality, so compare against shared INSTANCE.
 */
package app.garden;

import app.brightness.AppUtils;

public final class UpToDateState extends AppUtils {

    public static final UpToDateState INSTANCE = new UpToDateState();

    public UpToDateState() {
        super();
    }
}
