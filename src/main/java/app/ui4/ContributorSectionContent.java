/*
 * Renders one section of a lazy diff list. Each item takes the ContentTriple at the requested
 * position, wraps it in a layout node and draws it through DiffHelpers.diffSection. It then lists
 * the review threads attached to the triple's lines. The fields are fixed at construction and
 * passed unchanged to every review-thread item, so all of them share the same dates, filter,
 * grouping, dispatch lambda, updaters and sink. Threads are found in cache.threads under the
 * labels that ReviewScreens.diffLineLabels derives from each line.
 */
package app.ui4;

import app.ui3.ContentTriple;
import app.ui3.DiffHelpers;
import app.ui3.DiffLine;
import app.theme.AppTheme;
import app.theme.ThemeColors;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class ContributorSectionContent implements kotlin.jvm.functions.Function4 {
    public final ArrayList triples;
    public final String login;
    public final androidx.compose.foundation.ScrollState colorScheme;
    public final UiCallbacks loader;
    /**
     * Its threads field is read as a map from a line label to a list of ReviewCommentEntry. A
     * label with no entry draws nothing.
     */
    public final model.ReviewThreads cache;
    public final String startDate;
    public final String endDate;
    public final app.diff.ChangedFile filter;
    public final Map grouped;
    public final app.background.DispatchLambda dispatch;
    public final StateUpdater3 stateUpdater;
    public final kotlin.jvm.functions.Function2 handler;
    public final StateUpdater3 refreshUpdater;
    public final StateUpdater3 commentUpdater;
    public final input.ReplyLambda contentSink;

    public ContributorSectionContent(ArrayList triples, String login, androidx.compose.foundation.ScrollState colorScheme, UiCallbacks loader, model.ReviewThreads cache, String startDate, String endDate, app.diff.ChangedFile filter, Map grouped, app.background.DispatchLambda dispatch, StateUpdater3 stateUpdater, kotlin.jvm.functions.Function2 handler, StateUpdater3 refreshUpdater, StateUpdater3 commentUpdater, input.ReplyLambda contentSink) {
        this.triples = triples;
        this.login = login;
        this.colorScheme = colorScheme;
        this.loader = loader;
        this.cache = cache;
        this.startDate = startDate;
        this.endDate = endDate;
        this.filter = filter;
        this.grouped = grouped;
        this.dispatch = dispatch;
        this.stateUpdater = stateUpdater;
        this.handler = handler;
        this.refreshUpdater = refreshUpdater;
        this.commentUpdater = commentUpdater;
        this.contentSink = contentSink;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        androidx.compose.foundation.lazy.LazyItemScope lazyItemScope = (androidx.compose.foundation.lazy.LazyItemScope) obj;
        int index = ((Number) obj2).intValue();
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj3;
        int intValue = ((Number) obj4).intValue();
        // Uses the same change-flag scheme as other lazy items: 4 or 2 for the scope and 32 or 16
        // for the index, set only when the slot is still zero.
        if ((intValue & 6) == 0) {
            intValue |= composer.changed(lazyItemScope) ? 4 : 2;
        }
        if ((intValue & 48) == 0) {
            intValue |= composer.changed(index) ? 32 : 16;
        }
        // The body is skipped only when the masked flags equal 146, meaning both arguments are
        // unchanged and recomposition is not forced.
        if (composer.shouldExecute((intValue & 147) != 146, intValue & 1)) {
            ContentTriple contentTriple2 = (ContentTriple) this.triples.get(index);
            composer.startReplaceGroup(186109385);
            androidx.compose.ui.layout.MeasurePolicy columnPolicy = i1.u_2.a(i1.j_2.c, x2.b_2.d0, composer, 0);
            int T = Long.hashCode(composer.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier c = x2.a_2.c(composer, x2.n_2.a);
            x3.h_2.N.getClass();
            kotlin.jvm.functions.Function0 b = x3.g_2.b;
            // A node is created only while the composer is inserting. On recomposition the
            // existing node is reused, and the calls below re-apply its measure policy, locals,
            // key hash and modifier.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(b);
            } else {
                composer.useNode();
            }
            g2.s_2.K(composer, columnPolicy, x3.g_2.f);
            g2.s_2.K(composer, locals, x3.g_2.e);
            g2.s_2.K(composer, T, x3.g_2.g);
            g2.s_2.G(composer, x3.g_2.h);
            g2.s_2.K(composer, c, x3.g_2.d);
            // Theme colors are read from the AppTheme.localColors composition local, so the
            // section follows whatever theme surrounds it.
            DiffHelpers.diffSection(contentTriple2, (ThemeColors) composer.consume(AppTheme.localColors), this.login, this.colorScheme, this.loader, composer, 0, 0);
            composer.startReplaceGroup(325598181);
            // Threads are drawn for the lines taken from the triple's first and second entries.
            // Each line gets its own replace group, so every line contributes one group whatever
            // its labels hold.
            for (DiffLine diffLine : (List<DiffLine>) ac.o_2.s0(ac.n_2.R(new DiffLine[]{contentTriple2.first, contentTriple2.second}))) {
                composer.startReplaceGroup(325599740);
                for (String str : (List<String>) ReviewScreens.diffLineLabels(diffLine)) {
                    // A label with no map entry gives null and takes the empty-group branch. The
                    // two branch keys differ by one so the composer can tell which branch ran.
                    List list = (List) ((Map) this.cache.threads).get(str);
                    if (list == null) {
                        composer.startReplaceGroup(-1091602479);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(-1091602478);
                        // Each entry in the list gets its own thread item, in list order, and
                        // every one receives the same shared callbacks.
                        for (ReviewCommentEntry start : (Iterable<ReviewCommentEntry>) list) {
                            ReviewScreens.showReviewThreadItem(this.startDate, this.endDate, this.filter, this.grouped, this.dispatch, this.stateUpdater, this.handler, this.refreshUpdater, this.commentUpdater, this.contentSink, start, composer);
                        }
                        composer.endReplaceGroup();
                    }
                }
                composer.endReplaceGroup();
            }
            a1.p0_2.u(composer, false, true, false);
        } else {
            composer.skipToGroupEnd();
        }
        return zb.z_2.a;
    }
}
