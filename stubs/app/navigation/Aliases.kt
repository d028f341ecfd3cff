// Stand-in for minified names that the first commit imports from app.navigation (androidx.glance.appwidget):
// the real types under their minified names; and the image a glance BackgroundModifier holds (imageProvider, resId)
// as the first commit's copy of ApplyModifiers reads it.
package app.navigation

typealias x1_2 = androidx.glance.appwidget.SizeMode

/** The image of a glance background modifier (BackgroundModifier.Image.imageProvider; an older glance kept it on
 *  BackgroundModifier itself, as the first commit's copy of ApplyModifiers reads it). */
val androidx.glance.BackgroundModifier.imageProvider: androidx.glance.ImageProvider?
    get() = (this as androidx.glance.BackgroundModifier.Image).imageProvider

/** AndroidResourceImageProvider.resId of a resource image provider. */
@Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
val androidx.glance.ImageProvider?.resId: Int
    get() = (this as androidx.glance.AndroidResourceImageProvider).resId
/** androidx.glance.session.Session (internal to glance), the widget session a SessionWorker runs. */
@Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
internal typealias WidgetSession = androidx.glance.session.Session

/** androidx.glance.EmittableWithChildren under the invented name NavigationTarget: the root emittable a glance
 *  SessionWorker composes a widget session into (library case collectValueFlow of app/sync2/ActionCoroutine.kt). */
typealias NavigationTarget = androidx.glance.EmittableWithChildren
