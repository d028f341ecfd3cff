package app.ui3

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import compiled.composed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import app.theme.LocalAppColors

/** Small pieces of the slots (ComposableSlot) and of ScreenSections' rows and charts. */
object UiParts {
    /** [text] on one line, cut with an ellipsis (ComposableSlot kind 2). */
    @Composable
    fun lineText(text: String) = Text(text, color = LocalAppColors.current.textPrimary, maxLines = 1, overflow = TextOverflow.Ellipsis)

    /** The [icon] resource in [tint] (a colour or its packed value), [size] dp (16 for 0): CountBadge's leading icon. */
    @Composable
    fun icon(icon: Int, tint: Any, size: Float, modifier: Modifier?, description: String?) = IssueUiUtils.IconImage(
        icon, tint as? Color ?: Color(tint as ULong), if (size > 0f) size else 16f, modifier ?: Modifier, description,
    )

    /** The avatar at [url], [size] dp, as ScreenSections' rows call it (AvatarImage.avatar). */
    @JvmStatic
    fun avatar(url: String?, size: Float, modifier: Modifier?, isOrganization: Boolean, composer: Composer, changed: Int, defaults: Int) =
        AvatarImage.avatar(url, size, modifier, isOrganization, composer, changed, defaults)

    /** A count over its [label], as the traffic chart's totals show. */
    @JvmStatic
    fun statTile(value: String, label: String, modifier: Modifier?, composer: Composer, changed: Int) = composed(composer, changed) {
        val colors = LocalAppColors.current
        Column(modifier ?: Modifier) {
            Text(value, color = colors.textPrimary, fontSize = 20.sp, fontWeight = FontWeight.SemiBold)
            Text(label, color = colors.textSecondary, fontSize = 12.sp)
        }
    }

    /** Two series over [days] as lines ([counts] in [first], [uniques] in [second]), the first and last day under them. */
    @JvmStatic
    fun lineChart(
        days: List<String>, counts: List<Int>, uniques: List<Int>, first: Color, second: Color, modifier: Modifier?,
        firstLabel: String, secondLabel: String, composer: Composer, changed: Int,
    ) = composed(composer, changed) {
        val top = (counts + uniques).maxOrNull()?.coerceAtLeast(1) ?: 1
        Canvas((modifier ?: Modifier).fillMaxWidth().height(120.dp).padding(vertical = 8.dp)) {
            for ((values, color) in listOf(counts to first, uniques to second)) {
                val step = if (values.size > 1) size.width / (values.size - 1) else 0f
                val points = values.mapIndexed { i, v -> Offset(i * step, size.height * (1f - v.toFloat() / top)) }
                points.zipWithNext { a, b -> drawLine(color, a, b, strokeWidth = 2.dp.toPx()) }
            }
        }
        Row(Modifier.fillMaxWidth()) {
            Text(days.firstOrNull().orEmpty(), Modifier.weight(1f), color = LocalAppColors.current.textSecondary, fontSize = 11.sp)
            Text(days.lastOrNull().orEmpty(), color = LocalAppColors.current.textSecondary, fontSize = 11.sp)
        }
    }

    /** A swatch of [color] and the series' [label]. */
    @JvmStatic
    fun legendItem(color: Color, label: String, composer: Composer, changed: Int) = composed(composer, changed) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Box(Modifier.size(10.dp).background(color))
            Spacer(Modifier.width(4.dp))
            Text(label, color = LocalAppColors.current.textSecondary, fontSize = 12.sp)
        }
    }

    /** [searchField] under the name the branches and tags filter calls it (app.ui4.DiscussionScreenLambda variant 2). */
    @JvmStatic
    fun filterField(
        value: String, onChange: (String) -> Unit, placeholder: String, modifier: Modifier?, leading: Any?, label: Any?, trailing: Any?,
        composer: Composer, changed: Int, defaults: Int,
    ) = searchField(value, { onChange(it as String) }, placeholder, modifier, leading, label, trailing, composer, changed, defaults)

    /** A search field over [value]; [trailing] (a composable lambda) follows the text. */
    @JvmStatic
    fun searchField(
        value: String, onChange: (Any?) -> Unit, placeholder: String, modifier: Modifier?, leading: Any?, label: Any?, trailing: Any?,
        composer: Composer, changed: Int, defaults: Int,
    ) = composed(composer, changed) {
        Row(modifier ?: Modifier, verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f)) { FormControls.showTextField(value, { onChange(it) }, placeholder = placeholder) }
            @Suppress("UNCHECKED_CAST")
            (trailing as? Function2<Composer, Int, Any?>)?.invoke(currentComposer, 0)
        }
    }
}
