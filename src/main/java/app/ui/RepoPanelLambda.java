/*
 * Multi-purpose composable callback whose eventKind, fixed when it is built, selects one of seven
 * renderings: a switch row, two kinds of action button, a review body, an alert notice with an
 * optional browser link, an issue query item, or a pull item. Constructors store a boolean flag
 * and up to three untyped values in primary, secondary and extra, and invoke casts them back for
 * each kind. Kinds 1, 2 and 4 emit their UI inline, so they check shouldExecute and call
 * skipToGroupEnd when the composer says to skip. The other kinds delegate to a composable with
 * fixed changed flags.
 */
package app.ui;

import android.content.Context;

import com.pelbevex.data.DownloadTask;
import com.pelbevex.data.IssueQuery;
import com.pelbevex.data.Pull;

import app.ui.screens.ComposeLambda2;
import app.nav.ScreenFactory;
import app.navigation.LinkOpener;
import app.navigation.NodeHelpers;
import app.theme.ThemeColors;
import app.ui3.DownloadAction;
import app.ui3.DownloadActionButton;
import app.ui3.DownloadActionLambda;
import app.ui3.IssueUiUtils;
import app.ui3.MarkdownRenderer;
import app.ui3.TrafficComposables;
import app.ui4.SidebarScreen;
import kotlin.Unit;
import runtime.ComposeSlots;
import androidx.compose.runtime.Composer;
import runtime.ComposerEmpty;
import strings.Localizer;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.CompositionLocalMap;

public final class RepoPanelLambda implements kotlin.jvm.functions.Function2 {
    /**
     * Meaning depends on kind. For kind 2 it selects the in-progress button. For kind 4 it picks
     * between two message variants and hides the browser link when true.
     */
    public final boolean flag;
    public final Object primary;
    public final Object secondary;
    public final Object extra;
    /**
     * Branch selector for invoke. Three constructors fix it at 6, 0 or 1, while the two generic
     * constructors take it from the caller. Any value outside 0 to 5 takes the default pull-item
     * branch.
     */
    public final int eventKind;

    /**
     * Generic constructor with a caller-chosen kind. The Context always goes in secondary, which
     * is where kinds 2 and 4 read it.
     */
    public RepoPanelLambda(boolean flag, Object primaryArg, Context context, Object secondaryArg, int eventKind) {
        this.eventKind = eventKind;
        this.flag = flag;
        this.primary = primaryArg;
        this.secondary = context;
        this.extra = secondaryArg;
    }

    /**
     * Kind 6 (default branch): the Pull goes in secondary and the Function1 callback in primary,
     * which is where SidebarScreen.pullItem's call reads them.
     */
    public RepoPanelLambda(Pull disposeEvent, boolean current, kotlin.jvm.functions.Function0 onResolve, kotlin.jvm.functions.Function1 callback, int flags) {
        this.eventKind = 6;
        this.secondary = disposeEvent;
        this.flag = current;
        this.extra = onResolve;
        this.primary = callback;
    }

    /**
     * Two-string form for kinds 3 and 5. Both read primary and secondary as strings, and extra as
     * a Function0 for kind 3 or an IssueQuery for kind 5.
     */
    public RepoPanelLambda(String token, String signal, boolean flag, Object snapshot, int payloadSize, int eventKindArg) {
        this.eventKind = eventKindArg;
        this.primary = token;
        this.secondary = signal;
        this.flag = flag;
        this.extra = snapshot;
    }

    public RepoPanelLambda(boolean flag, kotlin.jvm.functions.Function1 callback, androidx.compose.ui.Modifier text, ComposableLambda content, int flags) {
        this.eventKind = 0;
        this.flag = flag;
        this.primary = callback;
        this.secondary = text;
        this.extra = content;
    }

