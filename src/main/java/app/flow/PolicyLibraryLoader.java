/*
 * Base of the hosted preload-index parse results (Ok with the index, Rejected with a code), built
 * with a variant number.
 */
package app.flow;

public abstract class PolicyLibraryLoader {
    public final int variant;

    public PolicyLibraryLoader(int variant) {
        this.variant = variant;
    }
}
