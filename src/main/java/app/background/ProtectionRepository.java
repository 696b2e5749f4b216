/*
 * Bundles many small single-argument callbacks into one W3.c_2 implementation: each instance
 * carries a branch number and two captured values, and a() switches on the branch to run one body
 * against those captures plus the call's argument. The bodies cover font resolution and font-cache
 * upkeep, layer animation and clipping, placement of measured children, link styling, key-event
 * replay, search filtering, focus and lifecycle hookups, a battery receiver and a recomposer
 * shutdown. Several branches return a DisposeAction built from what they registered, so the caller
 * holds an object tied to that registration. The rest return H3.n_2.a or a computed value.
 * captured and extra are cast separately in each branch, so values of the wrong types for a branch
 * only fail when a() runs.
 */
package app.background;

import C.a1_2;
import C.b1_2;
import C.k0_2;
import C.q0_2;
import C.s0_2;
import C.y0_2;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.Typeface;
import android.media.tv.TvView;
import android.os.Handler;
import android.view.KeyEvent;

import app.coroutines.ItemValueTask;
import app.effects.DisposeAction;
import app.melnovan.FacetFilters;
import app.melnovan.FacetRow;
import app.focus.FocusTracker;
import app.home.ClockWidgetKt;
import app.home.HomeScreenKt;
import app.home.IntentReceiver;
import app.home.ThumbnailLoader;
import app.home.TileRepository;
import app.lifecycle.LifecycleCallback;
import app.sync.HomeViewModel;
import app.launcher.TileData;
import app.launcher.AppEntry;
import app.launcher.AppFolder;
import app.policy4.HostedExchangeResult;
import app.policy4.PolicyManager;
import app.quiz3.CloudSetupResultHandler;
import app.quiz3.LabeledEntry;
import app.quiz3.PendingItems;
import app.quiz3.StateUpdateAction;
import app.drag.child.AppSearchHit;
import app.drag.child.ItemState;
import app.drag.child.SearchBarKt;
import app.text.TaskDispatcher;
import app.compose.lambdas.TaskRunnable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;

public final class ProtectionRepository implements W3.c_2 {
    /**
     * Selects which body a() runs. The values 0 to 28 each have their own case, and any other
     * value falls into the default layer-animation body.
     */
    public final int branch;
    /**
     * First captured value, cast inside each branch to the type that branch expects. For most
     * branches it is the object the body acts on.
     */
    public final Object captured;
    /**
     * Second captured value, cast per branch like captured. Several branches read it as a state
     * holder or callback that may be null.
     */
    public final Object extra;

    /**
     * Builds the link-styling callback. branch is fixed at 2 and linkScope is not stored; case 2
     * later reads range as the styled span and takes the interaction bits from linkState.b.
     */
    public ProtectionRepository(b1_2 linkScope, K0.e_2 range, q0_2 linkState) {
        this.branch = 2;
        this.captured = range;
        this.extra = linkState;
    }

    /**
     * General constructor. i picks the branch and must agree with the runtime types of obj and
     * obj2, because a() casts them without checks.
     */
    public ProtectionRepository(Object obj, int i, Object obj2) {
        this.branch = i;
        this.captured = obj;
        this.extra = obj2;
    }

