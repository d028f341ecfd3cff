/*
 * Supplies per-item content for four lazy lists as Kotlin four-argument functions, called with a
 * LazyItemScope, an item index, a Composer and change flags. kind picks the list: 0 renders
 * ContentTriple entries through DiffHelpers.renderTriple, 1 renders download tasks with a menu
 * driven by a remembered Boolean state, 2 renders commit statuses with a state icon, and any other
 * value renders readme headings. Every branch runs the same change-flag check before it reads
 * items.get(index) and opens one replace group. That group must be closed before the branch
 * returns.
 */
package app.ui3;

import android.content.Context;

import c2.ua_2;

import com.pelbevex.data.CommitStatus;
import com.pelbevex.data.DownloadTask;
import com.pelbevex.data.Downloads;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import app.theme.AppTheme;
import app.theme.ThemeColors;
import kotlin.Unit;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;

public final class DownloadsListLambda implements Function4 {
    public final int kind;
    /**
     * The required type depends on kind. Kind 0 needs an ArrayList of ContentTriple, kind 1 a
     * SnapshotStateList of DownloadTask, kind 2 a List of CommitStatus, and other kinds a List of
     * ReadmeHeading. A mismatch throws ClassCastException when an item renders.
     */
    public final List items;
    /**
     * Holds a String for kind 0, an Android Context for kinds 1 and 2, and a Function1
     * heading-click callback for other kinds.
     */
    public final Object context;
    /**
     * Holds a ScrollState for kind 0 and a MutableState handed to DownloadTaskMenu for kind 1. For
     * kind 2 it holds a NavigationController. For other kinds it holds the List whose a.a_2.C
     * value decides where separators go.
     */
    public final Object extra;
    public final ThemeColors colors;

    /**
     * Builds the commit-status list with kind fixed at 2, keeping context and controller for the
     * click action.
     */
    public DownloadsListLambda(List list, Context context, app.nav.NavigationController controller, ThemeColors themeColors) {
        this.kind = 2;
        this.items = list;
        this.context = context;
        this.extra = controller;
        this.colors = themeColors;
    }

