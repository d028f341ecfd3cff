/*
 * Replays one of four composables when invoked with a Composer and an Integer flag word. Kinds 0
 * to 2 store the arguments of ActionSheet.actionItem, DiffHelpers.starListSection and
 * StarListBatch.starListRow and forward them. Kind 3 builds a list row inline: a row node holding
 * a status icon, a weighted column of title, optional subtitle and badges, and a chevron. The
 * untyped fields target, name, action and content hold different types per kind, and invoke casts
 * them back according to each constructor's layout.
 */
package app.ui;

import com.pelbevex.data.GitHubStarList;

import app.actions.StringFormatKt;
import app.nav2.RepoBadgeLambda;
import app.navigation.DataClassHelper;
import app.theme.ThemeColors;
import app.ui3.DiffHelpers;
import app.ui3.IssueUiUtils;
import app.ui3.StateHolder;
import app.ui4.ProfileComposables;
import app.ui4.StarListBatch;
import checks.Preconditions;
import composable.ComposableLambdas;
import androidx.compose.ui.text.font.FontWeight;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.material3.IconButtonColors;
import java.util.List;
import kotlin.Unit;
import layout.Arrangement;
import layout.BoxLayouts;
import androidx.compose.ui.layout.MeasurePolicy;
import layout.BoxPolicies;
import androidx.compose.foundation.layout.LayoutWeightElement;
import layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import layout.SizeModifiers;
import androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical;
import node.ComposeDefaults;
import node.ComposeKeys;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Applier;
import runtime.ComposeSlots;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import ui.AlignmentDefaults;
import androidx.compose.ui.Modifier;
import ui.ModifierCompanion;
import ui.ModifierHelper;
import unit.Dimens;

public final class StarListLambda implements Function2 {
    public final int kind;
    public final Object target;
    public final boolean flag;
    public final Object name;
    public final Object action;
    public final Object content;
    public final int changedFlags;

    /**
     * Kind 0: action holds the click callback, target the Modifier, name the Shape and content the
     * IconButtonColors.
     */
    public StarListLambda(Function0 function0, Modifier modifier, boolean z, Shape painter, IconButtonColors actionSheetStyle, int i) {
        this.kind = 0;
        this.action = function0;
        this.target = modifier;
        this.flag = z;
        this.name = painter;
        this.content = actionSheetStyle;
        this.changedFlags = i;
    }

    /**
     * Kind 1: changedFlags takes the last int, i2, which invoke forwards unchanged as
     * starListSection's final argument.
     */
    public StarListLambda(List list, boolean z, Modifier modifier, StateHolder stateHolder, Function1 function1, int i, int i2) {
        this.kind = 1;
        this.action = list;
        this.flag = z;
        this.target = modifier;
        this.name = stateHolder;
        this.content = function1;
        this.changedFlags = i2;
    }

    /**
     * Kind 3: changedFlags keeps the int i as data that invoke hands to RepoBadgeLambda rather
     * than as a flags word, and target, name and content hold the title, subtitle and badge
     * strings.
     */
    public StarListLambda(boolean z, ThemeColors themeColors, String str, String str2, int i, String str3) {
        this.kind = 3;
        this.flag = z;
        this.action = themeColors;
        this.target = str;
        this.name = str2;
        this.changedFlags = i;
        this.content = str3;
    }

