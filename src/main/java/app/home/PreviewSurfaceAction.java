/*
 * Single-argument callback whose kind picks one of two jobs for a video surface. Kinds 1 and 2
 * build a new SurfaceHost from a Context, attach a SurfaceCallback, hand its SurfaceView to the
 * host's V method and return the view. Kind 0 and any other kind take an existing SurfaceHost and
 * hand its SurfaceView to the host's o method.
 */
package app.home;

import android.content.Context;
import android.view.SurfaceView;

import app.backdrop.SurfaceHost;

public final class PreviewSurfaceAction implements W3.c_2 {
    public final int kind;
    public final H1.t_2 host;

    /**
     * The player comes first and the kind second, the reverse of the field order.
     */
    public PreviewSurfaceAction(H1.t_2 player, int i) {
        this.kind = i;
        this.host = player;
    }

    @Override
    public final Object a(Object obj) {
        switch (this.kind) {
            case 0: {
                SurfaceHost view = (SurfaceHost) obj;
                X3.j_2.e("it", view);
                SurfaceView surface = view.getSurface();
                ((H1.H_2) this.host).o(surface);
                break;
            }
            case 1: {
                Context context = (Context) obj;
                X3.j_2.e("ctx", context);
                SurfaceHost view = new SurfaceHost(context);
                // The callback is added before the surface reaches the host; kind 2 differs only
                // by passing 1 to SurfaceCallback instead of 0.
                view.getSurface().getHolder().addCallback(new SurfaceCallback(0));
                SurfaceView surface2 = view.getSurface();
                ((H1.H_2) this.host).V(surface2);
                return view;
            }
            case 2: {
                Context context = (Context) obj;
                X3.j_2.e("ctx", context);
                SurfaceHost view = new SurfaceHost(context);
                view.getSurface().getHolder().addCallback(new SurfaceCallback(1));
                SurfaceView surface3 = view.getSurface();
                ((H1.H_2) this.host).V(surface3);
                return view;
            }
            default: {
                SurfaceHost view = (SurfaceHost) obj;
                X3.j_2.e("it", view);
                SurfaceView surface4 = view.getSurface();
                ((H1.H_2) this.host).o(surface4);
                break;
            }
        }
        return H3.n_2.a;
    }
}
