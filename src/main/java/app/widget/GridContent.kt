package app.widget

import android.graphics.Bitmap
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.glance.ColorFilter
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.layout.ContentScale
import androidx.glance.layout.fillMaxSize

/**
 * Glance content of the widgets, selected by [kind]. 4: the contribution grid, [items] being the
 * alpha masks HeatmapRenderer draws (one bitmap per heat level), laid over each other and each
 * tinted with its level's color of [heatColors].
 */
class GridContent(
    @JvmField val items: List<*>,
    @JvmField val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            4 -> compiled.composed(composer, changed) { HeatLayers(items) }
            else -> throw IllegalArgumentException("no grid content of kind $kind")
        }
    }
}

/** Each level's mask in that level's color, all filling the same box. */
@Composable
private fun HeatLayers(masks: List<*>) {
    masks.forEachIndexed { level, mask ->
        Image(
            provider = ImageProvider(mask as Bitmap),
            contentDescription = null,
            modifier = GlanceModifier.fillMaxSize(),
            contentScale = ContentScale.Fit,
            colorFilter = ColorFilter.tint(rememberThemeColor(heatColors[level])),
        )
    }
}
