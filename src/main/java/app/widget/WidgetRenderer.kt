package app.widget

import android.content.Context
import app.navigation.v1_2
import app.navigation.w1_2
import app.navigation.x1_2
import g2.*

open class WidgetRenderer(val type: Int) : h0.h_2() {

    /**
     * Type 0 maps to w1_2.a and every other value falls to v1_2.a; L uses the same split.
     */
    override fun C(): x1_2 = when (type) {
        0 -> w1_2.a
        else -> v1_2.a
    }

    override suspend fun L(c: Context) {
        when (type) {
            0 -> {
                // The counter is read before loading, so the render is tied to that counter value.
                val counter = WidgetUpdater.counter.value
                val heatmap = loadWidget(oc.a_2.X("\u8d21\u732e\u56fe")) { Heatmap.get() }
                oc.a_2.Q { HeatmapRenderer(heatmap, counter, c) }
            }
            else -> {
                val counter = WidgetUpdater.counter.value
                val triage = loadWidget(oc.a_2.X("\u6536\u4ef6\u7bb1")) { Triage.get() }
                oc.a_2.Q { HeatmapRenderer(c, triage, counter) }
            }
        }
    }
}

/** The calendar's renderer (ContributionWidgetReceiver): glance finds a widget's ids by its renderer's class, so each type has its own. */
class ContributionWidget : WidgetRenderer(0)

/** The inbox's renderer (InboxWidgetReceiver). */
class InboxWidget : WidgetRenderer(1)
