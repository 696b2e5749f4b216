/*
 * Stand-in for Compose's LinkAnnotation.Url under its minified name: a is the url, b its styles.
 */
package K0;

public final class m_2 extends n_2 {
    public final String a;
    public final M_2 b;

    public m_2(String url, M_2 styles) {
        this.a = url;
        this.b = styles;
    }

    @Override
    public M_2 a() {
        return b;
    }
}
