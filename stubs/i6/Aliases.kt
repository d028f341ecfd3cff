// Stand-in for R8's package i6 (androidx.glance.action): the real types under their minified names.
package i6

typealias b_2 = androidx.glance.action.ActionModifier
