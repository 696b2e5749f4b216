/*
 * Routes each hardware key event for the quiz and policy screens into the shared Compose states it
 * was built with, and reports whether the event was consumed. Every MutableState is read at event
 * time, so one instance keeps working as the screen recomposes. Keys are refused while playback or
 * recording runs, then buffered or forwarded to keyQueue while ComponentsKt.shouldQueueKey holds.
 * After that each key is classified as a D-pad direction, a confirm key or Back. An active quiz
 * grid takes all of these keys; otherwise Back, Enter and the arrows act on currentRoute, the
 * route list and the highlighted value, and the ComponentsKt helpers make the actual state
 * changes.
 */
package app.quiz3;

import android.content.Context;
import android.view.KeyEvent;

import androidx.compose.runtime.MutableState;

import java.util.List;
import java.util.Map;

import app.policy.PolicyMode;
import app.policy.PolicyRules;
import app.policy.PolicyUiState;
import app.policy.RemotePolicy;
import app.home.PreviewCoordinator;

/**
 * Implements the one-argument callback W3.c_2; the result is a Boolean, where true means the key
 * was consumed and false leaves it unhandled.
 */
public final class QuizKeyHandler implements W3.c_2 {
    /**
     * Receives queued keys: events go to its sink when one is set, and are appended to
     * pendingEvents while sink is null.
     */
    public final PageRecord keyQueue;
    /**
     * Quiz entries; here only their size is read, as the count for grid moves, and the list is
     * handed to selectQuizItem.
     */
    public final List items;
    public final MutableState isPlaying;
    public final MutableState isRecording;
    public final MutableState pendingItem;
    public final MutableState pendingCommand;
    public final MutableState pendingRequest;
    public final MutableState quizActive;
    public final MutableState sessionActive;
    public final MutableState focusState;
    /**
     * Coroutine scope passed to the helpers and used to launch the PreviewCoordinator job that is
     * stored in loadJob.
     */
    public final h4.x_2 scope;
    public final MutableState loadJob;
    public final MutableState pendingAction;
    public final MutableState pendingLaunch;
    /**
     * Non-null while a value is being edited; route navigation with the arrows is blocked then,
     * and Left clears it.
     */
    public final MutableState editKey;
    /**
     * Route that Enter and the arrows dispatch on; arrow moves change it only through
     * ComponentsKt.selectRoute.
     */
    public final MutableState currentRoute;
    /**
     * Key whose value Left and Right adjust when it equals the current KeyRequest's key; Up and
     * Down clear it.
     */
    public final MutableState highlightKey;
    /**
     * RAIL selects railRoutes for Up and Down and changes what Left and Right do.
     */
    public final MutableState navigationStyle;
    public final Map handlers;
    public final f0.s_2 monitor;
    public final MutableState currentIndex;
    public final MutableState durationState;
    public final boolean isRailMode;
    public final MutableState busyState;
    public final MutableState policyState;
    public final MutableState dialogState;
    public final MutableState permissionState;
    /**
     * When true, Back is consumed without calling onBack.
     */
    public final boolean isRoot;
    public final W3.a_2 onBack;
    public final boolean isSettingsMode;
    public final MutableState listState;
    public final MutableState pageState;
    public final boolean isParentView;
    public final RemotePolicy remotePolicy;
    public final MutableState gateState;
    public final MutableState stepState;
    public final MutableState retryState;
    public final MutableState resultState;
    public final MutableState quizState;
    public final Context context;
    public final PolicyRules rules;
    public final boolean quizEnabled;
    public final MutableState cloudState;
    public final MutableState titleState;
    public final MutableState loadingState;
    public final MutableState subtitleState;
    public final MutableState tagState;
    public final MutableState hintState;
    public final MutableState statusState;
    public final MutableState footerState;
    public final MutableState pinState;

