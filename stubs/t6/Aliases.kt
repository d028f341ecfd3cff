// Stand-in for R8's package t6 (androidx.glance.unit): the real types under their minified names.
package t6

typealias a_2 = androidx.glance.unit.ColorProvider
