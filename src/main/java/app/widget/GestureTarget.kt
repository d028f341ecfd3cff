package app.widget

/**
 * What a [app.gesture.DoubleTapListener] is attached for. The listener only keeps it: a double tap is consumed
 * without reading anything of its target.
 */
class GestureTarget
