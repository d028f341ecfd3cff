/*
 * Renders one row of a lazy list of text lines, as the item content for a given index. Each row
 * has a fixed-width line-number column and a column with the line's text. The row gets an accent
 * background when its 1-based number falls inside highlightRange. The number becomes clickable
 * when onItemClick is set. Text over 2000 characters is cut, and a small row below it shows a
 * length message and a clickable label tied to onShowFullLine. Every node is emitted by hand:
 * start a reusable node, then create or reuse it, then set the policy, the locals, the hash and
 * the modifier in that order.
 */
package app.ui3;

import app.ui.StarListComposables;
import kotlin.Unit;
import app.actions.StringFormatKt;
import androidx.compose.ui.text.font.FontWeight;
import app.sync.ClickableModifiers;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import graphics.ColorMath;
import graphics.ColorValue;
import app.i18n.Strings;
import layout.Alignments;
import layout.Arrangement;
import layout.BoxLayouts;
import androidx.compose.ui.layout.MeasurePolicy;
import layout.BoxPolicies;
import androidx.compose.foundation.layout.Arrangement.Horizontal;
import layout.LayoutKt;
import layout.SizeModifiers;
import androidx.compose.foundation.lazy.LazyItemScope;
import modifier.AlignmentDefaults;
import androidx.compose.ui.Modifier;
import modifier.ModifierCompanion;
import modifier.ModifierHelper;
import node.ComposeDefaults;
import node.ComposeKeys;
import kotlin.jvm.functions.Function2;
import node.ComposerSlotKey;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.IntRange;
import androidx.compose.runtime.Applier;
import runtime.ComposeSlots;
import androidx.compose.runtime.Composer;
import runtime.ComposerEmpty;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import style.TextInputState;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextStyle;
import app.theme.AppTheme;
import app.theme.ThemeColors;
import unit.Dimens;
import app.navigation.DataClassHelper;

import java.util.List;

public final class LongLineListItem implements Function4 {
    public final List lines;
    public final IntRange highlightRange;
    public final ThemeColors colors;
    public final float width;
    public final Function1 onItemClick;
    public final boolean softWrap;
    public final MutableState onShowFullLine;

