// Stand-in for the invented name app.starlist.StyleTarget: foundation's TextAnnotatorScope (TextLinkScope.kt, a class
// the library keeps private). Plain stand-in with only what app/ui2/ActionLambda.kt's case 17 (a link's style, a
// library case the app never runs) uses: the initial text and the styled text made from it.
package app.starlist

import androidx.compose.ui.text.AnnotatedString

interface StyleTarget {
    /** initialText */
    val registry: AnnotatedString

    /** styledText */
    var registration: AnnotatedString
}
