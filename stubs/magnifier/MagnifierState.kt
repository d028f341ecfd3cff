// Stand-in for the invented name magnifier.MagnifierState: foundation's internal CursorAnimationState(animate) (the
// text field cursor's blink state). A plain stand-in: it serves only library case 1 of app/ui/screens2/ScreenSections.kt
// (the text field cursor modifier), a library case the app never runs.
package magnifier

class MagnifierState(val animate: Boolean)
