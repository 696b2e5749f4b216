/*
 * Stand-in for media3's TimestampSearchResult under its minified name: a the kind (0 found, -1
 * target is earlier, -2 later, -3 nothing found), b the timestamp seen, c its byte position.
 */
package V1;

public final class h_2 {
    public int a;
    public long b;
    public long c;
}
