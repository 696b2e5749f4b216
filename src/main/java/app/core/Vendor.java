/*
 * The phone vendors that phone-vendors.json may hold a profile for, each under the id the file
 * uses; GENERIC is the fallback profile that matches no device by name.
 */
package app.core;

import java.util.Arrays;
import java.util.List;

public enum Vendor {
    XIAOMI("xiaomi"),
    HUAWEI("huawei"),
    HONOR("honor"),
    OPPO("oppo"),
    ONEPLUS("oneplus"),
    VIVO("vivo"),
    SAMSUNG("samsung"),
    LENOVO("lenovo"),
    GENERIC("generic");

    public static final Companion Companion = new Companion();
    public static final List ENTRIES = Arrays.asList(values());

    public final String id;

    Vendor(String id) {
        this.id = id;
    }

    public static final class Companion {
    }
}
