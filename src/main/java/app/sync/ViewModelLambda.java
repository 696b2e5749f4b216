/*
 * Reacts to values emitted by several flows and turns each into an update on one HomeViewModel,
 * with kind choosing the reaction. Most kinds ignore the emitted value and, once the view model
 * reports loaded, refresh its apps. Kind 1 also recomputes the visible list, kinds 2 and 3 show a
 * Kids status message, and kinds 4 to 6 drive relayout. Every branch finishes synchronously and
 * returns Unit.INSTANCE, so emit never suspends and the continuation is not touched.
 */
package app.sync;

import H3.Pair;
import H3.Unit;
import M3.Continuation;
import X3.Intrinsics;
import app.launcher.IconFactory;
import app.parental.ParentalSettings;
import app.theme.StatusIcon;
import java.util.List;
import java.util.Map;
import k4.FlowCollector;

/**
 * kind is fixed at construction; any value other than 0 to 8 falls to the default branch, which
 * expects a Number.
 */
public final class ViewModelLambda implements FlowCollector {
    public final int kind;
    public final HomeViewModel viewModel;

    public ViewModelLambda(HomeViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        // Each branch casts value to the type its flow emits, so pairing a kind with the wrong
        // flow throws ClassCastException on the first emission.
        switch (this.kind) {
            case 0:
                {
                    Pair pair = (Pair) value;
                    HomeViewModel viewModel = this.viewModel;
                    // Emissions that arrive before isLoaded returns true have no effect here.
                    if (viewModel.isLoaded()) {
                        viewModel.refreshApps();
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    List list = (List) value;
                    HomeViewModel viewModel = this.viewModel;
                    if (viewModel.isLoaded()) {
                        viewModel.refreshApps();
                        // Called after refreshApps and, like it, only once the view model is
                        // loaded.
                        HomeViewModel.refreshVisibleList(viewModel);
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    Pair pair = (Pair) value;
                    // A null pair shows nothing; only a present pair produces a message.
                    if (pair != null) {
                        HomeViewModel viewModel = this.viewModel;
                        // The pair's i component is the format argument for the string resource,
                        // so the shown text is built here rather than by the sender.
                        String string = viewModel.getApplication().getString(2131493097, pair.i);
                        Intrinsics.d("getString(...)", string);
                        viewModel.updateViewMessage(StatusIcon.Kids, string);
                    }
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    Pair pair = (Pair) value;
                    if (pair != null) {
                        HomeViewModel viewModel = this.viewModel;
                        // Unlike kind 2, the i component is already the message text and is shown
                        // as is.
                        String text = (String) pair.i;
                        viewModel.updateViewMessage(StatusIcon.Kids, text);
                    }
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    ((Number) value).intValue();
                    ParentalSettings settings = ParentalSettings.INSTANCE;
                    // Tile width follows the display density; the height keeps a 16:9 ratio.
                    int width = P.M_2.w(Z3.a_2.G((ParentalSettings.getTileMode() == 4 ? 222 : 176) * IconFactory.density), 352, 888);
                    // When the width is unchanged no relayout happens; a loaded view model only
                    // has its visible list refreshed.
                    if (width == IconFactory.tileWidth) {
                        if (this.viewModel.isLoaded()) {
                            HomeViewModel.refreshVisibleList(this.viewModel);
                        }
                    } else {
                        IconFactory.tileWidth = width;
                        // Height comes from the width just stored, using integer division: width
                        // 640 gives 360, and width 500 gives 4500 / 16 = 281.
                        IconFactory.tileHeight = IconFactory.tileWidth * 9 / 16;
                        // Called only after both tile dimensions are written, so relayout sees the
                        // new pair.
                        this.viewModel.relayout();
                    }
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    ((Number) value).longValue();
                    // The emitted long is only unboxed; every emission triggers a relayout,
                    // whether or not the view model is loaded.
                    this.viewModel.relayout();
                    return Unit.INSTANCE;
                }
            case 6:
                {
                    ((Number) value).intValue();
                    this.viewModel.relayout();
                    return Unit.INSTANCE;
                }
            case 7:
                {
                    Map map = (Map) value;
                    // Map contents are not inspected; any emission while loaded just refreshes
                    // apps, as in kinds 0 and 8 and the default.
                    HomeViewModel viewModel = this.viewModel;
                    if (viewModel.isLoaded()) {
                        viewModel.refreshApps();
                    }
                    return Unit.INSTANCE;
                }
            case 8:
                {
                    Map map = (Map) value;
                    HomeViewModel viewModel = this.viewModel;
                    if (viewModel.isLoaded()) {
                        viewModel.refreshApps();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    ((Number) value).intValue();
                    HomeViewModel viewModel = this.viewModel;
                    if (viewModel.isLoaded()) {
                        viewModel.refreshApps();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
