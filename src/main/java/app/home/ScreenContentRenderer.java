/*
 * Calls ClockWidgetKt.drawScrollPanel again with a fixed set of arguments captured at
 * construction. The constructor stores five images, bounds, seven providers, a size, text, two
 * flags and three integers. f() takes a composer and an integer, ignores the integer, and forwards
 * every stored value unchanged except the change masks, which first go through O.b_2.I. Every call
 * returns H3.n_2.a.
 */
package app.home;

public final class ScreenContentRenderer implements W3.e_2 {
    public final h0.g_2 firstImage;
    public final h0.g_2 secondImage;
    public final g0.c_2 bounds;
    public final W3.a_2 firstProvider;
    public final float size;
    public final W3.a_2 secondProvider;
    public final boolean firstFlag;
    public final W3.a_2 thirdProvider;
    public final W3.a_2 fourthProvider;
    public final h0.g_2 thirdImage;
    public final h0.g_2 fourthImage;
    public final W3.a_2 fifthProvider;
    public final W3.a_2 sixthProvider;
    public final W3.a_2 seventhProvider;
    public final String text;
    public final boolean secondFlag;
    public final h0.g_2 fifthImage;
    /**
     * changed, changed1 and defaults become the last three arguments of drawScrollPanel. Of the
     * three, only changed is altered, by setting its lowest bit in f().
     */
    public final int changed;
    public final int changed1;
    public final int defaults;

    public ScreenContentRenderer(h0.g_2 firstImage, h0.g_2 secondImage, g0.c_2 bounds, W3.a_2 firstProvider, float size, W3.a_2 secondProvider, boolean firstFlag, W3.a_2 thirdProvider, W3.a_2 fourthProvider, h0.g_2 thirdImage, h0.g_2 fourthImage, W3.a_2 fifthProvider, W3.a_2 sixthProvider, W3.a_2 seventhProvider, String text, boolean secondFlag, h0.g_2 fifthImage, int changed, int changed1, int defaults) {
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.bounds = bounds;
        this.firstProvider = firstProvider;
        this.size = size;
        this.secondProvider = secondProvider;
        this.firstFlag = firstFlag;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
        this.thirdImage = thirdImage;
        this.fourthImage = fourthImage;
        this.fifthProvider = fifthProvider;
        this.sixthProvider = sixthProvider;
        this.seventhProvider = seventhProvider;
        this.text = text;
        this.secondFlag = secondFlag;
        this.fifthImage = fifthImage;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        O.s_2 composer = (O.s_2) obj;
        ((Integer) obj2).intValue();
        // Arguments are positional, and many neighbours share a type, so a swapped pair would
        // still compile; the order must follow drawScrollPanel's parameter list. As an example of
        // the mask handling, changed = 6 is passed as 6 | 1 = 7 before O.b_2.I.
        ClockWidgetKt.drawScrollPanel(this.firstImage, this.secondImage, this.bounds, this.firstProvider, this.size, this.secondProvider, this.firstFlag, this.thirdProvider, this.fourthProvider, this.thirdImage, this.fourthImage, this.fifthProvider, this.sixthProvider, this.seventhProvider, this.text, this.secondFlag, this.fifthImage, composer, O.b_2.I(this.changed | 1), O.b_2.I(this.changed1), this.defaults);
        return H3.n_2.a;
    }
}
