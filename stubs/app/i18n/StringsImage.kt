// Stand-in for the invented name app.i18n.Strings.image (glance's Image in compiled form, as the widget heatmap in
// app.nav2.PermissionListLambda calls it through the Strings object): hands on to the real androidx.glance.Image.
package app.i18n

import androidx.compose.runtime.Composer
import androidx.glance.ColorFilter
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.layout.ContentScale

/**
 * Image(provider, contentDescription, modifier, contentScale, colorFilter); a set bit of [defaults] (4 modifier,
 * 8 contentScale, 16 colorFilter) takes the real default for that parameter.
 */
fun Strings.image(
    provider: ImageProvider,
    contentDescription: String?,
    modifier: GlanceModifier,
    contentScale: Int,
    colorFilter: ColorFilter?,
    composer: Composer,
    changed: Int,
    defaults: Int,
) = compiled.composed(composer, changed) {
    Image(
        provider,
        contentDescription,
        if (defaults and 4 != 0) GlanceModifier else modifier,
        if (defaults and 8 != 0) ContentScale.Fit else ContentScale(contentScale),
        if (defaults and 16 != 0) null else colorFilter,
    )
}
