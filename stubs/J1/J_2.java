/*
 * Stand-in for media3's MediaCodecVideoRenderer under its minified name: Q0 is its event
 * dispatcher.
 */
package J1;

public class J_2 {
    public k_2 Q0;
}
