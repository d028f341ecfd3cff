/*
 * Runs one of several Jetpack Compose UI bodies through a single Function2 object that takes
 * (Composer, changed flags), choosing the body by the kind field. Each constructor stores up to
 * five captured values in the fields first through fifth, in its own order, and each case casts
 * those fields back in the matching order, so a constructor and the case it feeds must agree on
 * which field holds which value. Most bodies either emit layout nodes and remembered callbacks or
 * skip to the end of their group. The rest forward straight to a composable in ProfileComposables
 * or SettingsRows. Case 9 builds a kind-8 instance for each shortcut row.
 */
package app.menu;

import a1.p0_2;

import app.ui.screens.d0_2;
import app.ui.screens.f2_2;
import app.ui.screens.o0_2;
import app.ui.screens.o2_2;

import android.content.Context;

import app.i18n.Strings;

import app.theme.ThemeColors;

import app.ui3.AvatarImage;
import app.ui3.CopyActionLambda;
import app.ui3.FileInfo;
import app.ui3.FormControls;
import app.ui3.IssueUiUtils;
import app.ui3.TextComposable2;
import app.ui3.TrafficComposables;

import app.ui4.HomeShortcut;
import app.ui4.ProfileComposables;
import app.ui4.ResetLoginAction;
import app.ui4.ReviewActionCallback;
import app.ui4.SavedSearchShortcuts;
import app.ui4.SettingsRows;
import app.ui4.StateUpdater;
import app.ui4.SwitchAction;
import app.ui4.UiCallbacks;

import c2.e7_2;
import app.ui.u9_2;
import c2.ua_2;

import com.pelbevex.data.DiscussionComment;
import com.pelbevex.data.DownloadTask;
import com.pelbevex.data.HomeLayout;
import com.pelbevex.data.Release;
import com.pelbevex.data.Repo;
import com.pelbevex.data.SavedSearch;
import com.pelbevex.data.ShortcutSlot;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import g2.s_2;

import i1.c2_2;
import i1.f1_2;
import i1.u_2;
import androidx.compose.ui.layout.MeasurePolicy;
import i1.x1_2;
import androidx.compose.ui.layout.MeasurePolicy;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import androidx.compose.runtime.snapshots.SnapshotStateMap;

import androidx.compose.ui.layout.MeasurePolicy;
import v3.x_2;

import androidx.compose.ui.Modifier;

import zb.z_2;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.internal.ComposableLambda;

/**
 * Implements Function2 so an instance can be passed anywhere Compose expects a composable lambda
 * taking a Composer and an int of changed bits. The returned value is z_2.a on every path.
 */
public final class ScreenLambda implements kotlin.jvm.functions.Function2 {
    /**
     * Picks the branch in invoke: values 0 through 12 each have their own case, and any other
     * value falls to the default branch, which renders a repository card.
     */
    public final int kind;
    /**
     * The five capture fields are untyped, and their meaning depends on kind. For example, second
     * is a MutableState for kinds 0, 2, 8, 9 and 10 but a String for kinds 3, 5, 6 and 7, so the
     * field order used by each constructor is part of the contract.
     */
    public final Object second;
    public final Object first;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    /**
     * Builds the kind-2 search menu item. targetState goes to second and menuState to first, the
     * reverse of the argument order, which is exactly how case 2 reads them back.
     */
    public ScreenLambda(androidx.compose.ui.focus.FocusManager controller, MutableState targetState, MutableState menuState, String owner, String name) {
        this.kind = 2;
        this.second = targetState;
        this.first = menuState;
        this.third = owner;
        this.fourth = name;
        this.fifth = controller;
    }

