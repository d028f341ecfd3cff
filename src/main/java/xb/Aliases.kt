package xb

import androidx.compose.ui.graphics.Color

/** The palette (app.theme.ThemeColors), under the name R8 gave it (xb.a_2) where the callers still use that name. */
typealias a_2 = app.theme.ThemeColors

/** R8's field h of the palette: its eighth role in declaration order, gray (the muted text colour). */
val a_2.h: Color get() = gray