    /**
     * Resolves a typeface for the O0.F_2 request in extra, using the resolver in captured. An
     * O0.n_2 font list is narrowed to one weight, and that font is looked up in the resolver's
     * cache under a lock, loaded and stored on a miss, then wrapped. Any other family goes to the
     * platform path at the end, which throws for an unknown family type. obj is used only as the
     * callback handed to an asynchronous load task.
     */
    private final Object resolveFont(Object obj) {
        O0.k_2 resolver = (O0.k_2) this.captured;
        O0.F_2 request = (O0.F_2) this.extra;
        W3.c_2 onAsyncLoaded = (W3.c_2) obj;
        O0.p_2 asyncLoader = resolver.d;
        L1.b_2 platformLoader = resolver.a;
        FallbackLoader fallback = resolver.f;
        O0.j_2 family = request.a;
        Object result;
        if (!(family instanceof O0.n_2)) {
            result = null;
        } else {
            ArrayList fonts = ((O0.n_2) family).k;
            O0.x_2 weight = request.b;
            int style = request.c;
            // The first pass keeps fonts whose weight matches the request, and only while the
            // requested style is 0. With any other style this list stays empty and the
            // nearest-weight search below runs.
            ArrayList matching = new ArrayList<>(fonts.size());
            int total = fonts.size();
            for (int index = 0; index < total; index++) {
                Object font = fonts.get(index);
                if (X3.j_2.a(((O0.C_2) font).a, weight) && style == 0) {
                    matching.add(font);
                }
            }
            if (matching.isEmpty()) {
                // With style 0 every font passes, so sameStyle equals the whole list. With another
                // style sameStyle is empty, and the original list is kept rather than replaced by
                // an empty one.
                ArrayList sameStyle = new ArrayList<>(fonts.size());
                int styleTotal = fonts.size();
                for (int index = 0; index < styleTotal; index++) {
                    Object font = fonts.get(index);
                    if (style == 0) {
                        sameStyle.add(font);
                    }
                }
                if (!sameStyle.isEmpty()) {
                    fonts = sameStyle;
                }
                // Light requests prefer lighter fonts, heavy requests prefer heavier fonts.
                int relative = weight.a(O0.x_2.j);
                // Each search below splits the candidates around target, reading X3.j_2.f as a
                // comparison of two weight values. lighter tracks the heaviest font below target
                // and heavier the lightest font above it, and an equal weight sets both and stops
                // the scan. For example, target 500 with fonts 300, 400 and 700 ends with lighter
                // 400 and heavier 700.
                int target = weight.i;
                // When the request compares below O0.x_2.j, the lighter candidate wins and heavier
                // is only a fallback when nothing lies below target. With fonts 300, 400 and 700
                // and target 500, this picks 400.
                if (relative < 0) {
                    int count = fonts.size();
                    O0.x_2 lighter = null;
                    O0.x_2 heavier = null;
                    for (int index = 0; index < count; index++) {
                        O0.x_2 candidate = ((O0.C_2) fonts.get(index)).a;
                        int value = candidate.i;
                        if (X3.j_2.f(value, target) < 0) {
                            if (lighter == null || X3.j_2.f(value, lighter.i) > 0) {
                                lighter = candidate;
                            }
                        } else {
                            if (X3.j_2.f(value, target) <= 0) {
                                lighter = candidate;
                                heavier = lighter;
                                break;
                            }
                            if (heavier == null || X3.j_2.f(value, heavier.i) < 0) {
                                heavier = candidate;
                            }
                        }
                    }
                    if (lighter == null) {
                        lighter = heavier;
                    }
                    // The chosen weight is turned back into the list of every font carrying it.
                    // Only the first of these is loaded further down.
                    matching = new ArrayList<>(fonts.size());
                    int filterTotal = fonts.size();
                    for (int index = 0; index < filterTotal; index++) {
                        Object font = fonts.get(index);
                        if (X3.j_2.a(((O0.C_2) font).a, lighter)) {
                            matching.add(font);
                        }
                    }
                } else {
                    // Requests above O0.x_2.k search the whole list but prefer the heavier
                    // candidate, falling back to the lighter one only when nothing sits above
                    // target. With fonts 300, 400 and 700 and target 600, this picks 700.
                    O0.x_2 upperBound = O0.x_2.k;
                    if (weight.a(upperBound) > 0) {
                        int count = fonts.size();
                        O0.x_2 lighter = null;
                        O0.x_2 heavier = null;
                        for (int index = 0; index < count; index++) {
                            O0.x_2 candidate = ((O0.C_2) fonts.get(index)).a;
                            int value = candidate.i;
                            if (X3.j_2.f(value, target) < 0) {
                                if (lighter == null || X3.j_2.f(value, lighter.i) > 0) {
                                    lighter = candidate;
                                }
                            } else {
                                if (X3.j_2.f(value, target) <= 0) {
                                    lighter = candidate;
                                    heavier = lighter;
                                    break;
                                }
                                if (heavier == null || X3.j_2.f(value, heavier.i) < 0) {
                                    heavier = candidate;
                                }
                            }
                        }
                        if (heavier != null) {
                            lighter = heavier;
                        }
                        matching = new ArrayList<>(fonts.size());
                        int filterTotal = fonts.size();
                        for (int index = 0; index < filterTotal; index++) {
                            Object font = fonts.get(index);
                            if (X3.j_2.a(((O0.C_2) font).a, lighter)) {
                                matching.add(font);
                            }
                        }
                    } else {
                        // Requests between the two constants first consider only fonts whose
                        // weight does not exceed O0.x_2.k, again preferring the heavier candidate.
                        // If fonts 300 and 400 are within that limit and the target is 450,
                        // heavier stays null and 400 is chosen.
                        int count = fonts.size();
                        O0.x_2 lighter = null;
                        O0.x_2 heavier = null;
                        for (int index = 0; index < count; index++) {
                            O0.x_2 candidate = ((O0.C_2) fonts.get(index)).a;
                            if (X3.j_2.f(candidate.i, upperBound.i) <= 0) {
                                int value = candidate.i;
                                if (X3.j_2.f(value, target) < 0) {
                                    if (lighter == null || X3.j_2.f(value, lighter.i) > 0) {
                                        lighter = candidate;
                                    }
                                } else {
                                    if (X3.j_2.f(value, target) <= 0) {
                                        lighter = candidate;
                                        heavier = lighter;
                                        break;
                                    }
                                    if (heavier == null || X3.j_2.f(value, heavier.i) < 0) {
                                        heavier = candidate;
                                    }
                                }
                            }
                        }
                        if (heavier != null) {
                            lighter = heavier;
                        }
                        matching = new ArrayList<>(fonts.size());
                        int filterTotal = fonts.size();
                        for (int index = 0; index < filterTotal; index++) {
                            Object font = fonts.get(index);
                            if (X3.j_2.a(((O0.C_2) font).a, lighter)) {
                                matching.add(font);
                            }
                        }
                        // When the bounded pass matched nothing, a second pass looks only at fonts
                        // at or above the same O0.x_2.k value. It again prefers the heavier
                        // candidate and rebuilds matching from the winner.
                        if (matching.isEmpty()) {
                            O0.x_2 lowerBound = O0.x_2.k;
                            int secondCount = fonts.size();
                            O0.x_2 secondLighter = null;
                            O0.x_2 secondHeavier = null;
                            for (int index = 0; index < secondCount; index++) {
                                O0.x_2 candidate = ((O0.C_2) fonts.get(index)).a;
                                if (lowerBound == null || X3.j_2.f(candidate.i, lowerBound.i) >= 0) {
                                    int value = candidate.i;
                                    if (X3.j_2.f(value, target) < 0) {
                                        if (secondLighter == null || X3.j_2.f(value, secondLighter.i) > 0) {
                                            secondLighter = candidate;
                                        }
                                    } else {
                                        if (X3.j_2.f(value, target) <= 0) {
                                            secondLighter = candidate;
                                            secondHeavier = secondLighter;
                                            break;
                                        }
                                        if (secondHeavier == null || X3.j_2.f(value, secondHeavier.i) < 0) {
                                            secondHeavier = candidate;
                                        }
                                    }
                                }
                            }
                            if (secondHeavier != null) {
                                secondLighter = secondHeavier;
                            }
                            matching = new ArrayList<>(fonts.size());
                            int secondTotal = fonts.size();
                            for (int index = 0; index < secondTotal; index++) {
                                Object font = fonts.get(index);
                                if (X3.j_2.a(((O0.C_2) font).a, secondLighter)) {
                                    matching.add(font);
                                }
                            }
                        }
                    }
                }
            }
            // Only matching.get(0) is looked up and loaded. An empty match list skips the cache
            // and uses fallback.a(request) directly.
            B2.k_2 cache = asyncLoader.a;
            H3.g_2 loaded;
            if (matching.size() > 0) {
                O0.C_2 font = (O0.C_2) matching.get(0);
                R2.d_2 lock = (R2.d_2) cache.l;
                Object typeface;
                lookup: {
                    // The cache probe runs under the R2.d_2 lock held in cache.l. It checks
                    // cache.j_3 first and then cache.k with the same O0.e_2 key, and a hit leaves
                    // the labelled block with the cached value and skips loading.
                    synchronized (lock) {
                        O0.e_2 key = new O0.e_2(font);
                        O0.d_2 cached = (O0.d_2) ((j.r) cache.j_3).a(key);
                        if (cached == null) {
                            cached = (O0.d_2) ((j.F_2) cache.k).g(key);
                        }
                        if (cached != null) {
                            typeface = cached.a;
                            break lookup;
                        }
                    }
                    // The platform load runs after the lock is released, so two threads that miss
                    // on the same font can both call platformLoader.b before B2.k_2.L runs. An
                    // exception from the loader is replaced by the fallback typeface instead of
                    // propagating.
                    try {
                        typeface = platformLoader.b(font);
                    } catch (Exception e) {
                        typeface = fallback.a(request);
                    }
                    B2.k_2.L(cache, font, platformLoader, typeface);
                }
                // A null typeface, whether cached or freshly loaded, also becomes the fallback.
                // The value then goes through O0.s_2.Y together with request.d, the chosen font
                // and the requested weight and style.
                Object resolvedTypeface = typeface == null ? fallback.a(request) : typeface;
                Object adjusted = O0.s_2.Y(request.d, resolvedTypeface, font, request.b, request.c);
                loaded = new H3.g_2(null, adjusted);
            } else {
                Object resolvedTypeface = fallback.a(request);
                loaded = new H3.g_2(null, resolvedTypeface);
            }
            List pending = (List) loaded.i;
            Object value = loaded.j;
            // With no pending list, the value is wrapped at once in an O0.H_2 with true. Otherwise
            // an O0.c_2 task carrying onAsyncLoaded is started on asyncLoader.b, and the result is
            // an O0.G_2 holding that task.
            if (pending == null) {
                result = new O0.H_2(value, true);
            } else {
                B2.k_2 asyncCache = asyncLoader.a;
                O0.c_2 loadTask = new O0.c_2(pending, value, request, asyncCache, onAsyncLoaded, platformLoader);
                h4.z_2.t(asyncLoader.b, null, new BackgroundTask(loadTask, null, 4), 1);
                result = new O0.G_2(loadTask);
            }
        }
        // Reached when the family is not an O0.n_2. A null or O0.f_2 family goes to
        // platformResolver.v with weight and style, an O0.z_2 family goes to platformResolver.r,
        // and any other family type throws IllegalStateException.
        if (result == null) {
            O0.A_2 platformResolver = (O0.A_2) resolver.e.i;
            O0.j_2 fontFamily = request.a;
            int fontStyle = request.c;
            O0.x_2 fontWeight = request.b;
            O0.H_2 resolved;
            resolve: {
                Typeface typeface;
                if (fontFamily != null && !(fontFamily instanceof O0.f_2)) {
                    if (!(fontFamily instanceof O0.z_2)) {
                        resolved = null;
                        break resolve;
                    }
                    typeface = platformResolver.r((O0.z_2) fontFamily, fontWeight, fontStyle);
                } else {
                    typeface = platformResolver.v(fontWeight, fontStyle);
                }
                resolved = new O0.H_2(typeface, true);
            }
            if (resolved == null) {
                throw new IllegalStateException("Could not load font");
            }
            result = resolved;
        }
        return result;
    }

