/*
 * Builds Compose content for one of five cases picked by kind, with state and extra holding that
 * case's two inputs. Kinds 0 and 3 hand their inputs straight to PagerContainer.content or
 * WidgetUiKt.WidgetContainer. Kind 1 lays out a column of user rows from (User, reviewState)
 * pairs. Kind 2 passes an ArrayList into a nested composable lambda, and any other kind wraps a
 * WidgetState and a list in WidgetContent. Kinds 1, 2 and the default read the changed flags to
 * decide whether to run or skip, and kinds 1 and 2 show muted placeholder text when their list is
 * empty.
 */
package app.ui4;

import com.pelbevex.data.User;
import kotlin.jvm.functions.Function2;
import app.nav.PagedSource;
import app.ui3.AvatarImage;
import app.ui3.IssueUiUtils;
import app.theme.ThemeColors;
import app.widget.WidgetState;
import app.widget.WidgetUiKt;
import kotlin.Pair;
import kotlin.Triple;
import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;

/**
 * Compose calls invoke with the composer and an Integer of changed flags, while the three fields
 * stay fixed from construction. Both constructors fill the same fields.
 */
public final class ReviewContentLambda implements Function2 {
    /**
     * Values 0 to 3 pick their own branch, and every other value falls to the default widget
     * branch.
     */
    public final int kind;
    public final Object state;
    public final Object extra;

    public ReviewContentLambda(int kind, Object state, Object extra) {
        this.kind = kind;
        this.state = state;
        this.extra = extra;
    }

