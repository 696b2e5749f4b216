/*
 * Holds about thirty unrelated single-argument callbacks behind one X3.h_2 subclass, chosen by the
 * kind fixed at construction. The callbacks cover turning a key event into typed text or an
 * editing command, encrypting and decrypting quiz strings, and turning a read-aloud quiz item into
 * a dictation item. Others start work for a node, register a listener, toggle BacklightController
 * settings and step screen brightness through a chain of backends. The rest save a counter value,
 * forward an error and persist a clock setting. Most branches return H3.n_2.a. Case 0 returns a
 * Boolean, cases 1 and 2 return strings, and case 3 returns a QuizItem or null.
 */
package app.background;

import android.app.Application;
import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;

import java.lang.reflect.Method;
import java.util.Locale;

import C.I0_2;
import C.a0_2;
import C.f1_2;
import C.g0_2;
import C.p_2;
import app.flow.BacklightReader;
import support.AccessibilityBrightness;
import app.display.CounterState;
import app.diagnostics.CounterUpdater;
import support.PrivilegedBrightness;
import support.ReflectiveSetter;
import app.compose.lambdas.DeviceHelper;
import support.BacklightSupport;
import app.diagnostics.VendorBacklight;
import app.sync.HomeViewModel;
import wallpaper.AerialQuality;
import quiz.QuizDictationSpec;
import quiz.QuizItem;
import quiz.QuizReadAloudSpec;
import app.quiz.QuizCipher;
import app.quiz.QuizSeedBank;
import app.settings.BacklightController;
import app.settings.AppSettings;
import settings.ClockHours;
import settings.SettingsFlags;
import app.settings.PresetConfig;
import app.settings.ProfileConfig;

public final class QuestionRecord extends X3.h_2 implements W3.c_2 {
    /**
     * Never changes after construction. The values 0 to 28 select a branch, and any other value,
     * including a negative one, runs the display-option default.
     */
    public final int kind;

    /**
     * The first seven arguments go unchanged to X3.h_2. Only kind is kept here.
     */
    public QuestionRecord(int arity, Object receiver, Class owner, String name, String signature, int flags, int mask, int kind) {
        super(arity, receiver, owner, name, signature, flags, mask);
        this.kind = kind;
    }

