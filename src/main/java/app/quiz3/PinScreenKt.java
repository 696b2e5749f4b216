/*
 * Builds the PIN-entry screens in Compose: a numeric keypad, the modal dialog frame around it, a
 * PIN verification dialog, and a legal-text view that has a fallback when no WebView can be built.
 * PinEntryScreen and MessageDialog each remember their own state and pass it to PinDialogSheet.
 * PinDialogSheet fixes the height cap and default sizing, then forwards to PinDialogContent.
 * PinDialogContent draws the dimmed scrim, wires back and key handling, and runs the caller's
 * column content inside a padded card. KeypadScreen maps one focus index onto a grid of KeyButton
 * keys, and appendDigit, eraseDigit and isLocked work on MutableState holders: a full six-digit
 * entry locks input and is verified in a coroutine.
 */
package app.quiz3;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.Html;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.graphics.GraphicsLayerModifierKt;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

import base.ResultFailure;
import base.Unit;
import callbacks.BackCallback;
import app.home.DrawerLambda;
import collections.CollectionUtils;
import collections.CollectionUtils2;
import coroutines.CoroutineScope;
import coroutines.Coroutines;
import dimens.Dimens;
import graphics.Colors;
import graphics.RectangleShapes;
import app.drag.child.PolicyHelpers;
import insets.InsetsKt;
import app.flow.BacklightReader;
import jvm.Intrinsics;
import compose.support.ColumnScopeContent;
import compose.support.ComposeSupportKt;
import layouts.Arrangement;
import layouts.BoxKt;
import layouts.ColumnKt;
import layouts.ColumnMeasurePolicy;
import layouts.ColumnScopeInstance;
import layouts.RowKt;
import layouts.RowMeasurePolicy;
import measure.MeasurePolicy;
import modifiers.Closeables;
import modifiers.ModifierExtensions;
import node.NodeFactory;
import node.NodeSetter;
import node.NodeSetters;
import pointer.PointerInput;
import providers.EnabledProvider;
import results.Results;
import runtime.Composer;
import runtime.ComposerEmpty;
import runtime.ComposerKt;
import runtime.CompositionLocalMap;
import runtime.EmptyMarker;
import runtime.MutableState;
import runtime.ScopeUpdate;
import shape.Shapes;
import sheets.PinDialogSheetCallback;
import text.regex.Charsets;
import text.regex.StringUtils;
import app.background.ProtectionRepository;
import app.background.SlideshowPlaybackTask;
import app.background.TextComposable;
import theme.AppColors;
import theme.AppTypography;
import ui.AlignmentDefaults;
import ui.ComposedModifierHelper;
import ui.HorizontalAlignment;
import ui.Modifier;
import ui.ModifierCompanion;
import ui.VerticalAlignment;
import updates.NodeUpdates;
import widgets.LayerBlock;
import widgets.Shadows;
import widgets.TapHandler;

/**
 * Holds only static members and is abstract, so it is never instantiated directly.
 */
public abstract class PinScreenKt
{
   /**
    * PinDialogSheet passes this as PinDialogContent's first argument, where it becomes the upper
    * bound of heightIn whenever limitHeight is true.
    */
   public static final float MaxWidth;
   /**
    * PinDialogSheet uses this when its caller leaves width at its default, so the default minimum
    * card width equals MaxWidth (400).
    */
   public static final float DefaultWidth;
   /**
    * Built from five key codes; allowedKeys is derived from this set, so a code added here also
    * becomes allowed.
    */
   public static final Set blockedKeys;
   /**
    * Union of blockedKeys and four more codes; as a LinkedHashSet its iteration follows insertion
    * order, blocked codes first.
    */
   public static final LinkedHashSet allowedKeys;

   /**
    * Runs once when the class loads; every field is final, so these values stay fixed for the life
    * of the process.
    */
   static
   {
      MaxWidth = 400;
      DefaultWidth = MaxWidth;
      blockedKeys = CollectionUtils2.setOf(new Integer[]{23, 66, 160, 96, 109});
      // up and down are boxed once and reused in several of the sets below.
      Integer up = 19;
      Integer down = 20;
      // The confirm keys plus the four D-pad directions
      allowedKeys = CollectionUtils2.plus(blockedKeys, (Iterable) CollectionUtils2.setOf(new Integer[]{up, down, 21, 22}));
      Integer channelUp = 166;
      Integer channelDown = 167;
      Integer pageUp = 92;
      Integer pageDown = 93;
      CollectionUtils2.setOf(new Integer[]{up, down, channelUp, channelDown, pageUp, pageDown});
      CollectionUtils2.setOf(new Integer[]{down, channelDown, pageDown});
      CollectionUtils2.setOf(new Integer[]{channelUp, channelDown, pageUp, pageDown});
   }

