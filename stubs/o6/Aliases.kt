// Stand-in for R8's package o6 (androidx.glance.layout): the real types under their minified names.
package o6

typealias r_2 = androidx.glance.layout.WidthModifier
typealias l_2 = androidx.glance.layout.HeightModifier
typealias n_2 = androidx.glance.layout.PaddingModifier
typealias p_2 = androidx.glance.layout.RowScope
