/*
 * Listens to a surface's lifecycle and only logs creation and destruction, naming which of two
 * surfaces it is; size changes are ignored.
 */
package app.home;

import android.view.SurfaceHolder;

import app.diagnostics.Logger;

public final class SurfaceCallback implements SurfaceHolder.Callback {
    /**
     * 0 labels the film surface; any other value labels the local screensaver surface.
     */
    public final int kind;

    public SurfaceCallback(int i) {
        this.kind = i;
    }

    @Override
    public final void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i2, int i3) {
    }

    @Override
    public final void surfaceCreated(SurfaceHolder surfaceHolder) {
        switch (this.kind) {
            case 0:
                Logger.log("film surface created");
                return;
            default:
                Logger.log("local screensaver surface created");
                return;
        }
    }

    @Override
    public final void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        switch (this.kind) {
            case 0:
                Logger.log("film surface destroyed");
                return;
            default:
                Logger.log("local screensaver surface destroyed");
                return;
        }
    }
}
