/*
 * Handles the end of a drag that started inside a folder on the home grid. f() gets the dragged
 * AppEntry and whether it moved, and acts only when that entry is the current draggedPackage and a
 * source folder is set. A release without movement clears the drag state and may open an
 * AppMenuItem for the app. A moved release with merging enabled puts the app back, launches
 * MergeIntoFolderTask for a merge cell, or launches MoveOutOfFolderTask for a drop cell; every
 * other case goes to restoreDrag.
 */
package app.home;

import app.diagnostics.Logger2;
import app.launcher.AppEntry;
import app.layout.HitTesting;
import app.kids.KidsModeState;
import app.sync.AppMenuItem;
import app.sync.HomeViewModel;
import app.text.BuilderHelpers;
import j$.util.concurrent.ConcurrentHashMap;
import java.util.Iterator;
import java.util.List;

public final class FolderEndDropHandler implements W3.e_2 {
    public final m.c_2 scroll;
    public final O.E_2 exitState;
    public final HomeViewModel viewModel;
    public final O.E_2 mergeEnabled;
    /**
     * Grid entries in cell order. A folder cell is an entry whose packageName is "folder:"
     * followed by the folder name, and list indices are the cell indices given to cellPosition.
     */
    public final List apps;
    public final W0.c_2 density;
    public final float itemWidth;
    public final float hitHeight;
    /**
     * itemWidth and itemHeight locate the dragged item's centre, while itemWidth with hitHeight
     * sizes the hit test against the folder cell.
     */
    public final float itemHeight;
    public final h4.x_2 scope;
    public final GridLayoutMetrics grid;
    public final int columns;
    public final boolean reversed;
    public final O.a0_2 draggedPackage;
    public final O.a0_2 sourceFolder;
    public final O.a0_2 draggingState;
    public final O.a0_2 dragPosition;
    public final O.a0_2 fingerOffset;
    public final O.a0_2 hoverIndex;
    public final O.a0_2 pendingTarget;
    public final O.a0_2 dropIndexState;
    public final O.a0_2 exitingPackage;
    public final O.a0_2 dragBounds;
    public final O.Q0_2 derivedState;

