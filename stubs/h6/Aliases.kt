// Stand-in for R8's package h6 (androidx.glance): the real types under their minified names, and
// GlanceModifier.d = GlanceModifier.then.
package h6

typealias e_2 = androidx.glance.ColorFilter
typealias s_2 = androidx.glance.TintColorFilterParams
typealias a_2 = androidx.glance.AndroidResourceImageProvider
typealias d_2 = androidx.glance.BitmapImageProvider
typealias m_2 = androidx.glance.GlanceModifier

/** GlanceModifier.then */
fun androidx.glance.GlanceModifier.d(other: androidx.glance.GlanceModifier): androidx.glance.GlanceModifier = then(other)
