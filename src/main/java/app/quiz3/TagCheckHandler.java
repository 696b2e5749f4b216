/*
 * Moves the rules pane to the section of a row key (a tap or focus on the rail's section rows):
 * the key becomes a KeyRequest destination through MainScreenKt.navigateTo.
 */
package app.quiz3;

import java.util.Map;

public final class TagCheckHandler implements W3.c_2 {
    public final O.a0_2 sessionJob;
    public final O.a0_2 sessionPrompt;
    public final O.a0_2 editJob;
    public final O.a0_2 editKey;
    public final O.a0_2 destination;
    public final O.a0_2 selectedSlot;
    public final O.a0_2 layout;
    public final f0.s_2 focusRequester;
    public final h4.x_2 scope;
    public final Map focusMap;

    public TagCheckHandler(O.a0_2 sessionJob, O.a0_2 sessionPrompt, O.a0_2 editJob, O.a0_2 editKey, O.a0_2 destination,
            O.a0_2 selectedSlot, O.a0_2 layout, f0.s_2 focusRequester, h4.x_2 scope, Map focusMap) {
        this.sessionJob = sessionJob;
        this.sessionPrompt = sessionPrompt;
        this.editJob = editJob;
        this.editKey = editKey;
        this.destination = destination;
        this.selectedSlot = selectedSlot;
        this.layout = layout;
        this.focusRequester = focusRequester;
        this.scope = scope;
        this.focusMap = focusMap;
    }

    @Override
    public final Object a(Object key) {
        MainScreenKt.navigateTo(scope, sessionJob, sessionPrompt, editJob, editKey, destination, selectedSlot, layout,
                focusMap, focusRequester, new KeyRequest((String) key));
        return H3.n_2.a;
    }
}