    // The first argument is ignored; the kind comes from the last one.
    public ReviewContentLambda(int ignored, Object state, Object extra, int kind) {
        this.kind = kind;
        this.state = state;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Object source = state;
        switch (kind) {
            case 0:
                PagedSource pagedSource = (PagedSource) source;
                String title = (String) extra;
                androidx.compose.runtime.Composer composer0 = (androidx.compose.runtime.Composer) composerArg;
                // changedArg is not read in this branch. A fixed value from g2.s_2.M(1) is passed
                // instead.
                PagerContainer.content(pagedSource, title, composer0, g2.s_2.M(1));
                break;
            case 1:
                List list = (List) source;
                ThemeColors themeColors = (ThemeColors) extra;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                int intValue = (Integer) changedArg;
                androidx.compose.runtime.Applier applier = composer.getApplier();
                // shouldExecute is told the parameters changed unless the low two flag bits equal
                // 2, and bit 1 goes in as the flags. When it returns false, the else branch calls
                // skipToGroupEnd so the earlier output stays in place.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // Empty and non-empty lists use replace groups with different keys, so
                    // switching between the two replaces the group content instead of reusing it.
                    if (list.isEmpty()) {
                        composer.startReplaceGroup(1348453064);
                        String noneText = oc.a_2.X("无");
                        c2.ua_2.b(noneText, null, themeColors.textMuted, u4.a_2.e(13), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262122);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(182049412);
                        // The same 6 sets the column gap here and is passed again between the
                        // avatar and the login and between the login and the status icon.
                        float spacing = 6;
                        androidx.compose.ui.layout.MeasurePolicy columnPolicy = i1.u_2.a(i1.j_2.g(spacing), x2.b_2.d0, composer, 6);
                        // The composite key hash is a long, so it is folded to an int with
                        // Long.hashCode before it goes to the node.
                        int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                        androidx.compose.runtime.CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                        androidx.compose.ui.Modifier.Companion modifierCompanion = x2.n_2.a;
                        androidx.compose.ui.Modifier modifier = x2.a_2.c(composer, modifierCompanion);
                        x3.h_2.N.getClass();
                        kotlin.jvm.functions.Function0 nodeFactory = x3.g_2.b;
                        composer.startReusableNode();
                        // getInserting is true when this position is composed for the first time,
                        // so a new node is built from nodeFactory. On recomposition useNode reuses
                        // the existing node. In both cases the next calls give it the policy,
                        // locals, key hash and modifier in a fixed order.
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        g2.s_2.K(composer, columnPolicy, x3.g_2.f);
                        g2.s_2.K(composer, locals, x3.g_2.e);
                        g2.s_2.K(composer, keyHash, x3.g_2.g);
                        g2.s_2.G(composer, x3.g_2.h);
                        g2.s_2.K(composer, modifier, x3.g_2.d);
                        // All rows share this one replace group. Each iteration opens its own
                        // reusable node and closes it with endNode at the end of the loop body, so
                        // the two calls must stay paired.
                        composer.startReplaceGroup(-1422114465);
                        // Each element must be a Pair of User and String. The String may be null,
                        // but any other element type throws ClassCastException at the casts below.
                        for (Pair pair : (List<Pair>) list) {
                            User user = (User) pair.getFirst();
                            String reviewState = (String) pair.getSecond();
                            androidx.compose.ui.Alignment.Vertical rowAlignment = x2.b_2.b0;
                            // Each row repeats the column's node set-up with its own policy, key
                            // hash, locals and modifier.
                            androidx.compose.ui.layout.MeasurePolicy rowPolicy = i1.x1_2.a(i1.j_2.a, rowAlignment, composer, 48);
                            int rowKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                            androidx.compose.runtime.CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
                            androidx.compose.ui.Modifier rowModifier = x2.a_2.c(composer, modifierCompanion);
                            x3.h_2.N.getClass();
                            kotlin.jvm.functions.Function0 rowNodeFactory = x3.g_2.b;
                            composer.startReusableNode();
                            if (composer.getInserting()) {
                                composer.createNode(rowNodeFactory);
                            } else {
                                composer.useNode();
                            }
                            g2.s_2.K(composer, rowPolicy, x3.g_2.f);
                            g2.s_2.K(composer, rowLocals, x3.g_2.e);
                            g2.s_2.K(composer, rowKeyHash, x3.g_2.g);
                            g2.s_2.G(composer, x3.g_2.h);
                            g2.s_2.K(composer, rowModifier, x3.g_2.d);
                            // The avatar is drawn at size 18 from the user's avatar URL.
                            AvatarImage.show(user.getAvatarUrl(), 18, null, false, composer, 48, 28);
                            i1.d_2.h(composer, i1.c2_2.p(modifierCompanion, spacing));
                            String login = user.getLogin();
                            float weight = 1.0f;
                            // weight is fixed at 1, so this check never fires. It would only fire
                            // if the value were changed to zero or less.
                            if (!(weight > 0.0f)) {
                                j1.a_2.a("invalid weight; must be greater than zero");
                            }
                            i1.f1_2 weightModifier = new i1.f1_2(weight, false);
                            long fontSize = u4.a_2.e(13);
                            long loginColor = themeColors.textPrimary;
                            long mutedColor = themeColors.textMuted;
                            // The login gets the weight modifier, the primary text color and font
                            // size 13. The status color below is chosen separately.
                            c2.ua_2.b(login, weightModifier, loginColor, fontSize, null, null, 0L, null, 0L, 0, false, 1, 0, null, composer, 24576, 24576, 245736);
                            i1.d_2.h(composer, i1.c2_2.p(modifierCompanion, spacing));
                            // Icon, color and label for the review state; unknown or missing states count as pending.
                            Triple status;
                            statusBlock:
                            {
                                // Each known string assigns status and breaks out of the labelled
                                // block, which skips the fallback assignment. A null reviewState
                                // or any other string reaches the fallback. The String switch is
                                // case-sensitive: "APPROVED" gets the check icon with the success
                                // color, but "approved" gets the dot icon with the attention
                                // color.
                                if (reviewState != null) {
                                    switch (reviewState) {
                                        case "DISMISSED":
                                            // DISMISSED and COMMENTED share the muted color and
                                            // differ only in icon and label.
                                            status = new Triple(com.pelbevex.R.drawable.oc_circle_slash, e3.u_2.box(mutedColor), oc.a_2.X("\u5df2\u9a73\u56de"));
                                            break statusBlock;
                                        case "CHANGES_REQUESTED":
                                            status = new Triple(com.pelbevex.R.drawable.oc_file_diff, e3.u_2.box(themeColors.danger), oc.a_2.X("\u8bf7\u6c42\u4fee\u6539"));
                                            break statusBlock;
                                        case "COMMENTED":
                                            status = new Triple(com.pelbevex.R.drawable.oc_comment, e3.u_2.box(mutedColor), oc.a_2.X("\u5df2\u8bc4\u8bba"));
                                            break statusBlock;
                                        case "APPROVED":
                                            status = new Triple(com.pelbevex.R.drawable.oc_check, e3.u_2.box(themeColors.success), oc.a_2.X("\u5df2\u6279\u51c6"));
                                            break statusBlock;
                                        default:
                                            break;
                                    }
                                }
                                status = new Triple(com.pelbevex.R.drawable.oc_dot_fill, e3.u_2.box(themeColors.attention), oc.a_2.X("\u7b49\u5f85\u5ba1\u67e5"));
                            }
                            // The icon id comes back as a boxed number. The color long went
                            // through e3.u_2.box to fit in the Triple and is unpacked here with
                            // e3.u_2.unbox.
                            int iconRes = ((Number) status.getFirst()).intValue();
                            long statusColor = e3.u_2.unbox(((androidx.compose.ui.graphics.Color) status.getSecond()));
                            String statusLabel = (String) status.getThird();
                            // The icon is drawn at size 12, followed by a gap of 3 and a size-12
                            // label in the same statusColor, so the icon and label always match.
                            IssueUiUtils.icon(iconRes, statusColor, 12, null, null, composer, 384, 24);
                            i1.d_2.h(composer, i1.c2_2.p(modifierCompanion, 3));
                            c2.ua_2.b(statusLabel, null, statusColor, u4.a_2.e(12), null, null, 0L, null, 0L, 0, false, 1, 0, null, composer, 24576, 24576, 245738);
                            // This closes the row node opened at the top of this iteration.
                            composer.endNode();
                        }
                        a1.p0_2.u(composer, false, true, false);
                    }
                } else {
                    // The flags showed no change, so the previous column or placeholder is kept.
                    composer.skipToGroupEnd();
                }
                break;
            case 2:
                ArrayList arrayList = (ArrayList) source;
                ThemeColors themeColors2 = (ThemeColors) extra;
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composerArg;
                int intValue2 = (Integer) changedArg;
                if (composer2.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
                    // The placeholder matches kind 1, but these group keys belong to this branch
                    // only.
                    if (arrayList.isEmpty()) {
                        composer2.startReplaceGroup(-790228061);
                        String noneText2 = oc.a_2.X("无");
                        c2.ua_2.b(noneText2, null, themeColors2.textMuted, u4.a_2.e(13), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 24576, 0, 262122);
                        composer2.endReplaceGroup();
                    } else {
                        composer2.startReplaceGroup(-1272414905);
                        float spacing2 = 6;
                        // The whole ArrayList goes to a2.h2_2 with tag 14, wrapped by r2.i.d under
                        // key 895703076. The spacing of 6 is passed twice.
                        i1.d_2.b(null, i1.j_2.g(spacing2), i1.j_2.g(spacing2), null, 0, 0,
                                r2.i.d(895703076, new a2.h2_2(14, arrayList), composer2), composer2, 1573296, 57);
                        composer2.endReplaceGroup();
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                break;
            case 3:
                // Kind 3 expects state to be a Glance Action and extra a ComposableLambda. It
                // ignores changedArg and passes the fixed value from g2.s_2.M(49).
                androidx.glance.action.Action content = (androidx.glance.action.Action) source;
                androidx.compose.runtime.internal.ComposableLambda contentLambda = (androidx.compose.runtime.internal.ComposableLambda) extra;
                androidx.compose.runtime.Composer composer3 = (androidx.compose.runtime.Composer) composerArg;
                WidgetUiKt.WidgetContainer(content, (kotlin.jvm.functions.Function2) contentLambda, composer3, g2.s_2.M(49));
                break;
            default:
                // Any kind other than 0 to 3 expects a WidgetState and a List. Both are captured
                // by a new WidgetContent that r2.i.d wraps under key -1080133304.
                WidgetState widgetModel = (WidgetState) source;
                List list2 = (List) extra;
                androidx.compose.runtime.Composer composer4 = (androidx.compose.runtime.Composer) composerArg;
                int intValue3 = (Integer) changedArg;
                if (composer4.shouldExecute((intValue3 & 3) != 2, intValue3 & 1)) {
                    h0.h_2.a(a.a_2.w(h6.k_2.a), r2.i.d(-1080133304, new WidgetContent(widgetModel, list2), composer4), composer4, 3072);
                } else {
                    composer4.skipToGroupEnd();
                }
                break;
        }
        // Every branch returns Unit, so callers get no result from this lambda.
        return Unit.INSTANCE;
    }
}