    /**
     * Only stores references, and nothing is read until a key arrives, so the caller must pass the
     * same MutableState instances its composables observe for changes made here to show up.
     */
    public QuizKeyHandler(PageRecord keyQueue, List items, MutableState isPlaying, MutableState isRecording,
                          MutableState pendingItem, MutableState pendingCommand, MutableState pendingRequest,
                          MutableState quizActive, MutableState sessionActive, MutableState focusState, h4.x_2 scope,
                          MutableState loadJob, MutableState pendingAction, MutableState pendingLaunch,
                          MutableState editKey, MutableState currentRoute, MutableState highlightKey,
                          MutableState navigationStyle, Map handlers, f0.s_2 monitor, MutableState currentIndex,
                          MutableState durationState, boolean isRailMode, MutableState busyState,
                          MutableState policyState, MutableState dialogState, MutableState permissionState,
                          boolean isRoot, W3.a_2 onBack, boolean isSettingsMode, MutableState listState,
                          MutableState pageState, boolean isParentView, RemotePolicy remotePolicy,
                          MutableState gateState, MutableState stepState, MutableState retryState,
                          MutableState resultState, MutableState quizState, Context context, boolean extraFlag,
                          PolicyRules rules, boolean quizEnabled, MutableState cloudState, MutableState titleState,
                          MutableState extraState, MutableState loadingState, MutableState subtitleState,
                          MutableState tagState, MutableState hintState, MutableState statusState,
                          MutableState footerState, MutableState pinState) {
        this.keyQueue = keyQueue;
        this.items = items;
        this.isPlaying = isPlaying;
        this.isRecording = isRecording;
        this.pendingItem = pendingItem;
        this.pendingCommand = pendingCommand;
        this.pendingRequest = pendingRequest;
        this.quizActive = quizActive;
        this.sessionActive = sessionActive;
        this.focusState = focusState;
        this.scope = scope;
        this.loadJob = loadJob;
        this.pendingAction = pendingAction;
        this.pendingLaunch = pendingLaunch;
        this.editKey = editKey;
        this.currentRoute = currentRoute;
        this.highlightKey = highlightKey;
        this.navigationStyle = navigationStyle;
        this.handlers = handlers;
        this.monitor = monitor;
        this.currentIndex = currentIndex;
        this.durationState = durationState;
        this.isRailMode = isRailMode;
        this.busyState = busyState;
        this.policyState = policyState;
        this.dialogState = dialogState;
        this.permissionState = permissionState;
        this.isRoot = isRoot;
        this.onBack = onBack;
        this.isSettingsMode = isSettingsMode;
        this.listState = listState;
        this.pageState = pageState;
        this.isParentView = isParentView;
        this.remotePolicy = remotePolicy;
        this.gateState = gateState;
        this.stepState = stepState;
        this.retryState = retryState;
        this.resultState = resultState;
        this.quizState = quizState;
        this.context = context;
        this.rules = rules;
        this.quizEnabled = quizEnabled;
        this.cloudState = cloudState;
        this.titleState = titleState;
        this.loadingState = loadingState;
        this.subtitleState = subtitleState;
        this.tagState = tagState;
        this.hintState = hintState;
        this.statusState = statusState;
        this.footerState = footerState;
        this.pinState = pinState;
    }