    /**
     * The last argument becomes kind, so the caller must supply context and extra objects of the
     * types that kind reads.
     */
    public DownloadsListLambda(List list, ThemeColors themeColors, Object obj, Object obj2, int i) {
        this.kind = i;
        this.items = list;
        this.colors = themeColors;
        this.context = obj;
        this.extra = obj2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.kind) {
            case 0:
                {
                    androidx.compose.foundation.lazy.LazyItemScope lazyItemScope = (androidx.compose.foundation.lazy.LazyItemScope) obj;
                    int index = ((Number) obj2).intValue();
                    Composer composer = (Composer) obj3;
                    int changed = ((Number) obj4).intValue();
                    int dirty;
                    // The change flags keep per-parameter state in small bit groups: mask 6 covers
                    // the scope and mask 0x30 covers the index. When the caller left a group at
                    // zero, composer.changed is asked and the answer is recorded. The scope
                    // records 4 if it changed or 2 if not, and the index records 32 or 16.
                    if ((changed & 6) == 0) {
                        dirty = (composer.changed(lazyItemScope) ? 4 : 2) | changed;
                    } else {
                        dirty = changed;
                    }
                    if ((changed & 0x30) == 0) {
                        dirty |= composer.changed(index) ? 32 : 16;
                    }
                    // The body can be skipped only when dirty & 0x93 equals 146, that is, bit 0
                    // clear and bits 1, 4 and 7 set. For example, changed = 0 with an unchanged
                    // scope and index gives dirty = 2 | 16 = 18. Then 18 & 0x93 = 18, not 146, so
                    // shouldExecute is still called with true.
                    if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
                        // The index comes from the lazy list and is not range-checked here, so it
                        // must be below the list's size.
                        ContentTriple contentTriple = (ContentTriple) ((ArrayList) this.items).get(index);
                        // The fixed key identifies this group among its siblings; the matching
                        // endReplaceGroup below must run on this path.
                        composer.startReplaceGroup(229436959);
                        String text = (String) this.context;
                        androidx.compose.foundation.ScrollState state = (androidx.compose.foundation.ScrollState) this.extra;
                        DiffHelpers.renderTriple(contentTriple, this.colors, text, state, null, composer, 0, 16);
                        composer.endReplaceGroup();
                    } else {
                        // When rendering is skipped, the composer keeps this item's output from
                        // the previous composition.
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    androidx.compose.foundation.lazy.LazyItemScope lazyItemScope = (androidx.compose.foundation.lazy.LazyItemScope) obj;
                    int index = ((Number) obj2).intValue();
                    Composer composer = (Composer) obj3;
                    int changed = ((Number) obj4).intValue();
                    int dirty;
                    if ((changed & 6) == 0) {
                        dirty = (composer.changed(lazyItemScope) ? 4 : 2) | changed;
                    } else {
                        dirty = changed;
                    }
                    if ((changed & 0x30) == 0) {
                        dirty |= composer.changed(index) ? 32 : 16;
                    }
                    boolean shouldRender = (dirty & 0x93) != 146;
                    int forceFlag = dirty & 1;
                    Applier applier = composer.getApplier();
                    // Same skip rule as the ContentTriple branch, with shouldRender and forceFlag
                    // pulled out into locals.
                    if (composer.shouldExecute(shouldRender, forceFlag)) {
                        DownloadTask downloadTask = (DownloadTask) ((SnapshotStateList) this.items).get(index);
                        composer.startReplaceGroup(-673558924);
                        // The expanded flag is created once with false when the stored slot equals
                        // g2.m_2.a, and is reused on later passes. Both menu actions below and the
                        // menu's visibility read this one state object.
                        Object menuState = composer.rememberedValue();
                        Object empty = g2.m_2.a;
                        if (menuState == empty) {
                            menuState = g2.s_2.A(Boolean.FALSE);
                            composer.updateRememberedValue(menuState);
                        }
                        MutableState expanded = (MutableState) menuState;
                        // Recomputed on every pass and handed to the menu content, so the menu
                        // reflects the file's current state.
                        boolean fileMissing = Downloads.INSTANCE.isFileMissing(downloadTask);
                        androidx.compose.ui.Modifier.Companion modifier = x2.n_2.a;
                        androidx.compose.ui.Modifier fillWidth = i1.c2_2.c(modifier, 1.0F);
                        androidx.compose.foundation.layout.Arrangement.Vertical verticalArrangement = i1.j_2.c;
                        androidx.compose.ui.Alignment.Horizontal horizontalAlignment = x2.b_2.d0;
                        // Each layout node is built in the same order. First the measure policy,
                        // composite key hash, composition locals and materialized modifier are
                        // computed. Then startReusableNode runs, followed by createNode when
                        // inserting or useNode when reusing. Finally each value is applied through
                        // g2.s_2.K with its setter. Every startReusableNode here is matched by an
                        // endNode later.
                        androidx.compose.ui.layout.MeasurePolicy columnPolicy = i1.u_2.a(verticalArrangement, horizontalAlignment, composer, 0);
                        int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                        androidx.compose.ui.Modifier materialized = x2.a_2.c(composer, fillWidth);
                        x3.h_2.N.getClass();
                        kotlin.jvm.functions.Function0 nodeFactory = x3.g_2.b;
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        kotlin.jvm.functions.Function2 setMeasurePolicy = x3.g_2.f;
                        g2.s_2.K(composer, columnPolicy, setMeasurePolicy);
                        kotlin.jvm.functions.Function2 setLocalMap = x3.g_2.e;
                        g2.s_2.K(composer, locals, setLocalMap);
                        Integer keyHashValue = keyHash;
                        kotlin.jvm.functions.Function2 setKeyHash = x3.g_2.g;
                        g2.s_2.K(composer, keyHashValue, setKeyHash);
                        kotlin.jvm.functions.Function1 initNode = x3.g_2.h;
                        g2.s_2.G(composer, initNode);
                        kotlin.jvm.functions.Function2 setModifier = x3.g_2.d;
                        g2.s_2.K(composer, materialized, setModifier);
                        androidx.compose.ui.Alignment.Vertical centerVertically = x2.b_2.b0;
                        // Second node, nested inside the full-width outer node, with children
                        // centred vertically.
                        androidx.compose.ui.layout.MeasurePolicy rowPolicy = i1.x1_2.a(i1.j_2.a, centerVertically, composer, 48);
                        int rowKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
                        androidx.compose.ui.Modifier rowMaterialized = x2.a_2.c(composer, modifier);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        g2.s_2.K(composer, rowPolicy, setMeasurePolicy);
                        g2.s_2.K(composer, rowLocals, setLocalMap);
                        j6.e0_2.u(rowKeyHash, composer, setKeyHash, composer, initNode);
                        g2.s_2.K(composer, rowMaterialized, setModifier);
                        if (!(1.0F > 0.0)) {
                            j1.a_2.a("invalid weight; must be greater than zero");
                        }
                        i1.f1_2 weight = new i1.f1_2(1.0F, true);
                        // The open action is rebuilt when the task instance changes, so a click
                        // acts on the task now shown at this index rather than one captured
                        // earlier.
                        boolean taskChanged = composer.changedInstance(downloadTask);
                        Object openAction = composer.rememberedValue();
                        if (taskChanged || openAction == empty) {
                            openAction = new c2.b2_2(2, downloadTask);
                            composer.updateRememberedValue(openAction);
                        }
                        androidx.compose.ui.Modifier clickable = c1.p_2.l(weight, false, null, null, (Function0) openAction, 15);
                        // Third node, which holds the filename, a spacer and the avatar. Its
                        // modifier is the weight object combined with the click handler.
                        androidx.compose.ui.layout.MeasurePolicy textColumnPolicy = i1.u_2.a(verticalArrangement, horizontalAlignment, composer, 0);
                        int textKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap textLocals = composer.getCurrentCompositionLocalMap();
                        androidx.compose.ui.Modifier textMaterialized = x2.a_2.c(composer, clickable);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        g2.s_2.K(composer, textColumnPolicy, setMeasurePolicy);
                        g2.s_2.K(composer, textLocals, setLocalMap);
                        j6.e0_2.u(textKeyHash, composer, setKeyHash, composer, initNode);
                        g2.s_2.K(composer, textMaterialized, setModifier);
                        String filename = downloadTask.getFilename();
                        ThemeColors themeColors = this.colors;
                        // The filename is drawn in the textPrimary colour from this.colors at the
                        // size given by u4.a_2.e(13).
                        ua_2.b(filename, null, themeColors.textPrimary, u4.a_2.e(13), null, null, 0L, null, 0L, 2, false, 2, 0,
                                null, composer, 24576, 24960, 241642);
                        i1.d_2.h(composer, i1.c2_2.d(modifier, 6));
                        AvatarImage.avatar(downloadTask, composer, 0);
                        // Closes the text node, so the next node is its sibling within the second
                        // node rather than its child.
                        composer.endNode();
                        androidx.compose.ui.layout.MeasurePolicy boxPolicy = i1.o_2.d(x2.b_2.R, false);
                        int boxKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap boxLocals = composer.getCurrentCompositionLocalMap();
                        androidx.compose.ui.Modifier boxMaterialized = x2.a_2.c(composer, modifier);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        g2.s_2.K(composer, boxPolicy, setMeasurePolicy);
                        g2.s_2.K(composer, boxLocals, setLocalMap);
                        j6.e0_2.u(boxKeyHash, composer, setKeyHash, composer, initNode);
                        g2.s_2.K(composer, boxMaterialized, setModifier);
                        // Both menu actions are created only once, because expanded is remembered
                        // and never replaced. Kind 0 of MenuVisibilityAction is wired to the
                        // trigger and kind 1 to the menu's dismiss callback.
                        Object showMenuAction = composer.rememberedValue();
                        if (showMenuAction == empty) {
                            showMenuAction = new MenuVisibilityAction(expanded, 0);
                            composer.updateRememberedValue(showMenuAction);
                        }
                        c2.e7_2.f((Function0) showMenuAction, null, false, null, null,
                                r2.i.d(1970825095, new DownloadMenuLambda(themeColors, 0), composer), composer, 1572870, 62);
                        // The menu is visible exactly when expanded holds true.
                        boolean menuVisible = (Boolean) expanded.getValue();
                        Object hideMenuAction = composer.rememberedValue();
                        if (hideMenuAction == empty) {
                            hideMenuAction = new MenuVisibilityAction(expanded, 1);
                            composer.updateRememberedValue(hideMenuAction);
                        }
                        // The menu content receives the task, the missing-file flag, the Context
                        // from context, the colours, expanded, and extra cast to MutableState.
                        c2.o_2.a(menuVisible, (Function0) hideMenuAction, c1.p_2.g(modifier, themeColors.surface, e3.b0_2.b), 0L,
                                null, null, null, 0L, 0.0F, 0.0F,
                                r2.i.d(1062477792, new DownloadTaskMenu(downloadTask, fileMissing, (Context) this.context,
                                        themeColors, expanded, (MutableState) this.extra), composer),
                                composer, 48, 2040);
                        // These three endNode calls close the menu node, the second node and the
                        // outer node, in the reverse order they were opened.
                        composer.endNode();
                        composer.endNode();
                        composer.endNode();
                        composer.endReplaceGroup();
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    androidx.compose.foundation.lazy.LazyItemScope lazyItemScope = (androidx.compose.foundation.lazy.LazyItemScope) obj;
                    int index = ((Number) obj2).intValue();
                    Composer composer = (Composer) obj3;
                    int changed = ((Number) obj4).intValue();
                    // Both values were set by the first constructor and are captured in the click
                    // action.
                    app.nav.NavigationController controller = (app.nav.NavigationController) this.extra;
                    Context appContext = (Context) this.context;
                    int dirty;
                    if ((changed & 6) == 0) {
                        dirty = (composer.changed(lazyItemScope) ? 4 : 2) | changed;
                    } else {
                        dirty = changed;
                    }
                    if ((changed & 0x30) == 0) {
                        dirty |= composer.changed(index) ? 32 : 16;
                    }
                    boolean shouldRender = (dirty & 0x93) != 146;
                    int forceFlag = dirty & 1;
                    Applier applier = composer.getApplier();
                    if (composer.shouldExecute(shouldRender, forceFlag)) {
                        CommitStatus commitStatus = (CommitStatus) this.items.get(index);
                        composer.startReplaceGroup(-1742217399);
                        androidx.compose.ui.Modifier.Companion modifier = x2.n_2.a;
                        androidx.compose.ui.Modifier fillWidth = i1.c2_2.c(modifier, 1.0F);
                        // Uses the non-short-circuit | so all three comparisons run on every pass.
                        // Each changed or changedInstance call reads and updates its own
                        // remembered slot, and skipping one would shift the slots read after it.
                        boolean inputsChanged = composer.changedInstance(appContext) | composer.changedInstance(controller) | composer.changed(commitStatus);
                        Object openAction = composer.rememberedValue();
                        if (inputsChanged || openAction == g2.m_2.a) {
                            // The action is rebuilt with the current context, controller and
                            // status whenever any of them differs from the last pass.
                            openAction = new ClickAction(appContext, controller, commitStatus, 4);
                            composer.updateRememberedValue(openAction);
                        }
                        androidx.compose.ui.Modifier clickable = c1.p_2.l(fillWidth, false, null, null, (Function0) openAction, 15);
                        float horizontalPadding = 16;
                        float verticalPadding = 10;
                        // The 16 and 10 held here are reused further down: 16 is IconImage's third
                        // argument and 10 is passed for the spacer after the icon.
                        androidx.compose.ui.Modifier padded = i1.d_2.z(clickable, horizontalPadding, verticalPadding);
                        androidx.compose.ui.Alignment.Vertical centerVertically = x2.b_2.b0;
                        androidx.compose.ui.layout.MeasurePolicy rowPolicy = i1.x1_2.a(i1.j_2.a, centerVertically, composer, 48);
                        int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                        androidx.compose.ui.Modifier materialized = x2.a_2.c(composer, padded);
                        x3.h_2.N.getClass();
                        kotlin.jvm.functions.Function0 nodeFactory = x3.g_2.b;
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        kotlin.jvm.functions.Function2 setMeasurePolicy = x3.g_2.f;
                        g2.s_2.K(composer, rowPolicy, setMeasurePolicy);
                        kotlin.jvm.functions.Function2 setLocalMap = x3.g_2.e;
                        g2.s_2.K(composer, locals, setLocalMap);
                        Integer keyHashValue = keyHash;
                        kotlin.jvm.functions.Function2 setKeyHash = x3.g_2.g;
                        g2.s_2.K(composer, keyHashValue, setKeyHash);
                        kotlin.jvm.functions.Function1 initNode = x3.g_2.h;
                        g2.s_2.G(composer, initNode);
                        kotlin.jvm.functions.Function2 setModifier = x3.g_2.d;
                        g2.s_2.K(composer, materialized, setModifier);
                        String state = commitStatus.getState();
                        // The icon tint is taken from AppTheme.localColors in the composition,
                        // while the text below uses the colours passed to the constructor.
                        ThemeColors localColors = (ThemeColors) composer.consume(AppTheme.localColors);
                        // Icon and tint for the status state; unknown states get the alert icon
                        kotlin.Pair stateIcon;
                        resolved: {
                            fallback: {
                                // "success" maps to the check icon with the success tint, and
                                // "pending" to the dot icon with the attention tint. "failure" and
                                // "error" break out of the switch into the x-circle code with the
                                // danger tint. Any other value breaks out of the fallback block,
                                // skipping the x-circle code.
                                switch (state) {
                                    case "success":
                                        {
                                            Integer icon = com.pelbevex.R.drawable.oc_check_circle_fill;
                                            long tint = localColors.success;
                                            androidx.compose.ui.graphics.Color color = e3.u_2.box(tint);
                                            stateIcon = new kotlin.Pair(icon, color);
                                            break resolved;
                                        }
                                    case "failure":
                                        break;
                                    case "pending":
                                        {
                                            Integer icon = com.pelbevex.R.drawable.oc_dot_fill;
                                            long tint = localColors.attention;
                                            androidx.compose.ui.graphics.Color color = e3.u_2.box(tint);
                                            stateIcon = new kotlin.Pair(icon, color);
                                            break resolved;
                                        }
                                    case "error":
                                        break;
                                    default:
                                        break fallback;
                                }
                                Integer icon = com.pelbevex.R.drawable.oc_x_circle_fill;
                                long tint = localColors.danger;
                                androidx.compose.ui.graphics.Color color = e3.u_2.box(tint);
                                stateIcon = new kotlin.Pair(icon, color);
                                break resolved;
                            }
                            Integer icon = com.pelbevex.R.drawable.oc_alert;
                            long tint = localColors.attention;
                            androidx.compose.ui.graphics.Color color = e3.u_2.box(tint);
                            stateIcon = new kotlin.Pair(icon, color);
                        }
                        // The tint was boxed as a Color to fit in the Pair and is unboxed back to
                        // its long form for IconImage.
                        IssueUiUtils.IconImage(((Number) stateIcon.getFirst()).intValue(), e3.u_2.unbox(((androidx.compose.ui.graphics.Color) stateIcon.getSecond())), horizontalPadding, null,
                                null, composer, 384, 24);
                        i1.d_2.h(composer, i1.c2_2.p(modifier, verticalPadding));
                        if (!(1.0F > 0.0)) {
                            j1.a_2.a("invalid weight; must be greater than zero");
                        }
                        i1.f1_2 weight = new i1.f1_2(1.0F, true);
                        // Inner node with weight 1 that stacks the status context above the
                        // details line.
                        androidx.compose.ui.layout.MeasurePolicy columnPolicy = i1.u_2.a(i1.j_2.c, x2.b_2.d0, composer, 0);
                        int columnKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
                        androidx.compose.ui.Modifier columnMaterialized = x2.a_2.c(composer, weight);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        g2.s_2.K(composer, columnPolicy, setMeasurePolicy);
                        g2.s_2.K(composer, columnLocals, setLocalMap);
                        j6.e0_2.u(columnKeyHash, composer, setKeyHash, composer, initNode);
                        g2.s_2.K(composer, columnMaterialized, setModifier);
                        String statusContext = commitStatus.getContext();
                        long contextSize = u4.a_2.e(14);
                        ThemeColors themeColors = this.colors;
                        ua_2.b(statusContext, null, themeColors.textPrimary, contextSize, null, null, 0L, null, 0L, 2, false, 1,
                                0, null, composer, 24576, 24960, 241642);
                        String description = commitStatus.getDescription();
                        // The description is kept only when it is non-null and uc.m_2.P returns
                        // false for it. The relative time is kept under the same uc.m_2.P test.
                        // Both go through ac.n_2.R and are joined by ac.o_2.C0 with " · " between
                        // them.
                        String shownDescription = description == null || uc.m_2.P(description) ? null : description;
                        String relativeTime = IssueUiUtils.formatRelativeTime(commitStatus.getCreatedAt());
                        String details = ac.o_2.C0(
                                ac.n_2.R(new String[]{shownDescription, !uc.m_2.P(relativeTime) ? relativeTime : null}),
                                " · ", null, null, null, 62);
                        long detailsSize = u4.a_2.e(12);
                        ua_2.b(details, null, themeColors.textSecondary, detailsSize, null, null, 0L, null, 0L, 2, false, 1, 0,
                                null, composer, 24576, 24960, 241642);
                        composer.endNode();
                        // The external-link icon is drawn only when the status has a target URL.
                        // Each branch opens a replace group with its own key, so switching between
                        // them replaces the group instead of reusing a group with a different
                        // shape.
                        if (commitStatus.getTargetUrl() != null) {
                            composer.startReplaceGroup(599816961);
                            IssueUiUtils.IconImage(com.pelbevex.R.drawable.oc_link_external, themeColors.textSecondary, 14, null,
                                    null, composer, 384, 24);
                        } else {
                            composer.startReplaceGroup(1414503698);
                        }
                        composer.endReplaceGroup();
                        // Closes the row node opened for this status, then the item's replace
                        // group.
                        composer.endNode();
                        composer.endReplaceGroup();
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    androidx.compose.foundation.lazy.LazyItemScope lazyItemScope = (androidx.compose.foundation.lazy.LazyItemScope) obj;
                    int index = ((Number) obj2).intValue();
                    Composer composer = (Composer) obj3;
                    int changed = ((Number) obj4).intValue();
                    // For this kind, context holds the callback a heading click reports to.
                    Function1 onHeadingClick = (Function1) this.context;
                    int dirty;
                    if ((changed & 6) == 0) {
                        dirty = (composer.changed(lazyItemScope) ? 4 : 2) | changed;
                    } else {
                        dirty = changed;
                    }
                    if ((changed & 0x30) == 0) {
                        dirty |= composer.changed(index) ? 32 : 16;
                    }
                    if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
                        ReadmeHeading readmeHeading = (ReadmeHeading) this.items.get(index);
                        composer.startReplaceGroup(-300109187);
                        String text = readmeHeading.getText();
                        int level = readmeHeading.getLevel();
                        ThemeColors themeColors = this.colors;
                        // Levels 1 and 2 get textPrimary at size u4.a_2.e(15); deeper levels get
                        // textSecondary at u4.a_2.e(14). Only level 1 uses the font weight
                        // m4.k_2.V; every other level uses m4.k_2.T.
                        long textColor = level <= 2 ? themeColors.textPrimary : themeColors.textSecondary;
                        long textSize = level <= 2 ? u4.a_2.e(15) : u4.a_2.e(14);
                        androidx.compose.ui.text.font.FontWeight fontWeight = level == 1 ? m4.k_2.V : m4.k_2.T;
                        androidx.compose.ui.Modifier fillWidth = i1.c2_2.c(x2.n_2.a, 1.0F);
                        // The click action wrapping the callback and heading is rebuilt when
                        // either changes, so a click always reports the heading now at this index.
                        boolean inputsChanged = composer.changed(onHeadingClick) | composer.changed(readmeHeading);
                        Object clickAction = composer.rememberedValue();
                        if (inputsChanged || clickAction == g2.m_2.a) {
                            clickAction = new MultiTask(15, onHeadingClick, readmeHeading);
                            composer.updateRememberedValue(clickAction);
                        }
                        androidx.compose.ui.Modifier clickable = c1.p_2.l(fillWidth, false, null, null, (Function0) clickAction, 15);
                        // The start padding is (level - 1) * 14 + 12: level 1 gets 12, level 2
                        // gets 26 and level 3 gets 40. The other three sides use this value of 12.
                        float padding = 12;
                        // Deeper headings are indented further
                        ua_2.b(text, i1.d_2.B(clickable, (level - 1) * 14 + 12, padding, padding, padding), textColor, textSize,
                                fontWeight, null, 0L, null, 0L, 2, false, 2, 0, null, composer, 0, 24960, 241576);
                        // A separator is drawn only when index is less than the value a.a_2.C
                        // gives for extra. The other branch opens an empty group with its own key
                        // so the group structure stays balanced.
                        if (index < a.a_2.C((List) this.extra)) {
                            composer.startReplaceGroup(-425303656);
                            IssueUiUtils.SeparatorLine(0, 1, composer, null);
                        } else {
                            composer.startReplaceGroup(-299501836);
                        }
                        composer.endReplaceGroup();
                        composer.endReplaceGroup();
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