    /**
     * Kind 2: target is the star list and name its String; invoke passes both, with action and
     * content, to starListRow.
     */
    public StarListLambda(GitHubStarList gitHubStarList, boolean z, String str, Function0 function0, Function3 composeContentFunction, int i) {
        this.kind = 2;
        this.target = gitHubStarList;
        this.flag = z;
        this.name = str;
        this.action = function0;
        this.content = composeContentFunction;
        this.changedFlags = i;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                ActionSheet.actionItem((Function0) this.action, (Modifier) this.target, this.flag, (Shape) this.name, (IconButtonColors) this.content, (Composer) obj, ComposeSlots.updateChangedFlags(this.changedFlags | 1));
                break;
            case 1:
                ((Integer) obj2).intValue();
                // Kind 1 converts the constant 1 rather than a stored word and passes changedFlags
                // as the separate trailing argument.
                DiffHelpers.starListSection((List) this.action, this.flag, (Modifier) this.target, (StateHolder) this.name, (Function1) this.content, (Composer) obj, ComposeSlots.updateChangedFlags(1), this.changedFlags);
                break;
            case 2:
                StarListBatch.starListRow((GitHubStarList) this.target, this.flag, (String) this.name, (Function0) this.action, (Function3) this.content, (Composer) obj, ComposeSlots.updateChangedFlags(this.changedFlags | 1));
                break;
            // Reached only by kind 3, the one kind not matched above.
            default:
                ThemeColors themeColors = (ThemeColors) this.action;
                String title = (String) this.target;
                String subtitle = (String) this.name;
                String badge = (String) this.content;
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // The low two bits decide whether the row runs: a word of 2 gives changed false
                // and force 0, while 0, 1 or 3 give changed true; 3, for example, yields changed
                // true and force 1.
                boolean changed = (intValue & 3) != 2;
                int force = intValue & 1;
                Applier applier = composer.getApplier();
                // When shouldExecute returns false, the else branch calls skipToGroupEnd and
                // nothing new is emitted.
                if (composer.shouldExecute(changed, force)) {
                    // Row: status icon, a weighted column with title, subtitle and badges, then a chevron.
                    float f = 12;
                    Modifier.Companion companion = ModifierCompanion.INSTANCE;
                    Modifier padded = LayoutKt.padding(companion, f);
                    Alignment.Vertical centerVertically = AlignmentDefaults.centerVertically;
                    MeasurePolicy rowPolicy = BoxPolicies.rowMeasurePolicy(Arrangement.start, centerVertically, composer, 48);
                    // The long composite key hash is folded to an int and later stored on the node
                    // through setKeyHash.
                    int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                    Modifier rowModifier = ModifierHelper.materialize(composer, padded);
                    ComposeDefaults.Companion.getClass();
                    Function0 constructor = ComposeKeys.constructor;
                    // While inserting, a node is created with the ComposeKeys constructor;
                    // otherwise the node at this position is reused. The set calls below then hand
                    // each value and its setter to that node in the order policy, locals, key
                    // hash, modifier.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    Function2 setMeasurePolicy = ComposeKeys.setMeasurePolicy;
                    ComposeSlots.set(composer, rowPolicy, setMeasurePolicy);
                    Function2 setLocals = ComposeKeys.setLocals;
                    ComposeSlots.set(composer, locals, setLocals);
                    Integer hashCodeValue = hashCode;
                    Function2 setKeyHash = ComposeKeys.setKeyHash;
                    ComposeSlots.set(composer, hashCodeValue, setKeyHash);
                    Function2 keyHashUpdate = ComposeKeys.keyHashUpdate;
                    ComposeSlots.applyUpdate(composer, keyHashUpdate);
                    Function2 setModifier = ComposeKeys.setModifier;
                    ComposeSlots.set(composer, rowModifier, setModifier);
                    boolean z = this.flag;
                    // The flag switches icon, tint and background together: true picks the lock
                    // icon with secondaryText on accentBackground, false the checklist icon with
                    // iconTint on mutedBackground.
                    int icon = z ? com.pelbevex.R.drawable.oc_lock : com.pelbevex.R.drawable.oc_checklist;
                    long tint;
                    if (z) {
                        tint = themeColors.secondaryText;
                    } else {
                        tint = themeColors.iconTint;
                    }
                    long background;
                    if (z) {
                        background = themeColors.accentBackground;
                    } else {
                        background = themeColors.mutedBackground;
                    }
                    ProfileComposables.ProgressIndicator(icon, tint, background, 44, composer, 3072);
                    LayoutKt.spacer(composer, SizeModifiers.width(companion, f));
                    // This guard only reaches Preconditions for a non-positive weight, so with the
                    // constant 1.0 it never fires.
                    if (!(1.0f > 0.0)) {
                        Preconditions.throwIllegalArgument("invalid weight; must be greater than zero");
                    }
                    // Weight 1 with fill true makes the column take the row width left over after
                    // the icon, the spacers and the chevron.
                    LayoutWeightElement weight = new LayoutWeightElement(1.0f, true);
                    MeasurePolicy columnPolicy = BoxLayouts.columnMeasurePolicy(Arrangement.spacedBy(4), AlignmentDefaults.start, composer, 6);
                    int hashCode2 = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap locals2 = composer.getCurrentCompositionLocalMap();
                    Modifier columnModifier = ModifierHelper.materialize(composer, weight);
                    // The column node repeats the row's create-or-reuse step;
                    // DataClassHelper.updateKeyHash takes the same setKeyHash and keyHashUpdate
                    // keys that the row applied in two separate calls.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    ComposeSlots.set(composer, columnPolicy, setMeasurePolicy);
                    ComposeSlots.set(composer, locals2, setLocals);
                    DataClassHelper.updateKeyHash(hashCode2, composer, setKeyHash, composer, keyHashUpdate);
                    ComposeSlots.set(composer, columnModifier, setModifier);
                    Modifier fillWidth = SizeModifiers.fillMaxWidth(companion, 1.0f);
                    long titleSize = Dimens.sp(15);
                    FontWeight fontWeight = FontWeight.Companion.getNormal();
                    // The title fills the column width at Dimens.sp(15) and normal weight; the
                    // trailing integers are flag words for ContentCard.text and are passed as
                    // given.
                    ContentCard.text(title, fillWidth, themeColors.primaryText, titleSize, fontWeight, null, 0L, null, 0L, 2, false, 2, 0, null, composer, 1597488, 24960, 241576);
                    // Distinct replace-group keys for the two branches let the composer tell a
                    // shown subtitle from an empty one when the subtitle changes between
                    // compositions.
                    if (subtitle.length() > 0) {
                        composer.startReplaceGroup(1924851925);
                        // The subtitle uses secondaryText at Dimens.sp(13), with Dimens.sp(18) in
                        // the position where the title call passes 0L.
                        ContentCard.text(subtitle, null, themeColors.secondaryText, Dimens.sp(13), null, null, 0L, null, Dimens.sp(18), 2, false, 2, 0, null, composer, 24576, 25008, 239594);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(1925025866);
                        composer.endReplaceGroup();
                    }
                    float f2 = 6;
                    HorizontalOrVertical spacing = Arrangement.spacedBy(f2);
                    HorizontalOrVertical spacing2 = Arrangement.spacedBy(f2);
                    // The badges sit in a flow row with gaps of 6 in both directions; its content
                    // lambda is remembered under a fixed key and receives changedFlags, the badge
                    // and the flag.
                    LayoutKt.flowRow(LayoutKt.paddingDefault(companion, 0.0f, 2, 0.0f, 0.0f, 13), spacing, spacing2, null, 0, 0, ComposableLambdas.rememberLambda(95545747, new RepoBadgeLambda(this.changedFlags, badge, z), composer), composer, 1573302, 56);
                    // This endNode closes the column, so the spacer and chevron that follow become
                    // children of the row.
                    composer.endNode();
                    LayoutKt.spacer(composer, SizeModifiers.width(companion, 8));
                    IssueUiUtils.IconImage(com.pelbevex.R.drawable.oc_chevron_right, themeColors.secondaryText, 16, null, null, composer, 384, 24);
                    // Closes the row node opened first; removing or reordering either endNode
                    // would attach the following children to the wrong node.
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                break;
        }
        return unit;
    }
}
