/*
 * Renders one quiz answer card: a rounded, focusable column whose content depends on three flags.
 * When showHints is set it shows the typed answer fitted into the prompt's letter slots, the
 * prompt words next to the expected words, and an optional explanation. When only isSubmitting is
 * set it shows feedback, an optional explanation and the transcript. Otherwise it shows a
 * size-tracked header box, a body laid out as a column or on a canvas, and optional notes and
 * details sections. Callbacks are kept in remembered slots and rebuilt only when their inputs
 * change, and every group or node opened here is closed in the same nesting order.
 */
package app.quiz3;

import androidx.compose.foundation.FocusableModifiers;
import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.PaddingModifiers;
import androidx.compose.foundation.layout.SizeModifiers;
import androidx.compose.ui.focus.FocusModifiers;
import androidx.compose.ui.input.key.KeyModifiers;
import androidx.compose.ui.layout.LayoutCallbacks;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.brightness.AppUtils;
import app.brightness.BrightnessControls;
import app.collections.Collections2;
import app.collections.EmptyList;
import app.collections.Iterables;
import app.compose.lambdas.ComposeContentLambda;
import app.background.ScreenLambda;
import app.background.TextComposable;
import app.core.Unit;
import app.dimens.DpFormatter;
import app.drag.child.PolicyHelpers;
import app.errors.UnmatchedBranchException;
import app.focus.BatteryMonitor;
import app.core.Formats;
import app.garden.funcs.SuspendFunction1;
import app.garden.funcs.SuspendFunction4;
import app.home.BoxContentLambda;
import app.home.ContentLambda;
import app.home.PolicyDisplay;
import app.input.AnswerCache;
import app.jvm.Intrinsics;
import app.jvm.TypeRef;
import app.keys.KeyHashUpdater;
import app.lambdas.ComposableLambda;
import app.lambdas.ComposableLambdas;
import app.layout.Arrangements;
import app.layout.BoxLayout;
import app.layout.Canvas2;
import app.layout.ColumnLayout;
import app.layout.ColumnMeasurePolicy;
import app.layout.ColumnScope;
import app.layout.SpacedArrangement;
import app.measure.BoxMeasurePolicy;
import app.modifiers.InputModifiers;
import app.node.ComposeNode;
import app.node.NodeFactory;
import app.node.NodeOps;
import app.node.NodeSetter;
import app.runtime.Composer;
import app.runtime.ComposerEmpty;
import app.runtime.LocalValues;
import app.runtime.MutableIntState;
import app.runtime.MutableState;
import app.runtime.Updater;
import app.scope.CoroutineScope;
import app.shapes.DpDefaults;
import text.regex.StringUtils;
import app.theme.ColorTokens;
import app.theme.TextStyles;
import app.ui.Alignments;
import app.ui.ComposedModifierHelper;
import app.ui.HorizontalAlignment;
import app.ui.Modifier;
import app.ui.ModifierCompanion;
import app.flow.BacklightReader;
import quiz.AnswerText;
import quiz.DictationWord;
import quiz.FixedText;
import quiz.Item;
import quiz.Letter;
import quiz.QuizDictationSpec;
import quiz.QuizItem;
import quiz.QuizReadAloudSpec;
import quiz.QuizSubmission;
import quiz.QuizVisual;

public final class PromptContent implements SuspendFunction4 {
    /**
     * Read as a Boolean for the answer highlight, so it must hold a Boolean. It is also the key
     * for the remembered focus callback.
     */
    public final MutableState answerState;
    public final BatteryMonitor focusRequester;
    public final BatteryMonitor onSubmit;
    public final AnswerCache answerCache;
    public final CoroutineScope promptInput;
    public final float cardSpacing;
    public final boolean showHints;
    public final boolean isSubmitting;
    public final BatteryMonitor onNext;
    public final BatteryMonitor onBack;
    public final QuizSubmission promptText;
    public final QuizItem promptData;
    public final QuizDictationSpec answerPart;
    public final QuizReadAloudSpec feedback;
    /**
     * Passed to the remembered size callback and to the canvas content. A new instance is passed,
     * and the callback rebuilt, whenever changed() reports it as different.
     */
    public final MutableIntState onAnswerChanged;
    /**
     * Chooses the layout for the answering body: a column node when true, the canvas path when
     * false.
     */
    public final boolean hasNotes;
    public final K0.P_2 notesStyle;
    public final boolean isDone;
    public final K0.P_2 answerStyle;
    public final boolean isCorrect;
    public final List hintList;
    public final K0.P_2 hintStyle;
    /**
     * Used only to work out the image height in the column layout.
     */
    public final float padding;

