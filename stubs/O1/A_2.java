/*
 * Stand-in for media3's MediaPeriodId under its minified name: a is the period's uid; b tells an
 * ad period.
 */
package O1;

public class A_2 {
    public final Object a;
    public final boolean ad;

    public A_2(Object a, boolean ad) {
        this.a = a;
        this.ad = ad;
    }

    public boolean b() {
        return ad;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof A_2 && java.util.Objects.equals(a, ((A_2) other).a) && ad == ((A_2) other).ad;
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(a) * 31 + (ad ? 1 : 0);
    }
}