    /**
     * Dispatches on kind. obj is always cast to Composer; obj2 is read as the Compose changed
     * bitmask only by the cases that test it, while the delegating cases ignore it.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // kind selects which captured composable body runs
        switch (this.kind) {
            // Emits one layout node whose modifier reports positioning into the captured state.
            // The captured content lambda composes inside that node, followed by the call on the
            // captured decoration object.
            case 0:
                {
                    Modifier modifier = (Modifier) this.first;
                    MutableState state = (MutableState) this.second;
                    ComposableLambda content = (ComposableLambda) this.third;
                    w1.c_2 decoration = (w1.c_2) this.fourth;
                    kotlin.jvm.functions.Function0 onAction = (kotlin.jvm.functions.Function0) this.fifth;
                    Composer composer = (Composer) obj;
                    int changed = (Integer) obj2;
                    // Standard Compose skip check. With changed = 2, (2 & 3) == 2 makes the first
                    // argument false and the force bit is 0, so the composer may skip. With
                    // changed = 0 or 3 the first argument is true and the body runs; otherwise
                    // skipToGroupEnd keeps the slot table aligned.
                    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                        // The positioning callback is remembered without keys. It is built once
                        // per composition slot with the state captured at that moment, and a later
                        // instance with a different state would keep the first one.
                        Object onPositioned = composer.rememberedValue();
                        if (onPositioned == g2.m_2.a) {
                            onPositioned = new o0_2(state, 7);
                            composer.updateRememberedValue(onPositioned);
                        }
                        Modifier positionedModifier = x_2.m(modifier, (kotlin.jvm.functions.Function1) onPositioned);
                        MeasurePolicy measurePolicy = i1.o_2.d(x2.b_2.R, true);
                        int compositeKey = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                        Modifier materialized = x2.a_2.c(composer, positionedModifier);
                        kotlin.jvm.functions.Function0 nodeFactory = x3.g_2.b;
                        // The usual inline layout pattern: a new node is created only while the
                        // composer is inserting, and an existing node is reused on recomposition.
                        // The five following helper calls hand it the policy, local map, composite
                        // key and materialized modifier before any child is emitted.
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        s_2.K(composer, measurePolicy, x3.g_2.f);
                        s_2.K(composer, locals, x3.g_2.e);
                        s_2.K(composer, compositeKey, x3.g_2.g);
                        s_2.G(composer, x3.g_2.h);
                        s_2.K(composer, materialized, x3.g_2.d);
                        // Children must be emitted between startReusableNode and endNode so they
                        // attach to this node. The content composes first, then the decoration
                        // call with onAction and the literal 6 as its flag argument.
                        content.invoke(composer, Integer.valueOf(0));
                        decoration.b(onAction, composer, 6);
                        composer.endNode();
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return z_2.a;
                }
            // Renders a file-details sheet as a column: a header, one label/value row per kept
            // detail, two action buttons, then a download status line chosen from the two captured
            // download tasks.
            case 1:
                {
                    FileInfo info = (FileInfo) this.first;
                    DownloadTask task = (DownloadTask) this.second;
                    ThemeColors colors = (ThemeColors) this.third;
                    DownloadTask downloadedTask = (DownloadTask) this.fourth;
                    Context context = (Context) this.fifth;
                    Composer composer = (Composer) obj;
                    int changed = (Integer) obj2;
                    boolean shouldCompose = (changed & 3) != 2;
                    int forceFlag = changed & 1;
                    Applier applier = composer.getApplier();
                    if (composer.shouldExecute(shouldCompose, forceFlag)) {
                        androidx.compose.ui.Modifier.Companion base = x2.n_2.a;
                        Modifier columnModifier = c1.p_2.u(c2_2.f(base, 0.0F, 420, 1), c1.p_2.t(composer), true, true);
                        MeasurePolicy columnPolicy = u_2.a(i1.j_2.c, x2.b_2.d0, composer, 0);
                        int compositeKey = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                        Modifier materialized = x2.a_2.c(composer, columnModifier);
                        kotlin.jvm.functions.Function0 nodeFactory = x3.g_2.b;
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        s_2.K(composer, columnPolicy, x3.g_2.f);
                        s_2.K(composer, locals, x3.g_2.e);
                        s_2.K(composer, compositeKey, x3.g_2.g);
                        s_2.G(composer, x3.g_2.h);
                        s_2.K(composer, materialized, x3.g_2.d);
                        // The header content is wrapped by r2.i.d with a fixed integer key so its
                        // lambda identity stays stable across recompositions.
                        f2_2.c(null, r2.i.d(-215715744, new o2_2(25, info, colors), composer), composer, 48, 1);
                        i1.d_2.h(composer, c2_2.d(base, 14));
                        // The detail rows sit in a replace group with a fixed key, so the number
                        // of rows can change between recompositions without shifting the slots of
                        // the nodes that follow.
                        composer.startReplaceGroup(652919050);
                        Iterable details = info.details;
                        // Builds a filtered copy of info.details keeping only the pairs whose
                        // second element fails the uc.m_2.P check. Only this copy is iterated
                        // below, so info.details itself is left unchanged.
                        ArrayList rows = new ArrayList<>();
                        // Only rows with a non-blank value are shown.
                        for (Object detail : details) {
                            if (!uc.m_2.P((CharSequence) ((kotlin.Pair) detail).getSecond())) {
                                rows.add(detail);
                            }
                        }
                        // Index-based loop over the filtered list. Each row opens its own reusable
                        // node and closes it with endNode before the next row starts, so a list of
                        // three kept pairs produces three sibling row nodes.
                        int size = rows.size();
                        int index = 0;
                        while (index < size) {
                            Object row = rows.get(index);
                            index++;
                            kotlin.Pair pair = (kotlin.Pair) row;
                            String label = (String) pair.getFirst();
                            String value = (String) pair.getSecond();
                            Modifier rowModifier = i1.d_2.A(c2_2.c(base, 1.0F), 0.0F, 4, 1);
                            MeasurePolicy rowPolicy = x1_2.a(i1.j_2.a, x2.b_2.a0, composer, 0);
                            int rowKey = Long.hashCode(composer.getCompositeKeyHashCode());
                            CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
                            Modifier rowMaterialized = x2.a_2.c(composer, rowModifier);
                            kotlin.jvm.functions.Function0 rowFactory = x3.g_2.b;
                            composer.startReusableNode();
                            if (composer.getInserting()) {
                                composer.createNode(rowFactory);
                            } else {
                                composer.useNode();
                            }
                            s_2.K(composer, rowPolicy, x3.g_2.f);
                            s_2.K(composer, rowLocals, x3.g_2.e);
                            s_2.K(composer, rowKey, x3.g_2.g);
                            s_2.G(composer, x3.g_2.h);
                            s_2.K(composer, rowMaterialized, x3.g_2.d);
                            long labelColor = colors.mutedColor;
                            long labelSize = u4.a_2.e(13);
                            // The label is drawn in the muted theme color at size 13, with its
                            // width set through c2_2.p(base, 76), before the value text takes the
                            // rest of the row.
                            ua_2.b(label, c2_2.p(base, 76), labelColor, labelSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                                    24624, 0, 262120);
                            if (!(1.0F > 0.0)) {
                                j1.a_2.a("invalid weight; must be greater than zero");
                            }
                            f2_2.c(new f1_2(1.0F, true), r2.i.d(-573693393, new TextComposable2(value, colors, 2), composer), composer, 48, 0);
                            composer.endNode();
                        }
                        composer.endReplaceGroup();
                        // After the rows, a spacer of 10 separates the details from the button
                        // row. The button row is opened as a new node with vertical centering.
                        i1.d_2.h(composer, c2_2.d(base, 10));
                        androidx.compose.ui.Alignment.Vertical verticalCenter = x2.b_2.b0;
                        MeasurePolicy buttonRowPolicy = x1_2.a(i1.j_2.a, verticalCenter, composer, 48);
                        int buttonRowKey = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap buttonRowLocals = composer.getCurrentCompositionLocalMap();
                        Modifier buttonRowMaterialized = x2.a_2.c(composer, base);
                        kotlin.jvm.functions.Function0 buttonRowFactory = x3.g_2.b;
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(buttonRowFactory);
                        } else {
                            composer.useNode();
                        }
                        s_2.K(composer, buttonRowPolicy, x3.g_2.f);
                        s_2.K(composer, buttonRowLocals, x3.g_2.e);
                        s_2.K(composer, buttonRowKey, x3.g_2.g);
                        s_2.G(composer, x3.g_2.h);
                        s_2.K(composer, buttonRowMaterialized, x3.g_2.d);
                        // The first button's click handler is rebuilt only when the context or
                        // info instance changes by identity, or when nothing has been remembered
                        // yet. Otherwise the same CopyActionLambda is reused, so the button does
                        // not see a new callback on every recomposition.
                        boolean firstChanged = composer.changedInstance(context) | composer.changedInstance(info);
                        Object firstAction = composer.rememberedValue();
                        Object empty = g2.m_2.a;
                        if (firstChanged || firstAction == empty) {
                            firstAction = new CopyActionLambda(context, info, 0);
                            composer.updateRememberedValue(firstAction);
                        }
                        e7_2.q((kotlin.jvm.functions.Function0) firstAction, null, false, null, null, null, r2.i.d(-1623872226, new TrafficComposables(colors, 14), composer),
                                composer, 805306368, 510);
                        // The second button reads the next remember slot and uses the same keys.
                        // Its CopyActionLambda differs from the first only by the trailing 1
                        // instead of 0.
                        boolean secondChanged = composer.changedInstance(context) | composer.changedInstance(info);
                        Object secondAction = composer.rememberedValue();
                        if (secondChanged || secondAction == empty) {
                            secondAction = new CopyActionLambda(context, info, 1);
                            composer.updateRememberedValue(secondAction);
                        }
                        e7_2.q((kotlin.jvm.functions.Function0) secondAction, null, false, null, null, null, r2.i.d(848905365, new TrafficComposables(colors, 1), composer),
                                composer, 805306368, 510);
                        // Closes the button-row node. The endNode further down closes the outer
                        // column opened before the header, so these two calls must stay in this
                        // order.
                        composer.endNode();
                        // An active task takes precedence: if both task and downloadedTask are
                        // non-null, only the in-progress message in the onSurface color appears.
                        // The success-colored message shows only when task is null and
                        // downloadedTask is not.
                        if (task != null) {
                            composer.startReplaceGroup(652947827);
                            ua_2.b(Strings.text("\u6b63\u5728\u4e0b\u8f7d\u4e2d\u2026"), null, colors.onSurfaceColor, u4.a_2.e(12), null,
                                    null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262122);
                            composer.endReplaceGroup();
                        } else if (downloadedTask != null) {
                            composer.startReplaceGroup(652950751);
                            ua_2.b(Strings.text("\u5df2\u4e0b\u8f7d\u8fc7\uff0c\u6587\u4ef6\u5728\u624b\u673a\u300c\u4e0b\u8f7d\u300d\u6587\u4ef6\u5939"),
                                    null, colors.successColor, u4.a_2.e(12), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                                    24576, 0, 262122);
                            composer.endReplaceGroup();
                        } else {
                            // When there is no task, an empty replace group with its own key is
                            // still opened and closed. Each of the three outcomes then occupies a
                            // distinct group, and switching between them replaces rather than
                            // misaligns slots.
                            composer.startReplaceGroup(-1233281915);
                            composer.endReplaceGroup();
                        }
                        composer.endNode();
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return z_2.a;
                }
            // Renders a single menu item with a search icon. Its click builds a
            // ReviewActionCallback from the owner, the name, the focus manager and both states.
            case 2:
                {
                    MutableState targetState = (MutableState) this.second;
                    MutableState menuState = (MutableState) this.first;
                    String owner = (String) this.third;
                    String name = (String) this.fourth;
                    androidx.compose.ui.focus.FocusManager controller = (androidx.compose.ui.focus.FocusManager) this.fifth;
                    Composer composer = (Composer) obj;
                    int changed = (Integer) obj2;
                    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                        String label = Strings.text("\u641c\u7d22\u4ee3\u7801\u5185\u5bb9");
                        // changed compares the states and strings by equality, while
                        // changedInstance compares the focus manager by identity. A change in any
                        // of the five rebuilds the remembered click handler.
                        boolean inputsChanged = composer.changed(targetState) | composer.changed(menuState) | composer.changed(owner) | composer.changed(name) | composer.changedInstance(controller);
                        Object onClick = composer.rememberedValue();
                        if (inputsChanged || onClick == g2.m_2.a) {
                            onClick = new ReviewActionCallback(owner, name, controller, menuState, targetState, 1);
                            composer.updateRememberedValue(onClick);
                        }
                        AvatarImage.MenuItem(com.pelbevex.R.drawable.oc_search, label, 0L, (kotlin.jvm.functions.Function0) onClick, composer, 0, 4);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return z_2.a;
                }
            // Confirmation dialog. Like cases 5, 6, 7, 11 and the default, it ignores the changed
            // bits and leaves skipping to the callee, then leaves the switch and returns z_2.a at
            // the end.
            case 3:
                {
                    String str = (String) this.first;
                    String str2 = (String) this.second;
                    kotlin.jvm.functions.Function0 function0 = (kotlin.jvm.functions.Function0) this.fifth;
                    kotlin.jvm.functions.Function0 function02 = (kotlin.jvm.functions.Function0) this.third;
                    kotlin.jvm.functions.Function0 function03 = (kotlin.jvm.functions.Function0) this.fourth;
                    Composer composer = (Composer) obj;
                    // The three callbacks are passed in the order fifth, third, fourth. This
                    // matches the order in which the kind-3 constructor stored function0,
                    // function02 and function03, so the dialog receives them in constructor
                    // argument order.
                    ProfileComposables.ConfirmDialog(str, str2, function0, function02, function03, composer, s_2.M(1));
                    break;
                }
            // Upvote control for a discussion comment. The comment's id, count, viewer-has-upvoted
            // flag and viewer-can-upvote flag are passed as plain values, while the two snapshot
            // maps carry state shared with other upvote buttons.
            case 4:
                {
                    DiscussionComment comment = (DiscussionComment) this.first;
                    SnapshotStateMap upvotedMap = (SnapshotStateMap) this.second;
                    SnapshotStateMap countMap = (SnapshotStateMap) this.third;
                    app.nav.Api2 handler = (app.nav.Api2) this.fourth;
                    Context context = (Context) this.fifth;
                    Composer composer = (Composer) obj;
                    int changed = (Integer) obj2;
                    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                        ProfileComposables.UpvoteButton(upvotedMap, countMap, handler, context, comment.getId(), comment.getUpvoteCount(),
                                comment.getViewerHasUpvoted(), comment.getViewerCanUpvote(), composer);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return z_2.a;
                }
            // Info card built from five strings, stored in argument order by one of the
            // seven-argument string constructors.
            case 5:
                {
                    String str = (String) this.first;
                    String str2 = (String) this.second;
                    String str3 = (String) this.third;
                    String str4 = (String) this.fourth;
                    String str5 = (String) this.fifth;
                    Composer composer = (Composer) obj;
                    ProfileComposables.InfoCard(str, str2, str3, str4, str5, composer, s_2.M(1));
                    break;
                }
            // Link row whose fifth capture is cast to an IntRange. The constructor that stores it
            // accepts any Object there, so the caller must supply an IntRange.
            case 6:
                {
                    String str = (String) this.first;
                    String str2 = (String) this.second;
                    String str3 = (String) this.third;
                    String str4 = (String) this.fourth;
                    kotlin.ranges.IntRange target = (kotlin.ranges.IntRange) this.fifth;
                    Composer composer = (Composer) obj;
                    SettingsRows.LinkRow(str, str2, str3, str4, target, composer, s_2.M(1));
                    break;
                }
            // Editable settings row. The onClick callback comes from fifth and the Function1 from
            // fourth, the slots assigned by the seven-argument constructor whose last two
            // callbacks are swapped.
            case 7:
                {
                    String str = (String) this.first;
                    String str2 = (String) this.second;
                    String str3 = (String) this.third;
                    kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) this.fifth;
                    kotlin.jvm.functions.Function1 onChange = (kotlin.jvm.functions.Function1) this.fourth;
                    Composer composer = (Composer) obj;
                    SettingsRows.EditRow(str, str2, str3, onClick, onChange, composer, s_2.M(3073));
                    break;
                }
            // Trailing controls for one home-shortcut row: an optional delete icon for a saved
            // search, followed by a visibility switch for the slot.
            case 8:
                {
                    SavedSearch search = (SavedSearch) this.first;
                    ThemeColors colors = (ThemeColors) this.third;
                    ShortcutSlot slot = (ShortcutSlot) this.fourth;
                    HomeShortcut shortcut = (HomeShortcut) this.fifth;
                    MutableState state = (MutableState) this.second;
                    Composer composer = (Composer) obj;
                    int changed = (Integer) obj2;
                    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                        Object empty = g2.m_2.a;
                        // Both branches open a replace group with different keys and share the
                        // single endReplaceGroup below. A row that gains or loses its saved search
                        // therefore swaps groups cleanly instead of reusing the delete button's
                        // slots.
                        if (search != null) {
                            composer.startReplaceGroup(1635314486);
                            boolean searchChanged = composer.changedInstance(search);
                            Object onDelete = composer.rememberedValue();
                            if (searchChanged || onDelete == empty) {
                                // The delete action captures the search and the shared state and
                                // is rebuilt only when the search instance changes by identity.
                                // The content description is formatted with the search name.
                                onDelete = new SwitchAction(3, search, state);
                                composer.updateRememberedValue(onDelete);
                            }
                            IssueUiUtils.IconAction(com.pelbevex.R.drawable.oc_trash, (kotlin.jvm.functions.Function0) onDelete, colors.mutedColor, false,
                                    Strings.format("\u5220\u9664\u641c\u7d22 {0}", search.getName()), composer, 0, 8);
                        } else {
                            composer.startReplaceGroup(-844750852);
                        }
                        composer.endReplaceGroup();
                        // The switch shows slot.getVisible(). Its check-change handler is keyed on
                        // the slot, while the toggle handler given to the row modifier is keyed on
                        // both the slot and the shortcut, so replacing only the shortcut refreshes
                        // just the second one.
                        boolean visible = slot.getVisible();
                        boolean slotChanged = composer.changed(slot);
                        Object onCheckedChange = composer.rememberedValue();
                        if (slotChanged || onCheckedChange == empty) {
                            onCheckedChange = new qb.a_2(21, slot);
                            composer.updateRememberedValue(onCheckedChange);
                        }
                        kotlin.jvm.functions.Function1 function1 = (kotlin.jvm.functions.Function1) onCheckedChange;
                        boolean toggleChanged = composer.changed(slot) | composer.changed(shortcut);
                        Object onToggle = composer.rememberedValue();
                        if (toggleChanged || onToggle == empty) {
                            onToggle = new UiCallbacks(1, slot, shortcut);
                            composer.updateRememberedValue(onToggle);
                        }
                        kotlin.jvm.functions.Function1 toggleFunction = (kotlin.jvm.functions.Function1) onToggle;
                        Modifier modifier = f4.p_2.a(x2.n_2.a, false, toggleFunction);
                        long primary = colors.primaryColor;
                        u9_2.a(visible, function1, modifier, false, e7_2.r(e3.u_2.c, primary, colors.outlineColor, colors.surfaceColor, composer), composer, 0, 88);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return z_2.a;
                }
            // Renders the ordered list of home shortcut slots, one row per slot that resolves to a
            // shortcut. The row's trailing content is a kind-8 ScreenLambda that captures that
            // slot.
            case 9:
                {
                    List slots = (List) this.first;
                    HomeLayout layout = (HomeLayout) this.third;
                    LinkedHashMap shortcuts = (LinkedHashMap) this.fourth;
                    ThemeColors colors = (ThemeColors) this.fifth;
                    MutableState state = (MutableState) this.second;
                    Composer composer = (Composer) obj;
                    int changed = (Integer) obj2;
                    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                        // index counts positions in slots, not rendered rows, and advances even
                        // when a slot is skipped. With three slots where the middle one resolves
                        // to nothing, the rows get indices 0 and 2.
                        Iterator iterator = slots.iterator();
                        int index = 0;
                        while (iterator.hasNext()) {
                            Object item = iterator.next();
                            int nextIndex = index + 1;
                            HomeShortcut searchShortcut = null;
                            if (index < 0) {
                                a.a_2.f0();
                                throw null;
                            }
                            ShortcutSlot slot = (ShortcutSlot) item;
                            // A divider precedes every slot after the first. Because it is emitted
                            // before the lookup, it still appears when that slot is then skipped.
                            if (index > 0) {
                                composer.startReplaceGroup(1214128626);
                                IssueUiUtils.RowDivider(0, 1, composer, null);
                            } else {
                                composer.startReplaceGroup(-1016708646);
                            }
                            composer.endReplaceGroup();
                            // The slot id is looked up twice: as a saved search in the layout and
                            // as a shortcut in the map. Either lookup may return null.
                            SavedSearch search = layout.search(slot.getId());
                            HomeShortcut shortcut = (HomeShortcut) shortcuts.get(slot.getId());
                            Object empty = g2.m_2.a;
                            if (search == null) {
                                composer.startReplaceGroup(-1016563753);
                                composer.endReplaceGroup();
                            } else {
                                composer.startReplaceGroup(-1016563752);
                                // The callback for rememberSearchShortcut is remembered once with
                                // no keys and is shared across recompositions of this slot.
                                Object onMissing = composer.rememberedValue();
                                if (onMissing == empty) {
                                    onMissing = new d0_2(25);
                                    composer.updateRememberedValue(onMissing);
                                }
                                searchShortcut = SavedSearchShortcuts.rememberSearchShortcut(search, (kotlin.jvm.functions.Function0) onMissing, composer);
                                composer.endReplaceGroup();
                            }
                            // A slot without a saved search or a known shortcut is skipped.
                            row: {
                                if (searchShortcut == null) {
                                    if (shortcut == null) {
                                        break row;
                                    }
                                } else {
                                    // A shortcut derived from a saved search overrides any entry
                                    // in the shortcuts map for the same id.
                                    shortcut = searchShortcut;
                                }
                                int icon = shortcut.getIcon();
                                // A hidden slot is drawn in the muted theme color instead of the
                                // shortcut's own packed color.
                                long color = slot.getVisible() ? shortcut.getPackedColor() : colors.mutedColor;
                                String title = shortcut.getTitle();
                                String subtitle;
                                // Only saved-search rows get a subtitle, built by p0_2.f from a
                                // fixed prefix and the query summary. Plain shortcuts pass null.
                                if (search != null) {
                                    subtitle = p0_2.f(Strings.text("\u4fdd\u5b58\u7684\u641c\u7d22 \u00b7 "),
                                            search.getQuery().summary());
                                } else {
                                    subtitle = null;
                                }
                                // For a list of four slots, index 0 cannot move up and index 3 can
                                // move up. canMoveDown compares the index with a.a_2.C(slots), so
                                // the last position's result depends on that value.
                                boolean canMoveUp = index > 0;
                                boolean canMoveDown = index < a.a_2.C(slots);
                                // The move handler captures only the index, so it is rebuilt
                                // whenever this row's position changes.
                                boolean indexChanged = composer.changed(index);
                                Object onMove = composer.rememberedValue();
                                if (indexChanged || onMove == empty) {
                                    onMove = new k1.q_2(index, 2);
                                    composer.updateRememberedValue(onMove);
                                }
                                ProfileComposables.ShortcutRow(icon, color, title, subtitle, canMoveUp, canMoveDown, (kotlin.jvm.functions.Function1) onMove,
                                        r2.i.d(-1906676090, new ScreenLambda(search, colors, slot, shortcut, state, 8), composer), composer,
                                        12582912);
                            }
                            index = nextIndex;
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return z_2.a;
                }
            // Login-address settings in a column with spacing 10: a hint text, an input field
            // bound to urlState, an optional error line and a clickable reset text.
            case 10:
                {
                    ThemeColors colors2 = (ThemeColors) this.first;
                    Context context2 = (Context) this.third;
                    MutableState urlState = (MutableState) this.second;
                    MutableState errorState = (MutableState) this.fourth;
                    MutableState resetState = (MutableState) this.fifth;
                    Composer composer = (Composer) obj;
                    int changed = (Integer) obj2;
                    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                        MeasurePolicy columnPolicy = u_2.a(i1.j_2.g(10), x2.b_2.d0, composer, 6);
                        int compositeKey = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                        androidx.compose.ui.Modifier.Companion base = x2.n_2.a;
                        Modifier materialized = x2.a_2.c(composer, base);
                        kotlin.jvm.functions.Function0 nodeFactory = x3.g_2.b;
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        s_2.K(composer, columnPolicy, x3.g_2.f);
                        s_2.K(composer, locals, x3.g_2.e);
                        s_2.K(composer, compositeKey, x3.g_2.g);
                        s_2.G(composer, x3.g_2.h);
                        s_2.K(composer, materialized, x3.g_2.d);
                        // The hint is passed through Strings.text, drawn at size 13 in the
                        // secondary theme color.
                        String str = Strings.text("\u4ec5\u4f5c\u7528\u4e8e\u8bbe\u5907\u767b\u5f55\u7684\u6388\u6743\u8bf7\u6c42\uff0c\u5176\u4ed6 API \u8bf7\u6c42\u4e0d\u53d7\u5f71\u54cd\u3002\u7f51\u9875\u6388\u6743\uff08\u6570\u5b57\u5ba1\u6279\uff09\u56fa\u5b9a\u4f7f\u7528 github.com\uff0c\u56e0\u4e3a\u5b83\u9700\u8981\u5e94\u7528\u5bc6\u94a5\u3002\u5fc5\u987b\u662f https:// \u5f00\u5934\u3001\u53ea\u586b\u5199\u57df\u540d\u7684\u5730\u5740\uff0c\u5982\u4f60\u81ea\u5df1\u90e8\u7f72\u7684\u53cd\u5411\u4ee3\u7406\u3002\u767b\u5f55\u8fc7\u7a0b\u4f1a\u7ecf\u8fc7\u8be5\u5730\u5740\uff0c\u5207\u52ff\u586b\u5199\u6765\u8def\u4e0d\u660e\u7684\u5730\u5740\u3002\u7559\u7a7a\u6216\u6062\u590d\u9ed8\u8ba4\u5219\u4f7f\u7528 github.com\u3002");
                        long hintSize = u4.a_2.e(13);
                        ua_2.b(str, null, colors2.secondaryColor, hintSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262122);
                        String url = (String) urlState.getValue();
                        Object rememberedValue = composer.rememberedValue();
                        Object empty = g2.m_2.a;
                        // The input's change handler is remembered with no keys. It keeps writing
                        // to the urlState and errorState captured on first composition, even if a
                        // later instance carries different states.
                        if (rememberedValue == empty) {
                            rememberedValue = new StateUpdater(urlState, errorState, 14);
                            composer.updateRememberedValue(rememberedValue);
                        }
                        FormControls.InputField(url, (kotlin.jvm.functions.Function1) rememberedValue, Strings.text("\u767b\u5f55\u5730\u5740"), null, false, 0, false,
                                "https://login.example.workers.dev", null, null, null, null, false, composer, 12582960, 0,
                                16248);
                        // The error line appears only when errorState holds a non-null string. The
                        // two group keys differ by one, so adding or removing the error does not
                        // disturb the reset text's slots.
                        String error = (String) errorState.getValue();
                        if (error == null) {
                            composer.startReplaceGroup(-904624170);
                        } else {
                            composer.startReplaceGroup(-904624169);
                            IssueUiUtils.ErrorText(error, null, null, composer, 0, 6);
                        }
                        composer.endReplaceGroup();
                        String reset = Strings.text("\u6062\u590d\u9ed8\u8ba4");
                        // The reset handler is keyed only on the context. resetState is captured
                        // when the handler is first built, and a change in it alone does not
                        // rebuild the handler.
                        boolean contextChanged = composer.changedInstance(context2);
                        Object rememberedValue2 = composer.rememberedValue();
                        if (contextChanged || rememberedValue2 == empty) {
                            rememberedValue2 = new ResetLoginAction(context2, resetState, 1);
                            composer.updateRememberedValue(rememberedValue2);
                        }
                        // The reset label is made clickable through c1.p_2.l with the remembered
                        // handler, then padded by 4 through i1.d_2.A.
                        ua_2.b(reset, i1.d_2.A(c1.p_2.l(base, false, null, null, (kotlin.jvm.functions.Function0) rememberedValue2, 15), 0.0F, 4, 1), colors2.onSurfaceColor,
                                u4.a_2.e(14), m4.k_2.V, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597440, 0,
                                262056);
                        composer.endNode();
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return z_2.a;
                }
            // Release card. The two callbacks are read from fifth and fourth, mirroring the
            // seven-argument constructor that stores onBack in fifth and onRefresh in fourth.
            case 11:
                {
                    String version = (String) this.first;
                    String str3 = (String) this.second;
                    Release release = (Release) this.third;
                    kotlin.jvm.functions.Function0 function02 = (kotlin.jvm.functions.Function0) this.fifth;
                    kotlin.jvm.functions.Function0 function03 = (kotlin.jvm.functions.Function0) this.fourth;
                    Composer composer2 = (Composer) obj;
                    ProfileComposables.ReleaseCard(version, str3, release, function02, function03, composer2, s_2.M(3073));
                    break;
                }
            // Section wrapper whose body is a keyed lambda built from the captured selection
            // callback, colors and two strings. It runs only when the skip check passes.
            case 12:
                {
                    app.nav.TaskRunner section = (app.nav.TaskRunner) this.first;
                    kotlin.jvm.functions.Function1 onSelect = (kotlin.jvm.functions.Function1) this.second;
                    ThemeColors colors = (ThemeColors) this.third;
                    String str = (String) this.fourth;
                    String str2 = (String) this.fifth;
                    Composer composer = (Composer) obj;
                    int changed = (Integer) obj2;
                    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                        ProfileComposables.Section(section, r2.i.d(-1533663462, new d1.d_2(onSelect, colors, str, str2, 19), composer), composer, 48);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return z_2.a;
                }
            // Handles every kind not matched above and renders a repository card. The third
            // capture must be a Repo, fourth a Function1 and fifth a Function0, or the casts fail
            // at runtime.
            default:
                {
                    String str = (String) this.first;
                    String str2 = (String) this.second;
                    Repo repo = (Repo) this.third;
                    kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) this.fifth;
                    kotlin.jvm.functions.Function1 onAction = (kotlin.jvm.functions.Function1) this.fourth;
                    Composer composer = (Composer) obj;
                    ProfileComposables.RepoCard(str, str2, repo, onClick, onAction, composer, s_2.M(3073));
                    break;
                }
        }
        // Reached by the delegating cases after their break. The cases that test the changed bits
        // return z_2.a directly instead.
        return z_2.a;
    }

    /**
     * Used when the fifth argument is statically a MutableState, as in case 9. That state lands in
     * second, and the other four arguments shift to first, third, fourth and fifth.
     */
    public ScreenLambda(Object obj, Object obj2, Object obj3, Object obj4, MutableState mutableState, int i10) {
        this.kind = i10;
        this.first = obj;
        this.third = obj2;
        this.fourth = obj3;
        this.fifth = obj4;
        this.second = mutableState;
    }