    /**
     * Only stores the captured values, and invoke reads them on every run. New values therefore
     * need a new instance.
     */
    public PromptContent(MutableState answerState, BatteryMonitor focusRequester, BatteryMonitor onSubmit, AnswerCache answerCache, CoroutineScope promptInput, float cardSpacing, boolean showHints, boolean isSubmitting, BatteryMonitor onNext, BatteryMonitor onBack, QuizSubmission promptText, QuizItem promptData, QuizDictationSpec answerPart, QuizReadAloudSpec feedback, MutableIntState onAnswerChanged, boolean hasNotes, K0.P_2 notesStyle, boolean isDone, K0.P_2 answerStyle, boolean isCorrect, List hintList, K0.P_2 hintStyle, float padding) {
        this.answerState = answerState;
        this.focusRequester = focusRequester;
        this.onSubmit = onSubmit;
        this.answerCache = answerCache;
        this.promptInput = promptInput;
        this.cardSpacing = cardSpacing;
        this.showHints = showHints;
        this.isSubmitting = isSubmitting;
        this.onNext = onNext;
        this.onBack = onBack;
        this.promptText = promptText;
        this.promptData = promptData;
        this.answerPart = answerPart;
        this.feedback = feedback;
        this.onAnswerChanged = onAnswerChanged;
        this.hasNotes = hasNotes;
        this.notesStyle = notesStyle;
        this.isDone = isDone;
        this.answerStyle = answerStyle;
        this.isCorrect = isCorrect;
        this.hintList = hintList;
        this.hintStyle = hintStyle;
        this.padding = padding;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        QuizItem quizItem = this.promptData;
        String id = quizItem.id;
        String prompt = quizItem.prompt;
        Modifier modifier = (Modifier) obj;
        DpFormatter dpFormatter = (DpFormatter) obj2;
        Composer composer = (Composer) obj3;
        int intValue = (Integer) obj4;
        // Fails at once if the modifier is null, before any group is opened.
        Intrinsics.checkNotNullParameter("reviewModifier", modifier);
        // change flags: two bits per parameter
        int flags;
        // The modifier's change bits (mask 6) are worked out only when the caller left them clear:
        // 4 if changed, otherwise 2. For example, intValue 0 with a changed modifier gives flags
        // 4. In both cases the caller's flags stay in flags.
        if ((intValue & 6) == 0) {
            flags = (composer.changed(modifier) ? 4 : 2) | intValue;
        } else {
            flags = intValue;
        }
        // dpFormatter.value gets the same treatment in the next bit pair: 32 if changed, otherwise
        // 16, and only when mask 0x30 is clear in the caller's flags.
        if ((intValue & 0x30) == 0) {
            flags |= composer.changed(dpFormatter.value) ? 32 : 16;
        }
        // The second argument is false only when the masked bits equal 146 (bits 2, 16 and 128
        // set, bit 1 clear), meaning both inputs are marked unchanged. In that case the composer
        // may skip the body and keep the previous output through skipToGroupEnd.
        if (composer.shouldExecute(flags & 1, (flags & 0x93) != 146)) {
            // The rounded shape goes on first, so the focus, key, highlight and padding modifiers
            // added below all wrap the clipped modifier.
            Modifier clipped = BrightnessControls.clip(modifier, DpDefaults.rounded(18));
            MutableState answerState = this.answerState;
            boolean stateChanged = composer.changed(answerState);
            // Each rememberedValue call reads the next slot, so these calls must keep the same
            // order on every run. A new SoeClient is stored only on the first run (slot EMPTY) or
            // when answerState changed; otherwise the stored callback is reused.
            Object focusCallback = composer.rememberedValue();
            Object empty = ComposerEmpty.EMPTY;
            if (stateChanged || focusCallback == empty) {
                focusCallback = new SoeClient(10, answerState);
                composer.updateRememberedValue(focusCallback);
            }
            Modifier focused = FocusModifiers.focusRequester(FocusModifiers.onFocusChanged(clipped, (SuspendFunction1) focusCallback), this.focusRequester);
            // The key handler is rebuilt if ColumnScope or any of the eight captured values
            // changed. A value newly passed to KeyNavigationHandler2 must also be added to this
            // chain, or the handler keeps the old value.
            boolean keysChanged = composer.changed(ColumnScope.INSTANCE);
            BatteryMonitor onSubmit = this.onSubmit;
            keysChanged |= composer.changed(onSubmit);
            AnswerCache answerCache = this.answerCache;
            keysChanged |= composer.changed(answerCache);
            CoroutineScope promptInput = this.promptInput;
            // The scope is checked with changedInstance, not with changed like the other keys.
            keysChanged |= composer.changedInstance(promptInput);
            float cardSpacing = this.cardSpacing;
            keysChanged |= composer.changed(cardSpacing);
            boolean showHints = this.showHints;
            keysChanged |= composer.changed(showHints);
            boolean isSubmitting = this.isSubmitting;
            keysChanged |= composer.changed(isSubmitting);
            BatteryMonitor onNext = this.onNext;
            keysChanged |= composer.changed(onNext);
            BatteryMonitor onBack = this.onBack;
            keysChanged |= composer.changed(onBack);
            Object keyHandler = composer.rememberedValue();
            if (keysChanged || keyHandler == empty) {
                keyHandler = new KeyNavigationHandler2(answerCache, promptInput, onSubmit, cardSpacing, showHints, isSubmitting, onNext, onBack);
                composer.updateRememberedValue(keyHandler);
            }
            Modifier withKeys = KeyModifiers.onKeyEvent(focused, (SuspendFunction1) keyHandler);
            Object focusProps = composer.rememberedValue();
            // This slot has no keys, so the PolicyDisplay is created on the first run and kept
            // afterwards.
            if (focusProps == empty) {
                focusProps = new PolicyDisplay(27);
                composer.updateRememberedValue(focusProps);
            }
            // From the inside out: focus properties, focusable, answer highlight (using the cache
            // and the current Boolean of answerState), text input, then padding of 16, 6, 22 and
            // 10.
            Modifier content = PaddingModifiers.padding(InputModifiers.textInput(QuizComposables.answerHighlight(FocusableModifiers.focusable(FocusModifiers.focusProperties(withKeys,
                    (SuspendFunction1) focusProps), false, 3), answerCache, (Boolean) answerState.getValue()), answerCache), 16, 6, 22, 10);
            float spacing = 12;
            SpacedArrangement arrangement = Arrangements.spacedBy(spacing);
            HorizontalAlignment startAlignment = Alignments.START;
            // The outer column spaces its children 12 apart and aligns them to the start. The same
            // spacing is reused for the notes column below.
            ColumnMeasurePolicy columnPolicy = ColumnLayout.measurePolicy(arrangement, startAlignment, composer, 6);
            long keyHash = composer.compositeKeyHash;
            // Folds the 64-bit key hash into an int by XOR of its high and low halves. For
            // example, 0x0000000100000002 becomes 1 ^ 2 = 3.
            int hash = (int) (keyHash ^ keyHash >>> 32);
            LocalValues locals = composer.currentCompositionLocalMap();
            Modifier materialized = ComposedModifierHelper.materialize(composer, content);
            ComposeNode.Companion.getClass();
            NodeFactory constructor = NodeOps.CONSTRUCTOR;
            // On first insertion a node is created with the shared constructor; on later runs the
            // existing node is reused. This node is closed by the end(true) at the bottom of the
            // body.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = NodeOps.SET_MEASURE_POLICY;
            Updater.set(composer, setMeasurePolicy, columnPolicy);
            NodeSetter setLocals = NodeOps.SET_LOCALS;
            Updater.set(composer, setLocals, locals);
            NodeSetter setKeyHash = NodeOps.SET_KEY_HASH;
            // The key hash is written only on insertion or when the remembered value differs from
            // the new hash, which avoids a write on every run.
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), hash)) {
                KeyHashUpdater.apply(hash, composer, hash, setKeyHash);
            }
            NodeSetter setModifier = NodeOps.SET_MODIFIER;
            Updater.set(composer, setModifier, materialized);
            boolean isDone = this.isDone;
            // Both variables are shared by the branches below. found stays null in the answering
            // branch, so there the image test depends only on visual and its image.
            String transcript = null;
            Object found = null;
            if (showHints) {
                composer.startReplaceGroup(-1742088526);
                composer.startReplaceGroup(82370155);
                // Compact mode is true on narrow screens. Only when the screen is not narrow is
                // the short-screen check made, each check in its own group.
                boolean narrow = AppUtils.isNarrow(composer);
                composer.end(false);
                boolean compact;
                if (narrow) {
                    composer.startReplaceGroup(-1741539310);
                    composer.end(false);
                    compact = true;
                } else {
                    composer.startReplaceGroup(82371529);
                    compact = AppUtils.isShort(composer);
                    composer.end(false);
                }
                // Compact mode uses BODY at 14sp for section headers; otherwise BODY is used
                // unchanged.
                K0.P_2 headerStyle = compact ? K0.P_2.a(TextStyles.BODY, 0L, BacklightReader.sp(14), null, 0L, null, 0, 0L, 16777213) : TextStyles.BODY;
                String answer = this.promptText.answer;
                String filled;
                // A blank answer is treated like a missing one, so the fallback string is shown
                // instead.
                if (answer != null) {
                    if (StringUtils.isBlank(answer)) {
                        answer = null;
                    }
                    if (answer != null) {
                        TypeRef typeRef = AnswerText.typeRef;
                        Intrinsics.checkNotNullParameter("prompt", prompt);
                        // The prompt is parsed into words. Each Letter item takes the next
                        // character of the answer, and each FixedText item is copied as is. For
                        // example, a word [Letter, "-", Letter] with answer "ab" gives "a-b". A
                        // short answer leaves later letters empty, extra characters are ignored,
                        // and any other item type throws.
                        ArrayList words = AnswerText.parse(prompt);
                        ArrayList filledWords = new ArrayList<>(Collections2.collectionSizeOrDefault(words, 10));
                        int wordCount = words.size();
                        int wordIndex = 0;
                        // letter slots take the answer's characters in order, fixed text is copied
                        int letterIndex = 0;
                        while (wordIndex < wordCount) {
                            DictationWord word = (DictationWord) words.get(wordIndex);
                            wordIndex++;
                            StringBuilder builder = new StringBuilder();
                            ArrayList items = word.items;
                            int itemCount = items.size();
                            int itemIndex = 0;
                            while (itemIndex < itemCount) {
                                Item item = (Item) items.get(itemIndex);
                                itemIndex++;
                                if (item instanceof Letter) {
                                    if (letterIndex < answer.length()) {
                                        builder.append(answer.charAt(letterIndex));
                                    }
                                    // letterIndex moves on even when the answer has run out, so
                                    // later slots stay empty instead of shifting.
                                    letterIndex++;
                                } else {
                                    if (!(item instanceof FixedText)) {
                                        throw new UnmatchedBranchException(0);
                                    }
                                    builder.append(((FixedText) item).text);
                                }
                            }
                            filledWords.add(builder.toString());
                        }
                        // Words that came out empty, such as a word made only of letter slots past
                        // the answer's end, are dropped before joining. For example, ["a-b", "",
                        // "c"] becomes "a-b c".
                        ArrayList nonEmptyWords = new ArrayList<>();
                        int filledCount = filledWords.size();
                        int filledIndex = 0;
                        while (filledIndex < filledCount) {
                            Object filledWord = filledWords.get(filledIndex);
                            filledIndex++;
                            if (((String) filledWord).length() > 0) {
                                nonEmptyWords.add(filledWord);
                            }
                        }
                        filled = Iterables.joinToString(nonEmptyWords, " ", null, null, null, 62);
                    } else {
                        filled = null;
                    }
                } else {
                    filled = null;
                }
                // Without a usable answer the text comes from a string resource. The other path
                // opens and closes an empty group, so both paths emit a group at this point.
                if (filled == null) {
                    filled = Formats.groupedString(composer, 82396279, 2131493595, composer, false);
                } else {
                    composer.startReplaceGroup(82390420);
                    composer.end(false);
                }
                // The first hint section shows the filled answer. It receives compact and isDone
                // for its own styling.
                QuizComposables.section(PolicyHelpers.stringResource(2131493612, composer), headerStyle, ComposableLambdas.rememberComposableLambda(732780846, new TextLabelLambda(filled, compact, isDone), composer), composer, 384, 0);
                boolean idChanged = composer.changed(id);
                Object promptWords = composer.rememberedValue();
                // The prompt split into words is recomputed only when the item id changes. The
                // prompt is trimmed first, so no empty piece appears at the start or end; for
                // example, "  the  cat " gives ["the", "cat"].
                if (idChanged || promptWords == empty) {
                    String trimmed = StringUtils.trim(prompt).toString();
                    Pattern pattern = Pattern.compile("\\s+");
                    Intrinsics.checkNotNullExpressionValue("compile(...)", pattern);
                    Intrinsics.checkNotNullParameter("input", trimmed);
                    StringUtils.requireNonNegativeLimit(0);
                    Matcher matcher = pattern.matcher(trimmed);
                    Iterable parts;
                    // With no whitespace match the whole trimmed prompt is a single piece. A blank
                    // prompt gives "", which the filter below removes, leaving an empty list.
                    if (!matcher.find()) {
                        parts = PolicyHelpers.listOf(trimmed.toString());
                    } else {
                        ArrayList pieces = new ArrayList<>(10);
                        int last = 0;
                        do {
                            pieces.add(trimmed.subSequence(last, matcher.start()).toString());
                            last = matcher.end();
                        } while (matcher.find());
                        pieces.add(trimmed.subSequence(last, trimmed.length()).toString());
                        parts = pieces;
                    }
                    ArrayList splitWords = new ArrayList<>();
                    promptWords = splitWords;
                    for (Object part : parts) {
                        if (((String) part).length() > 0) {
                            splitWords.add(part);
                        }
                    }
                    composer.updateRememberedValue(promptWords);
                }
                List wordList = (List) promptWords;
                // The id is checked again because each changed call compares against its own slot,
                // and this cache needs its own check next to the answerPart check.
                boolean idChangedAgain = composer.changed(id);
                QuizDictationSpec answerPart = this.answerPart;
                boolean specChanged = idChangedAgain | composer.changed(answerPart);
                Object expected = composer.rememberedValue();
                if (specChanged || expected == empty) {
                    // Expected words come from the parsed prompt together with the spec's solution
                    // and hints. A null spec or a null result is stored as an empty list.
                    if (answerPart != null) {
                        found = AnswerText.expectedWords(AnswerText.parse(prompt), answerPart.solution, answerPart.hints);
                    }
                    if (found == null) {
                        expected = EmptyList.INSTANCE;
                    } else {
                        expected = found;
                    }
                    composer.updateRememberedValue(expected);
                }
                List expectedList = (List) expected;
                boolean hasExpected = false;
                // hasExpected becomes true as soon as one entry is non-null and not blank. An
                // empty list leaves it false.
                if (expectedList == null || !expectedList.isEmpty()) {
                    for (Object expectedWord : expectedList) {
                        String text = (String) expectedWord;
                        if (text != null && !StringUtils.isBlank(text)) {
                            hasExpected = true;
                            break;
                        }
                    }
                }
                // The second section pairs the prompt words with the expected words. hasExpected,
                // the item and the spec are passed on for its content.
                QuizComposables.section(PolicyHelpers.stringResource(2131493593, composer), headerStyle,
                        ComposableLambdas.rememberComposableLambda(-1993334889, new SectionContent(hasExpected, compact, wordList, expectedList, quizItem, answerPart), composer), composer, 384, 0);
                // The explanation section appears only for a spec with a non-blank explanation.
                // Both paths open a group, and the single end after them closes it.
                if (answerPart != null && !StringUtils.isBlank(answerPart.explanation)) {
                    composer.startReplaceGroup(-1734537546);
                    QuizComposables.section(PolicyHelpers.stringResource(2131493714, composer), headerStyle, ComposableLambdas.rememberComposableLambda(1625797363, new ScreenLambda(6, answerPart, compact), composer), composer, 384, 0);
                } else {
                    composer.startReplaceGroup(-1958931418);
                }
                composer.end(false);
                // Closes the group opened when this branch began.
                composer.end(false);
            } else if (isSubmitting) {
                composer.startReplaceGroup(-1733812053);
                QuizReadAloudSpec feedback = this.feedback;
                // The feedback is passed to the first section even when it is null.
                QuizComposables.section(PolicyHelpers.stringResource(2131493732, composer), null, ComposableLambdas.rememberComposableLambda(2145568677, new ComposeContentLambda(quizItem, 15, feedback), composer), composer, 384, 2);
                String explanation;
                if (feedback != null) {
                    explanation = feedback.explanation;
                } else {
                    explanation = null;
                }
                String fallback = "";
                // A missing explanation becomes "", so one blank check covers both the null and
                // the empty case.
                if (explanation == null) {
                    explanation = "";
                }
                if (!StringUtils.isBlank(explanation)) {
                    composer.startReplaceGroup(-1732287566);
                    QuizComposables.section(PolicyHelpers.stringResource(2131493714, composer), null, ComposableLambdas.rememberComposableLambda(1340982314, new DateFormatter(explanation, 6), composer), composer, 384, 2);
                } else {
                    composer.startReplaceGroup(-1958931418);
                }
                composer.end(false);
                String label = PolicyHelpers.stringResource(2131493740, composer);
                // The transcript label uses the caption style with the secondary color.
                K0.P_2 labelStyle = K0.P_2.a(TextStyles.CAPTION, ColorTokens.SECONDARY, 0L, null, 0L, null, 0, 0L, 16777214);
                TextComposable.text(label, PaddingModifiers.paddingWithDefaults(ModifierCompanion.INSTANCE, 0.0F, 4, 0.0F, 2, 5), labelStyle, null, 0,
                        false, 0, 0, composer, 48, 1016);
                // found takes the transcript, so found is non-null exactly when the transcript is.
                // Without feedback or a transcript, the empty string is shown.
                if (feedback != null) {
                    transcript = feedback.transcript;
                    found = transcript;
                }
                QuizComposables.answerText(found != null ? transcript : fallback, composer, 0);
                composer.end(false);
            } else {
                // The answering branch, used when neither hints nor submission is active.
                composer.startReplaceGroup(-1730830287);
                FillElement fill = SizeModifiers.FILL;
                MutableIntState onAnswerChanged = this.onAnswerChanged;
                boolean sizeStateChanged = composer.changed(onAnswerChanged);
                Object sizeCallback = composer.rememberedValue();
                // The size callback is rebuilt only when onAnswerChanged changes. onSizeChanged on
                // the fill modifier reports the header box's size to it.
                if (sizeStateChanged || sizeCallback == empty) {
                    sizeCallback = new ContentLambda(onAnswerChanged, 2);
                    composer.updateRememberedValue(sizeCallback);
                }
                Modifier measured = LayoutCallbacks.onSizeChanged(fill, (SuspendFunction1) sizeCallback);
                BoxMeasurePolicy boxPolicy = BoxLayout.measurePolicy(Alignments.TOP_START, false);
                long boxKeyHash = composer.compositeKeyHash;
                int boxHash = (int) (boxKeyHash ^ boxKeyHash >>> 32);
                LocalValues boxLocals = composer.currentCompositionLocalMap();
                Modifier boxModifier = ComposedModifierHelper.materialize(composer, measured);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                Updater.set(composer, setMeasurePolicy, boxPolicy);
                Updater.set(composer, setLocals, boxLocals);
                if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), boxHash)) {
                    KeyHashUpdater.apply(boxHash, composer, boxHash, setKeyHash);
                }
                Updater.set(composer, setModifier, boxModifier);
                String notesLabel = PolicyHelpers.stringResource(2131493795, composer);
                boolean isCorrect = this.isCorrect;
                // Header content uses DetailContent mode 0 with the answer style. Modes 1 and 2
                // below are used for notes and details.
                ComposableLambda notesHeader = ComposableLambdas.rememberComposableLambda(-995359361, new DetailContent(quizItem, this.answerStyle, isCorrect, 0), composer);
                K0.P_2 notesStyle = this.notesStyle;
                QuizComposables.section(notesLabel, notesStyle, notesHeader, composer, 384, 0);
                // Closes the box node opened above for the header.
                composer.end(true);
                K0.P_2 hintStyle = this.hintStyle;
                // The body is built once, then either invoked directly inside the notes column or
                // handed to the canvas content, depending on hasNotes.
                ComposableLambda body = ComposableLambdas.rememberComposableLambda(357507643, new SectionContent(notesStyle, this.hintList, hintStyle, isDone, quizItem, isCorrect), composer);
                if (this.hasNotes) {
                    composer.startReplaceGroup(-1727730411);
                    // Same 12 spacing and start alignment as the outer column, so the answering
                    // body lines up with the rest of the card.
                    ColumnMeasurePolicy notesPolicy = ColumnLayout.measurePolicy(Arrangements.spacedBy(spacing), startAlignment, composer, 6);
                    long notesKeyHash = composer.compositeKeyHash;
                    int notesHash = (int) (notesKeyHash ^ notesKeyHash >>> 32);
                    LocalValues notesLocals = composer.currentCompositionLocalMap();
                    Modifier notesModifier = ComposedModifierHelper.materialize(composer, fill);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    Updater.set(composer, setMeasurePolicy, notesPolicy);
                    Updater.set(composer, setLocals, notesLocals);
                    if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), notesHash)) {
                        KeyHashUpdater.apply(notesHash, composer, notesHash, setKeyHash);
                    }
                    Updater.set(composer, setModifier, notesModifier);
                    body.invoke(composer, 6);
                    QuizVisual visual = quizItem.visual;
                    // found is still null in this branch, so the image is drawn only when visual
                    // exists and has an image.
                    if ((visual != null ? visual.image : found) != null) {
                        composer.startReplaceGroup(1953796552);
                        // The image height comes from computeImageWidth applied to the item and
                        // padding.
                        QuizItemUtils.RenderItem(quizItem, SizeModifiers.height(fill, QuizItemUtils.computeImageWidth(quizItem, this.padding)), composer, 0);
                    } else {
                        composer.startReplaceGroup(1722306811);
                    }
                    // These three ends close, in order, the image group, the column node and the
                    // hasNotes group.
                    composer.end(false);
                    composer.end(true);
                    composer.end(false);
                } else {
                    composer.startReplaceGroup(-1726930952);
                    // On the canvas path the content receives dpFormatter and onAnswerChanged
                    // along with the body.
                    BoxContentLambda boxContent = new BoxContentLambda(quizItem, dpFormatter, onAnswerChanged, body, 2);
                    Canvas2.content(fill, null, ComposableLambdas.rememberComposableLambda(847410590, boxContent, composer), composer, 3078, 6);
                    composer.end(false);
                }
                // The notes and details sections are each shown only when their text is not blank.
                // Each path opens and closes its own group.
                if (!StringUtils.isBlank(quizItem.notes)) {
                    composer.startReplaceGroup(-1723733085);
                    QuizComposables.section(PolicyHelpers.stringResource(2131493794, composer), notesStyle, ComposableLambdas.rememberComposableLambda(-474026637, new DetailContent(quizItem, hintStyle, isCorrect, 1), composer), composer, 384, 0);
                    composer.end(false);
                } else {
                    composer.startReplaceGroup(-1958931418);
                    composer.end(false);
                }
                if (!StringUtils.isBlank(quizItem.details)) {
                    composer.startReplaceGroup(-1722917971);
                    QuizComposables.section(PolicyHelpers.stringResource(2131493798, composer), notesStyle, ComposableLambdas.rememberComposableLambda(-1303675630, new DetailContent(quizItem, hintStyle, isCorrect, 2), composer), composer, 384, 0);
                } else {
                    composer.startReplaceGroup(-1958931418);
                }
                composer.end(false);
                composer.end(false);
            }
            // Closes the outer column node started before the branches.
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
