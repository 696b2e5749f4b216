/*
 * Each call to b delivers one fixed char to a callback and returns H3.n_2.a.
 */
package app.quiz3;

public final class CharacterCallback implements W3.a_2 {
    public final int zoomEnabled;
    public final W3.c_2 callback;
    public final char value;

    /**
     * The parameters come in the order callback, value, zoomEnabled. zoomEnabled serves only as
     * the switch selector inside b.
     */
    public CharacterCallback(W3.c_2 callback, char value, int zoomEnabled) {
        this.zoomEnabled = zoomEnabled;
        this.callback = callback;
        this.value = value;
    }

    @Override
    public final Object b() {
        // Every case, including default for values outside 0 to 3, boxes value and calls
        // callback.a exactly once. Any int is therefore accepted and gives the same result.
        switch (this.zoomEnabled) {
            case 0:
                {
                    // The char is autoboxed to a Character because callback.a takes an object.
                    Character character = this.value;
                    this.callback.a(character);
                    break;
                }
            case 1:
                {
                    Character character = this.value;
                    this.callback.a(character);
                    break;
                }
            case 2:
                {
                    Character character = this.value;
                    this.callback.a(character);
                    break;
                }
            case 3:
                {
                    Character character = this.value;
                    this.callback.a(character);
                    break;
                }
            default:
                {
                    Character character = this.value;
                    this.callback.a(character);
                    break;
                }
        }
        return H3.n_2.a;
    }
}
