package app.widget

/**
 * What a widget shows after [loadWidget]: the loaded value, no data (signed out or nothing stored
 * yet) or a failed load.
 */
sealed interface WidgetState

/** The loader returned [value]. */
class WidgetLoaded(@JvmField val value: Any) : WidgetState {
    /** The same value under the name the widget content reads. */
    val data: Any get() = value
}

/** The loader returned null. */
object WidgetEmpty : WidgetState

/** The loader threw; the failure was logged. */
object WidgetFailed : WidgetState
