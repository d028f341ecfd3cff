// Stand-in for R8's package k6 (androidx.glance.action / appwidget.action): the real types under their minified names.
package k6

typealias c_2 = androidx.glance.action.Action
