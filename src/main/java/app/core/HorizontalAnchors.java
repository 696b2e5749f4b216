/*
 * A home card's target that is an activity: the intent that opens it. A search started from the
 * card opens a copy of it with the typed text as its "query" extra.
 */
package app.core;

import android.content.Intent;

public final class HorizontalAnchors implements NamedValue {
    public final Intent intent;

    public HorizontalAnchors(Intent intent) {
        this.intent = intent;
    }
}
