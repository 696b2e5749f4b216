/*
 * View factory that builds the video surface for either a TV input or a player, chosen by kind,
 * and wires the new view into shared state holders.
 */
package app.home;

import android.content.Context;
import android.media.tv.TvView;
import android.view.SurfaceView;

import app.checks.Intrinsics;
import app.garden.funcs.SuspendFunction1;
import app.player.PlayerState;
import app.player.ViewSetter;
import app.drag.child.SurfaceCallback;
import app.runtime.MutableIntState;
import app.runtime.MutableState;

/**
 * Kind 0 makes a TvView that takes no focus itself, and with 393216 (FOCUS_BLOCK_DESCENDANTS) its
 * children cannot take focus either; its callback shares all three states. Any other kind builds a
 * SurfaceView, publishes it through connectedState and registers a SurfaceCallback sharing
 * retryCounter. If videoReadyState already holds a player, cast to PlayerState, the view is handed
 * to it at once. Kinds 2 and 3 (the playback screen's AndroidView) take a player: kind 2 builds a
 * SurfaceView and hands it to the player, kind 3 (its release block) takes the view off the player.
 */
public final class SurfaceViewFactory implements SuspendFunction1 { public final int kind; public final MutableIntState retryCounter; public final MutableState connectedState; public final MutableState videoReadyState; public final H1.t_2 player; @Override public final Object invoke(Object contextArg) { int i = this.kind; if (i == 3) { ((PlayerState) this.player).clearVideoSurfaceView((SurfaceView) contextArg); return H3.n_2.a; } Context context = (Context) contextArg; switch (i) { case 2: { SurfaceView playerView = new SurfaceView(context); ((PlayerState) this.player).setVideoSurfaceView(playerView); return playerView; } case 0: Intrinsics.checkNotNullParameter("context", context); TvView tvView = new TvView(context); tvView.setFocusable(false); tvView.setFocusableInTouchMode(false); tvView.setDescendantFocusability(393216); tvView.setCallback(new TvInputStateCallback(this.connectedState, this.retryCounter, this.videoReadyState)); return tvView; default: Intrinsics.checkNotNullParameter("ctx", context); final SurfaceView surfaceView = new SurfaceView(context); this.connectedState.setValue(surfaceView); surfaceView.getHolder().addCallback(new SurfaceCallback(this.retryCounter)); ViewSetter viewSetter = (ViewSetter) this.videoReadyState.getValue(); if (viewSetter != null) { ((PlayerState) viewSetter).setVideoSurfaceView(surfaceView); } return surfaceView; } } public SurfaceViewFactory(MutableState mutableState, MutableIntState mutableIntState, MutableState mutableState_2, int kind) { this.kind = kind; this.connectedState = mutableState; this.retryCounter = mutableIntState; this.videoReadyState = mutableState_2; this.player = null; } public SurfaceViewFactory(H1.t_2 player, int kind) { this.kind = kind; this.player = player; this.connectedState = null; this.retryCounter = null; this.videoReadyState = null; } }
