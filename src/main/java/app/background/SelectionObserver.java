/*
 * Acts as a one-argument callback with two unrelated behaviours, chosen by the constructor that
 * was used. In kind 0 it receives new layout coordinates for a text session, refreshes handle
 * visibility and selection, and forwards layout geometry to the active input session. In kind 1 it
 * receives the shown item's uri (the slideshow's tap or swipe) and either advances a looping index or publishes the ended URI.
 * The same untyped fields hold different types in each kind, and a() casts them back.
 */
package app.background;

import A0.B1_2;

import android.net.Uri;

import java.util.List;

public final class SelectionObserver implements W3.c_2 {

    /**
     * Set to 0 or 1 only by the constructors; a() treats any value other than 0 like 1, so the
     * casts there depend on the right constructor having filled the fields.
     */
    public final int kind;
    public final Object list;
    public final boolean selectionMode;
    public final Object pointerState;
    public final Object textLayout;
    public final Object selection;
    public final Object layoutResult;

    public SelectionObserver(SessionSnapshot sessionSnapshot, boolean selectionMode, B1_2 connectionState, N.Y_2 mapState, P0.t_2 textValue, Renderer renderer) {
        this.kind = 0;
        this.list = sessionSnapshot;
        this.selectionMode = selectionMode;
        this.pointerState = connectionState;
        this.textLayout = mapState;
        this.selection = textValue;
        this.layoutResult = renderer;
    }

    public SelectionObserver(List list, app.policy5.PolicyWallpaperItem currentItem, boolean selectionMode, O.a0_2 repeatState, O.f0_2 indexState, O.a0_2 uriState) {
        this.kind = 1;
        this.list = list;
        this.pointerState = currentItem;
        this.selectionMode = selectionMode;
        this.textLayout = repeatState;
        this.selection = indexState;
        this.layoutResult = uriState;
    }

    @Override
    public final Object a(Object obj) {
        switch (this.kind) {
            case 0: {
                boolean selectionMode = this.selectionMode;
                SessionSnapshot sessionSnapshot = (SessionSnapshot) this.list;
                x0.v_2 transformSource = (x0.v_2) obj;
                O.i0_2 cursorHandleState = sessionSnapshot.cursorHandleShown;
                B1_2 connectionState = (B1_2) this.pointerState;
                N.Y_2 mapState = (N.Y_2) this.textLayout;
                P0.t_2 textValue = (P0.t_2) this.selection;
                Renderer renderer = (Renderer) this.layoutResult;

                // Coordinates are stored on the session and its layout holder before any selection
                // work, so the handle and bounds calculations below read the new position.
                sessionSnapshot.coordinates = transformSource;
                TextLayoutHolder layoutHolder = sessionSnapshot.layoutHolder();
                if (layoutHolder != null) {
                    layoutHolder.coordinates = transformSource;
                }
                // Without selection mode, only the coordinates are recorded and no handle,
                // selection or session update happens.
                if (selectionMode) {
                    if (sessionSnapshot.handleState() == EdgeFlow.Selection) {
                        // mapState.q runs only when the session is focused and connectionState.a()
                        // is true; otherwise n runs. Both start and end handle visibility are then
                        // recomputed with i3.r.G (true for start, false for end).
                        if (((Boolean) sessionSnapshot.focused.getValue()).booleanValue() && ((A0.Z0_2) connectionState).a()) {
                            mapState.q();
                        } else {
                            mapState.n();
                        }
                        boolean startVisible = i3.r.G(mapState, true);
                        sessionSnapshot.startHandleShown.setValue(Boolean.valueOf(startVisible));
                        boolean endVisible = i3.r.G(mapState, false);
                        sessionSnapshot.endHandleShown.setValue(Boolean.valueOf(endVisible));
                        cursorHandleState.setValue(K0.O_2.c(textValue.b));
                    } else if (sessionSnapshot.handleState() == EdgeFlow.Cursor) {
                        cursorHandleState.setValue(Boolean.valueOf(i3.r.G(mapState, true)));
                    }
                    SelectionUpdater.updateSelection(sessionSnapshot, textValue, renderer);
                    TextLayoutHolder layoutHolder2 = sessionSnapshot.layoutHolder();
                    if (layoutHolder2 != null) {
                        P0.x_2 session = sessionSnapshot.session;
                        // Geometry reaches the input session only when a session exists, the field
                        // has focus, the inner coordinates are attached (y()), outer coordinates
                        // exist, and session.a.b still holds this same session.
                        if (session != null && sessionSnapshot.hasFocus()) {
                            x0.v_2 start = layoutHolder2.coordinates;
                            if (start != null && start.y()) {
                                x0.v_2 end = layoutHolder2.outerCoordinates;
                                if (end != null) {
                                    K0.L_2 text = layoutHolder2.layoutResult;
                                    QuizExtraPractice quizExtraPractice = new QuizExtraPractice(start, 1);

                                    g0.c_2 bounds = Z3.a_2.N(start);

                                    g0.c_2 outerBounds = start.n(end, false);
                                    if (X3.j_2.a((P0.x_2) session.a.b.get(), session)) {
                                        session.b.b(textValue, renderer, text, quizExtraPractice, bounds, outerBounds);
                                    }
                                }
                            }
                        }
                    }
                }

                return H3.n_2.a;
            }
            default: {
                List list = (List) this.list;
                app.policy5.PolicyWallpaperItem currentItem = (app.policy5.PolicyWallpaperItem) this.pointerState;
                O.a0_2 repeatState = (O.a0_2) this.textLayout;
                O.f0_2 indexState = (O.f0_2) this.selection;
                O.a0_2 uriState = (O.a0_2) this.layoutResult;
                Uri ended = (Uri) obj;
                X3.j_2.e("ended", ended);
                Uri uri = ended;
                // Acts only for lists with more than one item, and only when the ended URI equals
                // the current item's URI. A null currentItem compares against null, which never
                // matches.
                if (list.size() > 1 && uri.equals(currentItem != null ? currentItem.source.uri : null)) {
                    if (this.selectionMode && ((Boolean) repeatState.getValue()).booleanValue()) {
                        // With repeat on, the index wraps around: for a list of 3 at index 2, (2 +
                        // 1) % 3 = 0 returns to the first item.
                        indexState.i((indexState.h() + 1) % list.size());
                    } else {
                        // Without repeat, or outside selection mode, the ended URI is published as
                        // a string instead of moving the index.
                        uriState.setValue(uri.toString());
                    }
                }
                return H3.n_2.a;
            }
        }
    }
}
