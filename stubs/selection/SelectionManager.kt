// Stand-in for the invented name selection.SelectionManager: foundation's internal LegacyTextFieldState (read for its
// hasFocus). A plain stand-in: it serves only library case 1 of app/ui/screens2/ScreenSections.kt (the text field
// cursor modifier), a library case the app never runs.
package selection

class SelectionManager {
    var focused: Boolean = false

    fun hasFocus(): Boolean = focused
}
