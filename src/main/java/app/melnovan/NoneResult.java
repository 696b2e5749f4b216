/*
 * Stateless singleton result carrying no data; use INSTANCE.
 */
package app.melnovan;


public final class NoneResult {
    public static final NoneResult INSTANCE = new NoneResult();
}
