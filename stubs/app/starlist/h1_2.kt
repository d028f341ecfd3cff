// Stand-in for R8's name app.starlist.h1_2: androidx.compose.foundation.text.TextFieldScrollerPosition (internal to
// foundation; its (Orientation, Float) constructor is what the saver's restore lambda calls).
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.starlist

internal typealias h1_2 = androidx.compose.foundation.text.TextFieldScrollerPosition
