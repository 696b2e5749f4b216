/*
 * Stand-in for media3's ExtractorOutput under its minified name: p gives the output for one track,
 * f says all tracks are known, o passes the seek map.
 */
package V1;

public interface q_2 {
    H_2 p(int id, int type);

    void f();

    void o(B_2 seekMap);
}
