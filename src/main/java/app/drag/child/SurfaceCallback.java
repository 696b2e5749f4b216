/*
 * Counts surface lifecycle events into a shared int state. Creation and destruction both add 1, so
 * the value only grows and signals that something changed, not whether a surface currently exists.
 */
package app.drag.child;

import android.view.SurfaceHolder;

import app.support.ComposeRuntime;

/**
 * Bumps [surfaceState] whenever the surface is created or destroyed.
 */
public final class SurfaceCallback implements android.view.SurfaceHolder.Callback {
    public final app.runtime.MutableIntState surfaceState;

    public SurfaceCallback(app.runtime.MutableIntState surfaceState) {
        this.surfaceState = surfaceState;
    }

    /**
     * Size and format changes leave the counter alone.
     */
    @Override
    public final void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        X3.j_2.e("holder", holder);
    }

    @Override
    public final void surfaceCreated(SurfaceHolder holder) {
        X3.j_2.e("holder", holder);
        ComposeRuntime.addInt(this.surfaceState, 1);
    }

    @Override
    public final void surfaceDestroyed(SurfaceHolder holder) {
        X3.j_2.e("holder", holder);
        ComposeRuntime.addInt(this.surfaceState, 1);
    }
}