    public LongLineListItem(List lines, IntRange highlightRange, ThemeColors colors, float width, Function1 onItemClick, boolean softWrap, MutableState onShowFullLine) {
        this.lines = lines;
        this.highlightRange = highlightRange;
        this.colors = colors;
        this.width = width;
        this.onItemClick = onItemClick;
        this.softWrap = softWrap;
        this.onShowFullLine = onShowFullLine;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2, Object p3) {
        LazyItemScope scope = (LazyItemScope) p0;
        int index = ((Number) p1).intValue();
        Composer composer = (Composer) p2;
        int changed = ((Number) p3).intValue();
        int dirty;
        // When the caller's bits 2 and 4 are both clear, the scope's state is unknown, so the
        // composer is asked and 4 (changed) or 2 (same) is recorded. Bits 16 and 32 do the same
        // for the index.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(scope) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.changed(index) ? 32 : 16;
        }
        // This flag is false only when dirty & 147 equals 146, meaning bits 2, 16 and 128 are set
        // and bit 1 is clear. For example, changed = 128 with neither argument changed gives dirty
        // = 146, so the flag is false. With changed = 0 and nothing changed, dirty = 18, so the
        // flag is true.
        boolean skip = (dirty & 147) != 146;
        int bit = dirty & 1;
        Applier applier = composer.getApplier();
        if (composer.shouldExecute(skip, bit)) {
            AnnotatedString line = (AnnotatedString) this.lines.get(index);
            composer.startReplaceGroup(756544862);
            // List indexes start at 0 but displayed and reported line numbers start at 1.
            int lineNumber = index + 1;
            IntRange range = this.highlightRange;
            boolean highlight = range != null && range.getFirst() <= lineNumber && lineNumber <= range.getLast();
            // Lines longer than 2000 characters are shown truncated
            boolean longLine = line.getText().length() > 2000;
            Modifier companion = ModifierCompanion.INSTANCE;
            Modifier modifier = SizeModifiers.fillMaxWidth(companion, 1.0f);
            ThemeColors colors = this.colors;
            // Highlighted rows get the accent color at 15% alpha; other rows get a transparent
            // background.
            Modifier rowModifier = ClickableModifiers.background(modifier, highlight ? ColorValue.withAlpha(0.15f, colors.accentColor) : ColorValue.TRANSPARENT, ColorMath.rectangleShape);
            Horizontal horizontal = Alignments.start;
            MeasurePolicy boxPolicy = BoxPolicies.rowMeasurePolicy(horizontal, AlignmentDefaults.rowAlignment, composer, 0);
            int hash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier fillWidth = ModifierHelper.materialize(composer, rowModifier);
            ComposeDefaults.Companion.getClass();
            Function0 emit = ComposeKeys.nodeFactory;
            composer.startReusableNode();
            // A node is created only while inserting; on recomposition the existing node is
            // reused, and the setters below update it.
            if (composer.getInserting()) {
                composer.createNode(emit);
            } else {
                composer.useNode();
            }
            Function2 encodeKey = ComposeKeys.setPolicy;
            ComposeSlots.set(composer, boxPolicy, encodeKey);
            Function2 decodeKey = ComposeKeys.setLocals;
            ComposeSlots.set(composer, locals, decodeKey);
            Integer integer = hash;
            Function2 runKey = ComposeKeys.setHash;
            ComposeSlots.set(composer, integer, runKey);
            Function2 setter = ComposeKeys.setHashIfChanged;
            ComposeSlots.runSetter(composer, setter);
            Function2 modifierKey = ComposeKeys.setModifier;
            ComposeSlots.set(composer, fillWidth, modifierKey);
            // The number column takes the caller's fixed width, so numbers line up across rows
            // whatever their digit count.
            Modifier leaf1 = SizeModifiers.width(companion, this.width);
            float twelve = 12;
            Modifier paddedLineNum = LayoutKt.padding(leaf1, 0.0f, 0.0f, twelve, 0.0f, 11);
            String numText = String.valueOf(lineNumber);
            Object emptyKey = ComposerEmpty.EMPTY;
            Function1 onClick = this.onItemClick;
            // The two branches open groups with different keys, so the slots stay consistent when
            // a click handler appears or disappears between compositions.
            if (onClick != null) {
                composer.startReplaceGroup(309219004);
                // The click lambda is rebuilt only when the handler or the line number changes;
                // otherwise the remembered instance is reused.
                boolean changed5 = composer.changed(onClick) | composer.changed(lineNumber);
                Object cached = composer.rememberedValue();
                if (changed5 || cached == emptyKey) {
                    cached = new SerializerSupplier(lineNumber, onClick);
                    composer.updateRememberedValue(cached);
                }
                Function0 click = (Function0) cached;
                // This second remembered slot is filled once with a fixed lambda and then kept. It
                // must be read after the first one, because remembered values are read in order.
                Object cached2 = composer.rememberedValue();
                if (cached2 == emptyKey) {
                    cached2 = UnitLambda.INSTANCE;
                    composer.updateRememberedValue(cached2);
                }
                paddedLineNum = ClickableModifiers.combinedClickable(paddedLineNum, false, null, null, null, click, (Function0) cached2, 239);
            } else {
                composer.startReplaceGroup(309221499);
            }
            composer.endReplaceGroup();
            TextStyle theme = AppTheme.codeStyle;
            // Line numbers use the muted color at 70% alpha and the same code text style as the
            // line text.
            StarListComposables.text(numText, paddedLineNum, ColorValue.withAlpha(0.7f, colors.mutedColor), 0, null, null, 0, TextInputState.box(6), 0, 0, false, 0, 0, theme, composer, 0, 12582912, 130040);
            Modifier modFull = LayoutKt.padding(companion, 0.0f, 0.0f, twelve, 0.0f, 11);
            MeasurePolicy arrangement = BoxLayouts.columnMeasurePolicy(Alignments.top, AlignmentDefaults.columnAlignment, composer, 0);
            int hash2 = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap locals2 = composer.getCurrentCompositionLocalMap();
            Modifier fillWidth2 = ModifierHelper.materialize(composer, modFull);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(emit);
            } else {
                composer.useNode();
            }
            ComposeSlots.set(composer, arrangement, encodeKey);
            ComposeSlots.set(composer, locals2, decodeKey);
            DataClassHelper.applyHash(hash2, composer, runKey, composer, setter);
            ComposeSlots.set(composer, fillWidth2, modifierKey);
            // When longLine is true, only characters 0 to 1999 are passed; otherwise the whole
            // annotated line keeps its styles. softWrap comes from the caller.
            StarListComposables.styledText(longLine ? line.subSequence(0, 2000) : line, null, colors.textColor, 0, null, 0, 0, 0, this.softWrap, 0, 0, null, null, theme, composer, 0, 100663296, 253946);
            // The extra row is emitted only for long lines, inside its own group, so short and
            // long rows keep distinct group structures.
            if (longLine) {
                composer.startReplaceGroup(-130540054);
                Modifier nested = LayoutKt.padding(companion, 0.0f, 2, 0.0f, 0.0f, 13);
                MeasurePolicy nestedPolicy = BoxPolicies.rowMeasurePolicy(horizontal, AlignmentDefaults.infoRowAlignment, composer, 48);
                int hash3 = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap locals3 = composer.getCurrentCompositionLocalMap();
                Modifier fillWidth3 = ModifierHelper.materialize(composer, nested);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(emit);
                } else {
                    composer.useNode();
                }
                ComposeSlots.set(composer, nestedPolicy, encodeKey);
                ComposeSlots.set(composer, locals3, decodeKey);
                DataClassHelper.applyHash(hash3, composer, runKey, composer, setter);
                ComposeSlots.set(composer, fillWidth3, modifierKey);
                // The argument is the full text length, not the 2000 shown. A 2500-character line
                // fills the {0} placeholder with 2500.
                Object[] args = {line.getText().length()};
                StarListComposables.text(Strings.format("\u8d85\u957f\u884c\uff08{0} \u5b57\u7b26\uff09", args), null, colors.mutedColor, Dimens.sp(12), null, null, 0, null, 0, 0, false, 0, 0, null, composer, 24576, 0, 262122);
                LayoutKt.spacer(composer, SizeModifiers.width(companion, twelve));
                String viewFullText = Strings.localize("\u67e5\u770b\u5b8c\u6574\u884c");
                long text2 = colors.accentColor;
                long fontSize = Dimens.sp(12);
                FontWeight medium = FontWeight.Companion.getMedium();
                // The action holds the line and the onShowFullLine state, and it is recreated
                // whenever the line object changes.
                boolean changed3 = composer.changed(line);
                Object cached3 = composer.rememberedValue();
                if (changed3 || cached3 == emptyKey) {
                    cached3 = new RefreshAction(0, line, this.onShowFullLine);
                    composer.updateRememberedValue(cached3);
                }
                StarListComposables.text(viewFullText, LayoutKt.paddingSymmetric(ClickableModifiers.clickable(companion, false, null, null, (Function0) cached3, 15), 0.0f, 4, 1), text2, fontSize, medium, null, 0, null, 0, 0, false, 0, 0, null, composer, 1597440, 0, 262056);
                // Closes the nested info row before its group ends; the enclosing column and row
                // are still open here.
                composer.endNode();
                composer.endReplaceGroup();
            } else {
                // An empty group with its own key stands in for the info row, so the composer sees
                // the same sequence of groups either way.
                composer.startReplaceGroup(248792614);
                composer.endReplaceGroup();
            }
            // Runs after either branch, so it executes whether or not the info row was emitted.
            StringFormatKt.endNodes(composer, true, true, false);
        } else {
            // When execution is not needed, the previous content of this group is kept unchanged.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
