// Stand-in for minified names that the first commit imports from app.navigation (androidx.glance.appwidget):
// the real types under their minified names.
package app.navigation

typealias x1_2 = androidx.glance.appwidget.SizeMode