    /**
     * Kind 1: primary is the click handler, and secondary is the function handed to the button's
     * content lambda together with the theme colors.
     */
    public RepoPanelLambda(kotlin.jvm.functions.Function0 showPicker, boolean isEditingDescription, kotlin.jvm.functions.Function0 startEdit, ThemeColors descError) {
        this.eventKind = 1;
        this.primary = showPicker;
        this.flag = isEditingDescription;
        this.secondary = startEdit;
        this.extra = descError;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.eventKind;
        Composer composer = (Composer) obj;
        switch (kind) {
            case 0:
                ((Integer) obj2).getClass();
                // 3121 is a fixed value with bit 0 set, not taken from the incoming flags.
                SwitchRows.render(this.flag, (kotlin.jvm.functions.Function1) this.primary, (androidx.compose.ui.Modifier) this.secondary, (ComposableLambda) this.extra, composer, ComposeSlots.updateChangedFlags(3121));
                break;
            case 1:
                kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) this.primary;
                kotlin.jvm.functions.Function0 contentAction = (kotlin.jvm.functions.Function0) this.secondary;
                ThemeColors descError = (ThemeColors) this.extra;
                Composer composer2 = (Composer) obj;
                int changed2 = (Integer) obj2;
                // Runs the body unless the low two bits of changed equal 2, with bit 0 passed as
                // the force argument. For example, changed = 2 skips, while 0, 1 or 3 execute.
                if (composer2.shouldExecute((changed2 & 3) != 2, changed2 & 1)) {
                    // The button content is wrapped by composableLambda under a fixed key. The
                    // optional parameters of ActionButtons.action are passed as null.
                    ActionButtons.action(onClick, null, this.flag, null, null, null, lambdas.ComposableLambdas.composableLambda(792798709, new ComposeLambda2(8, contentAction, descError), composer2), composer2, 805306368, 506);
                    break;
                } else {
                    composer2.skipToGroupEnd();
                    break;
                }
            case 2:
                DownloadTask task = (DownloadTask) this.primary;
                Context context = (Context) this.secondary;
                ThemeColors descError2 = (ThemeColors) this.extra;
                Composer composer3 = (Composer) obj;
                int changed3 = (Integer) obj2;
                if (composer3.shouldExecute((changed3 & 3) != 2, changed3 & 1)) {
                    boolean inProgress = this.flag;
                    Object empty = ComposerEmpty.EMPTY;
                    // The in-progress and idle paths open replace groups with distinct keys, so
                    // each branch's remembered action stays in its own slot when the flag flips.
                    if (inProgress) {
                        composer3.startReplaceGroup(1795721074);
                        // Task and context are compared by instance. A new DownloadActionLambda is
                        // remembered only when either one changes or nothing is cached yet.
                        boolean changedtask = composer3.changedInstance(task) | composer3.changedInstance(context);
                        Object action = composer3.rememberedValue();
                        if (changedtask || action == empty) {
                            action = new DownloadActionLambda(task, context);
                            composer3.updateRememberedValue(action);
                        }
                        ActionButtons.action((kotlin.jvm.functions.Function0) action, null, false, null, null, null, lambdas.ComposableLambdas.composableLambda(-515601776, new DownloadActionButton(task, descError2, 1), composer3), composer3, 805306368, 510);
                        composer3.endReplaceGroup();
                    } else {
                        Object action2;
                        // When not in progress, an active task gets a ScreenFactory action and an
                        // inactive task gets a DownloadAction keyed on the task. Each is in its
                        // own replace group.
                        if (task.getActive()) {
                            composer3.startReplaceGroup(1795732112);
                            action2 = composer3.rememberedValue();
                            if (action2 == empty) {
                                // No key is checked here, so this action is created only on the
                                // first composition of this group and reused afterwards.
                                action2 = new ScreenFactory(27);
                                composer3.updateRememberedValue(action2);
                            }
                            ActionButtons.action((kotlin.jvm.functions.Function0) action2, null, false, null, null, null, lambdas.ComposableLambdas.composableLambda(1688602937, new TrafficComposables(descError2, 10), composer3), composer3, 805306374, 510);
                            composer3.endReplaceGroup();
                        } else {
                            composer3.startReplaceGroup(1795738480);
                            boolean changedtask2 = composer3.changedInstance(task);
                            action2 = composer3.rememberedValue();
                            if (changedtask2 || action2 == empty) {
                                action2 = new DownloadAction(task, 2);
                                composer3.updateRememberedValue(action2);
                            }
                            ActionButtons.action((kotlin.jvm.functions.Function0) action2, null, false, null, null, null, lambdas.ComposableLambdas.composableLambda(274391769, new DownloadActionButton(task, descError2, 2), composer3), composer3, 805306368, 510);
                            composer3.endReplaceGroup();
                        }
                    }
                    break;
                } else {
                    composer3.skipToGroupEnd();
                    break;
                }
            case 3:
                ((Integer) obj2).getClass();
                // 3073 is another fixed flag value with bit 0 set, independent of the incoming
                // flags.
                MarkdownRenderer.showReviewBody((String) this.primary, (String) this.secondary, this.flag, (kotlin.jvm.functions.Function0) this.extra, composer, ComposeSlots.updateChangedFlags(3073));
                break;
            case 4:
                ThemeColors themeColors = (ThemeColors) this.primary;
                Context context2 = (Context) this.secondary;
                String url = (String) this.extra;
                Composer composer4 = (Composer) obj;
                int changed4 = (Integer) obj2;
                boolean notSkipped = (changed4 & 3) != 2;
                int forced = changed4 & 1;
                Applier applier = composer4.getApplier();
                // Builds a padded column by hand. Each node is started with startReusableNode,
                // created from the factory when inserting or reused otherwise, then given its
                // measure policy, composition locals, key hash and materialized modifier before
                // its children are emitted.
                if (composer4.shouldExecute(notSkipped, forced)) {
                    androidx.compose.ui.Modifier.Companion companion = uikit.ModifierCompanion.INSTANCE;
                    androidx.compose.ui.Modifier paddedModifier = layout.LayoutKt.padding(companion, 12);
                    androidx.compose.ui.layout.MeasurePolicy columnPolicy = layout.BoxLayouts.columnPolicy(layout.Alignments.top, uikit.AlignmentDefaults.start, composer4, 0);
                    // Read before the node starts, then written into the node through setKeyHash
                    // and keyHashHook.
                    int keyHash = Long.hashCode(composer4.getCompositeKeyHashCode());
                    CompositionLocalMap locals = composer4.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier materialized = uikit.ComposedModifiers.materialize(composer4, paddedModifier);
                    nodes.ComposeDefaults.Companion.getClass();
                    kotlin.jvm.functions.Function0 factory = nodes.ComposeKeys.factory;
                    composer4.startReusableNode();
                    // Inserting means there is no existing node at this position, so one is
                    // created. Otherwise the existing node is reused.
                    if (composer4.getInserting()) {
                        composer4.createNode(factory);
                    } else {
                        composer4.useNode();
                    }
                    kotlin.jvm.functions.Function2 setPolicy = nodes.ComposeKeys.setMeasurePolicy;
                    ComposeSlots.set(composer4, columnPolicy, setPolicy);
                    kotlin.jvm.functions.Function2 setLocals = nodes.ComposeKeys.setLocals;
                    ComposeSlots.set(composer4, locals, setLocals);
                    Integer keyHashValue = keyHash;
                    kotlin.jvm.functions.Function2 setKeyHash = nodes.ComposeKeys.setKeyHash;
                    ComposeSlots.set(composer4, keyHashValue, setKeyHash);
                    kotlin.jvm.functions.Function2 keyHashHook = nodes.ComposeKeys.keyHashHook;
                    ComposeSlots.runHook(composer4, keyHashHook);
                    kotlin.jvm.functions.Function2 setModifier = nodes.ComposeKeys.setModifier;
                    ComposeSlots.set(composer4, materialized, setModifier);
                    androidx.compose.ui.Alignment.Vertical start = uikit.AlignmentDefaults.centerVertically;
                    // The inner row centers its children vertically. Its node goes through the
                    // same create-or-reuse and property steps as the column.
                    androidx.compose.ui.layout.MeasurePolicy rowPolicy = layout.BoxPolicies.rowPolicy(layout.Alignments.start, start, composer4, 48);
                    int rowKeyHash = Long.hashCode(composer4.getCompositeKeyHashCode());
                    CompositionLocalMap rowLocals = composer4.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier rowModifier = uikit.ComposedModifiers.materialize(composer4, companion);
                    composer4.startReusableNode();
                    if (composer4.getInserting()) {
                        composer4.createNode(factory);
                    } else {
                        composer4.useNode();
                    }
                    ComposeSlots.set(composer4, rowPolicy, setPolicy);
                    ComposeSlots.set(composer4, rowLocals, setLocals);
                    // NodeHelpers.setKeyHash stands in for the separate set and runHook calls used
                    // for the column.
                    NodeHelpers.setKeyHash(rowKeyHash, composer4, setKeyHash, composer4, keyHashHook);
                    ComposeSlots.set(composer4, rowModifier, setModifier);
                    IssueUiUtils.IconImage(com.pelbevex.R.drawable.oc_alert, themeColors.alert, 0.0f, null, null, composer4, 0, 28);
                    float spacing = 8;
                    layout.LayoutKt.spacer(composer4, layout.SizeModifiers.width(companion, spacing));
                    // The flag picks between two localized headline strings.
                    String text = Localizer.localize(this.flag ? "\u4ed3\u5e93\u5df2\u5f52\u6863\uff0c\u53ea\u8bfb" : "\u6ca1\u6709\u63a8\u9001\u6743\u9650");
                    androidx.compose.ui.text.font.FontWeight weight = style.Color.strong;
                    long sp = geometry.Dimens.sp(14);
                    StarListComposables.showText(text, null, themeColors.textPrimary, sp, weight, null, 0L, null, 0L, 0, false, 0, 0, null, composer4, 1597440, 0, 262058);
                    // Closes the row, so the spacer and the message that follow belong to the
                    // column.
                    composer4.endNode();
                    layout.LayoutKt.spacer(composer4, layout.SizeModifiers.height(companion, 6));
                    String forkText = this.flag
                            ? Localizer.localize("\u5f52\u6863\u4ed3\u5e93\u4e0d\u80fd\u63d0\u4ea4\u4efb\u4f55\u66f4\u6539\u3002")
                            : Localizer.localize("\u4f60\u7684\u8d26\u53f7\u5bf9\u8be5\u4ed3\u5e93\u6ca1\u6709\u5199\u5165\u6743\u9650\uff0c\u65e0\u6cd5\u76f4\u63a5\u63d0\u4ea4\u3002GitHub \u7f51\u9875\u4e0a\u7684\u505a\u6cd5\u662f\u5148 Fork \u8be5\u4ed3\u5e93\uff0c\u5728 Fork \u4e2d\u63d0\u4ea4\u540e\u518d\u53d1\u8d77\u62c9\u53d6\u8bf7\u6c42\uff1b\u672c\u5e94\u7528\u4e0d\u4f1a\u4ee3\u4e3a Fork\uff0c\u8bf7\u5728\u7f51\u9875\u4e0a\u5b8c\u6210\u3002");
                    long sp2 = geometry.Dimens.sp(12);
                    long sp3 = geometry.Dimens.sp(18);
                    StarListComposables.showText(forkText, null, themeColors.textSecondary, sp2, null, null, 0L, null, sp3, 0, false, 0, 0, null, composer4, 24576, 48, 260074);
                    // The browser link is offered only when flag is false. The true branch still
                    // opens and closes an empty group with its own key, so the group structure
                    // differs between the two cases.
                    if (!this.flag) {
                        composer4.startReplaceGroup(1970360240);
                        layout.LayoutKt.spacer(composer4, layout.SizeModifiers.height(companion, spacing));
                        String compose = Localizer.localize("\u5728\u6d4f\u89c8\u5668\u4e2d\u7f16\u8f91");
                        Integer drawable = com.pelbevex.R.drawable.oc_link_external;
                        // A new LinkOpener is remembered when the context instance changes or the
                        // url value changes. changed compares url by equality, not identity.
                        boolean changedPrimary = composer4.changedInstance(context2) | composer4.changed(url);
                        Object openInBrowser = composer4.rememberedValue();
                        if (changedPrimary || openInBrowser == ComposerEmpty.EMPTY) {
                            openInBrowser = new LinkOpener(context2, url, 15);
                            composer4.updateRememberedValue(openInBrowser);
                        }
                        IssueUiUtils.ActionButton(compose, null, false, false, false, drawable, null, null, (kotlin.jvm.functions.Function0) openInBrowser, composer4, 0, 222);
                        composer4.endReplaceGroup();
                    } else {
                        composer4.startReplaceGroup(1970518805);
                        composer4.endReplaceGroup();
                    }
                    // Closes the column node opened at the start of this branch.
                    composer4.endNode();
                    break;
                } else {
                    composer4.skipToGroupEnd();
                    break;
                }
            case 5:
                ((Integer) obj2).getClass();
                // Passes flags of 1, so only bit 0 is set.
                SidebarScreen.issueQueryItem((String) this.primary, (String) this.secondary, this.flag, (IssueQuery) this.extra, composer, ComposeSlots.updateChangedFlags(1));
                break;
            default:
                ((Integer) obj2).getClass();
                // Argument order differs from storage: secondary (the Pull) goes first and primary
                // (the callback) last, with 385 as fixed flags.
                SidebarScreen.pullItem((Pull) this.secondary, this.flag, (kotlin.jvm.functions.Function0) this.extra, (kotlin.jvm.functions.Function1) this.primary, composer, ComposeSlots.updateChangedFlags(385));
                break;
        }
        return Unit.INSTANCE;
    }
}
