/*
 * Routes each hardware key event for the quiz and policy screens into the shared Compose states it
 * was built with, and reports whether the event was consumed. Every O.a0_2 is read at event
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


import java.util.List;
import java.util.Map;

import app.policy.DataSource;
import app.policy.LocalRules;
import app.policy.PolicyUiState;
import app.policy.RemotePolicy;

/**
 * Implements the one-argument callback W3.c_2; the result is a Boolean, where true means the key
 * was consumed and false leaves it unhandled.
 */
public final class QuizKeyHandler implements W3.c_2 {
    /**
     * Receives queued keys: events go to its sink when one is set, and are appended to
     * pendingEvents while sink is null.
     */
    public final PendingItems keyQueue;
    /**
     * Quiz entries; here only their size is read, as the count for grid moves, and the list is
     * handed to selectQuizItem.
     */
    public final List items;
    public final O.a0_2 isPlaying;
    public final O.a0_2 isRecording;
    public final O.a0_2 pendingItem;
    public final O.a0_2 pendingCommand;
    public final O.a0_2 pendingRequest;
    public final O.a0_2 quizActive;
    public final O.a0_2 sessionActive;
    public final O.a0_2 focusState;
    /**
     * Coroutine scope passed to the helpers and used to launch the PreviewCoordinator job that is
     * stored in loadJob.
     */
    public final h4.x_2 scope;
    public final O.a0_2 loadJob;
    public final O.a0_2 pendingAction;
    public final O.a0_2 pendingLaunch;
    /**
     * Non-null while a value is being edited; route navigation with the arrows is blocked then,
     * and Left clears it.
     */
    public final O.a0_2 editKey;
    /**
     * Destination that Enter and the arrows dispatch on; arrow moves change it only through
     * ComponentsKt.selectRoute.
     */
    public final O.a0_2 currentRoute;
    /**
     * Key whose value Left and Right adjust when it equals the current KeyRequest's key; Up and
     * Down clear it.
     */
    public final O.a0_2 highlightKey;
    /**
     * RAIL selects railRoutes for Up and Down and changes what Left and Right do.
     */
    public final O.a0_2 navigationStyle;
    public final Map handlers;
    public final f0.s_2 monitor;
    public final O.a0_2 currentIndex;
    public final O.a0_2 durationState;
    public final boolean isRailMode;
    public final O.a0_2 busyState;
    public final O.a0_2 policyState;
    public final O.a0_2 dialogState;
    public final O.a0_2 permissionState;
    /**
     * When true, Back is consumed without calling onBack.
     */
    public final boolean isRoot;
    public final W3.a_2 onBack;
    public final boolean isSettingsMode;
    public final O.a0_2 listState;
    public final O.a0_2 pageState;
    public final boolean isParentView;
    public final RemotePolicy remotePolicy;
    public final O.a0_2 gateState;
    public final O.a0_2 stepState;
    public final O.a0_2 retryState;
    public final O.a0_2 resultState;
    public final O.a0_2 quizState;
    public final Context context;
    public final LocalRules rules;
    public final boolean quizEnabled;
    public final O.a0_2 cloudState;
    public final O.a0_2 titleState;
    public final O.a0_2 loadingState;
    public final O.a0_2 subtitleState;
    public final O.a0_2 tagState;
    public final O.a0_2 hintState;
    public final O.a0_2 statusState;
    public final O.a0_2 footerState;
    public final O.a0_2 pinState;