    @Override
    public final Object a(Object p0) {
        switch (this.kind) {
            case 0: {
                // Returns whether the key event was consumed, either as a one-character text
                // commit or as an editing command.
                KeyEvent event = ((r0.b_2) p0).a;
                I0_2 input = (I0_2) j;
                N.f0_2 preparedState = input.f;
                boolean editable = input.d;
                P0.a_2 commit;
                // Only key-down events (action 0) with a non-control character produce text.
                // Key-up events and control characters go to the command path instead.
                if (event.getAction() == 0 && !Character.isISOControl(event.getUnicodeChar())) {
                    a0_2 combiner = input.i;
                    int unicodeChar = event.getUnicodeChar();
                    Integer codePoint;
                    // A dead key is remembered and combined with the next character
                    if ((0x80000000 & unicodeChar) != 0) {
                        // 0x80000000 is KeyCharacterMap.COMBINING_ACCENT. Masking with 0x7fffffff
                        // keeps only the accent code for the next key.
                        combiner.a = unicodeChar & 0x7fffffff;
                        codePoint = null;
                    } else {
                        Integer pending = combiner.a;
                        if (pending != null) {
                            // The pending accent is used up whether or not it combines, so it
                            // affects at most one following key.
                            combiner.a = null;
                            int deadChar = KeyCharacterMap.getDeadChar(pending, unicodeChar);
                            Integer combined = deadChar;
                            // getDeadChar returns 0 when the pair has no combined form. In that
                            // case the plain character is typed and the accent is dropped.
                            if (deadChar == 0) {
                                combined = null;
                            }
                            codePoint = combined != null ? combined.intValue() : unicodeChar;
                        } else {
                            codePoint = unicodeChar;
                        }
                    }
                    if (codePoint != null) {
                        int value = codePoint;
                        // appendCodePoint handles supplementary characters, so the text can be two
                        // chars long.
                        String text = new StringBuilder().appendCodePoint(value).toString();
                        commit = new P0.a_2(text, 1);
                    } else {
                        commit = null;
                    }
                } else {
                    commit = null;
                }

                // Starts as true, so a character applied to an editable field reports the event as
                // consumed.
                boolean handled = true;
                if (commit != null) {
                    // A character aimed at a non-editable field is not applied, and the event
                    // reports false.
                    if (editable) {
                        input.a(i3.r.M(commit));
                        // preparedState.a is cleared after every applied character commit.
                        preparedState.a = null;
                    } else {
                        handled = false;
                    }
                } else if (r0.c_2.F(event) == 2) {
                    g0_2 command = input.j.a(event);
                    // A command whose i flag is set runs only in an editable field. Otherwise it
                    // reports unhandled.
                    if (command != null && (!command.i || editable)) {
                        // result.i starts as true. The action receives result and may change it,
                        // and its final value is the return value.
                        X3.p_2 result = new X3.p_2();
                        result.i = true;
                        p_2 action = new p_2(command, input, result, 4);
                        P0.t_2 value = input.c;
                        // The action works on an N.P_2 built from the current value c, input.g,
                        // input.a.layoutHolder() and preparedState.
                        N.P_2 selection = new N.P_2(value, input.g, input.a.layoutHolder(), preparedState);
                        action.a(selection);
                        // An update goes to input.k only when the action changed the selection f
                        // or the text g. A command that changes nothing sends no update.
                        if (!K0.O_2.b(selection.f, value.b) || !X3.j_2.a(selection.g, value.a)) {
                            input.k.a(P0.t_2.a(value, selection.g, selection.f, 4));
                        }

                        // The optional f1_2 gets its e flag set after every command that runs,
                        // whether or not the value changed.
                        f1_2 undo = input.h;
                        if (undo != null) {
                            undo.e = true;
                        }

                        handled = result.i;
                    } else {
                        handled = false;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 1: {
                // Cases 1 and 2 call QuizCipher's static encrypt and decrypt. The getClass call on
                // j only makes a null j throw NullPointerException.
                String text = (String) p0;
                ((QuizCipher) j).getClass();
                return QuizCipher.encrypt(text);
            }
            case 2: {
                String text = (String) p0;
                ((QuizCipher) j).getClass();
                return QuizCipher.decrypt(text);
            }
            case 3: {
                QuizItem item = (QuizItem) p0;
                ((QuizSeedBank) j).getClass();
                String id = item.questionId;
                // Turns a read-aloud question into a dictation question
                if (item.isReadAloud()) {
                    QuizReadAloudSpec readAloud = item.readAloud;
                    if (readAloud != null) {
                        // Dictation items are English only (the spec below is "en"), so only an
                        // English read-aloud item converts.
                        if (X3.j_2.a(readAloud.language, "en")) {
                            // W0's result is lower-cased with Locale.ROOT, so the comparison does
                            // not depend on the device locale.
                            String difficulty = f4.h_2.W0(item.difficulty).toString().toLowerCase(Locale.ROOT);
                            // Any other difficulty falls through to return null, so the throw
                            // below cannot be reached by these three values.
                            if (difficulty.equals("easy") || difficulty.equals("medium") || difficulty.equals("hard")) {
                                // The time limit grows with difficulty: easy 30, medium 45, hard
                                // 60. The same value is passed twice to QuizItem.copy.
                                int limit;
                                if (difficulty.equals("easy")) {
                                    limit = 30;
                                } else if (difficulty.equals("medium")) {
                                    limit = 45;
                                } else if (difficulty.equals("hard")) {
                                    limit = 60;
                                } else {
                                    throw new IllegalStateException("unknown dictation difficulty: ".concat(difficulty));
                                }

                                // Both branches build the new id by concatenating onto "rd-", so a
                                // converted item's id always starts with "rd-".
                                String newId = f4.o_2.m0(id, "ra-") ? "rd-".concat(f4.h_2.G0("ra-", id))
                                        : "rd-".concat(id);
                                I3.w_2 empty = I3.w_2.i;
                                // The phonetic, meaning and word phonetics move into a new
                                // QuizDictationSpec with "en". I3.w_2.i fills three collection
                                // arguments, and most other fields are passed as null.
                                return QuizItem.copy(item, newId, empty, -1, null, null, null, null, null, null, null, limit,
                                        limit, null, null, null, empty, empty, null, null, null, null, null, null,
                                        new QuizDictationSpec("en", readAloud.phonetic, readAloud.meaning, readAloud.wordPhonetics), -15826958, 1);
                            }
                        }
                    }
                }
                // Null means the item was not converted. This happens when it is not read-aloud,
                // has no spec, is not in English, or has an unrecognised
                // difficulty.
                return null;
            }
            case 4: {
                long position = ((g0.b_2) p0).a;
                I.f_2 node = (I.f_2) j;
                node.getClass();
                // Work starts only when z0.f_2.i finds a J.f_2 for the node with key J.g_2.a.
                // Otherwise the position is ignored.
                J.f_2 parent = (J.f_2) z0.f_2.i(node, J.g_2.a);
                if (parent != null) {
                    I.e_2 bounds = new I.e_2(node, position);
                    // The A0.S0_2 gets the node, the found parent and an I.e_2 built from the
                    // position, and it runs through h4.z_2.t with the node's r0(). Its return
                    // value is not kept.
                    h4.z_2.t(node.r0(), null, new A0.S0_2(node, parent, bounds, null, 1), 3);
                }

                return H3.n_2.a;
            }
            case 5: {
                // The listener is handed to field b of j, cast to E.a_2.
                W3.c_2 listener = (W3.c_2) p0;
                ((E.a_2) j).b.a(listener);
                return H3.n_2.a;
            }
            case 6: {
                // Cases 6 to 13 and 17 to 28 cast j only for its null check and then call one
                // static BacklightController method. Several kinds share a setter: 6 and 26, 7 and
                // 25, 8 and 17, 9 and 18, 10 and 20, and 11 and 21.
                boolean enabled = (Boolean) p0;
                ((BacklightController) j).getClass();
                BacklightController.setAutoMode(enabled);
                return H3.n_2.a;
            }
            case 7: {
                boolean enabled = (Boolean) p0;
                ((BacklightController) j).getClass();
                BacklightController.setEnabled(enabled);
                return H3.n_2.a;
            }
            case 8: {
                boolean enabled = (Boolean) p0;
                ((BacklightController) j).getClass();
                BacklightController.setDimming(enabled);
                return H3.n_2.a;
            }
            case 9: {
                boolean enabled = (Boolean) p0;
                ((BacklightController) j).getClass();
                BacklightController.setLocked(enabled);
                return H3.n_2.a;
            }
            case 10: {
                boolean enabled = (Boolean) p0;
                ((BacklightController) j).getClass();
                BacklightController.setWakeOnTouch(enabled);
                return H3.n_2.a;
            }
            case 11: {
                boolean enabled = (Boolean) p0;
                ((BacklightController) j).getClass();
                BacklightController.setFollowAmbient(enabled);
                return H3.n_2.a;
            }
            case 12: {
                boolean enabled = (Boolean) p0;
                ((BacklightController) j).getClass();
                BacklightController.setNightMode(enabled);
                return H3.n_2.a;
            }
            case 13: {
                boolean enabled = (Boolean) p0;
                ((BacklightController) j).getClass();
                BacklightController.setRestoreOnExit(enabled);
                return H3.n_2.a;
            }
            case 14: {
                // Steps the brightness up or down by one tenth
                int step = ((Number) p0).intValue();
                HomeViewModel model = (HomeViewModel) j;
                Float level = (Float) model.scale.getValue();
                boolean overlay = (Boolean) model.overlayMode.getValue();
                // result stays null until some path finds a level. target starts at full
                // brightness, 1.0.
                Float result = null;
                float target = 1.0F;
                // Overlay path: taken when overlay mode is on and a dim level is known. Otherwise
                // the hardware paths in the else branch are tried.
                if (overlay && level != null) {
                    Boolean boosted = (Boolean) model.boosted.getValue();
                    Boolean on = Boolean.TRUE;
                    // While boosted is true, a step up does nothing. A step down leaves boost and
                    // applies target 1.0 without stepping.
                    if (!X3.j_2.a(boosted, on) || step <= 0) {
                        if (!X3.j_2.a((Boolean) model.boosted.getValue(), on)) {
                            float current = level;
                            // The overlay step needs a non-null BacklightSupport.lastLevel().
                            // Without it, result stays null and the case returns with nothing
                            // changed.
                            if (BacklightSupport.lastLevel() != null) {
                                float scale = 10;
                                // Example: level 0.5 stepping up gives round(5.0) + 1 = 6. That
                                // value goes to P.M_2.w with bounds 1 and 10, and the outcome is
                                // divided by 10.
                                result = P.M_2.w(Math.round(current * scale) + (step > 0 ? 1 : -1), 1, 10) / scale;
                            }
                            if (result == null) {
                                return H3.n_2.a;
                            }
                            target = result;
                        }
                        // Set to false whenever the value is non-null, even if it already was
                        // false.
                        if ((Boolean) model.boosted.getValue() != null) {
                            Boolean off = Boolean.FALSE;
                            model.boosted.setValue(off);
                        }
                        model.setScale(target);
                        // elapsedRealtime is monotonic, so the stamp is not affected by changes to
                        // the wall clock.
                        model.lastAdjustTime = SystemClock.elapsedRealtime();
                        j4.w_2 events = model.levelEvents;
                        // The level is emitted in tenths. For example, 0.6 emits 6, and leaving
                        // boost at 1.0 emits 10.
                        events.v(Math.round(target * 10));
                    }
                } else {
                    Application application = model.getApplication();
                    AccessibilityBrightness source = AccessibilityBrightness.INSTANCE;
                    // Backends are tried in a fixed order. break adjust jumps straight to
                    // setBrightness with whatever result has been found so far.
                    adjust: {
                        // When the brightness is locked, no backend is touched and setBrightness
                        // receives null.
                        if (!BacklightSupport.isBlocked(application)) {
                            support.BacklightController vendor = support.BacklightController.INSTANCE;
                            Number vendorLevel = vendor.getBacklight(application);
                            Number fraction;
                            if (vendorLevel != null) {
                                // The vendor reading is in tenths, so 7 becomes 0.7.
                                fraction = vendorLevel.intValue() / 10.0F;
                            } else {
                                fraction = null;
                            }
                            if (fraction != null) {
                                float current = fraction.floatValue();
                                float scale = 10;
                                // Unlike the overlay and counter paths, which use a lower bound of
                                // 1, this path gives P.M_2.w a lower bound of 0.
                                float next = P.M_2.w(Math.round(current * scale) + (step > 0 ? 1 : -1), 0, 10)
                                        / 10.0F;
                                Object service = vendor.service(application);
                                if (service != null) {
                                    // next goes through P.M_2.v with bounds 0 and 1, then back to
                                    // tenths. For example, 0.8 gives 8.
                                    int round = Math.round(P.M_2.v(next, 0.0F, 1.0F) * scale);
                                    Class<Integer> intType = int.class;
                                    try {
                                        // Each method is looked up by name and invoked only if
                                        // found. Mode 0 is set before the custom level.
                                        Method setMode = support.BacklightController.findMethod(service, "setBacklightMode", intType);
                                        if (setMode != null) {
                                            setMode.invoke(service, 0);
                                        }
                                        Method setCustom = support.BacklightController.findMethod(service, "setCustomBacklight", intType);
                                        if (setCustom != null) {
                                            setCustom.invoke(service, round);
                                        }
                                    } catch (Throwable e) {
                                        // A failed lookup or call is passed to r0.c_2.r, and the
                                        // computed level is still reported.
                                        r0.c_2.r(e);
                                    }
                                }
                                // Set even when the service is null or the calls failed.
                                result = next;
                            } else {
                                // Counter path: used when no vendor level can be read.
                                Number stored = BacklightSupport.lastLevel();
                                if (stored != null) {
                                    float current = stored.floatValue();
                                    if (BacklightSupport.lastLevel() != null) {
                                        float scale = 10;
                                        result = P.M_2.w(Math.round(current * scale) + (step > 0 ? 1 : -1), 1, 10)
                                                / scale;
                                    }
                                    if (result != null) {
                                        // If applyLevel returns false, the previous level is kept
                                        // as the result.
                                        if (!BacklightSupport.applyLevel(Math.round(result.floatValue() * 10))) {
                                            result = current;
                                        }
                                    } else {
                                        result = current;
                                    }
                                } else {
                                    // Percent path: the current fraction becomes 0 to 100, so 0.42
                                    // gives 42, and DeviceHelper.roundBacklightStep steps it.
                                    Float brightness = DeviceHelper.INSTANCE.readBacklightFraction(application, false);
                                    if (brightness != null) {
                                        int round = Math.round(brightness.floatValue() * 100);
                                        int next = DeviceHelper.INSTANCE.roundBacklightStep(round, step);
                                        ContentResolver resolver = application.getContentResolver();
                                        boolean hasService = BacklightReader.getLocked(application) != null;
                                        // The TV backlight route is taken only when there is no
                                        // backlight service, no picture API and no picture
                                        // backlight setting, and TvBacklight reports support.
                                        if (!hasService && !DeviceHelper.INSTANCE.isTclSettingsInstalled(application)
                                                && !DeviceHelper.INSTANCE.hasPictureBacklight(application)
                                                && VendorBacklight.isAvailable(application)) {
                                            try {
                                                // The fade's starting point comes from the cached
                                                // last value, then a fresh TvBacklight read, then
                                                // the saved preference. If all three are missing,
                                                // the percent from the current brightness is used.
                                                Integer from = DeviceHelper.vendorBacklightPercent;
                                                if (from == null && (from = VendorBacklight.getBacklight(application)) == null) {
                                                    Integer savedValue = null;
                                                    int saved = application.getSharedPreferences("aerial", 0)
                                                            .getInt("mitv_backlight", -1);
                                                    // Saved values outside 1 to 100 are ignored,
                                                    // including the -1 default for a missing key.
                                                    if (1 <= saved && saved < 101) {
                                                        savedValue = saved;
                                                    }
                                                    if (savedValue != null) {
                                                        round = savedValue;
                                                    }
                                                } else {
                                                    round = from;
                                                }
                                                // After the fade, the target is cached and saved, so
                                                // the next step starts from it even if a read fails.
                                                VendorBacklight.fade(application, round, next);
                                                DeviceHelper.vendorBacklightPercent = next;
                                                application.getSharedPreferences("aerial", 0).edit()
                                                        .putInt("mitv_backlight", next).apply();
                                            } catch (Throwable e) {
                                                r0.c_2.r(e);
                                            }
                                            // Reports the requested percent as a fraction, even if
                                            // the fade threw.
                                            result = next / 100.0F;
                                        } else {
                                            // The first available backend wins, in this order:
                                            // backlight service, picture API, picture backlight
                                            // setting, panel brightness, BrightnessSource, then
                                            // system brightness.
                                            try {
                                                if (hasService) {
                                                    BacklightReader.setServiceLevel(application, next);
                                                } else if (DeviceHelper.INSTANCE.isTclSettingsInstalled(application)) {
                                                    BacklightReader.setPictureLevel(application, next);
                                                } else if (DeviceHelper.INSTANCE.hasPictureBacklight(application)) {
                                                    // The prefixed global key is written only if it
                                                    // already exists. The plain picture_backlight key is
                                                    // always written.
                                                    if (Settings.Global.getString(resolver,
                                                            "xiaomi_picture_backlight") != null) {
                                                        Settings.Global.putInt(resolver,
                                                                "xiaomi_picture_backlight", next);
                                                    }
                                                    Settings.Global.putInt(resolver, "picture_backlight", next);
                                                } else {
                                                    PrivilegedBrightness panel = PrivilegedBrightness.INSTANCE;
                                                    Integer panelLevel = panel.readPercent(application);
                                                    // The panel path steps from its own reading, not
                                                    // from next, and reports the value read back after
                                                    // the write.
                                                    if (panelLevel != null) {
                                                        panel.write(application, DeviceHelper.INSTANCE.roundBacklightStep(panelLevel, step));
                                                        Number updated = panel.readPercent(application);
                                                        if (updated != null) {
                                                            result = updated.intValue() / 100.0F;
                                                        }
                                                        // Skips the currentBrightness re-read at the end, so
                                                        // the panel's own read-back value is used.
                                                        break adjust;
                                                    }
                                                    // When the panel is flagged unavailable, the case
                                                    // stops here with result still null.
                                                    if (PrivilegedBrightness.unavailable) {
                                                        break adjust;
                                                    }
                                                    Integer sourceLevel = source.read(application);
                                                    if (sourceLevel != null) {
                                                        int desired = DeviceHelper.INSTANCE.roundBacklightStep(sourceLevel, step);
                                                        // The setter is found by reflection. desired passes
                                                        // through P.M_2.w with bounds 1 and 100 before the
                                                        // call.
                                                        ReflectiveSetter setter = source.findSetter(application);
                                                        if (setter != null) {
                                                            try {
                                                                setter.method.invoke(setter.target, P.M_2.w(desired, 1, 100));
                                                            } catch (Throwable e) {
                                                                r0.c_2.r(e);
                                                            }
                                                        }
                                                        Number updated = source.read(application);
                                                        if (updated != null) {
                                                            result = updated.intValue() / 100.0F;
                                                        }
                                                        break adjust;
                                                    }
                                                    // Fall back to the system brightness on a 0..255 scale
                                                    Settings.System.putInt(resolver,
                                                            "screen_brightness_mode", 0);
                                                    // Uses integer division, so next 50 gives 50 * 255 /
                                                    // 100 = 127. A value below 1 is raised to 1, so 0 is
                                                    // never written.
                                                    int raw = next * 255 / 100;
                                                    Settings.System.putInt(resolver, "screen_brightness",
                                                            raw >= 1 ? raw : 1);
                                                }
                                            } catch (Throwable e) {
                                                // Any error from these writes is passed to r0.c_2.r
                                                // before the level is read back.
                                                r0.c_2.r(e);
                                            }
                                            // The level is read back rather than assumed, so a
                                            // refused write reports the unchanged brightness.
                                            result = DeviceHelper.INSTANCE.readBacklightFraction(application, false);
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Can receive null, for example when brightness is locked or no backend
                    // returned a level.
                    model.setScale(result);
                }
                return H3.n_2.a;
            }
            case 15: {
                int value = ((Number) p0).intValue();
                HomeViewModel model = (HomeViewModel) j;
                model.getClass();
                // Saves the value with both flags false, then reads the state back and publishes
                // it to counterState.
                CounterUpdater.save(model.getApplication(), value, false, false);
                CounterState state = CounterUpdater.readState(model.getApplication());
                model.counterState.setValue(state);
                return H3.n_2.a;
            }
            case 16: {
                // Hands the error to l on j, cast to h4.d0_2.
                Throwable error = (Throwable) p0;
                ((h4.d0_2) j).l(error);
                return H3.n_2.a;
            }
            case 17: {
                boolean enabled = (Boolean) p0;
                ((BacklightController) j).getClass();
                BacklightController.setDimming(enabled);
                return H3.n_2.a;
            }
            case 18: {
                boolean enabled = (Boolean) p0;
                ((BacklightController) j).getClass();
                BacklightController.setLocked(enabled);
                return H3.n_2.a;
            }
            case 19: {
                // Passes the integer level straight to BacklightController.setLevel.
                int level = ((Number) p0).intValue();
                ((BacklightController) j).getClass();
                BacklightController.setLevel(level);
                return H3.n_2.a;
            }
            case 20: {
                boolean enabled = (Boolean) p0;
                ((BacklightController) j).getClass();
                BacklightController.setWakeOnTouch(enabled);
                return H3.n_2.a;
            }
            case 21: {
                boolean enabled = (Boolean) p0;
                ((BacklightController) j).getClass();
                BacklightController.setFollowAmbient(enabled);
                return H3.n_2.a;
            }
            case 22: {
                boolean enabled = (Boolean) p0;
                ((BacklightController) j).getClass();
                BacklightController.setPaused(enabled);
                return H3.n_2.a;
            }
            case 23: {
                ProfileConfig profile = (ProfileConfig) p0;
                ((BacklightController) j).getClass();
                BacklightController.applyProfile(profile);
                return H3.n_2.a;
            }
            case 24: {
                PresetConfig preset = (PresetConfig) p0;
                ((BacklightController) j).getClass();
                BacklightController.applyPreset(preset);
                return H3.n_2.a;
            }
            case 25: {
                boolean enabled = (Boolean) p0;
                ((BacklightController) j).getClass();
                BacklightController.setEnabled(enabled);
                return H3.n_2.a;
            }
            case 26: {
                boolean enabled = (Boolean) p0;
                ((BacklightController) j).getClass();
                BacklightController.setAutoMode(enabled);
                return H3.n_2.a;
            }
            case 27: {
                ClockHours clock = (ClockHours) p0;
                ((SettingsFlags) j).getClass();
                // clockHours is updated before the context check, so it changes even when the save
                // below throws.
                SettingsFlags.clockHours.setValue(clock);
                Context context = AppSettings.app;
                // With no app context, X3.j_2.j is called with "app" and the throw null that
                // follows raises NullPointerException, so nothing is persisted.
                if (context == null) {
                    X3.j_2.j("app");
                    throw null;
                }
                // Only the hours string is persisted. apply() writes the preferences
                // asynchronously.
                SharedPreferences.Editor editor = B1.f_2.f(context, "settings", 0, "getSharedPreferences(...)");
                editor.putString("clock_hours", clock.key);
                editor.apply();
                return H3.n_2.a;
            }
            case 28: {
                boolean enabled = (Boolean) p0;
                ((BacklightController) j).getClass();
                BacklightController.setKeepOn(enabled);
                return H3.n_2.a;
            }
            default: {
                // Reached by any kind outside 0 to 28: the aerial quality chooser.
                AerialQuality option = (AerialQuality) p0;
                ((AppSettings) j).chooseAerialQuality(option);
                return H3.n_2.a;
            }
        }
    }
}
