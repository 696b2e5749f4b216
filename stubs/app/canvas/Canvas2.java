/*
 * Stand-in for a DrawScope's draw context under the invented name the home tiles use, as the
 * inlined clipPath { } reads it: save returns the size to restore, getDrawContext's begin and end
 * save and restore the Android Canvas, and its drawPath clips to the path; holder leads back to
 * this context.
 */
package app.canvas;

import android.graphics.Canvas;

public final class Canvas2 {
    public final Canvas canvas;
    public final long size;
    public final app.graphics.CanvasHolder holder;
    private final Ops ops = new Ops();

    public Canvas2(Canvas canvas, long size) {
        this.canvas = canvas;
        this.size = size;
        this.holder = new app.graphics.CanvasHolder(this);
    }

    /** the draw size, put back by restore */
    public long save() {
        return size;
    }

    /** the size is fixed in the stand-in, so there is nothing to put back */
    public void restore(long savedSize) {
    }

    public Ops getDrawContext() {
        return ops;
    }

    public final class Ops {
        public void begin() {
            canvas.save();
        }

        public void end() {
            canvas.restore();
        }

        /** clipPath */
        public void drawPath(app.graphics.Path2 path) {
            canvas.clipPath(path.a);
        }
    }
}
