/*
 * The draw layers switched off for a look at the screen without them: a draw block tagged with an
 * id in exemptIds skips its own drawing (SessionFunction kind 4). It is a snapshot state, so the
 * tagged blocks draw again as soon as the set changes. ids are the layer ids that blocks are tagged
 * with, the only ones the adb switch "skip_layers" takes; no block is tagged yet.
 */
package app.backdrop;

import java.util.Collections;
import java.util.Set;

public final class ExemptIdsState {
    public static final Set<String> ids = Collections.emptySet();
    public static final O.i0_2<Set<String>> exemptIds = new O.i0_2<>(Collections.emptySet());

    private ExemptIdsState() {
    }
}
