// Stand-in for the invented name components.ThemeLocals: material3's ColorSchemeKt, whose lightColorScheme() (the
// default of LocalColorScheme) Java can't call under its mangled JVM name; defaultScheme hands on to it. It serves
// only library case 10 of app/ui/screens/ProviderFactory.java, which the app never runs.
package components

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.lightColorScheme

object ThemeLocals {
    @JvmStatic
    fun defaultScheme(): ColorScheme = lightColorScheme()
}
