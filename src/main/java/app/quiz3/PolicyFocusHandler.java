/*
 * Handles four focus events with one class whose variant is fixed at construction. Every call
 * first clears the four request-id holders and then writes one key into selectedRequestId, so the
 * selection is the last value written. Variants 0, 1 and 3 and above expect an AppEntry and store
 * its packageName. Variant 2 expects a String and stores it as is.
 */
package app.quiz3;

import app.launcher.AppEntry;

public final class PolicyFocusHandler extends X3.h_2 implements W3.c_2 {
    public final int variant;
    public final O.a0_2 unlimitedAppRequestId;
    public final O.a0_2 folderRequestId;
    public final O.a0_2 gatewayAppRequestId;
    public final O.a0_2 studyAppRequestId;
    public final O.a0_2 selectedRequestId;

    public PolicyFocusHandler(O.a0_2 mutableState, O.a0_2 mutableState2, O.a0_2 mutableState3, O.a0_2 mutableState4, O.a0_2 mutableState5, int i) {
        // The variant picks the name passed up: 1 gives unlimitedAppFocused, 2 folderFocused, 3
        // gatewayAppFocused, and any other value, 0 included, studyAppFocused. Only the variant 2
        // descriptor takes a String, matching the cast in a.
        super(1, X3.i_2.class, i == 1 ? "unlimitedAppFocused" : i == 2 ? "folderFocused" : i == 3 ? "gatewayAppFocused" : "studyAppFocused", i == 1 ? "PolicyLockScreen$unlimitedAppFocused(Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Lapp/sampleapp/client/apps/AppEntry;)V" : i == 2 ? "PolicyLockScreen$folderFocused(Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Ljava/lang/String;)V" : i == 3 ? "PolicyLockScreen$gatewayAppFocused(Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Lapp/sampleapp/client/apps/AppEntry;)V" : "PolicyLockScreen$studyAppFocused(Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Lapp/sampleapp/client/apps/AppEntry;)V", 0);
        this.variant = i;
        this.unlimitedAppRequestId = mutableState;
        this.folderRequestId = mutableState2;
        this.gatewayAppRequestId = mutableState3;
        this.studyAppRequestId = mutableState4;
        this.selectedRequestId = mutableState5;
    }

    @Override
    public final Object a(Object obj) {
        // Variants 0 and 1 and the default branch run the same steps. Variant 3 lands in default
        // because there is no case 3.
        switch (this.variant) {
            case 0:
                {
                    // The cast fails with ClassCastException for anything but an AppEntry. A null
                    // entry fails when packageName is read, after the four holders have already
                    // been cleared.
                    AppEntry appEntry = (AppEntry) obj;
                    // Clearing comes before the write, so selectedRequestId ends with the new key
                    // even if it is one of the four holders cleared here.
                    this.unlimitedAppRequestId.setValue(null);
                    this.folderRequestId.setValue(null);
                    this.gatewayAppRequestId.setValue(null);
                    this.studyAppRequestId.setValue(null);
                    String packageName = appEntry.packageName;
                    this.selectedRequestId.setValue(packageName);
                    H3.g_2[] fields = {new H3.g_2("package", packageName)};
                    int level = logging.Defaults.level;
                    return H3.n_2.a;
                }
            case 1:
                {
                    AppEntry appEntry2 = (AppEntry) obj;
                    this.unlimitedAppRequestId.setValue(null);
                    this.folderRequestId.setValue(null);
                    this.gatewayAppRequestId.setValue(null);
                    this.studyAppRequestId.setValue(null);
                    String packageName = appEntry2.packageName;
                    this.selectedRequestId.setValue(packageName);
                    H3.g_2[] fields = {new H3.g_2("package", packageName)};
                    int level = logging.Defaults.level;
                    return H3.n_2.a;
                }
            case 2:
                {
                    // A folder is identified by a plain String, so no packageName is read and a
                    // null value is stored as is.
                    String str = (String) obj;
                    this.unlimitedAppRequestId.setValue(null);
                    this.folderRequestId.setValue(null);
                    this.gatewayAppRequestId.setValue(null);
                    this.studyAppRequestId.setValue(null);
                    this.selectedRequestId.setValue(str);
                    H3.g_2[] fields = {new H3.g_2("folder", str)};
                    int level = logging.Defaults.level;
                    return H3.n_2.a;
                }
            default:
                {
                    // Reached by variant 3, named gatewayAppFocused, and by any variant above it,
                    // named studyAppFocused by the constructor.
                    AppEntry appEntry3 = (AppEntry) obj;
                    this.unlimitedAppRequestId.setValue(null);
                    this.folderRequestId.setValue(null);
                    this.gatewayAppRequestId.setValue(null);
                    this.studyAppRequestId.setValue(null);
                    String packageName = appEntry3.packageName;
                    this.selectedRequestId.setValue(packageName);
                    H3.g_2[] fields = {new H3.g_2("package", packageName)};
                    int level = logging.Defaults.level;
                    return H3.n_2.a;
                }
        }
    }
}