    /**
     * Handles one key event and returns whether it was consumed. The order matters. The playback
     * and recording checks come first, so no key is queued or acted on during either. Queuing
     * comes before classification, so any key can be buffered, not only navigation keys. Quiz
     * handling, Back, Enter and the arrows then run in that priority.
     */
    @Override
    public final Object a(Object keyEventWrapper) {
        // Unwraps the platform KeyEvent from the r0.b_2 wrapper; any other argument type fails the
        // cast.
        KeyEvent keyEvent = ((r0.b_2) keyEventWrapper).a;
        // Returning false while playback or recording is active leaves the key unhandled, and none
        // of the states below change.
        if (((Boolean) this.isPlaying.getValue()).booleanValue()) {
            return false;
        }
        if (((Boolean) this.isRecording.getValue()).booleanValue()) {
            return false;
        }
        // By this point isPlaying and isRecording are both known to be false when they are passed
        // in.
        if (ComponentsKt.shouldQueueKey(this.pendingItem, this.pendingCommand, this.isRecording,
                this.pendingRequest, this.isPlaying)) {
            // Forward to the attached receiver, or keep the event until one is attached
            KeyEventSink sink = this.keyQueue.sink;
            // Buffered events keep their arrival order in pendingEvents; this handler never drains
            // them itself.
            if (sink == null) {
                this.keyQueue.pendingEvents.add(keyEvent);
            } else {
                sink.onKeyEvent(keyEvent);
            }
            return true;
        }

        // These are the Android KeyEvent codes: 19 to 22 for the D-pad directions and 4 for Back.
        int keyCode = keyEvent.getKeyCode();
        boolean isUp = keyCode == 19;
        boolean isDown = keyCode == 20;
        boolean isLeft = keyCode == 21;
        boolean isRight = keyCode == 22;
        // Five codes count as confirm: D-pad center 23, Enter 66, numpad Enter 160, gamepad A 96
        // and gamepad Select 109.
        boolean isEnter = keyCode == 23 || keyCode == 66 || keyCode == 160 || keyCode == 96 || keyCode == 109;
        boolean isBack = keyCode == 4;

        // Any other key is returned unconsumed, before any state is touched.
        if (!isUp && !isDown && !isLeft && !isRight && !isEnter && !isBack) {
            return false;
        }

        // When r0.c_2.F gives 1 for the event, the key is consumed with no action, ahead of any
        // quiz or route handling.
        if (r0.c_2.F(keyEvent) == 1) {
            return true;
        }

        // While the quiz grid is active, every classified key is consumed inside this block and
        // the route logic below is never reached.
        if (((Boolean) this.quizActive.getValue()).booleanValue()) {
            if (isBack) {
                ComponentsKt.closeQuiz(this.quizActive, this.sessionActive, this.focusState, this.scope,
                                       this.loadJob, this.pendingAction, this.pendingLaunch, this.editKey,
                                       this.currentRoute, this.highlightKey, this.navigationStyle,
                                       this.handlers, this.monitor);
                return true;
            }

            List currentItems = this.items;
            if (isEnter) {
                // Only the initial press selects. Auto-repeat events from a held key have a
                // nonzero repeat count and are swallowed, so holding Enter picks the item once.
                if (keyEvent.getRepeatCount() == 0) {
                    // The index is read first and passed as the item to select, alongside the
                    // currentIndex state itself.
                    int index = ComponentsKt.readIndex(this.currentIndex);
                    ComponentsKt.selectQuizItem(currentItems, this.currentIndex, this.focusState, this.sessionActive,
                                   this.durationState, this.isRailMode, this.busyState, this.policyState,
                                   this.scope, this.dialogState, this.permissionState, this.loadJob,
                                   this.pendingAction, this.pendingLaunch, this.editKey, this.currentRoute,
                                   this.highlightKey, this.navigationStyle, this.handlers, this.monitor, index);
                }
                return true;
            }
            // Arrows move inside the grid by a (column, row) delta with items.size() as the count:
            // Up passes (0, -1), Down (0, 1), Left (-1, 0) and Right (1, 0), and the result of
            // moveGridIndex replaces currentIndex.
            if (isUp) {
                int index = ComponentsKt.readIndex(this.currentIndex);
                this.currentIndex.setValue(ButtonsKt.moveGridIndex(index, currentItems.size(), 0, -1));
                return true;
            }
            if (isDown) {
                int index = ComponentsKt.readIndex(this.currentIndex);
                this.currentIndex.setValue(ButtonsKt.moveGridIndex(index, currentItems.size(), 0, 1));
                return true;
            }
            if (isLeft) {
                int index = ComponentsKt.readIndex(this.currentIndex);
                this.currentIndex.setValue(ButtonsKt.moveGridIndex(index, currentItems.size(), -1, 0));
                return true;
            }
            if (isRight) {
                int index = ComponentsKt.readIndex(this.currentIndex);
                this.currentIndex.setValue(ButtonsKt.moveGridIndex(index, currentItems.size(), 1, 0));
                return true;
            }
            return true;
        }

        // Back outside the active quiz still runs closeQuiz if isQuizOpen reports an open quiz;
        // otherwise it calls onBack, except at the root.
        if (isBack) {
            if (ComponentsKt.isQuizOpen(this.quizActive)) {
                ComponentsKt.closeQuiz(this.quizActive, this.sessionActive, this.focusState, this.scope,
                                       this.loadJob, this.pendingAction, this.pendingLaunch, this.editKey,
                                       this.currentRoute, this.highlightKey, this.navigationStyle,
                                       this.handlers, this.monitor);
                return true;
            }
            if (!this.isRoot) {
                this.onBack.b();
            }
            // Back is always consumed, even at the root where nothing happens.
            return true;
        }

        if (isEnter) {
            // Enter acts only on the first press and only while isGateActive reports no active
            // gate; repeats and gated presses are still consumed by the return below.
            if (keyEvent.getRepeatCount() == 0 && !ComponentsKt.isGateActive(this.gateState)) {
                O0.m_2.O();
                Route route = (Route) this.currentRoute.getValue();
                // Enter dispatches on the current route, using X3.j_2.a to compare it with each
                // singleton route object.
                if (X3.j_2.a(route, ModeRoute.INSTANCE)) {
                    // On the mode route outside settings mode, Enter hands off to handleModeEnter;
                    // in settings mode the outcome depends on pendingAction.
                    if (!this.isSettingsMode) {
                        ComponentsKt.handleModeEnter(this.remotePolicy, this.gateState, this.busyState,
                                         this.permissionState, this.stepState, this.pageState,
                                         this.loadJob, this.pendingAction, this.pendingLaunch,
                                         this.editKey, this.currentRoute, this.highlightKey,
                                         this.navigationStyle, this.retryState, this.resultState,
                                         this.quizState, this.pendingCommand, this.pendingItem, this.monitor,
                                         this.scope, this.handlers, this.isParentView);
                    } else {
                        PendingAction actionVal = (PendingAction) this.pendingAction.getValue();
                        // With no pending action, any earlier job is cancelled and the switch is
                        // confirmed through confirmModeSwitch.
                        if (X3.j_2.a(actionVal, NoAction.INSTANCE)) {
                            ComponentsKt.cancelPendingAction(this.loadJob, this.pendingAction);
                            ComponentsKt.confirmModeSwitch(this.context, this.gateState, this.retryState,
                                           this.resultState, this.scope, this.busyState, this.permissionState,
                                           this.stepState, this.isParentView, this.remotePolicy, this.pageState,
                                           this.loadJob, this.pendingAction, this.pendingLaunch,
                                           this.editKey, this.currentRoute, this.highlightKey,
                                           this.navigationStyle, this.handlers, this.monitor,
                                           this.pendingRequest);
                        } else {
                            // With an action pending, the press only cancels it, sets
                            // pendingAction back to NoAction and starts a PreviewCoordinator
                            // coroutine. So the first Enter during a pending action does not
                            // confirm, and a later one that finds NoAction does.
                            ComponentsKt.cancelPendingAction(this.loadJob, this.pendingAction);
                            this.pendingAction.setValue(NoAction.INSTANCE);
                            // The new job is kept in loadJob, the state that cancelPendingAction
                            // receives, so the next Enter on this route hands it to
                            // cancelPendingAction first.
                            this.loadJob.setValue(h4.z_2.t(this.scope, null,
                                                           new PreviewCoordinator(this.pendingAction, null, 4), 3));
                        }
                    }
                } else if (X3.j_2.a(route, LauncherRoute.INSTANCE)) {
                    ComponentsKt.handleLauncherEnter(this.isSettingsMode, this.isParentView, this.scope,
                                    this.loadJob, this.pendingAction, this.pendingLaunch,
                                    this.editKey, this.currentRoute, this.highlightKey,
                                    this.navigationStyle, this.handlers, this.monitor,
                                    this.remotePolicy, this.pageState, this.listState,
                                    this.busyState, this.permissionState, this.rules,
                                    this.quizEnabled, this.isRailMode, this.cloudState,
                                    this.titleState, this.isRecording);
                } else if (X3.j_2.a(route, MigrationMarker.INSTANCE)) {
                    // no enter action for this route
                } else if (X3.j_2.a(route, LoadingRoute.INSTANCE)) {
                    ComponentsKt.handleLoadingEnter(this.scope, this.loadingState, this.busyState,
                                    this.permissionState);
                } else if (X3.j_2.a(route, GridLayout.INSTANCE)) {
                    // no enter action for this route
                } else if (route instanceof KeyRequest) {
                    // For a KeyRequest route, the request's key string is passed last to
                    // handleKeyEnter.
                    String key = ((KeyRequest) route).key;
                    ComponentsKt.handleKeyEnter(this.isRailMode, this.editKey, this.pendingLaunch,
                                     this.durationState, this.highlightKey, this.busyState, this.policyState,
                                     this.scope, this.dialogState, this.permissionState,
                                     this.loadJob, this.pendingAction, this.currentRoute,
                                     this.navigationStyle, this.handlers, this.monitor,
                                     this.subtitleState, this.tagState, this.hintState,
                                     this.focusState, this.sessionActive, this.quizActive,
                                     this.statusState, this.currentIndex, this.footerState,
                                     this.pinState, this.context, key);
                } else if (route != null) {
                    // Any other non-null route type throws F0.e_2; a null route falls through and
                    // the Enter is simply consumed.
                    throw new F0.e_2(0);
                }
            }
            return true;
        }

        // Default navigation (Arrows)
        if (((String) this.editKey.getValue()) == null
                && !X3.j_2.a((PendingAction) this.pendingAction.getValue(), LockedAction.INSTANCE)) {
            // Arrow navigation runs only when no edit is in progress and pendingAction is not
            // LockedAction. The route list is rebuilt on every key from the current style: rail
            // routes for RAIL, otherwise grid routes built from the rules, the quiz flag and the
            // current page.
            List routes = ((NavigationStyle) this.navigationStyle.getValue()) == NavigationStyle.RAIL ?
                    ComponentsKt.railRoutes(this.isSettingsMode, true) :
                    ComponentsKt.gridRoutes(this.rules, this.quizEnabled, this.isRailMode,
                                            (DrawListener) this.pageState.getValue());

            Route currentRoute = (Route) this.currentRoute.getValue();
            if (isUp || isDown) {
                // A vertical move drops any value highlight before the route changes.
                if (((String) this.highlightKey.getValue()) != null) {
                    this.highlightKey.setValue(null);
                }
                if (!routes.isEmpty()) {
                    // indexOf finds the current route by equality. If it is missing (index -1),
                    // the first route is selected whatever the direction. Otherwise Up steps back
                    // and Down steps forward, with no wrap: with routes [A, B, C] and current B,
                    // Up selects A, while with current A, Up does nothing. Down moves only while
                    // the index is below i3.r.C(routes). An empty list changes nothing.
                    int index = routes.indexOf((Route) this.currentRoute.getValue());
                    if (index < 0) {
                        ComponentsKt.selectRoute(this.scope, this.loadJob, this.pendingAction, this.pendingLaunch,
                                        this.editKey, this.currentRoute, this.highlightKey,
                                        this.navigationStyle, this.handlers, this.monitor,
                                        (Route) routes.get(0));
                    } else if (isUp && index > 0) {
                        ComponentsKt.selectRoute(this.scope, this.loadJob, this.pendingAction, this.pendingLaunch,
                                        this.editKey, this.currentRoute, this.highlightKey,
                                        this.navigationStyle, this.handlers, this.monitor,
                                        (Route) routes.get(index - 1));
                    } else if (isDown && index < i3.r.C(routes)) {
                        ComponentsKt.selectRoute(this.scope, this.loadJob, this.pendingAction, this.pendingLaunch,
                                        this.editKey, this.currentRoute, this.highlightKey,
                                        this.navigationStyle, this.handlers, this.monitor,
                                        (Route) routes.get(index + 1));
                    }
                }
            } else if (isLeft) {
                // Left has no effect in rail style.
                if (((NavigationStyle) this.navigationStyle.getValue()) != NavigationStyle.RAIL) {
                    // In grid style, Left lowers the highlighted value when highlightKey equals
                    // the current KeyRequest's key. With no highlight, or a route that is not a
                    // KeyRequest, focus moves to the rail instead. A highlight for a different key
                    // does nothing.
                    if (((String) this.highlightKey.getValue()) != null && currentRoute instanceof KeyRequest) {
                        String highlighted = (String) this.highlightKey.getValue();
                        KeyRequest request = (KeyRequest) currentRoute;
                        String key = request.key;
                        if (X3.j_2.a(highlighted, key)) {
                            // The step is 5 for the keys "rest" and "buffer" and 15 for any other
                            // key, and Left passes it negated: Left on "rest" adjusts by -5, on
                            // any other key by -15.
                            int step = !key.equals("rest") && !key.equals("buffer") ? 15 : 5;
                            ComponentsKt.adjustValue(this.durationState, this.isRailMode, this.busyState,
                                            this.policyState, this.scope, this.dialogState, this.permissionState,
                                            this.loadJob, this.pendingAction, this.pendingLaunch, this.editKey,
                                            this.currentRoute, this.highlightKey, this.navigationStyle,
                                            this.handlers, this.monitor, request.key, -step);
                        }
                    } else {
                        ComponentsKt.focusRail(this.isSettingsMode, true, this.listState, this.scope, this.loadJob,
                                        this.pendingAction, this.pendingLaunch, this.editKey,
                                        this.currentRoute, this.highlightKey, this.navigationStyle,
                                        this.handlers, this.monitor);
                    }
                }
            } else if (isRight) {
                // In rail style, Right acts only on the mode and launcher routes; in grid style it
                // raises the highlighted value.
                if (((NavigationStyle) this.navigationStyle.getValue()) == NavigationStyle.RAIL) {
                    if (X3.j_2.a(currentRoute, ModeRoute.INSTANCE)) {
                        if (this.isSettingsMode) {
                            // switchMode runs only in settings mode, so its mode argument is
                            // PARENT_WEB_QR when this is not the parent view and the policy mode
                            // is not CLOUD, and resolveMode's result otherwise.
                            ComponentsKt.switchMode(this.isSettingsMode, this.scope, this.loadJob, this.pendingAction,
                                           this.pendingLaunch, this.editKey, this.currentRoute,
                                           this.highlightKey, this.navigationStyle, this.handlers,
                                           this.monitor, this.pageState, this.listState, this.busyState,
                                           this.permissionState, this.rules, this.quizEnabled, this.isRailMode,
                                           !this.isSettingsMode ? DrawListener.OFF
                                           : !this.isParentView
                                                   && ((PolicyUiState) this.policyState.getValue()).mode != PolicyMode.CLOUD
                                           ? DrawListener.PARENT_WEB_QR
                                           : ComponentsKt.resolveMode(this.isParentView, this.remotePolicy),
                                           ControlMode.SWITCH);
                        }
                    } else if (X3.j_2.a(currentRoute, LauncherRoute.INSTANCE)) {
                        // Right on the launcher route does the same as Enter on it.
                        ComponentsKt.handleLauncherEnter(this.isSettingsMode, this.isParentView, this.scope,
                                        this.loadJob, this.pendingAction, this.pendingLaunch, this.editKey,
                                        this.currentRoute, this.highlightKey, this.navigationStyle,
                                        this.handlers, this.monitor, this.remotePolicy,
                                        this.pageState, this.listState, this.busyState,
                                        this.permissionState, this.rules, this.quizEnabled,
                                        this.isRailMode, this.cloudState, this.titleState,
                                        this.isRecording);
                    }
                } else if (((String) this.highlightKey.getValue()) != null && currentRoute instanceof KeyRequest) {
                    // The matching rule is the same as for Left, with a positive step: Right on
                    // "buffer" adjusts by +5, on any other key by +15.
                    String highlighted = (String) this.highlightKey.getValue();
                    String key = ((KeyRequest) currentRoute).key;
                    if (X3.j_2.a(highlighted, key)) {
                        int step;
                        if (!key.equals("rest") && !key.equals("buffer")) {
                            step = 15;
                        } else {
                            step = 5;
                        }
                        ComponentsKt.adjustValue(this.durationState, this.isRailMode, this.busyState,
                                        this.policyState, this.scope, this.dialogState, this.permissionState,
                                        this.loadJob, this.pendingAction, this.pendingLaunch, this.editKey,
                                        this.currentRoute, this.highlightKey, this.navigationStyle,
                                        this.handlers, this.monitor, key, step);
                    }
                }
            }
            // Every arrow is consumed in this branch, including one that changed nothing.
            return true;
        }

        // While editing or locked, Up, Down and Right are swallowed; Left cancels the pending
        // action and clears the edit through clearEdit.
        if (isLeft) {
            ComponentsKt.cancelPendingAction(this.loadJob, this.pendingAction);
            ComponentsKt.clearEdit(this.pendingLaunch, this.editKey);
        }

        return true;
    }
}
