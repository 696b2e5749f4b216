/*
 * Produces lazily built log strings that describe the home edge scroll. The text is computed only
 * when b() is called, reading the current scroll and converting dp values through the density
 * source at that moment.
 */
package app.home;

public final class EdgeScrollDescriber implements W3.a_2 {
    /**
     * 0 or 1, fixed by the constructor, and it selects the message format in b(). Both
     * constructors assign each field by its parameter name.
     */
    public final int variant;
    public final W0.c_2 centreSource;
    public final m.c_2 scrollSource;
    public final float maxScroll;
    public final float direction;
    public final float centreDp;

    public EdgeScrollDescriber(m.c_2 scrollSource, float maxScroll, float direction, W0.c_2 centreSource, float centreDp) {
        this.variant = 0;
        this.scrollSource = scrollSource;
        this.maxScroll = maxScroll;
        this.direction = direction;
        this.centreSource = centreSource;
        this.centreDp = centreDp;
    }

    @Override
    public final Object b() {
        switch (this.variant) {
            case 0:
                // The scroll value is read at call time, so each call reports the current scroll,
                // not the scroll at construction.
                Object scroll = this.scrollSource.e();
                W0.c_2 density = this.centreSource;
                // centreDp goes through density.o0 and is then formatted by W0.f_2.c before it is
                // appended with a "dp" suffix.
                String value = W0.f_2.c(density.o0(this.centreDp));
                return "home edge clamp scroll=" + scroll + " maxScroll=" + this.maxScroll + " dir=" + this.direction + " centre=" + value + "dp";
            default:
                W0.c_2 density2 = this.centreSource;
                // In this format, "applied" is built from the direction field and "dir" prints
                // maxScroll. Read the labels against these fields, not against the field names.
                String applied = W0.f_2.c(density2.o0(this.direction));
                Object scroll2 = this.scrollSource.e();
                String centre = W0.f_2.c(density2.o0(this.centreDp));
                return "home edge scroll applied=" + applied + "dp scroll=" + scroll2 + " dir=" + this.maxScroll + " centre=" + centre + "dp";
        }
    }

    public EdgeScrollDescriber(W0.c_2 centreSource, m.c_2 scrollSource, float maxScroll, float direction, float centreDp) {
        this.variant = 1;
        this.centreSource = centreSource;
        this.scrollSource = scrollSource;
        this.maxScroll = maxScroll;
        this.direction = direction;
        this.centreDp = centreDp;
    }
}