    /**
     * General constructor storing all five captures in argument order with the caller-chosen kind.
     * Overload resolution picks it only when the fifth argument is not statically a MutableState.
     */
    public ScreenLambda(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, int i10) {
        this.kind = i10;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
        this.fifth = obj5;
    }

    /**
     * kind comes from the last argument. onBack is stored in fifth and onRefresh in fourth, the
     * swap that cases 7, 11 and the default undo when reading.
     */
    public ScreenLambda(String title, String query, Object notifications, kotlin.jvm.functions.Function0 onBack, kotlin.Function onRefresh, int i10, int i11) {
        this.kind = i11;
        this.first = title;
        this.second = query;
        this.third = notifications;
        this.fifth = onBack;
        this.fourth = onRefresh;
    }

    /**
     * Stores four strings and one arbitrary object in argument order. Cases 5 and 6 read them back
     * this way, with case 6 expecting an IntRange in fifth.
     */
    public ScreenLambda(String str, String str2, String str3, String str4, Object obj, int i10, int i11) {
        this.kind = i11;
        this.first = str;
        this.second = str2;
        this.third = str3;
        this.fourth = str4;
        this.fifth = obj;
    }

    /**
     * Always builds a kind-3 dialog, whatever the int argument is. The three callbacks are spread
     * over fifth, third and fourth, and case 3 reads them back in that order.
     */
    public ScreenLambda(String str, String str2, kotlin.jvm.functions.Function0 function0, kotlin.jvm.functions.Function0 function02, kotlin.jvm.functions.Function0 function03, int i10) {
        this.kind = 3;
        this.first = str;
        this.second = str2;
        this.fifth = function0;
        this.third = function02;
        this.fourth = function03;
    }

    /**
     * Always builds the kind-10 login-address body. colors goes to first and context to third, the
     * slots case 10 casts from.
     */
    public ScreenLambda(ThemeColors colors, Context context, MutableState urlState, MutableState errorState, MutableState resetState) {
        this.kind = 10;
        this.first = colors;
        this.third = context;
        this.second = urlState;
        this.fourth = errorState;
        this.fifth = resetState;
    }
}
