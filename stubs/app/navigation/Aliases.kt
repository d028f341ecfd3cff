// Stand-in for minified names that the first commit imports from app.navigation (androidx.glance.appwidget):
// the real types under their minified names.
package app.navigation

typealias x1_2 = androidx.glance.appwidget.SizeMode
/** androidx.glance.session.Session (internal to glance), the widget session a SessionWorker runs. */
@Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
internal typealias WidgetSession = androidx.glance.session.Session
