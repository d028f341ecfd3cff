package app.ui3;

import android.content.Context;

import app.ui.ua_2;

import com.pelbevex.data.CommitStatus;
import com.pelbevex.data.DownloadTask;
import com.pelbevex.data.Downloads;

import java.util.ArrayList;
import java.util.List;

import mc.Function0;
import mc.Function1;
import mc.Function4;
import app.theme.AppTheme;
import app.theme.ThemeColors;
import zb.Unit;

/**
 * Lazy-list item content whose body is picked by kind: 0 renders content triples, 1 download
 * tasks, 2 commit statuses, any other value readme headings. The fields items, context and extra
 * are cast differently in each branch, so the constructor arguments must match the kind.
 */
public final class DownloadsListLambda implements Function4 {
    public final int kind;
    public final List items;
    public final Object context;
    public final Object extra;
    public final ThemeColors colors;

    /**
     * Always builds the commit-status variant (kind 2), with the context and controller kept for
     * the click action.
     */
    public DownloadsListLambda(List list, Context context, sb.m_2 controller, ThemeColors themeColors) {
        this.kind = 2;
        this.items = list;
        this.context = context;
        this.extra = controller;
        this.colors = themeColors;
    }

    /**
     * Generic constructor; the caller chooses kind and must pass context and extra values of the
     * types that branch casts them to.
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
                    k1.b_2 lazyItemScope = (k1.b_2) obj;
                    int index = ((Number) obj2).intValue();
                    g2.i0_2 composer = (g2.i0_2) obj3;
                    int changed = ((Number) obj4).intValue();
                    int dirty;
                    // When the caller has not marked the item scope as known, it is compared with
                    // the remembered one: 4 if it changed, 2 if not.
                    if ((changed & 6) == 0) {
                        dirty = (composer.f(lazyItemScope) ? 4 : 2) | changed;
                    } else {
                        dirty = changed;
                    }
                    // Same for the index in bits 0x30: 32 if changed, 16 if unchanged.
                    if ((changed & 0x30) == 0) {
                        dirty |= composer.d(index) ? 32 : 16;
                    }
                    // 146 is 0x92, meaning both inputs unchanged with no forced bit; only then can
                    // the group be skipped and U() called instead of rendering.
                    if (composer.R(dirty & 1, (dirty & 0x93) != 146)) {
                        // The item list is cast to ArrayList here, so this kind needs an ArrayList
                        // of ContentTriple.
                        ContentTriple contentTriple = (ContentTriple) ((ArrayList) this.items).get(index);
                        composer.b0(229436959);
                        String text = (String) this.context;
                        c1.c2_2 state = (c1.c2_2) this.extra;
                        DiffHelpers.renderTriple(contentTriple, this.colors, text, state, null, composer, 0, 16);
                        composer.p(false);
                    } else {
                        composer.U();
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    k1.b_2 lazyItemScope = (k1.b_2) obj;
                    int index = ((Number) obj2).intValue();
                    g2.i0_2 composer = (g2.i0_2) obj3;
                    int changed = ((Number) obj4).intValue();
                    int dirty;
                    if ((changed & 6) == 0) {
                        dirty = (composer.f(lazyItemScope) ? 4 : 2) | changed;
                    } else {
                        dirty = changed;
                    }
                    if ((changed & 0x30) == 0) {
                        dirty |= composer.d(index) ? 32 : 16;
                    }
                    boolean shouldRender = (dirty & 0x93) != 146;
                    int forceFlag = dirty & 1;
                    g2.a_2 applier = composer.a_3;
                    if (composer.R(forceFlag, shouldRender)) {
                        DownloadTask downloadTask = (DownloadTask) ((v2.t_2) this.items).get(index);
                        composer.b0(-673558924);
                        // The expanded flag is remembered across recompositions and starts false;
                        // it is created only while the slot still holds the empty marker.
                        Object menuState = composer.O();
                        g2.f_2 empty = g2.m_2.a;
                        if (menuState == empty) {
                            menuState = g2.s_2.A(Boolean.FALSE);
                            composer.m0(menuState);
                        }
                        g2.e1_2 expanded = (g2.e1_2) menuState;
                        // Read on every recomposition, so the menu reflects the file's current
                        // presence on disk.
                        boolean fileMissing = Downloads.INSTANCE.isFileMissing(downloadTask);
                        x2.n_2 modifier = x2.n_2.a;
                        x2.q_2 fillWidth = i1.c2_2.c(modifier, 1.0F);
                        i1.e_2 verticalArrangement = i1.j_2.c;
                        x2.g_2 horizontalAlignment = x2.b_2.d0;
                        i1.v_2 columnPolicy = i1.u_2.a(verticalArrangement, horizontalAlignment, composer, 0);
                        int keyHash = Long.hashCode(composer.T);
                        g2.r1_2 locals = composer.l();
                        x2.q_2 materialized = x2.a_2.c(composer, fillWidth);
                        x3.h_2.N.getClass();
                        x3.f_2 nodeFactory = x3.g_2.b;
                        // Each layout node below follows one pattern: create a node on first
                        // composition (S true) or reuse the existing one, then set the measure
                        // policy, locals, key hash and modifier in that order.
                        composer.f0();
                        if (composer.S) {
                            composer.k(nodeFactory);
                        } else {
                            composer.p0();
                        }
                        x3.e_2 setMeasurePolicy = x3.g_2.f;
                        g2.s_2.K(composer, columnPolicy, setMeasurePolicy);
                        x3.e_2 setLocalMap = x3.g_2.e;
                        g2.s_2.K(composer, locals, setLocalMap);
                        Integer keyHashValue = keyHash;
                        x3.e_2 setKeyHash = x3.g_2.g;
                        g2.s_2.K(composer, keyHashValue, setKeyHash);
                        x3.d_2 initNode = x3.g_2.h;
                        g2.s_2.G(composer, initNode);
                        x3.e_2 setModifier = x3.g_2.d;
                        g2.s_2.K(composer, materialized, setModifier);
                        x2.h_2 centerVertically = x2.b_2.b0;
                        i1.y1_2 rowPolicy = i1.x1_2.a(i1.j_2.a, centerVertically, composer, 48);
                        int rowKeyHash = Long.hashCode(composer.T);
                        g2.r1_2 rowLocals = composer.l();
                        x2.q_2 rowMaterialized = x2.a_2.c(composer, modifier);
                        composer.f0();
                        if (composer.S) {
                            composer.k(nodeFactory);
                        } else {
                            composer.p0();
                        }
                        g2.s_2.K(composer, rowPolicy, setMeasurePolicy);
                        g2.s_2.K(composer, rowLocals, setLocalMap);
                        j6.e0_2.u(rowKeyHash, composer, setKeyHash, composer, initNode);
                        g2.s_2.K(composer, rowMaterialized, setModifier);
                        // The weight is a constant 1.0, so this check never fails, but weights
                        // must stay above zero.
                        if (!(1.0F > 0.0)) {
                            j1.a_2.a("invalid weight; must be greater than zero");
                        }
                        i1.f1_2 weight = new i1.f1_2(1.0F, true);
                        // The open action is rebuilt whenever the task instance changes, so a
                        // click never opens a stale task.
                        boolean taskChanged = composer.h(downloadTask);
                        Object openAction = composer.O();
                        if (taskChanged || openAction == empty) {
                            openAction = new c2.b2_2(2, downloadTask);
                            composer.m0(openAction);
                        }
                        x2.q_2 clickable = c1.p_2.l(weight, false, null, null, (Function0) openAction, 15);
                        i1.v_2 textColumnPolicy = i1.u_2.a(verticalArrangement, horizontalAlignment, composer, 0);
                        int textKeyHash = Long.hashCode(composer.T);
                        g2.r1_2 textLocals = composer.l();
                        x2.q_2 textMaterialized = x2.a_2.c(composer, clickable);
                        composer.f0();
                        if (composer.S) {
                            composer.k(nodeFactory);
                        } else {
                            composer.p0();
                        }
                        g2.s_2.K(composer, textColumnPolicy, setMeasurePolicy);
                        g2.s_2.K(composer, textLocals, setLocalMap);
                        j6.e0_2.u(textKeyHash, composer, setKeyHash, composer, initNode);
                        g2.s_2.K(composer, textMaterialized, setModifier);
                        String filename = downloadTask.getFilename();
                        ThemeColors themeColors = this.colors;
                        ua_2.b(filename, null, themeColors.textPrimary, u4.a_2.e(13), null, null, 0L, null, 0L, 2, false, 2, 0,
                                null, composer, 24576, 24960, 241642);
                        i1.d_2.h(composer, i1.c2_2.d(modifier, 6));
                        AvatarImage.avatar(downloadTask, composer, 0);
                        // Closes the text column; the three p(true) calls further on close the
                        // box, the row and the outer column, and p(false) closes the item group,
                        // so they must stay balanced with the opens above.
                        composer.p(true);
                        v3.q0_2 boxPolicy = i1.o_2.d(x2.b_2.R, false);
                        int boxKeyHash = Long.hashCode(composer.T);
                        g2.r1_2 boxLocals = composer.l();
                        x2.q_2 boxMaterialized = x2.a_2.c(composer, modifier);
                        composer.f0();
                        if (composer.S) {
                            composer.k(nodeFactory);
                        } else {
                            composer.p0();
                        }
                        g2.s_2.K(composer, boxPolicy, setMeasurePolicy);
                        g2.s_2.K(composer, boxLocals, setLocalMap);
                        j6.e0_2.u(boxKeyHash, composer, setKeyHash, composer, initNode);
                        g2.s_2.K(composer, boxMaterialized, setModifier);
                        Object showMenuAction = composer.O();
                        // The show and hide actions only flip the remembered expanded flag, so
                        // they are created once and reused.
                        if (showMenuAction == empty) {
                            showMenuAction = new MenuVisibilityAction(expanded, 0);
                            composer.m0(showMenuAction);
                        }
                        c2.e7_2.f((Function0) showMenuAction, null, false, null, null,
                                r2.i.d(1970825095, new DownloadMenuLambda(themeColors, 0), composer), composer, 1572870, 62);
                        boolean menuVisible = (Boolean) expanded.getValue();
                        Object hideMenuAction = composer.O();
                        if (hideMenuAction == empty) {
                            hideMenuAction = new MenuVisibilityAction(expanded, 1);
                            composer.m0(hideMenuAction);
                        }
                        c2.o_2.a(menuVisible, (Function0) hideMenuAction, c1.p_2.g(modifier, themeColors.surface, e3.b0_2.b), 0L,
                                null, null, null, 0L, 0.0F, 0.0F,
                                r2.i.d(1062477792, new DownloadTaskMenu(downloadTask, fileMissing, (Context) this.context,
                                        themeColors, expanded, (g2.e1_2) this.extra), composer),
                                composer, 48, 2040);
                        composer.p(true);
                        composer.p(true);
                        composer.p(true);
                        composer.p(false);
                    } else {
                        composer.U();
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    k1.b_2 lazyItemScope = (k1.b_2) obj;
                    int index = ((Number) obj2).intValue();
                    g2.i0_2 composer = (g2.i0_2) obj3;
                    int changed = ((Number) obj4).intValue();
                    sb.m_2 controller = (sb.m_2) this.extra;
                    Context appContext = (Context) this.context;
                    int dirty;
                    if ((changed & 6) == 0) {
                        dirty = (composer.f(lazyItemScope) ? 4 : 2) | changed;
                    } else {
                        dirty = changed;
                    }
                    if ((changed & 0x30) == 0) {
                        dirty |= composer.d(index) ? 32 : 16;
                    }
                    boolean shouldRender = (dirty & 0x93) != 146;
                    int forceFlag = dirty & 1;
                    g2.a_2 applier = composer.a_3;
                    if (composer.R(forceFlag, shouldRender)) {
                        CommitStatus commitStatus = (CommitStatus) this.items.get(index);
                        composer.b0(-1742217399);
                        x2.n_2 modifier = x2.n_2.a;
                        x2.q_2 fillWidth = i1.c2_2.c(modifier, 1.0F);
                        // Uses bitwise OR rather than || so all three comparisons always run and
                        // record their slots.
                        boolean inputsChanged = composer.h(appContext) | composer.h(controller) | composer.f(commitStatus);
                        Object openAction = composer.O();
                        if (inputsChanged || openAction == g2.m_2.a) {
                            openAction = new CommitStatusLambda(appContext, controller, commitStatus, 4);
                            composer.m0(openAction);
                        }
                        x2.q_2 clickable = c1.p_2.l(fillWidth, false, null, null, (Function0) openAction, 15);
                        // These values also serve as the icon size and the spacer width after it.
                        float horizontalPadding = 16;
                        float verticalPadding = 10;
                        x2.q_2 padded = i1.d_2.z(clickable, horizontalPadding, verticalPadding);
                        x2.h_2 centerVertically = x2.b_2.b0;
                        i1.y1_2 rowPolicy = i1.x1_2.a(i1.j_2.a, centerVertically, composer, 48);
                        int keyHash = Long.hashCode(composer.T);
                        g2.r1_2 locals = composer.l();
                        x2.q_2 materialized = x2.a_2.c(composer, padded);
                        x3.h_2.N.getClass();
                        x3.f_2 nodeFactory = x3.g_2.b;
                        composer.f0();
                        if (composer.S) {
                            composer.k(nodeFactory);
                        } else {
                            composer.p0();
                        }
                        x3.e_2 setMeasurePolicy = x3.g_2.f;
                        g2.s_2.K(composer, rowPolicy, setMeasurePolicy);
                        x3.e_2 setLocalMap = x3.g_2.e;
                        g2.s_2.K(composer, locals, setLocalMap);
                        Integer keyHashValue = keyHash;
                        x3.e_2 setKeyHash = x3.g_2.g;
                        g2.s_2.K(composer, keyHashValue, setKeyHash);
                        x3.d_2 initNode = x3.g_2.h;
                        g2.s_2.G(composer, initNode);
                        x3.e_2 setModifier = x3.g_2.d;
                        g2.s_2.K(composer, materialized, setModifier);
                        String state = commitStatus.getState();
                        ThemeColors localColors = (ThemeColors) composer.j(AppTheme.localColors);
                        // Icon and tint for the status state; unknown states get the alert icon
                        zb.j_2 stateIcon;
                        // Both failure and error drop out of the switch to the red x icon;
                        // unmatched states jump straight to the alert icon. Each case must assign
                        // stateIcon before leaving.
                        resolved: {
                            fallback: {
                                switch (state) {
                                    case "success":
                                        {
                                            Integer icon = com.pelbevex.R.drawable.oc_check_circle_fill;
                                            long tint = localColors.success;
                                            e3.u_2 color = new e3.u_2(tint);
                                            stateIcon = new zb.j_2(icon, color);
                                            break resolved;
                                        }
                                    case "failure":
                                        break;
                                    case "pending":
                                        {
                                            Integer icon = com.pelbevex.R.drawable.oc_dot_fill;
                                            long tint = localColors.attention;
                                            e3.u_2 color = new e3.u_2(tint);
                                            stateIcon = new zb.j_2(icon, color);
                                            break resolved;
                                        }
                                    case "error":
                                        break;
                                    default:
                                        break fallback;
                                }
                                Integer icon = com.pelbevex.R.drawable.oc_x_circle_fill;
                                long tint = localColors.danger;
                                e3.u_2 color = new e3.u_2(tint);
                                stateIcon = new zb.j_2(icon, color);
                                break resolved;
                            }
                            Integer icon = com.pelbevex.R.drawable.oc_alert;
                            long tint = localColors.attention;
                            e3.u_2 color = new e3.u_2(tint);
                            stateIcon = new zb.j_2(icon, color);
                        }
                        IssueUiUtils.IconImage(((Number) stateIcon.R).intValue(), ((e3.u_2) stateIcon.S).a, horizontalPadding, null,
                                null, composer, 384, 24);
                        i1.d_2.h(composer, i1.c2_2.p(modifier, verticalPadding));
                        if (!(1.0F > 0.0)) {
                            j1.a_2.a("invalid weight; must be greater than zero");
                        }
                        i1.f1_2 weight = new i1.f1_2(1.0F, true);
                        i1.v_2 columnPolicy = i1.u_2.a(i1.j_2.c, x2.b_2.d0, composer, 0);
                        int columnKeyHash = Long.hashCode(composer.T);
                        g2.r1_2 columnLocals = composer.l();
                        x2.q_2 columnMaterialized = x2.a_2.c(composer, weight);
                        composer.f0();
                        if (composer.S) {
                            composer.k(nodeFactory);
                        } else {
                            composer.p0();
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
                        // A blank description is dropped, so details holds only the non-empty
                        // parts, e.g. "Build ok · 2h ago", or just "2h ago".
                        String shownDescription = description == null || uc.m_2.P(description) ? null : description;
                        String relativeTime = IssueUiUtils.formatRelativeTime(commitStatus.getCreatedAt());
                        String details = ac.o_2.C0(
                                ac.n_2.R(new String[]{shownDescription, !uc.m_2.P(relativeTime) ? relativeTime : null}),
                                " · ", null, null, null, 62);
                        long detailsSize = u4.a_2.e(12);
                        ua_2.b(details, null, themeColors.textSecondary, detailsSize, null, null, 0L, null, 0L, 2, false, 1, 0,
                                null, composer, 24576, 24960, 241642);
                        composer.p(true);
                        // Both branches open a group with different keys so the optional link icon
                        // keeps a stable slot position.
                        if (commitStatus.getTargetUrl() != null) {
                            composer.b0(599816961);
                            IssueUiUtils.IconImage(com.pelbevex.R.drawable.oc_link_external, themeColors.textSecondary, 14, null,
                                    null, composer, 384, 24);
                        } else {
                            composer.b0(1414503698);
                        }
                        composer.p(false);
                        composer.p(true);
                        composer.p(false);
                    } else {
                        composer.U();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    k1.b_2 lazyItemScope = (k1.b_2) obj;
                    int index = ((Number) obj2).intValue();
                    g2.i0_2 composer = (g2.i0_2) obj3;
                    int changed = ((Number) obj4).intValue();
                    Function1 onHeadingClick = (Function1) this.context;
                    int dirty;
                    if ((changed & 6) == 0) {
                        dirty = (composer.f(lazyItemScope) ? 4 : 2) | changed;
                    } else {
                        dirty = changed;
                    }
                    if ((changed & 0x30) == 0) {
                        dirty |= composer.d(index) ? 32 : 16;
                    }
                    if (composer.R(dirty & 1, (dirty & 0x93) != 146)) {
                        ReadmeHeading readmeHeading = (ReadmeHeading) this.items.get(index);
                        composer.b0(-300109187);
                        String text = readmeHeading.text;
                        int level = readmeHeading.level;
                        ThemeColors themeColors = this.colors;
                        // Levels 1 and 2 use primary colour and 15sp text, deeper levels secondary
                        // colour and 14sp; only level 1 is bold.
                        long textColor = level <= 2 ? themeColors.textPrimary : themeColors.textSecondary;
                        long textSize = level <= 2 ? u4.a_2.e(15) : u4.a_2.e(14);
                        m4.k_2 fontWeight = level == 1 ? m4.k_2.V : m4.k_2.T;
                        x2.q_2 fillWidth = i1.c2_2.c(x2.n_2.a, 1.0F);
                        boolean inputsChanged = composer.f(onHeadingClick) | composer.f(readmeHeading);
                        Object clickAction = composer.O();
                        if (inputsChanged || clickAction == g2.m_2.a) {
                            clickAction = new MultiTask(15, onHeadingClick, readmeHeading);
                            composer.m0(clickAction);
                        }
                        x2.q_2 clickable = c1.p_2.l(fillWidth, false, null, null, (Function0) clickAction, 15);
                        float padding = 12;
                        // Deeper headings are indented further
                        ua_2.b(text, i1.d_2.B(clickable, (level - 1) * 14 + 12, padding, padding, padding), textColor, textSize,
                                fontWeight, null, 0L, null, 0L, 2, false, 2, 0, null, composer, 0, 24960, 241576);
                        // Draws a separator below every heading except the last, assuming C
                        // returns the last valid index of the extra list.
                        if (index < a.a_2.C((List) this.extra)) {
                            composer.b0(-425303656);
                            IssueUiUtils.SeparatorLine(0, 1, composer, null);
                        } else {
                            composer.b0(-299501836);
                        }
                        composer.p(false);
                        composer.p(false);
                    } else {
                        composer.U();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
