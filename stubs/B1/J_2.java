/*
 * Stand-in for media3's Util under its minified name: a the device description used in log lines,
 * b the empty byte array.
 */
package B1;

public final class J_2 {
    public static final String a = android.os.Build.DEVICE + ", " + android.os.Build.MODEL + ", " + android.os.Build.MANUFACTURER;
    public static final byte[] b = new byte[0];
}