    public FolderEndDropHandler(m.c_2 scroll, O.E_2 exitState, HomeViewModel viewModel, O.E_2 mergeEnabled, List apps, W0.c_2 density, float itemWidth, float hitHeight, float itemHeight, h4.x_2 scope, GridLayoutMetrics grid, int columns, boolean reversed, O.a0_2 draggedPackage, O.a0_2 sourceFolder, O.a0_2 draggingState, O.a0_2 dragPosition, O.a0_2 fingerOffset, O.a0_2 hoverIndex, O.a0_2 pendingTarget, O.a0_2 dropIndexState, O.a0_2 exitingPackage, O.a0_2 dragBounds, O.Q0_2 derivedState) {
        this.scroll = scroll;
        this.exitState = exitState;
        this.viewModel = viewModel;
        this.mergeEnabled = mergeEnabled;
        this.apps = apps;
        this.density = density;
        this.itemWidth = itemWidth;
        this.hitHeight = hitHeight;
        this.itemHeight = itemHeight;
        this.scope = scope;
        this.grid = grid;
        this.columns = columns;
        this.reversed = reversed;
        this.draggedPackage = draggedPackage;
        this.sourceFolder = sourceFolder;
        this.draggingState = draggingState;
        this.dragPosition = dragPosition;
        this.fingerOffset = fingerOffset;
        this.hoverIndex = hoverIndex;
        this.pendingTarget = pendingTarget;
        this.dropIndexState = dropIndexState;
        this.exitingPackage = exitingPackage;
        this.dragBounds = dragBounds;
        this.derivedState = derivedState;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        AppEntry appEntry = (AppEntry) obj;
        boolean booleanValue = ((Boolean) obj2).booleanValue();
        X3.j_2.e("app", appEntry);
        String str = appEntry.packageName;
        // -1 is the cleared value written to hoverIndex on both the tap path and the merge path.
        Integer num = -1;
        O.a0_2 draggedPackage = this.draggedPackage;
        // A call for any other package, or with a null source folder, returns H3.n_2.a without
        // changing any state.
        if (X3.j_2.a((String) draggedPackage.getValue(), str)) {
            O.a0_2 sourceFolder = this.sourceFolder;
            String folder = (String) sourceFolder.getValue();
            if (folder != null) {
                Boolean bool = Boolean.FALSE;
                // draggingState becomes false before the branches, so every path below runs with
                // dragging already ended.
                this.draggingState.setValue(bool);
                ConcurrentHashMap entries = Logger2.throttleTimes;
                O.a0_2 dragPosition = this.dragPosition;
                String position = g0.b_2.h(HomeScreenKt.readPosition(dragPosition));
                long dragOffset = ((g0.b_2) dragPosition.getValue()).a;
                O.a0_2 fingerOffset = this.fingerOffset;
                // finger combines the drag position with the finger offset through g0.b_2.f, the
                // same call that yields fingerPosition below.
                String finger = g0.b_2.h(g0.b_2.f(dragOffset, HomeScreenKt.readOffset(fingerOffset)));
                m.c_2 scroll = this.scroll;
                // The scroll and exit values are read only for the log line.
                Object scrollValue = scroll.e();
                O.E_2 exitState = this.exitState;
                Object exitValue = exitState.getValue();
                StringBuilder builder = new StringBuilder("home folder end pkg=");
                builder.append(str);
                builder.append(" moved=");
                builder.append(booleanValue);
                builder.append(" folder=");
                BuilderHelpers.appendAll(builder, folder, " pos=", position, " finger=");
                Logger2.log(builder.append(finger).append(" scroll=").append(scrollValue).append(" exit=").append(exitValue).toString());
                HomeViewModel viewModel = this.viewModel;
                O.a0_2 hoverIndex = this.hoverIndex;
                O.a0_2 pendingTarget = this.pendingTarget;
                O.a0_2 dropIndexState = this.dropIndexState;
                O.a0_2 dragBounds = this.dragBounds;
                // A release without movement clears draggedPackage, hoverIndex, sourceFolder,
                // pendingTarget and the drop index first, so any menu opens with no drag in
                // progress.
                if (!booleanValue) {
                    draggedPackage.setValue(null);
                    hoverIndex.setValue(num);
                    sourceFolder.setValue(null);
                    pendingTarget.setValue(null);
                    HomeScreenKt.setIndex(-1, dropIndexState);
                    // The menu opens only when kids mode is off and the view model is not
                    // busy; otherwise the drag is just cleared.
                    if (!KidsModeState.isActive() && !viewModel.isBusy()) {
                        this.exitingPackage.setValue(str);
                        g0.c_2 bounds;
                        // A null dragBounds falls back to g0.c_2.e, and the folder name travels
                        // with the menu item.
                        AppMenuItem menuItem = new AppMenuItem(str, (bounds = (g0.c_2) dragBounds.getValue()) == null ? g0.c_2.e : bounds, folder);
                        viewModel.unlockPrompt.setValue(menuItem);
                    }
                } else {
                    O.E_2 mergeEnabled = this.mergeEnabled;
                    // When merging is disabled, a moved release always reaches restoreDrag in the
                    // final else branch.
                    boolean merge = ((Boolean) mergeEnabled.getValue()).booleanValue();
                    h4.x_2 scope = this.scope;
                    O.Q0_2 derivedState = this.derivedState;
                    if (merge) {
                        // fingerPosition is the point used both for the source-folder hit test and
                        // for the drop index.
                        long fingerPosition = g0.b_2.f(((g0.b_2) dragPosition.getValue()).a, ((g0.b_2) fingerOffset.getValue()).a);
                        List apps = this.apps;
                        Iterator iterator = apps.iterator();
                        // Linear search for the source folder's own cell. folderIndex ends at the
                        // first entry named "folder:" + folder, or at -1 when no entry matches.
                        int folderIndex = 0;
                        while (true) {
                            if (!iterator.hasNext()) {
                                folderIndex = -1;
                                break;
                            }
                            if (X3.j_2.a(((AppEntry) iterator.next()).packageName, "folder:".concat(folder))) {
                                break;
                            }
                            folderIndex++;
                        }
                        float hitPaddingDp = HitTesting.hitPadding;
                        W0.c_2 density = this.density;
                        // The padding goes through density.B once and is reused by both contains
                        // tests.
                        float hitPadding = density.B(hitPaddingDp);
                        float itemWidth = this.itemWidth;
                        float itemHeight = this.itemHeight;
                        GridLayoutMetrics grid = this.grid;
                        int columns = this.columns;
                        boolean reversed = this.reversed;
                        l2: {
                            // With folderIndex = -1 this block is skipped and the release goes
                            // straight to merge handling.
                            if (folderIndex >= 0 && folderIndex < apps.size()) {
                                long folderPosition = HomeScreenKt.cellPosition(columns, grid, reversed, density, folderIndex);
                                float hitHeight = this.hitHeight;
                                // The first test checks the finger point against the folder cell
                                // at cellPosition(folderIndex).
                                if (!HitTesting.contains(fingerPosition, folderPosition, itemWidth, hitHeight, hitPadding)) {
                                    // Retry the hit test with the centre of the dragged item
                                    float centerX = itemWidth / 2.0F + Float.intBitsToFloat((int) (((g0.b_2) dragPosition.getValue()).a >> 32));
                                    // x comes from the high 32 bits of the packed drag position
                                    // and y from the low 32 bits. For example, a position of (100,
                                    // 40) with a 64×80 item gives a centre of (132, 80).
                                    float centerY = itemHeight / 2.0F
                                            + Float.intBitsToFloat((int) (((g0.b_2) dragPosition.getValue()).a & 0xffffffffL));
                                    // The centre is packed back the same way, x into the high bits
                                    // and y masked into the low bits, before the second contains
                                    // test.
                                    if (!HitTesting.contains((long) Float.floatToRawIntBits(centerX) << 32
                                            | Float.floatToRawIntBits(centerY) & 0xffffffffL, HomeScreenKt.cellPosition(columns, grid, reversed, density, folderIndex), itemWidth,
                                            hitHeight, hitPadding)) {
                                        // If both tests miss, control leaves the labeled block,
                                        // because the release was not over the source folder.
                                        break l2;
                                    }
                                }
                                // Released over the source folder: put the app back
                                HomeScreenKt.restoreDrag(scroll, exitState, scope, draggedPackage, dragPosition, fingerOffset, dragBounds, derivedState, hoverIndex, sourceFolder, dropIndexState, pendingTarget, str);
                                // Returning here skips the merge search, so a drop on the folder's
                                // own cell never logs a merge index.
                                return H3.n_2.a;
                            }
                        }
                        // The two numeric arguments are passed through as given. An index inside
                        // 0..apps.size()-1 selects that entry as the merge target; any other value
                        // means no merge.
                        int mergeIndex = HomeScreenKt.findMergeIndex(apps, mergeEnabled, itemWidth, itemHeight, grid, columns, reversed, density, draggedPackage, hoverIndex, sourceFolder, dragPosition, 0.45F, 1.08F);
                        // The drag position is read before hoverIndex is cleared. Either task
                        // receives it together with the target cell's position.
                        long startPosition = ((g0.b_2) dragPosition.getValue()).a;
                        hoverIndex.setValue(num);
                        ConcurrentHashMap logEntries = Logger2.throttleTimes;
                        Logger2.log("home folder end merge=" + mergeIndex + " finger=" + g0.b_2.h(fingerPosition));
                        // A valid merge index takes precedence over a plain drop. For example,
                        // merge=3 with ten apps launches MergeIntoFolderTask for apps[3].
                        if (mergeIndex >= 0 && mergeIndex < apps.size()) {
                            String targetPackage = ((AppEntry) apps.get(mergeIndex)).packageName;
                            long targetPosition = HomeScreenKt.cellPosition(columns, grid, reversed, density, mergeIndex);
                            // On this path only hoverIndex is reset here. draggedPackage,
                            // pendingTarget, sourceFolder and the drop-index state are handed to
                            // the task unchanged.
                            h4.z_2.t(scope, null, new MergeIntoFolderTask(viewModel, str, targetPackage, startPosition, targetPosition, dragPosition, dropIndexState, draggedPackage, pendingTarget, sourceFolder, null), 3);
                        } else {
                            // dropIndex is given !reversed, the opposite of the flag given to
                            // cellPosition.
                            int dropIndex = HomeScreenKt.dropIndex(grid, fingerPosition, columns, !reversed, density);
                            Logger2.log("home folder drop pkg=" + str + " to=" + dropIndex);
                            // Moving out is refused when the index is out of range or names the
                            // source folder itself. For example, dropIndex = -1 or the folder's
                            // own cell both lead to restoreDrag.
                            if (dropIndex >= 0 && dropIndex < apps.size() && !X3.j_2.a(((AppEntry) apps.get(dropIndex)).packageName, "folder:".concat(folder))) {
                                long targetPosition = HomeScreenKt.cellPosition(columns, grid, reversed, density, dropIndex);
                                h4.z_2.t(scope, null, new MoveOutOfFolderTask(viewModel, str, dropIndex, startPosition, targetPosition, dragPosition, dropIndexState, draggedPackage, pendingTarget, sourceFolder, null), 3);
                            } else {
                                HomeScreenKt.restoreDrag(scroll, exitState, scope, draggedPackage, dragPosition, fingerOffset, dragBounds, derivedState, hoverIndex, sourceFolder, dropIndexState, pendingTarget, str);
                            }
                        }
                    } else {
                        // With merging disabled, every moved release is put back.
                        HomeScreenKt.restoreDrag(scroll, exitState, scope, draggedPackage, dragPosition, fingerOffset, dragBounds, derivedState, hoverIndex, sourceFolder, dropIndexState, pendingTarget, str);
                    }
                }
            }
        }
        return H3.n_2.a;
    }
}
