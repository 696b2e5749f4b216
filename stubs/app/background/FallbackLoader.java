/*
 * Stand-in for the font resolver's fallback (Compose's PlatformFontFamilyTypefaceAdapter under an
 * invented name): the platform's default typeface at the request's weight and style, used when
 * no font of a list loads.
 */
package app.background;

public final class FallbackLoader {
    public final O0.A_2 typefaces;

    public FallbackLoader(O0.A_2 typefaces) {
        this.typefaces = typefaces;
    }

    public Object a(O0.F_2 request) {
        return typefaces.v(request.b, request.c);
    }
}
