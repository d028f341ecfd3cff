/*
 * Compose content lambda for widget bodies, with two branches chosen by constructor. With kind 0
 * it remembers a WidgetLoadAction, resolves the widget state through rememberWidgetValue and, when
 * that state is a WidgetLoaded holding a ContribSnapshot, draws the contribution days into one
 * ALPHA_8 bitmap per heat colour. It remembers the bitmap list, rebuilds it only when the state
 * object changes and passes it to HomeWidget. With kind 1 it resolves the state the same way with
 * another action and shows NotificationsWidget.
 */
package app.widget;

import app.dispatch.o_2;
import app.dispatch.p_2;

import app.ui3.AvatarImage;
import app.ui4.WidgetLoadAction;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.pelbevex.data.ContribDay;
import com.pelbevex.data.ContribSnapshot;
import com.pelbevex.data.ContribWeek;

import androidx.compose.runtime.Composer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class HeatmapRenderer implements kotlin.jvm.functions.Function2 {
    /**
     * 0 selects the heatmap branch of invoke and 1 the notifications branch.
     */
    public final int kind;

    public final android.content.Context context;
    public final app.widget.WidgetState state;
    /**
     * Passed to rememberWidgetValue together with state in both branches.
     */
    public final int index;

    public HeatmapRenderer(
            android.content.Context context,
            app.widget.WidgetState state,
            int index) {
        this.kind = 1;
        this.context = context;
        this.state = state;
        this.index = index;
    }

    @Override
    public final Object invoke(
            Object page2,
            Object target
    ) {
        switch (kind) {
            case 0: {
                final Composer secondary = (Composer) page2;
                int payload = (Integer) target;
                if (secondary.shouldExecute((payload & 3) != 2, payload & 1)) {
                    Object holder = secondary.rememberedValue();
                    ArrayList list = null;
                    Object key = g2.m_2.a;
                    // When the remembered slot still equals the g2.m_2.a marker, a new action is
                    // created and stored, so later compositions reuse the same instance.
                    if (holder == key) {
                        holder = new WidgetLoadAction(1, null, 3);
                        secondary.updateRememberedValue(holder);
                    }
                    final kotlin.jvm.functions.Function1 derivedState = (kotlin.jvm.functions.Function1) holder;
                    final WidgetState it = WidgetUiKt.rememberWidgetValue(
                            state,
                            index,
                            derivedState,
                            secondary
                    );
                    boolean changed = secondary.changed(it);
                    Object result = secondary.rememberedValue();
                    // The list is rebuilt when the state object changed or nothing has been stored
                    // yet; otherwise the remembered list is reused without drawing.
                    if (changed || result == key) {
                        WidgetLoaded localOf;
                        if (it instanceof WidgetLoaded) {
                            localOf = (WidgetLoaded) it;
                        } else {
                            // For any state that is not WidgetLoaded, list stays null, and that
                            // null is remembered and passed on.
                            localOf = null;
                        }
                        if (localOf != null) {
                            ContribSnapshot data = (ContribSnapshot) localOf.value;
                            List colors = WidgetUiKt.getHeatColors();
                            List<ContribWeek> weeks = o_2.T0(20, data.getWeeks());
                            int canvases = weeks.size();
                            // At least one column is used, so the bitmap width stays positive when
                            // there are no weeks.
                            if (canvases < 1) {
                                canvases = 1;
                            }
                            // Each week column takes 29 px, a 24 px cell plus a 5 px gap, and the
                            // trailing gap is dropped. For example, 20 weeks give 20 * 29 - 5 =
                            // 575 px.
                            float size = canvases * 29.0f;
                            float mappedWeek = size - 5;

                            float dimension = 24.0f;
                            float mappedDay = 29.0f;
                            // Flag 1 is Paint.ANTI_ALIAS_FLAG; the default opaque colour fills the
                            // alpha masks where cells are drawn.
                            Paint paint = new Paint(1);
                            // One alpha mask per heat level; each day is drawn into the mask of its level.
                            list = new ArrayList(
                                    colors.size()
                            );
                            for (int bitmapIndex = 0; bitmapIndex < colors.size(); bitmapIndex = (bitmapIndex + 1)) {
                                // Height 198 is seven 29 px rows minus the trailing 5 px gap (7 *
                                // 29 - 5), which fits the weekday rows 0 to 6.
                                Bitmap bitmap = Bitmap.createBitmap(
                                        (int) mappedWeek,
                                        198, Bitmap.Config.ALPHA_8
                                );
                                list.add(bitmap);
                            }
                            ArrayList canvasList = new ArrayList(
                                    p_2.j0(list, 10)
                            );
                            Iterator iterator = list.iterator();
                            while (iterator.hasNext()) {
                                Object next = iterator.next();
                                Bitmap it1 = (Bitmap) next;
                                // Canvases are added in the same order as the bitmaps, so canvas i
                                // draws into mask i.
                                canvasList.add(new Canvas(it1));
                            }
                            RectF cell = new RectF();
                            int dayBottom = 0;
                            for (Object item : weeks) {
                                int i = dayBottom + 1;
                                // A negative column index can only come from int overflow; that
                                // case ends in a throw.
                                if (dayBottom < 0) {
                                    a.a_2.f0();
                                    throw null;
                                }
                                ContribWeek week = (ContribWeek) item;
                                for (ContribDay day : week.getContributionDays()) {
                                    float left = dayBottom * 29.0f;
                                    // The row comes from ac.n_2.t applied to the weekday with 0
                                    // and 6. If the result is 2 in column 3, the cell is left 87,
                                    // top 58, right 111, bottom 82.
                                    float top = ac.n_2.t(day.getWeekday(), 0, 6) * mappedDay;
                                    float right = left + dimension;
                                    float bottom = top + dimension;
                                    cell.set(left, top, right, bottom);
                                    int level = AvatarImage.contributionLevel(day);
                                    // ac.n_2.t applied to the level with 0 and a.a_2.C(colors)
                                    // picks which mask's canvas receives the cell.
                                    int levelIndex = ac.n_2.t(level, 0, a.a_2.C(colors));
                                    ((Canvas) canvasList.get(levelIndex))
                                            .drawRoundRect(cell, 5.0f, 5.0f, paint);
                                }
                                dayBottom = i;
                            }
                        }
                        // Stores the freshly built list, or null when the state was not loaded.
                        secondary.updateRememberedValue(list);
                        result = list;
                    }
                    // This can be null, so HomeWidget receives null whenever no snapshot was
                    // loaded.
                    List<Bitmap> bitmaps = (List) result;
                    WidgetUiKt.HomeWidget(context, it, bitmaps, secondary, 0);
                } else {
                    secondary.skipToGroupEnd();
                }
                return zb.z_2.a;
            }

            default: {
                final Composer composer = (Composer) page2;
                final int i = (Integer) target;
                int dirty = i;
                int test = 1;
                if (composer.shouldExecute((dirty & 3) != 2, dirty & test)) {
                    Object next = composer.rememberedValue();
                    Object empty = g2.m_2.a;
                    if (next == empty) {
                        // Uses 6 as the third argument, where the heatmap branch uses 3.
                        next = new WidgetLoadAction(1, null, 6);
                        composer.updateRememberedValue(next);
                    }
                    kotlin.jvm.functions.Function1 key = (kotlin.jvm.functions.Function1) next;
                    WidgetState state = WidgetUiKt.rememberWidgetValue(this.state, index, key, composer);
                    WidgetUiKt.NotificationsWidget(this.context, state, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return zb.z_2.a;
            }
        }
    }

    /**
     * Selects kind 0, the heatmap branch of invoke.
     */
    public HeatmapRenderer(
            app.widget.WidgetState state,
            int index,
            android.content.Context context) {
        this.kind = 0;
        this.state = state;
        this.index = index;
        this.context = context;
    }
}