   /**
    * Draws a column of four rows: three digit rows from the strings "123", "456" and "789", then a
    * row of clear, 0 and erase. index picks the one key drawn as focused; digit keys use rowIndex
    * * 3 + position, while clear, zero and erase answer to 12, 10 and 11. No key maps to 9, and an
    * index outside these values highlights nothing. Digit keys wrap onDigit together with their
    * character, and onErase and onClear go to their keys as given.
    */
   public static final void KeypadScreen(final int index, final W3.c_2 onDigit, final W3.a_2 onErase, final W3.a_2 onClear, Composer $composer, final int $changed) {
      VerticalAlignment rowAlignment = AlignmentDefaults.CenterVertically;
      // The integer is this group's fixed key; startRestartGroup must be matched by the
      // endRestartGroup at the bottom on both branches.
      $composer.startRestartGroup(-1721182674);
      int $dirty;
      // Each parameter owns a three-bit slot in $changed: index uses mask 0xe, onDigit 0x70,
      // onErase 0x380 and onClear 0x1c00. When the caller left a slot at zero, the composer is
      // asked, and 4 means changed while 2 means unchanged, shifted into that slot.
      if (($changed & 6) == 0) {
         $dirty = ($composer.changedInt(index) ? 4 : 2) | $changed;
      } else {
         $dirty = $changed;
      }
      if (($changed & 0x30) == 0) {
         $dirty |= $composer.changedInstance(onDigit) ? 32 : 16;
      }
      int $dirty2 = (($changed & 0x180) == 0 ? $dirty | ($composer.changedInstance(onErase) ? 256 : 128) : $dirty) | ($composer.changedInstance(onClear) ? 2048 : 1024);
      // The mask 0x493 keeps the low bit plus the 'unchanged' bit of each slot, and the body is
      // skipped only when all four read unchanged (0x492 = 1170). Example: onDigit changed puts 32
      // in its slot, bit 0x10 is clear, the masked value is 0x482, and the keypad recomposes.
      if ($composer.shouldExecute($dirty2 & 1, ($dirty2 & 0x493) != 1170)) {
         // The order and length of these strings fix the focus numbering below: three rows of
         // three characters each.
         Iterable rows = CollectionUtils.listOf(new String[]{"123", "456", "789"});
         // Outer column: rows spaced 8 apart and centered horizontally, measured with the default
         // modifier.
         ColumnMeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.spacedBy(8), AlignmentDefaults.CenterHorizontally, $composer, 6);
         long compoundKeyHash = $composer.compoundKeyHash;
         // Folds the 64-bit key hash into an int by XOR-ing its two halves; for example,
         // 0x0000000100000002 becomes 1 ^ 2 = 3.
         int currentCompositeKeyHash = (int) (compoundKeyHash ^ compoundKeyHash >>> 32);
         CompositionLocalMap currentCompositionLocalMap = $composer.currentCompositionLocalMap();
         ModifierCompanion modifier = ModifierCompanion.Instance;
         Modifier materialized = ComposedModifierHelper.materialize($composer, modifier);
         NodeFactory constructor = NodeSetters.Constructor;
         // Opens the layout node: on first insertion a node is created, otherwise the existing one
         // is reused, and either way it must be closed later by end(true).
         $composer.startReusableNode();
         if ($composer.inserting) {
            $composer.createNode(constructor);
         } else {
            $composer.useNode();
         }
         ComposerKt.set($composer, NodeSetters.SetMeasurePolicy, measurePolicy);
         ComposerKt.set($composer, NodeSetters.SetCompositionLocalMap, currentCompositionLocalMap);
         NodeSetter setCompositeKeyHash = NodeSetters.SetCompositeKeyHash;
         // The key hash is written only on insertion or when it differs from the remembered value,
         // which avoids rewriting the node on every recomposition.
         if ($composer.inserting || !Intrinsics.areEqual($composer.rememberedValue(), currentCompositeKeyHash)) {
            NodeUpdates.updateCompositeKeyHash(currentCompositeKeyHash, $composer, currentCompositeKeyHash, setCompositeKeyHash);
         }
         ComposerKt.set($composer, NodeSetters.SetModifier, materialized);
         // A replace group wraps the row loop; it is closed by the end(false) right after the
         // loop, before the bottom row starts.
         $composer.startReplaceGroup(-1932901586);
         Iterator it = rows.iterator();
         int rowIndex = 0;
         EmptyMarker empty;
         while (true) {
            boolean hasNext = it.hasNext();
            // The sentinel is read on every pass, so it is still in scope after the loop for the
            // bottom row's remembered lambdas.
            empty = ComposerEmpty.Empty;
            if (!hasNext) {
               break;
            }
            Object item = it.next();
            int nextRowIndex = rowIndex + 1;
            // Guards rowIndex against wrapping past Integer.MAX_VALUE; with three rows it cannot
            // trigger.
            if (rowIndex < 0) {
               PolicyHelpers.throwIndexOverflow();
               throw null;
            }
            String digits = (String) item;
            // Each row places its keys 10 apart and centers them vertically.
            RowMeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(Arrangement.spacedBy(10), rowAlignment, $composer, 6);
            long rowCompoundKeyHash = $composer.compoundKeyHash;
            int rowCompositeKeyHash = (int) (rowCompoundKeyHash ^ rowCompoundKeyHash >>> 32);
            CompositionLocalMap rowCompositionLocalMap = $composer.currentCompositionLocalMap();
            Modifier rowMaterialized = ComposedModifierHelper.materialize($composer, modifier);
            NodeFactory rowConstructor = NodeSetters.Constructor;
            $composer.startReusableNode();
            if ($composer.inserting) {
               $composer.createNode(rowConstructor);
            } else {
               $composer.useNode();
            }
            ComposerKt.set($composer, NodeSetters.SetMeasurePolicy, rowMeasurePolicy);
            ComposerKt.set($composer, NodeSetters.SetCompositionLocalMap, rowCompositionLocalMap);
            NodeSetter rowSetCompositeKeyHash = NodeSetters.SetCompositeKeyHash;
            if ($composer.inserting || !Intrinsics.areEqual($composer.rememberedValue(), rowCompositeKeyHash)) {
               NodeUpdates.updateCompositeKeyHash(rowCompositeKeyHash, $composer, rowCompositeKeyHash, rowSetCompositeKeyHash);
            }
            ComposerKt.set($composer, NodeSetters.SetModifier, rowMaterialized);
            $composer.startReplaceGroup(-743425681);
            int charIndex = 0;
            int buttonIndex = 0;
            while (charIndex < digits.length()) {
               char ch = digits.charAt(charIndex);
               int nextButtonIndex = buttonIndex + 1;
               String label = String.valueOf(ch);
               // Flattens the grid position into the focus index: row 2, position 0 ('7') gives 2
               // * 3 + 0 = 6, and '6' in row 1, position 2 gives 5.
               boolean isSelected = index == rowIndex * 3 + buttonIndex;
               float keyWidth = 74;
               // The remembered click action is rebuilt when onDigit's slot reads changed (32) or
               // this key's character differs from the one compared last time. Otherwise the
               // stored object is reused, so KeyButton receives the same instance and can skip.
               boolean digitChanged = ($dirty2 & 0x70) == 32 | $composer.changedChar(ch);
               Object onKeyClick = $composer.rememberedValue();
               if (digitChanged || onKeyClick == empty) {
                  onKeyClick = new CharacterCallback(onDigit, ch, 3);
                  $composer.updateRememberedValue(onKeyClick);
               }
               // 384 is 3 << 7, which marks the constant width slot static; default bit 8 leaves
               // disabled at false.
               KeyButton(label, isSelected, keyWidth, false, (W3.a_2) onKeyClick, $composer, 384, 8);
               charIndex++;
               buttonIndex = nextButtonIndex;
            }
            // end(false) closes the per-row replace group and end(true) closes the row's layout
            // node, in that order.
            $composer.end(false);
            $composer.end(true);
            rowIndex = nextRowIndex;
         }
         // Closes the replace group around the loop before the bottom row is emitted at the same
         // level.
         $composer.end(false);
         RowMeasurePolicy lastRowMeasurePolicy = RowKt.rowMeasurePolicy(Arrangement.spacedBy(10), rowAlignment, $composer, 6);
         long lastRowCompoundKeyHash = $composer.compoundKeyHash;
         int lastRowCompositeKeyHash = (int) (lastRowCompoundKeyHash ^ lastRowCompoundKeyHash >>> 32);
         CompositionLocalMap lastRowCompositionLocalMap = $composer.currentCompositionLocalMap();
         Modifier lastRowMaterialized = ComposedModifierHelper.materialize($composer, modifier);
         NodeFactory lastRowConstructor = NodeSetters.Constructor;
         $composer.startReusableNode();
         if ($composer.inserting) {
            $composer.createNode(lastRowConstructor);
         } else {
            $composer.useNode();
         }
         ComposerKt.set($composer, NodeSetters.SetMeasurePolicy, lastRowMeasurePolicy);
         ComposerKt.set($composer, NodeSetters.SetCompositionLocalMap, lastRowCompositionLocalMap);
         NodeSetter lastRowSetCompositeKeyHash = NodeSetters.SetCompositeKeyHash;
         if ($composer.inserting || !Intrinsics.areEqual($composer.rememberedValue(), lastRowCompositeKeyHash)) {
            NodeUpdates.updateCompositeKeyHash(lastRowCompositeKeyHash, $composer, lastRowCompositeKeyHash, lastRowSetCompositeKeyHash);
         }
         ComposerKt.set($composer, NodeSetters.SetModifier, lastRowMaterialized);
         // The clear key's label comes from a string resource; the key is focused at index 12 and
         // passes onClear straight through.
         String clearLabel = PolicyHelpers.stringResource(2131493372, $composer);
         float keyWidth = 74;
         // $dirty2 << 3 moves onClear's slot (bits 10-12) into KeyButton's onClick slot (bits
         // 13-15), and 0x180 marks the width static.
         KeyButton(clearLabel, index == 12, keyWidth, false, onClear, $composer, $dirty2 << 3 & 0xe000 | 0x180, 8);
         boolean zeroSelected = index == 10;
         int digitChanged = ($dirty2 & 0x70) == 32 ? 1 : 0;
         Object onZeroClick = $composer.rememberedValue();
         // Only onDigit's slot decides whether the zero key's action is rebuilt, because its
         // character never changes.
         if (digitChanged != 0 || onZeroClick == empty) {
            onZeroClick = new WrongRowState(onDigit, 7);
            $composer.updateRememberedValue(onZeroClick);
         }
         // 390 is 0x186: the constant label "0" marked static in slot 0 (6) and the width marked
         // static (0x180).
         KeyButton("0", zeroSelected, keyWidth, false, (W3.a_2) onZeroClick, $composer, 390, 8);
         // The erase key is focused at index 11; $dirty2 << 6 moves onErase's slot from bits 7-9
         // into onClick's bits 13-15.
         KeyButton(PolicyHelpers.stringResource(2131493204, $composer), index == 11, keyWidth, false, onErase, $composer, $dirty2 << 6 & 0xe000 | 0x180, 8);
         // Closes the bottom row's node, then the outer column's node.
         $composer.end(true);
         $composer.end(true);
      } else {
         // Nothing changed and no recomposition was forced, so the whole keypad subtree is kept as
         // it was.
         $composer.skipToGroupEnd();
      }
      ScopeUpdate endRestartGroup = $composer.endRestartGroup();
      if (endRestartGroup != null) {
         // The restart lambda keeps the original arguments and $changed, so the composer can
         // re-run just this function later.
         endRestartGroup.updateScope = new DispatchingComposable(index, onDigit, onErase, onClear, $changed);
      }
   }

   /**
    * Renders message in a box aligned top-center that fills the available width; all text styling
    * comes from textStyle.
    */
   public static final void MessageText(final String message, final K0.P_2 textStyle, float maxWidth, Composer $composer, final int $changed) {
      $composer.startRestartGroup(-770680605);
      // maxWidth's slot is always set to static (0x180) instead of asking the composer.
      int $dirty = ($composer.changed(message) ? 4 : 2) | $changed | ($composer.changed(textStyle) ? 32 : 16) | 0x180;
      // 0x93 keeps the low bit and the 'unchanged' bits of message and textStyle; the body is
      // skipped only when both read unchanged (0x92 = 146).
      if ($composer.shouldExecute($dirty & 1, ($dirty & 0x93) != 146)) {
         maxWidth = 32;
         Modifier then = SizeKt.widthIn(SizeKt.FillWholeMaxWidth, maxWidth, 0.0F, 2);
         MeasurePolicy measurePolicy = BoxKt.boxMeasurePolicy(AlignmentDefaults.TopCenter, false);
         long compoundKeyHash = $composer.compoundKeyHash;
         int currentCompositeKeyHash = (int) (compoundKeyHash ^ compoundKeyHash >>> 32);
         CompositionLocalMap currentCompositionLocalMap = $composer.currentCompositionLocalMap();
         Modifier modifier = ComposedModifierHelper.materialize($composer, then);
         NodeFactory constructor = NodeSetters.Constructor;
         $composer.startReusableNode();
         if ($composer.inserting) {
            $composer.createNode(constructor);
         } else {
            $composer.useNode();
         }
         ComposerKt.set($composer, NodeSetters.SetMeasurePolicy, measurePolicy);
         ComposerKt.set($composer, NodeSetters.SetCompositionLocalMap, currentCompositionLocalMap);
         NodeSetter setCompositeKeyHash = NodeSetters.SetCompositeKeyHash;
         if ($composer.inserting || !Intrinsics.areEqual($composer.rememberedValue(), currentCompositeKeyHash)) {
            NodeUpdates.updateCompositeKeyHash(currentCompositeKeyHash, $composer, currentCompositeKeyHash, setCompositeKeyHash);
         }
         ComposerKt.set($composer, NodeSetters.SetModifier, modifier);
         // message's slot is forwarded as is, and textStyle's slot moves from bits 4-6 to bits
         // 7-9, its position in text().
         TextComposable.text(message, null, textStyle, null, 0, false, 0, 0, $composer, $dirty & 0xe | $dirty << 3 & 0x380, 1018);
         $composer.end(true);
      } else {
         $composer.skipToGroupEnd();
      }
      ScopeUpdate endRestartGroup = $composer.endRestartGroup();
      if (endRestartGroup != null) {
         endRestartGroup.updateScope = new SlotInvoker(message, textStyle, maxWidth, $changed);
      }
   }

   /**
    * One key: a box of width w and height 48 with corners rounded by 13, colored by state, with
    * label centered. Focus wins over disabled when the color is chosen: focused true gives
    * SelectedKey, focused false with disabled true gives DisabledKey, and both false gives Key.
    * Every call in this file sets default bit 8, so disabled is always false here.
    */
   public static final void KeyButton(final String label, final boolean focused, final float w, boolean disabled, final W3.a_2 onClick, Composer $composer, final int $changed, final int $default) {
      $composer.startRestartGroup(-82397379);
      int $dirty;
      if (($changed & 6) == 0) {
         $dirty = ($composer.changed(label) ? 4 : 2) | $changed;
      } else {
         $dirty = $changed;
      }
      if (($changed & 0x30) == 0) {
         $dirty |= $composer.changedBoolean(focused) ? 32 : 16;
      }
      if (($changed & 0x180) == 0) {
         $dirty |= $composer.changedFloat(w) ? 256 : 128;
      }
      // Bit 3 of $default means disabled was omitted; its slot is then marked static and the value
      // is replaced with false inside the body.
      int disabledDefault = $default & 8;
      if (disabledDefault != 0) {
         $dirty |= 0xc00;
      } else if (($changed & 0xc00) == 0) {
         $dirty |= $composer.changedBoolean(disabled) ? 2048 : 1024;
      }
      if (($changed & 0x6000) == 0) {
         $dirty |= $composer.changedInstance(onClick) ? 16384 : 8192;
      }
      // 0x2493 keeps the low bit plus the 'unchanged' bits of all five slots; 9362 is 0x2492, the
      // value when every slot reads unchanged.
      if ($composer.shouldExecute($dirty & 1, ($dirty & 0x2493) != 9362)) {
         if (disabledDefault != 0) {
            disabled = false;
         }
         long color = focused ? AppColors.SelectedKey : disabled ? AppColors.DisabledKey : AppColors.Key;
         Modifier sized = SizeKt.height(SizeKt.width(ModifierCompanion.Instance, w), 48);
         // The layer block depends only on focused, so it is rebuilt when that slot reads changed
         // (32) and otherwise reused.
         int focusChanged = ($dirty & 0x70) == 32 ? 1 : 0;
         Object layerBlock = $composer.rememberedValue();
         EmptyMarker empty = ComposerEmpty.Empty;
         if (focusChanged != 0 || layerBlock == empty) {
            layerBlock = new LayerBlock(7, focused);
            $composer.updateRememberedValue(layerBlock);
         }
         // Order matters: the graphics layer is applied to the sized box, the result is clipped to
         // the rounded shape, and then it is filled, so the fill follows the rounded outline.
         Modifier background = BackgroundKt.background(ModifierExtensions.clip(GraphicsLayerModifierKt.graphicsLayer(sized, (W3.c_2) layerBlock),
               Shapes.rounded(13)), color, RectangleShapes.Rectangle);
         // The tap handler follows onClick's slot, where 16384 means changed; it is the only
         // object here that carries onClick into pointer input.
         int clickChanged = (0xe000 & $dirty) == 16384 ? 1 : 0;
         Object tapHandler = $composer.rememberedValue();
         if (clickChanged != 0 || tapHandler == empty) {
            tapHandler = new TapHandler(onClick, 2);
            $composer.updateRememberedValue(tapHandler);
         }
         PointerInputEventHandler handler = (PointerInputEventHandler) tapHandler;
         // The 16 units of horizontal padding come after pointerInput in the chain, so taps on the
         // padding still land inside the handled area.
         Modifier padded = PaddingKt.symmetricPadding(PointerInput.pointerInput(background, Unit.INSTANCE, handler), 16, 0.0F, 2);
         MeasurePolicy measurePolicy = BoxKt.boxMeasurePolicy(AlignmentDefaults.Center, false);
         long compoundKeyHash = $composer.compoundKeyHash;
         int currentCompositeKeyHash = (int) (compoundKeyHash ^ compoundKeyHash >>> 32);
         CompositionLocalMap currentCompositionLocalMap = $composer.currentCompositionLocalMap();
         Modifier materialized = ComposedModifierHelper.materialize($composer, padded);
         NodeFactory constructor = NodeSetters.Constructor;
         $composer.startReusableNode();
         if ($composer.inserting) {
            $composer.createNode(constructor);
         } else {
            $composer.useNode();
         }
         ComposerKt.set($composer, NodeSetters.SetMeasurePolicy, measurePolicy);
         ComposerKt.set($composer, NodeSetters.SetCompositionLocalMap, currentCompositionLocalMap);
         NodeSetter setCompositeKeyHash = NodeSetters.SetCompositeKeyHash;
         if ($composer.inserting || !Intrinsics.areEqual($composer.rememberedValue(), currentCompositeKeyHash)) {
            NodeUpdates.updateCompositeKeyHash(currentCompositeKeyHash, $composer, currentCompositeKeyHash, setCompositeKeyHash);
         }
         ComposerKt.set($composer, NodeSetters.SetModifier, materialized);
         // Only the label color depends on focus; every other text attribute comes from
         // AppTypography.KeyLabel through copy.
         TextComposable.text(label, null, K0.P_2.a(AppTypography.KeyLabel, focused ? AppColors.SelectedKeyText : AppColors.KeyText, 0L, null, 0L, null, 3, 0L, 16744446), null,
               0, false, 0, 0, $composer, $dirty & 0xe, 1018);
         $composer.end(true);
      } else {
         $composer.skipToGroupEnd();
      }
      ScopeUpdate endRestartGroup = $composer.endRestartGroup();
      if (endRestartGroup != null) {
         // Keeps $default as well as $changed, so a restarted call resolves disabled the same way.
         endRestartGroup.updateScope = new KeyButtonRestart(label, focused, w, disabled, onClick, $changed, $default);
      }
   }

   /**
    * Checks the three required callbacks for null, then shows PolicyDialogs.PolicyPrompt with them
    * inside a replace group.
    */
   public static final void PinDialog(final PendingItems keyRouter, final W3.a_2 onAccept, final W3.a_2 onDismiss, final W3.a_2 onSecondary, Composer $composer, final int $changed) {
      Intrinsics.checkParameter("keyRouter", keyRouter);
      Intrinsics.checkParameter("onAccept", onAccept);
      Intrinsics.checkParameter("onDismiss", onDismiss);
      $composer.startRestartGroup(1015820549);
      int $dirty = ($composer.changedInstance(keyRouter) ? 4 : 2) | $changed | ($composer.changedInstance(onAccept) ? 32 : 16) | ($composer.changedInstance(onDismiss) ? 256 : 128) | ($composer.changedInstance(onSecondary) ? 2048 : 1024);
      if ($composer.shouldExecute($dirty & 1, ($dirty & 0x493) != 1170)) {
         $composer.startReplaceGroup(-29188022);
         // $dirty >> 3 drops keyRouter's slot, so onAccept, onDismiss and onSecondary land in the
         // prompt's first three slots; 0x3fe keeps exactly those nine bits.
         PolicyDialogs.PolicyPrompt(onAccept, onDismiss, onSecondary, $composer, $dirty >> 3 & 0x3fe);
         $composer.end(false);
         ScopeUpdate endRestartGroup = $composer.endRestartGroup();
         // The last ContentLambda argument is 0 after the body ran and 1 after it was skipped;
         // otherwise both branches install the same restart.
         if (endRestartGroup != null) {
            endRestartGroup.updateScope = new ContentLambda(keyRouter, onAccept, onDismiss, onSecondary, $changed, 0);
            return;
         }
      } else {
         $composer.skipToGroupEnd();
         ScopeUpdate endRestartGroup = $composer.endRestartGroup();
         if (endRestartGroup != null) {
            endRestartGroup.updateScope = new ContentLambda(keyRouter, onAccept, onDismiss, onSecondary, $changed, 1);
         }
      }
   }

   /**
    * Full-screen modal frame: a dimmed scrim with a click action built from dismissEnabled and
    * onDismiss, and a shadowed card that holds content. width caps the card's height when
    * limitHeight is true, minWidth is its lower width bound, and wrapHeight only matters together
    * with limitHeight. Keys from keyRouter reach the latest onKey, and back handling is enabled by
    * dismissEnabled and built from onDismiss.
    */
   public static final void PinDialogContent(final float width, final PendingItems keyRouter, final W3.a_2 onDismiss, final W3.a_2 dismissEnabled, final W3.c_2 onKey, boolean limitHeight, float minWidth, boolean wrapHeight, final ColumnScopeContent content, Composer $composer, final int $changed, final int $default) {
      $composer.startRestartGroup(-995069867);
      int $dirty;
      if (($changed & 6) == 0) {
         $dirty = ($composer.changedFloat(width) ? 4 : 2) | $changed;
      } else {
         $dirty = $changed;
      }
      if (($changed & 0x30) == 0) {
         $dirty |= $composer.changedInstance(keyRouter) ? 32 : 16;
      }
      if (($changed & 0x180) == 0) {
         $dirty |= $composer.changedInstance(onDismiss) ? 256 : 128;
      }
      if (($changed & 0xc00) == 0) {
         $dirty |= $composer.changedInstance(dismissEnabled) ? 2048 : 1024;
      }
      if (($changed & 0x6000) == 0) {
         $dirty |= $composer.changedInstance(onKey) ? 16384 : 8192;
      }
      // Bits 5-7 of $default stand for limitHeight, minWidth and wrapHeight; a set bit marks that
      // slot static, and the body replaces the value with false, 0 or false.
      int limitHeightDefault = $default & 0x20;
      if (limitHeightDefault != 0) {
         $dirty |= 0x30000;
      } else if ((0x30000 & $changed) == 0) {
         $dirty |= $composer.changedBoolean(limitHeight) ? 131072 : 65536;
      }
      int minWidthDefault = $default & 0x40;
      if (minWidthDefault != 0) {
         $dirty |= 0x180000;
      } else if (($changed & 0x180000) == 0) {
         $dirty |= $composer.changedFloat(minWidth) ? 1048576 : 524288;
      }
      int wrapHeightDefault = $default & 0x80;
      if (wrapHeightDefault != 0) {
         $dirty |= 0xc00000;
      } else if (($changed & 0xc00000) == 0) {
         $dirty |= $composer.changedBoolean(wrapHeight) ? 8388608 : 4194304;
      }
      if (($changed & 0x6000000) == 0) {
         $dirty |= $composer.changedInstance(content) ? 67108864 : 33554432;
      }
      // 0x2492493 keeps the low bit and the 'unchanged' bit of all nine slots; 38347922 is
      // 0x2492492.
      if ($composer.shouldExecute($dirty & 1, ($dirty & 0x2492493) != 38347922)) {
         if (limitHeightDefault != 0) {
            limitHeight = false;
         }
         if (minWidthDefault != 0) {
            minWidth = 0;
         }
         if (wrapHeightDefault != 0) {
            wrapHeight = false;
         }
         // rememberUpdatedState lets the key effect read the newest onKey without being rebuilt
         // for every new lambda instance.
         MutableState currentOnKey = ComposerKt.rememberUpdatedState(onKey, $composer);
         // The effect object is rebuilt when the state holder or keyRouter changes, and
         // disposableEffect is keyed by keyRouter, so the effect restarts for a new router.
         boolean effectChanged = $composer.changed(currentOnKey) | $composer.changedInstance(keyRouter);
         Object keyEffect = $composer.rememberedValue();
         EmptyMarker empty = ComposerEmpty.Empty;
         if (effectChanged || keyEffect == empty) {
            keyEffect = new ProtectionRepository(keyRouter, 28, currentOnKey);
            $composer.updateRememberedValue(keyEffect);
         }
         ComposerKt.disposableEffect(keyRouter, (W3.c_2) keyEffect, $composer);
         // dismissEnabled is invoked during composition, so the back handler's enabled flag is
         // refreshed only when this function recomposes.
         boolean backEnabled = (Boolean) dismissEnabled.invoke();
         int dismissBits = $dirty & 0x380;
         // The back callback is rebuilt only when onDismiss's slot reads changed (256).
         int dismissChanged = dismissBits == 256 ? 1 : 0;
         Object onBack = $composer.rememberedValue();
         if (dismissChanged != 0 || onBack == empty) {
            onBack = new BackCallback(onDismiss, 14);
            $composer.updateRememberedValue(onBack);
         }
         BacklightReader.backHandler(backEnabled, (W3.a_2) onBack, $composer, 0, 0);
         ModifierCompanion modifier = ModifierCompanion.Instance;
         // Three sizing cases. With limitHeight and wrapHeight, height is capped at width and the
         // card wraps its content; with limitHeight alone, height is capped and the card fills the
         // max width; otherwise the card only fills the max width. All three add
         // DialogHorizontalPadding on both sides, and through PinDialogSheet limitHeight is always
         // true with width 400.
         Modifier cardSize = limitHeight && wrapHeight
               ? PaddingKt.symmetricPadding(SizeKt.wrapContent(SizeKt.heightIn(modifier, 0.0F, width, 1)), Dimens.DialogHorizontalPadding, 0.0F, 2)
               : limitHeight
               ? PaddingKt.symmetricPadding(SizeKt.heightIn(modifier, 0.0F, width, 1).then(SizeKt.FillWholeMaxWidth), Dimens.DialogHorizontalPadding, 0.0F, 2)
               : PaddingKt.symmetricPadding(SizeKt.FillWholeMaxWidth, Dimens.DialogHorizontalPadding, 0.0F, 2);
         // The scrim covers the whole available space in black at 72% alpha.
         Modifier scrim = BackgroundKt.background(SizeKt.FillWholeMaxSize, Colors.withAlpha(0.72F, Colors.Black), RectangleShapes.Rectangle);
         // The scrim click action depends on dismissEnabled (slot reads 2048) and onDismiss (slot
         // reads 256); a change in either rebuilds it.
         int scrimChanged = (($dirty & 0x1c00) == 2048 ? 1 : 0) | (dismissBits == 256 ? 1 : 0);
         Object onScrimClick = $composer.rememberedValue();
         if (scrimChanged != 0 || onScrimClick == empty) {
            onScrimClick = new DismissClick(dismissEnabled, onDismiss, 1);
            $composer.updateRememberedValue(onScrimClick);
         }
         Modifier scrimModifier = ModifierExtensions.clickableNoIndication(scrim, (W3.a_2) onScrimClick);
         // The outer box uses the scrim as its modifier and centers its child.
         MeasurePolicy outerMeasurePolicy = BoxKt.boxMeasurePolicy(AlignmentDefaults.Center, false);
         long outerCompoundKeyHash = $composer.compoundKeyHash;
         int outerCompositeKeyHash = (int) (outerCompoundKeyHash ^ outerCompoundKeyHash >>> 32);
         CompositionLocalMap outerCompositionLocalMap = $composer.currentCompositionLocalMap();
         Modifier outerMaterialized = ComposedModifierHelper.materialize($composer, scrimModifier);
         NodeFactory constructor = NodeSetters.Constructor;
         $composer.startReusableNode();
         if ($composer.inserting) {
            $composer.createNode(constructor);
         } else {
            $composer.useNode();
         }
         NodeSetter setMeasurePolicy = NodeSetters.SetMeasurePolicy;
         ComposerKt.set($composer, setMeasurePolicy, outerMeasurePolicy);
         NodeSetter setCompositionLocalMap = NodeSetters.SetCompositionLocalMap;
         ComposerKt.set($composer, setCompositionLocalMap, outerCompositionLocalMap);
         NodeSetter setCompositeKeyHash = NodeSetters.SetCompositeKeyHash;
         if ($composer.inserting || !Intrinsics.areEqual($composer.rememberedValue(), outerCompositeKeyHash)) {
            NodeUpdates.updateCompositeKeyHash(outerCompositeKeyHash, $composer, outerCompositeKeyHash, setCompositeKeyHash);
         }
         NodeSetter setModifier = NodeSetters.SetModifier;
         ComposerKt.set($composer, setModifier, outerMaterialized);
         // The inner box has no modifier of its own and puts the card at top-start inside the
         // centered outer box.
         MeasurePolicy innerMeasurePolicy = BoxKt.boxMeasurePolicy(AlignmentDefaults.TopStart, false);
         long innerCompoundKeyHash = $composer.compoundKeyHash;
         int innerCompositeKeyHash = (int) (innerCompoundKeyHash ^ innerCompoundKeyHash >>> 32);
         CompositionLocalMap innerCompositionLocalMap = $composer.currentCompositionLocalMap();
         Modifier innerMaterialized = ComposedModifierHelper.materialize($composer, modifier);
         $composer.startReusableNode();
         if ($composer.inserting) {
            $composer.createNode(constructor);
         } else {
            $composer.useNode();
         }
         ComposerKt.set($composer, setMeasurePolicy, innerMeasurePolicy);
         ComposerKt.set($composer, setCompositionLocalMap, innerCompositionLocalMap);
         if ($composer.inserting || !Intrinsics.areEqual($composer.rememberedValue(), innerCompositeKeyHash)) {
            NodeUpdates.updateCompositeKeyHash(innerCompositeKeyHash, $composer, innerCompositeKeyHash, setCompositeKeyHash);
         }
         ComposerKt.set($composer, setModifier, innerMaterialized);
         // minWidth is applied after the cardSize rules; with minWidth 0 it adds no lower bound.
         Modifier widthLimited = SizeKt.widthIn(cardSize, minWidth, 0.0F, 2);
         // The safe-drawing insets come from a composable call, so they are read inside their own
         // replace group.
         $composer.startReplaceGroup(1285664814);
         Modifier insets = InsetsKt.insetsPadding(modifier, InsetsKt.safeDrawing($composer));
         $composer.end(false);
         // Safe-drawing insets are added on top of the width rules, then blockClicks and a shadow
         // wrap the whole card.
         Modifier card = Shadows.shadow(ModifierExtensions.blockClicks(widthLimited.then(insets)), 24, false, 30);
         float horizontal = 20;
         float vertical = 22;
         // The padding goes inside the card's shadowed bounds: 20 on the left and right, 22 on the
         // top and bottom.
         Modifier padded = PaddingKt.padding(card, horizontal, vertical, horizontal, vertical);
         HorizontalAlignment horizontalAlignment = AlignmentDefaults.Start;
         // Shifts content's slot from bits 25-27 down to bits 10-12; 0x180 is a static marker in
         // slot 2.
         int contentDirty = $dirty >> 15 & 0x1c00 | 0x180;
         ColumnMeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.Top, horizontalAlignment, $composer, 48);
         long columnCompoundKeyHash = $composer.compoundKeyHash;
         int columnCompositeKeyHash = (int) (columnCompoundKeyHash ^ columnCompoundKeyHash >>> 32);
         CompositionLocalMap columnCompositionLocalMap = $composer.currentCompositionLocalMap();
         Modifier columnMaterialized = ComposedModifierHelper.materialize($composer, padded);
         $composer.startReusableNode();
         if ($composer.inserting) {
            $composer.createNode(constructor);
         } else {
            $composer.useNode();
         }
         ComposerKt.set($composer, setMeasurePolicy, columnMeasurePolicy);
         ComposerKt.set($composer, setCompositionLocalMap, columnCompositionLocalMap);
         if ($composer.inserting || !Intrinsics.areEqual($composer.rememberedValue(), columnCompositeKeyHash)) {
            NodeUpdates.updateCompositeKeyHash(columnCompositeKeyHash, $composer, columnCompositeKeyHash, setCompositeKeyHash);
         }
         ComposerKt.set($composer, setModifier, columnMaterialized);
         // Moves content's slot once more, into bits 4-6, and marks slot 0, the ColumnScope
         // receiver, as static (6).
         Integer contentChanged = contentDirty >> 6 & 0x70 | 6;
         content.invoke(ColumnScopeInstance.INSTANCE, $composer, contentChanged);
         // Closes the column, the inner box and the outer box, the reverse of the order they were
         // opened in.
         $composer.end(true);
         $composer.end(true);
         $composer.end(true);
      } else {
         $composer.skipToGroupEnd();
      }
      ScopeUpdate endRestartGroup = $composer.endRestartGroup();
      if (endRestartGroup != null) {
         endRestartGroup.updateScope = new PinDialogContentRestart(width, keyRouter, onDismiss, dismissEnabled, onKey, limitHeight, minWidth, wrapHeight, content, $changed, $default);
      }
   }

   /**
    * Remembers one PendingItems for as long as this screen stays composed and passes it to the sheet
    * as the key router. The sheet is given width 0 and wrapHeight true with $default 0, so both
    * are used as given. PinPolicyContent carries every argument into the remembered content
    * lambda.
    */
   public static final void PinEntryScreen(final int index, final Integer message, final boolean dismissible, final W3.c_2 onDigit, final W3.a_2 onErase, final W3.a_2 onRecovery, final W3.a_2 onDismiss, Composer $composer, final int $changed) {
      Intrinsics.checkParameter("onDigit", onDigit);
      Intrinsics.checkParameter("onErase", onErase);
      Intrinsics.checkParameter("onRecovery", onRecovery);
      Intrinsics.checkParameter("onDismiss", onDismiss);
      $composer.startRestartGroup(801916737);
      // Only index, message, dismissible and onDigit are folded into $dirty; the bits for the
      // other callbacks come from $changed as the caller passed them.
      int $dirty = $changed | ($composer.changedInt(index) ? 4 : 2) | ($composer.changed(message) ? 32 : 16) | ($composer.changedBoolean(dismissible) ? 256 : 128) | ($composer.changedInstance(onDigit) ? 2048 : 1024);
      // 0x92493 keeps the low bit plus six 'unchanged' markers; 599186 is 0x92492.
      if ($composer.shouldExecute($dirty & 1, (0x92493 & $dirty) != 599186)) {
         Object routerValue = $composer.rememberedValue();
         EmptyMarker empty = ComposerEmpty.Empty;
         // Created only while nothing is remembered yet, with no key, so it is never replaced
         // while this screen stays composed.
         if (routerValue == empty) {
            routerValue = new PendingItems();
            $composer.updateRememberedValue(routerValue);
         }
         PendingItems keyRouter = (PendingItems) routerValue;
         int dismissibleChanged = ($dirty & 0x380) == 256 ? 1 : 0;
         Object enabledValue = $composer.rememberedValue();
         // The EnabledProvider wraps dismissible and is rebuilt only when dismissible's slot reads
         // changed (256).
         if (dismissibleChanged != 0 || enabledValue == empty) {
            enabledValue = new EnabledProvider(3, dismissible);
            $composer.updateRememberedValue(enabledValue);
         }
         W3.a_2 dismissEnabled = (W3.a_2) enabledValue;
         Object keyHandler = $composer.rememberedValue();
         // The DrawerLambda(25) key handler is created once and never rebuilt.
         if (keyHandler == empty) {
            keyHandler = new DrawerLambda(25);
            $composer.updateRememberedValue(keyHandler);
         }
         // 1797168 is 0x1B6C30: slots 1, 3, 4, 5 and 6 (onAccept, onCancel, width, wrapHeight,
         // content) are marked static, and keyRouter and onChangeEnabled are left for the callee
         // to compare.
         PinDialogSheet(keyRouter, onDismiss, dismissEnabled, (W3.c_2) keyHandler, 0, true, ComposeSupportKt.rememberLambda(780120853, new PinPolicyContent(index, message, onDigit, onErase, onDismiss, dismissible, onRecovery), $composer), $composer, 1797168, 0);
      } else {
         $composer.skipToGroupEnd();
      }
      ScopeUpdate endRestartGroup = $composer.endRestartGroup();
      if (endRestartGroup != null) {
         endRestartGroup.updateScope = new PackageAvailability(index, message, dismissible, onDigit, onErase, onRecovery, onDismiss, $changed);
      }
   }

   /**
    * Adapts its arguments for PinDialogContent. MaxWidth becomes that function's width, which is
    * the height cap, limitHeight is fixed at true, and this function's width becomes minWidth.
    * wrapHeight, content and the three callbacks pass through, with onAccept, onChangeEnabled and
    * onCancel arriving as onDismiss, dismissEnabled and onKey. When defaulted, width becomes
    * DefaultWidth and wrapHeight becomes false.
    */
   public static final void PinDialogSheet(final PendingItems keyRouter, final W3.a_2 onAccept, final W3.a_2 onChangeEnabled, final W3.c_2 onCancel, float width, boolean wrapHeight, final ColumnScopeContent content, Composer $composer, final int $changed, final int $default) {
      $composer.startRestartGroup(465282712);
      int $dirty;
      if (($changed & 6) == 0) {
         $dirty = ($composer.changedInstance(keyRouter) ? 4 : 2) | $changed;
      } else {
         $dirty = $changed;
      }
      if (($changed & 0x30) == 0) {
         $dirty |= $composer.changedInstance(onAccept) ? 32 : 16;
      }
      if (($changed & 0x180) == 0) {
         $dirty |= $composer.changedInstance(onChangeEnabled) ? 256 : 128;
      }
      if (($changed & 0xc00) == 0) {
         $dirty |= $composer.changedInstance(onCancel) ? 2048 : 1024;
      }
      // Bits 4 and 5 of $default mark width and wrapHeight as omitted; their slots are then
      // treated as static.
      int widthDefault = $default & 0x10;
      if (widthDefault != 0) {
         $dirty |= 0x6000;
      } else if (($changed & 0x6000) == 0) {
         $dirty |= $composer.changedFloat(width) ? 16384 : 8192;
      }
      int wrapHeightDefault = $default & 0x20;
      if (wrapHeightDefault != 0) {
         $dirty |= 0x30000;
      } else if ((0x30000 & $changed) == 0) {
         $dirty |= $composer.changedBoolean(wrapHeight) ? 131072 : 65536;
      }
      if ((0x180000 & $changed) == 0) {
         $dirty |= $composer.changedInstance(content) ? 1048576 : 524288;
      }
      if ($composer.shouldExecute($dirty & 1, (0x92493 & $dirty) != 599186)) {
         if (widthDefault != 0) {
            width = DefaultWidth;
         }
         if (wrapHeightDefault != 0) {
            wrapHeight = false;
         }
         int shifted3 = $dirty << 3;
         int shifted6 = $dirty << 6;
         // Re-maps slots for PinDialogContent's extra leading parameter. << 3 moves slots 0-3 up
         // by one (for example keyRouter from bits 1-3 to bits 4-6, and onCancel to onKey's bits
         // 13-15). << 6 moves width, wrapHeight and content up by two, into minWidth, wrapHeight
         // and content. 0x30006 marks the constant MaxWidth (slot 0) and the constant true
         // limitHeight (slot 5) as static.
         int contentChanged = shifted3 & 0xe000 | (shifted3 & 0x70 | 0x30006 | shifted3 & 0x380 | shifted3 & 0x1c00) | 0x380000 & shifted6 | 0x1c00000 & shifted6
               | shifted6 & 0xe000000;
         PinDialogContent(MaxWidth, keyRouter, onAccept, onChangeEnabled, onCancel, true, width, wrapHeight, content, $composer, contentChanged, 0);
      } else {
         $composer.skipToGroupEnd();
      }
      ScopeUpdate endRestartGroup = $composer.endRestartGroup();
      if (endRestartGroup != null) {
         endRestartGroup.updateScope = new PinDialogSheetRestart(keyRouter, onAccept, onChangeEnabled, onCancel, width, wrapHeight, content, $changed, $default);
      }
   }

   /**
    * Remembers the verification state once: the entered digits (pin, starting empty), an error
    * resource (errorRes, null), a lock flag (locked, false), failedAttempts (0) and a coroutine
    * scope. The key handler and the content lambda both receive these same holders, so they read
    * and write shared state. locked also feeds the enabled check passed down as dismissEnabled.
    */
   public static final void MessageDialog(final PendingItems keyRouter, final String message, final W3.a_2 onDismiss, final W3.c_2 onVerified, Composer $composer, final int $changed) {
      Intrinsics.checkParameter("keyRouter", keyRouter);
      Intrinsics.checkParameter("message", message);
      Intrinsics.checkParameter("onDismiss", onDismiss);
      Intrinsics.checkParameter("onVerified", onVerified);
      $composer.startRestartGroup(1731829242);
      int $dirty = $changed | ($composer.changedInstance(keyRouter) ? 4 : 2) | ($composer.changed(message) ? 32 : 16) | ($composer.changedInstance(onDismiss) ? 256 : 128) | ($composer.changedInstance(onVerified) ? 2048 : 1024);
      if ($composer.shouldExecute($dirty & 1, ($dirty & 0x493) != 1170)) {
         Object it$iv = $composer.rememberedValue();
         EmptyMarker empty = ComposerEmpty.Empty;
         if (it$iv == empty) {
            it$iv = ComposerKt.mutableStateOf("");
            $composer.updateRememberedValue(it$iv);
         }
         O.a0_2 pin = (O.a0_2) it$iv;
         Object it$iv2 = $composer.rememberedValue();
         if (it$iv2 == empty) {
            it$iv2 = ComposerKt.mutableStateOf(null);
            $composer.updateRememberedValue(it$iv2);
         }
         O.a0_2 errorRes = (O.a0_2) it$iv2;
         Object it$iv3 = $composer.rememberedValue();
         if (it$iv3 == empty) {
            it$iv3 = ComposerKt.mutableStateOf(Boolean.FALSE);
            $composer.updateRememberedValue(it$iv3);
         }
         O.a0_2 locked = (O.a0_2) it$iv3;
         Object it$iv4 = $composer.rememberedValue();
         if (it$iv4 == empty) {
            it$iv4 = ComposerKt.mutableStateOf(0);
            $composer.updateRememberedValue(it$iv4);
         }
         O.a0_2 failedAttempts = (O.a0_2) it$iv4;
         Object it$iv5 = $composer.rememberedValue();
         if (it$iv5 == empty) {
            it$iv5 = ComposerKt.createCoroutineScope($composer);
            $composer.updateRememberedValue(it$iv5);
         }
         h4.x_2 scope = (h4.x_2) it$iv5;
         Object it$iv6 = $composer.rememberedValue();
         if (it$iv6 == empty) {
            // The callback built from locked goes to PinDialogSheet as onChangeEnabled and becomes
            // PinDialogContent's dismissEnabled. It is created once, because the locked holder
            // never changes identity.
            it$iv6 = new ActionCallback(21, locked);
            $composer.updateRememberedValue(it$iv6);
         }
         W3.a_2 ok = (W3.a_2) it$iv6;
         // The handler is rebuilt when onDismiss (256), the scope instance or onVerified (2048)
         // changes; the state holders are stable remembered objects.
         boolean handlerChanged = ($dirty & 0x380) == 256 | $composer.changedInstance(scope) | ($dirty & 0x1c00) == 2048;
         Object it$iv7 = $composer.rememberedValue();
         if (handlerChanged || it$iv7 == empty) {
            it$iv7 = new PolicyVerifyPinDialogKeyHandler(onDismiss, locked, pin, errorRes, scope, onVerified, failedAttempts);
            $composer.updateRememberedValue(it$iv7);
         }
         // $default 48 sets bits 4 and 5, so the 0.0F and false given here are replaced by
         // DefaultWidth (400) and false. $changed keeps keyRouter's slot, moves onDismiss's slot
         // from bits 7-9 into onAccept's bits 4-6, and marks onChangeEnabled and content static
         // through 0x180180.
         PinDialogSheet(keyRouter, onDismiss, ok, (W3.c_2) it$iv7, 0.0F, false,
               ComposeSupportKt.rememberLambda(-1682862898, new PolicyPinDialogContent(message, scope, onVerified, onDismiss, pin, errorRes, failedAttempts, locked), $composer), $composer,
               $dirty & 0xe | 0x180180 | $dirty >> 3 & 0x70, 48);
      } else {
         $composer.skipToGroupEnd();
      }
      ScopeUpdate endRestartGroup = $composer.endRestartGroup();
      if (endRestartGroup != null) {
         endRestartGroup.updateScope = new PinDialogSheetCallback(keyRouter, message, onDismiss, onVerified, $changed);
      }
   }

   /**
    * pin is read as the lock flag and digits holds the entered string. While unlocked, this drops
    * the last character and clears error: "472" becomes "47". An empty string, or any string while
    * locked, is left untouched.
    */
   public static final void eraseDigit(MutableState pin, MutableState digits, MutableState error) {
      if (!isLocked(pin) && ((String) digits.getValue()).length() > 0) {
         digits.setValue(StringUtils.dropLast(1, (String) digits.getValue()));
         error.setValue(null);
      }
   }

   /**
    * Unboxes the held Boolean, so the state must hold a non-null Boolean.
    */
   public static final boolean isLocked(MutableState locked) {
      return (Boolean) locked.getValue();
   }

   /**
    * While unlocked and shorter than six, appends digit and clears error; once the string is at
    * six, further input is ignored, so its length never goes past six.
    */
   public static final void appendDigit(MutableState pin, MutableState digits, MutableState error, CoroutineScope scope, W3.c_2 onVerified, W3.a_2 onDismiss, char digit) {
      if (!isLocked(pin) && ((String) digits.getValue()).length() < 6) {
         digits.setValue((String) digits.getValue() + digit);
         error.setValue(null);
         // A full six-digit entry is cleared and handed off for verification
         if (((String) digits.getValue()).length() == 6) {
            String pin2 = (String) digits.getValue();
            digits.setValue("");
            // The lock makes further appendDigit and eraseDigit calls do nothing; the launched
            // task receives the lock and error holders along with the captured PIN, onVerified and
            // onDismiss. Example: "12345" plus '6' launches with "123456" and leaves digits at "".
            pin.setValue(Boolean.TRUE);
            error.setValue(null);
            Coroutines.launch(scope, null, new SlideshowPlaybackTask(onVerified, pin2, onDismiss, (O.a0_2) pin, (O.a0_2) error, null), 3);
         }
      }
   }

   // Falls back to a scrollable TextView with the bundled HTML when no WebView can be created.
   public static final ViewGroup createLegalView(Context context) {
      Intrinsics.checkParameter("context", context);
      // Any Throwable from building the WebView, not only an Exception, selects the TextView
      // fallback.
      try {
         return createLegalWebView(context);
      } catch (Throwable th) {
         Object result;
         try {
            // The fallback reads the same asset the WebView would load, decoded as UTF-8 through
            // an 8192-character buffer.
            InputStream inputStreamOpen = context.getAssets().open("web/legal.html");
            Intrinsics.checkExpression("open(...)", inputStreamOpen);
            Charset charset = Charsets.UTF_8;
            InputStreamReader inputStreamReader = new InputStreamReader(inputStreamOpen, charset);
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader, 8192);
            Object text;
            // If reading fails, the reader is closed with the original error attached and the
            // error is rethrown to the outer catch; if reading succeeds, the reader is closed
            // normally below.
            try {
               text = BacklightReader.readText(bufferedReader);
            } catch (Throwable th2) {
               Closeables.closeFinally(bufferedReader, th2);
               throw th2;
            }
            bufferedReader.close();
            result = text;
         } catch (Throwable it) {
            // Any failure while opening or reading becomes a failure result, which the next line
            // maps to null, and null selects the fallback string resource.
            result = Results.createFailure(it);
         }
         String legalHtml = (String) (result instanceof ResultFailure ? null : result);
         // Converts 20 density-independent units to pixels and truncates: at density 2.625 that is
         // 52.5, which becomes 52 pixels on every side.
         int density = (int) (20 * context.getResources().getDisplayMetrics().density);
         TextView textView = new TextView(context);
         textView.setPadding(density, density, density, density);
         // Fixed dark text color, independent of the theme, meant for the white ScrollView
         // background below.
         textView.setTextColor(Color.rgb(29, 29, 31));
         textView.setTextSize(16.0f);
         textView.setLineSpacing(0.0f, 1.35f);
         textView.setFocusable(false);
         if (legalHtml != null) {
            // Html.fromHtml with a flags argument exists from API 24; older devices use the
            // one-argument form.
            textView.setText(Build.VERSION.SDK_INT >= 24 ? Html.fromHtml(legalHtml, 0) : Html.fromHtml(legalHtml));
         } else {
            textView.setText(2131493974);
         }
         ScrollView scrollView = new ScrollView(context);
         // -1 is opaque white as an ARGB int; on API 29 and later, force dark is turned off so the
         // colors set here stay as they are.
         scrollView.setBackgroundColor(-1);
         if (Build.VERSION.SDK_INT >= 29) {
            scrollView.setForceDarkAllowed(false);
         }
         scrollView.setFocusable(false);
         scrollView.addView(textView);
         return scrollView;
      }
   }

   /**
    * Builds a non-focusable WebView for the bundled legal page: dark rendering off, scripts, DOM
    * storage, content access and network loads disabled, and zoom off. Any Throwable from here is
    * caught by createLegalView.
    */
   public static final WebView createLegalWebView(Context context) {
      WebView webView = new WebView(context);
      webView.setBackgroundColor(-1);
      // API 33 and later use the algorithmic darkening setting; API 29-32 use the older force-dark
      // calls on both the settings and the view.
      if (Build.VERSION.SDK_INT >= 33) {
         webView.getSettings().setAlgorithmicDarkeningAllowed(false);
      } else if (Build.VERSION.SDK_INT >= 29) {
         webView.getSettings().setForceDark(0);
         webView.setForceDarkAllowed(false);
      }
      webView.getSettings().setJavaScriptEnabled(false);
      webView.getSettings().setDomStorageEnabled(false);
      webView.getSettings().setAllowContentAccess(false);
      // File access stays on while network loads are blocked, and the page is then loaded from the
      // asset path.
      webView.getSettings().setAllowFileAccess(true);
      webView.getSettings().setBlockNetworkLoads(true);
      webView.getSettings().setLoadsImagesAutomatically(false);
      webView.getSettings().setCacheMode(2);
      webView.getSettings().setSupportZoom(false);
      webView.getSettings().setBuiltInZoomControls(false);
      webView.getSettings().setDisplayZoomControls(false);
      webView.setOverScrollMode(2);
      // The WebView takes focus neither by key navigation nor in touch mode, and its descendant
      // focus is set as well.
      webView.setFocusable(false);
      webView.setFocusableInTouchMode(false);
      webView.setDescendantFocusability(393216);
      // The client is installed before loadUrl, so it already applies to the first load.
      webView.setWebViewClient(new BlockingWebViewClient());
      webView.loadUrl("file:///android_asset/web/legal.html");
      return webView;
   }
}