    /**
     * Only stores references, and nothing is read until a key arrives, so the caller must pass the
     * same O.a0_2 instances its composables observe for changes made here to show up.
     */
    public QuizKeyHandler(PendingItems keyQueue, List items, O.a0_2 isPlaying, O.a0_2 isRecording,
                          O.a0_2 pendingItem, O.a0_2 pendingCommand, O.a0_2 pendingRequest,
                          O.a0_2 quizActive, O.a0_2 sessionActive, O.a0_2 focusState, h4.x_2 scope,
                          O.a0_2 loadJob, O.a0_2 pendingAction, O.a0_2 pendingLaunch,
                          O.a0_2 editKey, O.a0_2 currentRoute, O.a0_2 highlightKey,
                          O.a0_2 navigationStyle, Map handlers, f0.s_2 monitor, O.a0_2 currentIndex,
                          O.a0_2 durationState, boolean isRailMode, O.a0_2 busyState,
                          O.a0_2 policyState, O.a0_2 dialogState, O.a0_2 permissionState,
                          boolean isRoot, W3.a_2 onBack, boolean isSettingsMode, O.a0_2 listState,
                          O.a0_2 pageState, boolean isParentView, RemotePolicy remotePolicy,
                          O.a0_2 gateState, O.a0_2 stepState, O.a0_2 retryState,
                          O.a0_2 resultState, O.a0_2 quizState, Context context, boolean extraFlag,
                          LocalRules rules, boolean quizEnabled, O.a0_2 cloudState, O.a0_2 titleState,
                          O.a0_2 extraState, O.a0_2 loadingState, O.a0_2 subtitleState,
                          O.a0_2 tagState, O.a0_2 hintState, O.a0_2 statusState,
                          O.a0_2 footerState, O.a0_2 pinState) {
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
        if (MainScreenKt.isDialogOpen(this.pendingItem, this.pendingCommand, this.isRecording,
                this.pendingRequest, this.isPlaying)) {
            // Forward to the attached receiver, or keep the event until one is attached
            StateUpdateAction sink = this.keyQueue.current;
            // Buffered events keep their arrival order in pendingEvents; this handler never drains
            // them itself.
            if (sink == null) {
                this.keyQueue.items.add(keyEvent);
            } else {
                sink.a(keyEvent);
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
                MainScreenKt.handleToggle(this.quizActive, this.sessionActive, this.focusState, this.scope,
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
                    int index = MainScreenKt.readSelectedIndex(this.currentIndex);
                    MainScreenKt.selectItem(currentItems, this.currentIndex, this.focusState, this.sessionActive,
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
                int index = MainScreenKt.readSelectedIndex(this.currentIndex);
                this.currentIndex.setValue(ButtonsKt.moveGridIndex(index, currentItems.size(), 0, -1));
                return true;
            }
            if (isDown) {
                int index = MainScreenKt.readSelectedIndex(this.currentIndex);
                this.currentIndex.setValue(ButtonsKt.moveGridIndex(index, currentItems.size(), 0, 1));
                return true;
            }
            if (isLeft) {
                int index = MainScreenKt.readSelectedIndex(this.currentIndex);
                this.currentIndex.setValue(ButtonsKt.moveGridIndex(index, currentItems.size(), -1, 0));
                return true;
            }
            if (isRight) {
                int index = MainScreenKt.readSelectedIndex(this.currentIndex);
                this.currentIndex.setValue(ButtonsKt.moveGridIndex(index, currentItems.size(), 1, 0));
                return true;
            }
            return true;
        }

        // Back outside the active quiz still runs closeQuiz if isQuizOpen reports an open quiz;
        // otherwise it calls onBack, except at the root.
        if (isBack) {
            if (MainScreenKt.isPickerOpen(this.quizActive)) {
                MainScreenKt.handleToggle(this.quizActive, this.sessionActive, this.focusState, this.scope,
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
            if (keyEvent.getRepeatCount() == 0 && !MainScreenKt.isBusy(this.gateState)) {
                O0.m_2.O();
                Destination route = (Destination) this.currentRoute.getValue();
                // Enter dispatches on the current route, using X3.j_2.a to compare it with each
                // singleton route object.
                if (X3.j_2.a(route, HomeDestination.INSTANCE)) {
                    // On the mode route outside settings mode, Enter hands off to handleModeEnter;
                    // in settings mode the outcome depends on pendingAction.
                    if (!this.isSettingsMode) {
                        MainScreenKt.handleSwitch(this.remotePolicy, this.gateState, this.busyState,
                                         this.permissionState, this.stepState, this.pageState,
                                         this.loadJob, this.pendingAction, this.pendingLaunch,
                                         this.editKey, this.currentRoute, this.highlightKey,
                                         this.navigationStyle, this.retryState, this.resultState,
                                         this.quizState, this.pendingCommand, this.pendingItem, this.monitor,
                                         this.scope, this.handlers, this.isParentView);
                    } else {
                        SessionPrompt actionVal = (SessionPrompt) this.pendingAction.getValue();
                        // With no pending action, any earlier job is cancelled and the switch is
                        // confirmed through confirmModeSwitch.
                        if (X3.j_2.a(actionVal, NoItem.INSTANCE)) {
                            MainScreenKt.clearPending(this.loadJob, this.pendingAction);
                            MainScreenKt.handleLaunch(this.context, this.gateState, this.retryState,
                                           this.resultState, this.scope, this.busyState, this.permissionState,
                                           this.stepState, this.isParentView, this.remotePolicy, this.pageState,
                                           this.loadJob, this.pendingAction, this.pendingLaunch,
                                           this.editKey, this.currentRoute, this.highlightKey,
                                           this.navigationStyle, this.handlers, this.monitor,
                                           this.pendingRequest);
                        } else {
                            // With an action pending, the press only cancels it, sets
                            // pendingAction back to NoItem and starts a PreviewCoordinator
                            // coroutine. So the first Enter during a pending action does not
                            // confirm, and a later one that finds NoItem does.
                            MainScreenKt.clearPending(this.loadJob, this.pendingAction);
                            this.pendingAction.setValue(NoItem.INSTANCE);
                            // The new job is kept in loadJob, the state that cancelPendingAction
                            // receives, so the next Enter on this route hands it to
                            // cancelPendingAction first.
                            this.loadJob.setValue(h4.z_2.t(this.scope, null,
                                                           new app.settings.ClearLaterTask(this.pendingAction, null, 4), 3));
                        }
                    }
                } else if (X3.j_2.a(route, RemoteDestination.INSTANCE)) {
                    MainScreenKt.openRemoteMode(this.isSettingsMode, this.isParentView, this.scope,
                                    this.loadJob, this.pendingAction, this.pendingLaunch,
                                    this.editKey, this.currentRoute, this.highlightKey,
                                    this.navigationStyle, this.handlers, this.monitor,
                                    this.remotePolicy, this.pageState, this.listState,
                                    this.busyState, this.permissionState, this.rules,
                                    this.quizEnabled, this.isRailMode, this.cloudState,
                                    this.titleState, this.isRecording);
                } else if (X3.j_2.a(route, PendingDestination.INSTANCE)) {
                    // no enter action for this route
                } else if (X3.j_2.a(route, WaitConfigDestination.INSTANCE)) {
                    MainScreenKt.refreshStatus(this.scope, this.loadingState, this.busyState,
                                    this.permissionState);
                } else if (X3.j_2.a(route, SummaryDestination.INSTANCE)) {
                    // no enter action for this route
                } else if (route instanceof KeyRequest) {
                    // For a KeyRequest route, the request's key string is passed last to
                    // handleKeyEnter.
                    String key = ((KeyRequest) route).key;
                    MainScreenKt.handleAction(this.isRailMode, this.editKey, this.pendingLaunch,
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
                && !X3.j_2.a((SessionPrompt) this.pendingAction.getValue(), EndSessionPending.INSTANCE)) {
            // Arrow navigation runs only when no edit is in progress and pendingAction is not
            // EndSessionPending. The route list is rebuilt on every key from the current style: rail
            // routes for RAIL, otherwise grid routes built from the rules, the quiz flag and the
            // current page.
            List routes = ((NavigationStyle) this.navigationStyle.getValue()) == NavigationStyle.RAIL ?
                    MainScreenKt.defaultEntries(this.isSettingsMode, true) :
                    MainScreenKt.entriesForMode(this.rules, this.quizEnabled, this.isRailMode,
                                            (ProvisioningState) this.pageState.getValue());

            Destination currentRoute = (Destination) this.currentRoute.getValue();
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
                    int index = routes.indexOf((Destination) this.currentRoute.getValue());
                    if (index < 0) {
                        MainScreenKt.navigateTo(this.scope, this.loadJob, this.pendingAction, this.pendingLaunch,
                                        this.editKey, this.currentRoute, this.highlightKey,
                                        this.navigationStyle, this.handlers, this.monitor,
                                        (Destination) routes.get(0));
                    } else if (isUp && index > 0) {
                        MainScreenKt.navigateTo(this.scope, this.loadJob, this.pendingAction, this.pendingLaunch,
                                        this.editKey, this.currentRoute, this.highlightKey,
                                        this.navigationStyle, this.handlers, this.monitor,
                                        (Destination) routes.get(index - 1));
                    } else if (isDown && index < i3.r.C(routes)) {
                        MainScreenKt.navigateTo(this.scope, this.loadJob, this.pendingAction, this.pendingLaunch,
                                        this.editKey, this.currentRoute, this.highlightKey,
                                        this.navigationStyle, this.handlers, this.monitor,
                                        (Destination) routes.get(index + 1));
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
                            MainScreenKt.adjustDuration(this.durationState, this.isRailMode, this.busyState,
                                            this.policyState, this.scope, this.dialogState, this.permissionState,
                                            this.loadJob, this.pendingAction, this.pendingLaunch, this.editKey,
                                            this.currentRoute, this.highlightKey, this.navigationStyle,
                                            this.handlers, this.monitor, request.key, -step);
                        }
                    } else {
                        MainScreenKt.selectDefault(this.isSettingsMode, true, this.listState, this.scope, this.loadJob,
                                        this.pendingAction, this.pendingLaunch, this.editKey,
                                        this.currentRoute, this.highlightKey, this.navigationStyle,
                                        this.handlers, this.monitor);
                    }
                }
            } else if (isRight) {
                // In rail style, Right acts only on the mode and launcher routes; in grid style it
                // raises the highlighted value.
                if (((NavigationStyle) this.navigationStyle.getValue()) == NavigationStyle.RAIL) {
                    if (X3.j_2.a(currentRoute, HomeDestination.INSTANCE)) {
                        if (this.isSettingsMode) {
                            // switchMode runs only in settings mode, so its mode argument is
                            // PARENT_WEB_QR when this is not the parent view and the policy mode
                            // is not CLOUD, and resolveMode's result otherwise.
                            MainScreenKt.setMode(this.isSettingsMode, this.scope, this.loadJob, this.pendingAction,
                                           this.pendingLaunch, this.editKey, this.currentRoute,
                                           this.highlightKey, this.navigationStyle, this.handlers,
                                           this.monitor, this.pageState, this.listState, this.busyState,
                                           this.permissionState, this.rules, this.quizEnabled, this.isRailMode,
                                           !this.isSettingsMode ? ProvisioningState.OFF
                                           : !this.isParentView
                                                   && ((app.policy.DeviceState) this.policyState.getValue()).getSource() != DataSource.CLOUD
                                           ? ProvisioningState.PARENT_WEB_QR
                                           : MainScreenKt.modeFor(this.isParentView, this.remotePolicy),
                                           ControlMode.SWITCH);
                        }
                    } else if (X3.j_2.a(currentRoute, RemoteDestination.INSTANCE)) {
                        // Right on the launcher route does the same as Enter on it.
                        MainScreenKt.openRemoteMode(this.isSettingsMode, this.isParentView, this.scope,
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
                        MainScreenKt.adjustDuration(this.durationState, this.isRailMode, this.busyState,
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
            MainScreenKt.clearPending(this.loadJob, this.pendingAction);
            MainScreenKt.clearPendingAction(this.pendingLaunch, this.editKey);
        }

        return true;
    }
}
