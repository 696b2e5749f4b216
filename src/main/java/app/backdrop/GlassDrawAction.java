/*
 * Combines three lambdas in one class. The constructor used fixes kind, and the untyped $text and
 * $visible fields hold different types for each kind, so each branch of a() casts them back. Kind
 * 0 fills a semantics receiver, and kind 1 draws content either clipped or through the GraphicsLayer
 * (app.layer). Kind 2 inserts a library film as a media item after player.t().
 */
package app.backdrop;

import H1.H_2;

import O.a0_2;

import android.os.Build;

import app.drag.child.ParentResolver;

import app.storage.CacheProvider;
import app.wallpaper.FilmPlayers;

import app.layer.GraphicsLayer;

import app.drag.child.LockDockInsets;

import wallpaper.AerialQuality;

import remote.FilmEntry;

import z0.J_2;

public final class GlassDrawAction implements W3.c_2 {
    public final Object $text;
    public final Object $visible;
    public final boolean isEnabled;
    public final int kind;

    public GlassDrawAction(String str, boolean z, a0_2 mutableState) {
        this.kind = 0;
        this.$text = str;
        this.isEnabled = z;
        this.$visible = mutableState;
    }

    public GlassDrawAction(boolean z, GraphicsLayer layer, a0_2 mutableState) {
        this.kind = 1;
        this.isEnabled = z;
        this.$text = layer;
        this.$visible = mutableState;
    }

    public GlassDrawAction(H_2 player, AerialQuality source, boolean z) {
        this.kind = 2;
        this.$text = player;
        this.$visible = source;
        this.isEnabled = z;
    }

    @Override
    public final Object a(Object obj) {
        switch (this.kind) {
            case 0: {
                H0.j_2 $this$semantics = (H0.j_2) obj;
                X3.j_2.e("$this$semantics", $this$semantics);
                H0.v_2.c($this$semantics, 0);
                // A null text adds no entry, and a disabled action also sets H0.t_2.i to the unit
                // value.
                String str = (String) this.$text;
                if (str != null) {
                    H0.v_2.b($this$semantics, str);
                }
                if (!this.isEnabled) {
                    $this$semantics.e(H0.t_2.i, H3.n_2.a);
                }
                $this$semantics.e(H0.i_2.b, new H0.a_2(null, new C.w_2(5, (a0_2) this.$visible)));
                return H3.n_2.a;
            }
            case 1: {
                J_2 $this$drawWithContent = (J_2) obj;
                X3.j_2.e("$this$drawWithContent", $this$drawWithContent);
                // The layer path runs only when enabled and on API 24 or later. Every other case
                // draws the content directly, clipped when the state held in $visible is true.
                if (!this.isEnabled || Build.VERSION.SDK_INT < 24) {
                    if (((Boolean) ((a0_2) this.$visible).getValue()).booleanValue()) {
                        // Clip the content above the bottom inset.
                        j0.b_2 canvasScope = $this$drawWithContent.i;
                        float clipHeight = Float.intBitsToFloat((int) (canvasScope.j.C() & 4294967295L)) - $this$drawWithContent.B(LockDockInsets.bottom);
                        float clipWidth = Float.intBitsToFloat((int) ($this$drawWithContent.d() >> 32));
                        // clipRect(0, 0, width, height - inset) { drawContent() } on the scope's canvas
                        h0.r canvas = canvasScope.w();
                        canvas.m();
                        try {
                            canvas.e(0.0f, 0.0f, clipWidth, clipHeight, 1);
                            $this$drawWithContent.a();
                        } finally {
                            canvas.i();
                        }
                    } else {
                        $this$drawWithContent.a();
                    }
                } else {
                    long size = $this$drawWithContent.d();
                    // The size floats are truncated to ints and repacked with width high and
                    // height low; 100.7 by 50.2 becomes 100 by 50.
                    long width = 4294967295L & ((long) ((int) Float.intBitsToFloat((int) (size >> 32))));
                    // The layer records the content (drawContent) at that size, then is drawn here.
                    ((GraphicsLayer) this.$text).record($this$drawWithContent, $this$drawWithContent.getLayoutDirection(), (((long) ((int) Float.intBitsToFloat((int) (size & 4294967295L)))) & 4294967295L) | (width << 32),
                            new app.garden.funcs.Function1() {
                                @Override
                                public Object invoke(Object layerScope) {
                                    $this$drawWithContent.a();
                                    return H3.n_2.a;
                                }
                            });
                    ParentResolver.drawLayer($this$drawWithContent, this.$text);
                }
                return H3.n_2.a;
            }
            default: {
                H_2 player = (H_2) this.$text;
                AerialQuality source = (AerialQuality) this.$visible;
                FilmEntry film = (FilmEntry) obj;
                X3.j_2.e("film", film);
                // The new item goes one past player.t(). player.i then receives the position after
                // a fresh t() read, with 0L and false.
                int index = player.t() + 1;
                // Library films are stored in one form: source picks nothing among them.
                player.a(index, FilmPlayers.mediaSource(film, CacheProvider.cacheFor(player.context), this.isEnabled));
                player.i(player.t() + 1, 0L, false);
                // player.G() is called only when player.z() returns 1.
                if (player.z() == 1) {
                    player.G();
                }
                return H3.n_2.a;
            }
        }
    }
}
