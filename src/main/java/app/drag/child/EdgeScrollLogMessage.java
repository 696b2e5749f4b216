/*
 * Builds one of two edge scroll log lines, chosen by which constructor was used. The one taking
 * the ItemState first sets mode 0, the clamp message, and the one taking density first sets mode
 * 1, the applied message. Distances pass through density.o0 and W0.f_2.c and are labelled dp. The
 * scroll value is read from the ItemState when b() runs.
 */
package app.drag.child;

public final class EdgeScrollLogMessage implements W3.a_2 {
    public final int scrollMode;
    public final W0.c_2 density;
    public final ItemState layoutState;
    public final float maxScroll;
    public final float dir;
    public final float centre;

    public EdgeScrollLogMessage(W0.c_2 density, ItemState layoutState, float maxScroll, float dir, float centre) {
        this.scrollMode = 1;
        this.density = density;
        this.layoutState = layoutState;
        this.maxScroll = maxScroll;
        this.dir = dir;
        this.centre = centre;
    }

    @Override
    public final Object b() {
        switch (this.scrollMode) {
            case 0: {
                Object scrollValue = this.layoutState.scroll.e();
                String centreText = W0.f_2.c(this.density.o0(this.centre));
                return "child edge clamp scroll=" + scrollValue + " maxScroll=" + this.maxScroll + " dir=" + this.dir + " centre=" + centreText + "dp";
            }
            default: {
                W0.c_2 density = this.density;
                String appliedText = W0.f_2.c(density.o0(this.dir));
                Object scrollValue = this.layoutState.scroll.e();
                String centreText = W0.f_2.c(density.o0(this.centre));
                // In mode 1 the value stored in dir is printed as the applied distance, and the
                // value stored in maxScroll appears after dir=.
                return "child edge scroll applied=" + appliedText + "dp scroll=" + scrollValue + " dir=" + this.maxScroll + " centre=" + centreText + "dp";
            }
        }
    }

    public EdgeScrollLogMessage(ItemState layoutState, float maxScroll, float dir, W0.c_2 density, float centre) {
        this.scrollMode = 0;
        this.layoutState = layoutState;
        this.maxScroll = maxScroll;
        this.dir = dir;
        this.density = density;
        this.centre = centre;
    }
}