    /**
     * Records or drops the outcome of a font load for the request held in extra. A result whose
     * b() is true is passed with the request to cache.k's b; any other result leads to c with only
     * the request. Both calls run inside the monitor of cache.j, so two callers of this branch
     * never work on cache.k at the same time. The method always returns H3.n_2.a.
     */
    private final Object updateCache(Object object) {
        L.g_2 cache = (L.g_2) this.captured;
        O0.F_2 request = (O0.F_2) this.extra;
        O0.I_2 loadResult = (O0.I_2) object;
        synchronized ((R2.d_2) cache.j) {
            if (loadResult.b()) {
                O0.I_2 previous = (O0.I_2) ((j.r) cache.k).b(request, loadResult);
            } else {
                O0.I_2 previous = (O0.I_2) ((j.r) cache.k).c(request);
            }
        }
        return H3.n_2.a;
    }

    @Override
    public final Object a(Object object) {
        switch (this.branch) {
            // Any branch value without its own case animates a layer from progress. layer.a gets
            // alphaValue times progress passed through P.M_2.v with 0 and 1. The scale grows from
            // 0.58 at progress 0 to 1.0 at progress 1, with 0.79 at 0.5. layer.u gets progress
            // times minus 34 times layer.c(), so layer.c() of 2 at progress 0.5 gives -34.
            default: {
                m.c_2 alpha = (m.c_2) this.captured;
                m.c_2 progress = (m.c_2) this.extra;
                app.graphics.N_2 layer = (app.graphics.N_2) object;
                float alphaValue = ((Number) alpha.e()).floatValue();
                layer.a(P.M_2.v(((Number) progress.e()).floatValue(), 0.0F, 1.0F) * alphaValue);
                float scale = ((Number) progress.e()).floatValue() * 0.42F + 0.58F;
                layer.k(scale);
                layer.l(scale);
                float offset = -(layer.c() * 34);
                layer.u(((Number) progress.e()).floatValue() * offset);
                return H3.n_2.a;
            }
            case 28: {
                PendingItems pending = (PendingItems) this.captured;
                O.a0_2 state = (O.a0_2) this.extra;
                // The handler becomes pending.current before the backlog is replayed, and the
                // replay runs over the I3.p_2.e1 snapshot in the queue's original order.
                StateUpdateAction handler = new StateUpdateAction(5, state);
                pending.current = handler;
                ArrayList queued = pending.items;
                // Replay key events that arrived before the handler was installed.
                if (!queued.isEmpty()) {
                    Iterable snapshot = I3.p_2.e1(queued);
                    queued.clear();
                    for (KeyEvent event : (Iterable<KeyEvent>) snapshot) {
                        handler.a(event);
                    }
                }
                // The returned DisposeAction holds the same PendingItems and the handler instance
                // that was installed, with tag 14.
                return new DisposeAction(pending, 14, handler);
            }
            case 27: {
                // Submitting a PIN first sets dialogState to null, then passes the same string to
                // PolicyManager.guard.unlockWithPin, and finally to the request's entry. The dialog
                // value is therefore already cleared before either receiver runs.
                LabeledEntry entry = (LabeledEntry) this.captured;
                O.a0_2 dialogState = (O.a0_2) this.extra;
                String pin = (String) object;
                dialogState.setValue(null);
                PolicyManager manager = PolicyManager.INSTANCE;
                PolicyManager.guard.unlockWithPin(pin);
                entry.entry.a(pin);
                return H3.n_2.a;
            }
            case 26: {
                // Each value change launches a separate ItemValueTask on scope through h4.z_2.t.
                // object must be a non-null Float, because unboxing null throws
                // NullPointerException.
                h4.x_2 scope = (h4.x_2) this.captured;
                ItemState itemState = (ItemState) this.extra;
                float value = (Float) object;
                h4.z_2.t(scope, null, new ItemValueTask(itemState, value, null), 1);
                return H3.n_2.a;
            }
            case 25: {
                // Advances only when the reported index is still the current one, so a stale
                // report does not skip ahead. (index + 1) % size wraps the last item to the first;
                // for example, index 2 of 3 items becomes 0. Requiring more than one item also
                // keeps the modulo away from a zero size.
                List items = (List) this.captured;
                O.f0_2 indexState = (O.f0_2) this.extra;
                int index = (Integer) object;
                if (indexState.h() == index && items.size() > 1) {
                    indexState.i((index + 1) % items.size());
                }
                return H3.n_2.a;
            }
            case 24: {
                // The tag joins the input id and reload key; for example, input "in1" with key 3
                // gives "in1#3". Storing it on the view lets a repeated call with the same pair
                // return without resetting the view.
                String inputId = (String) this.captured;
                O.f0_2 reloadKey = (O.f0_2) this.extra;
                TvView view = (TvView) object;
                String tag = inputId + "#" + reloadKey.h();
                // Only restart the view when the input or the reload key changed.
                if (!X3.j_2.a(view.getTag(), tag)) {
                    view.setTag(tag);
                    // After reset, a TaskRunnable holding the view, the new tag and the input id
                    // is posted with an 800 ms delay rather than run at once.
                    view.reset();
                    view.postDelayed(new TaskRunnable(view, tag, inputId, 9), 800L);
                }
                return H3.n_2.a;
            }
            case 23: {
                // scope.d() packs two floats in one long, the first in the high 32 bits and the
                // second in the low 32 bits. Each float is converted with Z3.a_2.G and repacked
                // the same way as the destination size of the base image. That image is the one in
                // imageState when present and entry.art.image otherwise.
                AppEntry entry = (AppEntry) this.captured;
                O.Q0_2 imageState = (O.Q0_2) this.extra;
                j0.d_2 scope = (j0.d_2) object;
                h0.g_2 image = (h0.g_2) imageState.getValue();
                e1.b_2.p(scope, image == null ? entry.art.firstImage : image, 0L, 0L, 0L,
                        (long) Z3.a_2.G(Float.intBitsToFloat((int) (scope.d() >> 32))) << 32
                        | Z3.a_2.G(Float.intBitsToFloat((int) (scope.d() & 0xffffffffL))) & 0xffffffffL, 0.0F, null, 2,
                        494);
                TileData art = entry.art;
                h0.g_2 overlay = art.secondImage;
                // The overlay bounds are fractions of the canvas size.
                if (overlay != null) {
                    // For example, bounds 0.1, 0.2, 0.5 and 0.6 on a 1000 by 500 canvas give an
                    // offset of 100 and 100 and a size of 400 by 200, before Z3.a_2.G converts
                    // each value. Width is bounds.c minus left, and height is bounds.d minus top.
                    g0.c_2 bounds = art.bounds;
                    float left = bounds.a;
                    float top = bounds.b;
                    long dstOffset = (long) Z3.a_2.G(Float.intBitsToFloat((int) (scope.d() >> 32)) * left) << 32
                            | Z3.a_2.G(Float.intBitsToFloat((int) (scope.d() & 0xffffffffL)) * top) & 0xffffffffL;
                    float width = bounds.c - bounds.a;
                    int dstWidth = Z3.a_2.G(Float.intBitsToFloat((int) (scope.d() >> 32)) * width);
                    float height = bounds.d - top;
                    e1.b_2.p(scope, overlay, 0L, 0L, dstOffset,
                            (long) dstWidth << 32
                            | Z3.a_2.G(Float.intBitsToFloat((int) (scope.d() & 0xffffffffL)) * height) & 0xffffffffL, 0.0F,
                            null, 2, 486);
                }
                return H3.n_2.a;
            }
            case 22: {
                // Forwards value to onFocused only when focusState.a() is true; every other focus
                // change is ignored.
                W3.c_2 onFocused = (W3.c_2) this.captured;
                String value = (String) this.extra;
                f0.v_2 focusState = (f0.v_2) object;
                if (focusState.a()) {
                    onFocused.a(value);
                }
                return H3.n_2.a;
            }
            case 21: {
                // Clears both selectedKey and selectedFolder on the view model, but only while
                // keyState holds a value. A call with nothing in keyState changes nothing.
                HomeViewModel viewModel = (HomeViewModel) this.captured;
                O.a0_2 keyState = (O.a0_2) this.extra;
                float baseUnit = HomeScreenKt.baseUnit;
                if (keyState.getValue() != null) {
                    viewModel.selectedKey.setValue(null);
                    viewModel.selectedFolder.setValue(null);
                }
                return H3.n_2.a;
            }
            case 20: {
                List apps = (List) this.captured;
                HomeViewModel viewModel = (HomeViewModel) this.extra;
                // A query that is empty after f4.h_2.W0 leaves results as I3.w_2.i. Otherwise,
                // apps without a folder are tested directly with SearchKt.matchesQuery. An app
                // with a folder contributes only its matching members from getGroupedItems, keyed
                // by folder.id, and never the folder entry itself. A folder id missing from that
                // map gets I3.w_2.i as its members.
                String query = (String) object;
                Map folderApps = viewModel.getGroupedItems();
                float baseUnit = SearchBarKt.SearchBarHeight;
                Iterable results = I3.w_2.i;
                String trimmed = f4.h_2.W0(query).toString();
                // Apps inside a folder are searched through the folder's members.
                if (trimmed.length() != 0) {
                    ArrayList found = new ArrayList<>();
                    for (AppEntry entry : (List<AppEntry>) apps) {
                        AppFolder folder = entry.folder;
                        if (folder == null) {
                            if (SearchBarKt.matchesQuery(entry, trimmed)) {
                                found.add(entry);
                            }
                            continue;
                        }
                        Iterable members = (List) folderApps.get(folder.folderId);
                        if (members == null) {
                            members = results;
                        }
                        for (AppEntry member : (Iterable<AppEntry>) members) {
                            if (SearchBarKt.matchesQuery(member, trimmed)) {
                                found.add(member);
                            }
                        }
                    }
                    results = found;
                }
                // Each result becomes an AppSearchHit with true and the entry in both entry
                // positions, kept in the order found. I3.q_2.t0(results, 10) only supplies the
                // list's initial capacity.
                ArrayList hits = new ArrayList<>(I3.q_2.t0(results, 10));
                for (AppEntry entry : (Iterable<AppEntry>) results) {
                    hits.add(new AppSearchHit(entry, true, entry));
                }
                return hits;
            }
            case 19: {
                // layer.a receives 0 once progress passes 0.999 or as soon as imageState holds a
                // value, and 1 otherwise. No value between the two is ever passed.
                O.Q0_2 progress = (O.Q0_2) this.captured;
                O.a0_2 imageState = (O.a0_2) this.extra;
                app.graphics.N_2 layer = (app.graphics.N_2) object;
                layer.a(((Number) progress.getValue()).floatValue() > 0.999F || imageState.getValue() != null ? 0.0F : 1.0F);
                return H3.n_2.a;
            }
            case 18: {
                // launchPending is reset to false before launcher receives the intent, so the
                // state is idle even if that callback throws.
                HomeViewModel viewModel = (HomeViewModel) this.captured;
                W3.c_2 launcher = (W3.c_2) this.extra;
                Intent intent = (Intent) object;
                Boolean idle = Boolean.FALSE;
                viewModel.launchPending.setValue(idle);
                launcher.a(intent);
                return H3.n_2.a;
            }
            case 17: {
                // Collapses the list by setting expanded to false first, then calls onSelect with
                // the hit's value and null as its second argument.
                W3.e_2 onSelect = (W3.e_2) this.captured;
                O.a0_2 expanded = (O.a0_2) this.extra;
                AppSearchHit hit = (AppSearchHit) object;
                expanded.setValue(Boolean.FALSE);
                onSelect.f(hit.value, null);
                return H3.n_2.a;
            }
            case 16: {
                // BATTERY_CHANGED is a sticky broadcast, so registerReceiver returns the last
                // battery intent, which seeds batteryState at once instead of waiting for the next
                // change. A throw during registration is wrapped by r0.c_2.r. Any H3.i_2 result
                // makes updateBattery receive null instead of an intent.
                O.a0_2 batteryState = (O.a0_2) this.captured;
                Context context = (Context) this.extra;
                O.H_2 effectScope = (O.H_2) object;
                IntentReceiver receiver = new IntentReceiver(0, batteryState);
                Object registered;
                try {
                    registered = context.registerReceiver(receiver, new IntentFilter("android.intent.action.BATTERY_CHANGED"));
                } catch (Throwable e) {
                    registered = r0.c_2.r(e);
                }
                ClockWidgetKt.updateBattery(batteryState, (Intent) (!(registered instanceof H3.i_2) ? registered : null));
                // The DisposeAction is given the same receiver instance that was registered, along
                // with the context that registered it and the effect scope.
                return new DisposeAction(effectScope, context, receiver);
            }
            case 15: {
                // Delegates to TileRepository.resolve with the loader supplied at call time and
                // the captured key, returning its result unchanged.
                TileRepository repository = (TileRepository) this.captured;
                String key = (String) this.extra;
                ThumbnailLoader loader = (ThumbnailLoader) object;
                return repository.resolve(loader, key);
            }
            case 14: {
                // The intent is not started here. viewModel.runUnlocked receives an Action built
                // from the context, tag 17 and the intent.
                HomeViewModel viewModel = (HomeViewModel) this.captured;
                Context context = (Context) this.extra;
                Intent intent = (Intent) object;
                viewModel.runUnlocked(new Action(context, 17, intent));
                return H3.n_2.a;
            }
            case 13: {
                // Wraps onEvent in a LifecycleCallback and registers it through lifecycle.a. It
                // returns a DisposeAction holding the same lifecycle and observer instance.
                androidx.lifecycle.w_2 lifecycle = (androidx.lifecycle.w_2) this.captured;
                W3.a_2 onEvent = (W3.a_2) this.extra;
                LifecycleCallback observer = new LifecycleCallback(onEvent, 1);
                lifecycle.a(observer);
                return new DisposeAction(lifecycle, 4, observer);
            }
            case 12: {
                // O0.m_2.u() runs only when focus arrives while the tracker is not pressed. Losing
                // focus clears enabled both through setEnabled(false) and through the field. The
                // callback is read from callbackState at call time, so the latest one receives
                // focusState.b(), and a null callback is skipped.
                FocusTracker tracker = (FocusTracker) this.captured;
                O.a0_2 callbackState = (O.a0_2) this.extra;
                f0.v_2 focusState = (f0.v_2) object;
                if (focusState.b() && !tracker.isPressed()) {
                    O0.m_2.u();
                }
                boolean focused = focusState.b();
                tracker.focused.setValue(focused);
                if (!focusState.b()) {
                    tracker.setEnabled(false);
                    tracker.enabled = false;
                }
                W3.c_2 callback = (W3.c_2) callbackState.getValue();
                if (callback != null) {
                    callback.a(focusState.b());
                }
                return H3.n_2.a;
            }
            case 11: {
                // Moves delivery of the HostedExchangeResult onto the handler's thread by posting
                // a TaskDispatcher. The return value is Handler.post's boxed boolean, which is
                // false when the message could not be queued.
                Handler handler = (Handler) this.captured;
                CloudSetupResultHandler resultHandler = (CloudSetupResultHandler) this.extra;
                HostedExchangeResult result = (HostedExchangeResult) object;
                return handler.post(new TaskDispatcher(resultHandler, 22, result));
            }
            case 10: {
                // Branches 10 and 9 delegate to the private helpers above. object is the load
                // result for updateCache and the async callback for resolveFont.
                return this.updateCache(object);
            }
            case 9: {
                return this.resolveFont(object);
            }
            case 8: {
                // Every update runs under recomposer.b. A null cause stays null whatever error is.
                // When both are present, a CancellationException error is dropped and any other
                // error is passed with cause to a.a_2.e. In every case cause is stored in
                // recomposer.d before the state flow is set to ShutDown.
                O.x0_2 recomposer = (O.x0_2) this.captured;
                Throwable cause = (Throwable) this.extra;
                Throwable error = (Throwable) object;
                synchronized (recomposer.b) {
                    if (cause != null) {
                        if (error != null) {
                            if (error instanceof CancellationException) {
                                error = null;
                            }
                            if (error != null) {
                                a.a_2.e(cause, error);
                            }
                        }
                    } else {
                        cause = null;
                    }
                    recomposer.d = cause;
                    k4.H_2 stateFlow = recomposer.t;
                    O.t0_2 shutDown = O.t0_2.ShutDown;
                    stateFlow.k(null, shutDown);
                }
                return H3.n_2.a;
            }
            case 7: {
                // Applies the value to state through A first and only then passes it to observer,
                // which may be null.
                O.y_2 state = (O.y_2) this.captured;
                j.G_2 observer = (j.G_2) this.extra;
                state.A(object);
                if (observer != null) {
                    observer.a(object);
                }
                return H3.n_2.a;
            }
            case 6: {
                // Tracks the span covered by all matches in two int holders. startIndex must start
                // at -1 so that only the first match sets it, and every match moves endIndex to
                // one past match.b().j. For example, matches spanning 2 to 4 and 7 to 9 give start
                // 2 and end 10. The empty string is returned for every match.
                X3.r startIndex = (X3.r) this.captured;
                X3.r endIndex = (X3.r) this.extra;
                f4.e_2 match = (f4.e_2) object;
                if (startIndex.i == -1) {
                    startIndex.i = match.b().i;
                }
                endIndex.i = match.b().j + 1;
                return "";
            }
            case 5: {
                // Delegates to row.matches with the captured filters and query; object must be a
                // FacetRow.
                FacetFilters filters = (FacetFilters) this.captured;
                String query = (String) this.extra;
                FacetRow row = (FacetRow) object;
                return row.matches(filters, query);
            }
            case 4: {
                // Places two lists on scope in order. Entries of placed carry a fixed W0.j_2
                // offset. Entries of lazilyPlaced carry an offset provider evaluated through b()
                // at placement time, and a null provider places at 0L. Either list may be null and
                // is then skipped.
                List placed = (List) this.captured;
                List lazilyPlaced = (List) this.extra;
                x0.W_2 scope = (x0.W_2) object;
                if (placed != null) {
                    int size = placed.size();
                    for (int index = 0; index < size; index++) {
                        H3.g_2 entry = (H3.g_2) placed.get(index);
                        x0.W_2.i(scope, (x0.X_2) entry.i, ((W0.j_2) entry.j).a);
                    }
                }
                if (lazilyPlaced != null) {
                    int size = lazilyPlaced.size();
                    for (int index = 0; index < size; index++) {
                        H3.g_2 entry = (H3.g_2) lazilyPlaced.get(index);
                        x0.X_2 placeable = (x0.X_2) entry.i;
                        W3.a_2 offset = (W3.a_2) entry.j;
                        x0.W_2.i(scope, placeable, offset != null ? ((W0.j_2) offset.b()).a : 0L);
                    }
                }
                return H3.n_2.a;
            }
            case 3: {
                // Adds callback to linkScope.c and returns a DisposeAction holding the scope, tag
                // 2 and that same callback instance.
                b1_2 linkScope = (b1_2) this.captured;
                W3.c_2 callback = (W3.c_2) this.extra;
                linkScope.c.add(callback);
                return new DisposeAction(linkScope, 2, callback);
            }
            case 2: {
                K0.e_2 range = (K0.e_2) this.captured;
                O.f0_2 interactions = ((q0_2) this.extra).b;
                y0_2 styles = (y0_2) object;
                // link.a() supplies the style set for every stage. A null set leaves the base and
                // all three interaction styles null, so mergedStyle ends up null.
                K0.n_2 link = (K0.n_2) range.a;
                K0.M_2 linkStyles = link.a();
                K0.G_2 baseStyle;
                if (linkStyles != null) {
                    baseStyle = linkStyles.a;
                } else {
                    baseStyle = null;
                }
                // Merge the focused, hovered and pressed styles on top of the base style.
                K0.G_2 focusedStyle;
                K0.M_2 focusedStyles;
                // interactions.h() is read as a bit set: 1 selects the focused style, 2 the
                // hovered style and 4 the pressed style. Each stage is combined onto the previous
                // non-null result with c. With bits 5 and a null base, the chain is the focused
                // style, then focused.c(null) for the hover stage, then that result's c with the
                // pressed style.
                if ((interactions.h() & 1) != 0 && (focusedStyles = link.a()) != null) {
                    focusedStyle = focusedStyles.b;
                } else {
                    focusedStyle = null;
                }
                if (baseStyle != null) {
                    focusedStyle = baseStyle.c(focusedStyle);
                }
                K0.G_2 hoveredStyle;
                K0.M_2 hoveredStyles;
                if ((interactions.h() & 2) != 0 && (hoveredStyles = link.a()) != null) {
                    hoveredStyle = hoveredStyles.c;
                } else {
                    hoveredStyle = null;
                }
                if (focusedStyle != null) {
                    hoveredStyle = focusedStyle.c(hoveredStyle);
                }
                K0.G_2 pressedStyle = null;
                if ((interactions.h() & 4) != 0) {
                    K0.M_2 pressedStyles = link.a();
                    if (pressedStyles != null) {
                        pressedStyle = pressedStyles.d;
                    }
                }
                Object mergedStyle = hoveredStyle != null ? hoveredStyle.c(pressedStyle) : pressedStyle;
                // Every range in the K0.d_2 builder made from the text is passed through
                // LinkStyleMapper with this link's range and merged style, then written back in place.
                // The text rebuilt by builder.e() replaces styles.b. Each K0.c_2 is read through
                // a(Integer.MIN_VALUE) before mapping.
                X3.p_2 holder = new X3.p_2();
                K0.g_2 text = styles.a;
                LinkStyleMapper mapper = new LinkStyleMapper(holder, range, mergedStyle, 2);
                K0.d_2 builder = new K0.d_2(text);
                ArrayList ranges = builder.k;
                int size = ranges.size();
                for (int index = 0; index < size; index++) {
                    K0.e_2 mapped = (K0.e_2) mapper.a(((K0.c_2) ranges.get(index)).a(Integer.MIN_VALUE));
                    ranges.set(index, new K0.c_2(mapped.a, mapped.b, mapped.c, mapped.d));
                }
                styles.b = builder.e();
                return H3.n_2.a;
            }
            case 1: {
                b1_2 linkScope = (b1_2) this.captured;
                K0.e_2 range = (K0.e_2) this.extra;
                app.graphics.N_2 layer = (app.graphics.N_2) object;
                K0.g_2 text = linkScope.b;
                O.i0_2 layoutState = linkScope.a;
                // The clip applies only while the layout's input text equals linkScope.b. With no
                // layout, a different text, or a range for which b1_2.c returns null, no shape is
                // set and the layer is left untouched.
                K0.L_2 layout = (K0.L_2) layoutState.getValue();
                K0.g_2 layoutText;
                K0.K_2 layoutInput;
                if (layout != null && (layoutInput = layout.a) != null) {
                    layoutText = layoutInput.a;
                } else {
                    layoutText = null;
                }
                // Clip the layer to the outline of the link's text range.
                h0.k_2 path;
                if (X3.j_2.a(text, layoutText)) {
                    K0.L_2 currentLayout = (K0.L_2) layoutState.getValue();
                    if (currentLayout != null) {
                        K0.q_2 paragraph = currentLayout.b;
                        K0.e_2 clipped = b1_2.c(range, currentLayout);
                        if (clipped != null) {
                            int end = clipped.c;
                            int start = clipped.b;
                            path = currentLayout.i(start, end);
                            g0.c_2 startBox = currentLayout.b(start);
                            int last = end - 1;
                            g0.c_2 endBox = currentLayout.b(last);
                            // left is the smaller of the first and last character boxes' left
                            // edges when both characters share the same paragraph.d value, and 0
                            // otherwise. top always comes from the first character's box.
                            float left = paragraph.d(start) == paragraph.d(last) ? Math.min(endBox.a, startBox.a) : 0.0F;
                            float top = startBox.b;
                            // XOR with 0x8000000080000000 flips the sign bit of both packed
                            // floats, so the matrix translates by minus left and minus top. For
                            // example, left 12 and top 30 move the path by -12 and -30, putting
                            // the range's corner at the origin.
                            long offset = ((long) Float.floatToRawIntBits(left) << 32
                                    | Float.floatToRawIntBits(top) & 0xffffffffL) ^ 0x8000000080000000L;
                            // path.d's Matrix is created once and then reused after reset.
                            // setTranslate replaces its content, so repeated calls do not stack
                            // translations.
                            Matrix matrix = path.d;
                            if (matrix == null) {
                                path.d = new Matrix();
                            } else {
                                matrix.reset();
                            }
                            Matrix translation = path.d;
                            translation.setTranslate(Float.intBitsToFloat((int) (offset >> 32)),
                                    Float.intBitsToFloat((int) (offset & 0xffffffffL)));
                            Path androidPath = path.a;
                            Matrix transform = path.d;
                            androidPath.transform(transform);
                        } else {
                            path = null;
                        }
                    } else {
                        path = null;
                    }
                } else {
                    path = null;
                }
                a1_2 shape = null;
                if (path != null) {
                    shape = new a1_2(path);
                }
                // layer.n receives the shape, and f(true) follows only when a shape exists;
                // otherwise neither is called.
                if (shape != null) {
                    layer.n(shape);
                    layer.f(true);
                }
                return H3.n_2.a;
            }
            case 0: {
                List children = (List) this.captured;
                s0_2 policy = (s0_2) this.extra;
                x0.W_2 scope = (x0.W_2) object;
                // k0_2.k computes the placements from children and policy.a, and a null result
                // places nothing. Each entry is placed at the offset its provider returns, or at
                // 0L when the provider is null.
                ArrayList placements = k0_2.k(children, policy.a);
                if (placements != null) {
                    int size = placements.size();
                    for (int index = 0; index < size; index++) {
                        H3.g_2 entry = (H3.g_2) placements.get(index);
                        x0.X_2 placeable = (x0.X_2) entry.i;
                        W3.a_2 offset = (W3.a_2) entry.j;
                        x0.W_2.i(scope, placeable, offset != null ? ((W0.j_2) offset.b()).a : 0L);
                    }
                }
                return H3.n_2.a;
            }
        }
    }
}
