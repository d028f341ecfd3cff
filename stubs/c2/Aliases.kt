// Stand-in for R8's names of material3 types used from Kotlin (package c2): the types; the ColorScheme
// constructor R8 left with packed colours (a function of the same name, handing on to the real constructor); and
// the ColorScheme colours R8 left as fields a..V in declaration order (as their packed values).
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package c2

import androidx.compose.material3.ColorScheme
import androidx.compose.ui.graphics.Color

typealias l1_2 = ColorScheme
typealias lb_2 = androidx.compose.material3.Typography
typealias gb_2 = androidx.compose.material3.TooltipState
typealias p8_2 = androidx.compose.material3.SingleChoiceSegmentedButtonRowScope
typealias z8_2 = androidx.compose.material3.SnackbarHostState

/** SnackbarHostState.showSnackbar(visuals) */
suspend fun androidx.compose.material3.SnackbarHostState.a(visuals: androidx.compose.material3.SnackbarVisuals) =
    showSnackbar(visuals)

typealias r8_2 = androidx.compose.material3.SnackbarDuration

/**
 * Color.value is a ULong, and toLong and toULong keep all 64 bits, so a packed colour read through
 * one of the getters below and passed back through here gives the same Color.
 */
private fun c(v: Long) = Color(v.toULong())

/** ColorScheme(primary, onPrimary, ... 48 colours in declaration order) from packed colour values. */
fun l1_2(
    primary: Long, onPrimary: Long, primaryContainer: Long, onPrimaryContainer: Long, inversePrimary: Long, secondary: Long, onSecondary: Long, secondaryContainer: Long, onSecondaryContainer: Long, tertiary: Long, onTertiary: Long, tertiaryContainer: Long, onTertiaryContainer: Long, background: Long, onBackground: Long, surface: Long, onSurface: Long, surfaceVariant: Long, onSurfaceVariant: Long, surfaceTint: Long, inverseSurface: Long, inverseOnSurface: Long, error: Long, onError: Long, errorContainer: Long, onErrorContainer: Long, outline: Long, outlineVariant: Long, scrim: Long, surfaceBright: Long, surfaceDim: Long, surfaceContainer: Long, surfaceContainerHigh: Long, surfaceContainerHighest: Long, surfaceContainerLow: Long, surfaceContainerLowest: Long, primaryFixed: Long, primaryFixedDim: Long, onPrimaryFixed: Long, onPrimaryFixedVariant: Long, secondaryFixed: Long, secondaryFixedDim: Long, onSecondaryFixed: Long, onSecondaryFixedVariant: Long, tertiaryFixed: Long, tertiaryFixedDim: Long, onTertiaryFixed: Long, onTertiaryFixedVariant: Long,
): ColorScheme = ColorScheme(
    c(primary), c(onPrimary), c(primaryContainer), c(onPrimaryContainer), c(inversePrimary), c(secondary), c(onSecondary), c(secondaryContainer), c(onSecondaryContainer), c(tertiary), c(onTertiary), c(tertiaryContainer), c(onTertiaryContainer), c(background), c(onBackground), c(surface), c(onSurface), c(surfaceVariant), c(onSurfaceVariant), c(surfaceTint), c(inverseSurface), c(inverseOnSurface), c(error), c(onError), c(errorContainer), c(onErrorContainer), c(outline), c(outlineVariant), c(scrim), c(surfaceBright), c(surfaceDim), c(surfaceContainer), c(surfaceContainerHigh), c(surfaceContainerHighest), c(surfaceContainerLow), c(surfaceContainerLowest), c(primaryFixed), c(primaryFixedDim), c(onPrimaryFixed), c(onPrimaryFixedVariant), c(secondaryFixed), c(secondaryFixedDim), c(onSecondaryFixed), c(onSecondaryFixedVariant), c(tertiaryFixed), c(tertiaryFixedDim), c(onTertiaryFixed), c(onTertiaryFixedVariant),
)

val ColorScheme.a: Long get() = primary.value.toLong()
val ColorScheme.b: Long get() = onPrimary.value.toLong()
val ColorScheme.c: Long get() = primaryContainer.value.toLong()
val ColorScheme.d: Long get() = onPrimaryContainer.value.toLong()
val ColorScheme.e: Long get() = inversePrimary.value.toLong()
val ColorScheme.f: Long get() = secondary.value.toLong()
val ColorScheme.g: Long get() = onSecondary.value.toLong()
val ColorScheme.h: Long get() = secondaryContainer.value.toLong()
val ColorScheme.i: Long get() = onSecondaryContainer.value.toLong()
val ColorScheme.j: Long get() = tertiary.value.toLong()
val ColorScheme.k: Long get() = onTertiary.value.toLong()
val ColorScheme.l: Long get() = tertiaryContainer.value.toLong()
val ColorScheme.m: Long get() = onTertiaryContainer.value.toLong()
val ColorScheme.n: Long get() = background.value.toLong()
val ColorScheme.o: Long get() = onBackground.value.toLong()
val ColorScheme.p: Long get() = surface.value.toLong()
val ColorScheme.q: Long get() = onSurface.value.toLong()
val ColorScheme.r: Long get() = surfaceVariant.value.toLong()
val ColorScheme.s: Long get() = onSurfaceVariant.value.toLong()
val ColorScheme.t: Long get() = surfaceTint.value.toLong()
val ColorScheme.u: Long get() = inverseSurface.value.toLong()
val ColorScheme.v: Long get() = inverseOnSurface.value.toLong()
val ColorScheme.w: Long get() = error.value.toLong()
val ColorScheme.x: Long get() = onError.value.toLong()
val ColorScheme.y: Long get() = errorContainer.value.toLong()
val ColorScheme.z: Long get() = onErrorContainer.value.toLong()
/**
 * On the JVM, Kotlin names the getter of both a and A getA, so each upper-case property from here
 * down to V needs its own getXUpper name to avoid the clash; all of these are static extension
 * getters that take the scheme and read its colour on each call, not stored fields, so Java
 * callers reach them by those getter names.
 */
val ColorScheme.A: Long @JvmName("getAUpper") get() = outline.value.toLong()
val ColorScheme.B: Long @JvmName("getBUpper") get() = outlineVariant.value.toLong()
val ColorScheme.C: Long @JvmName("getCUpper") get() = scrim.value.toLong()
val ColorScheme.D: Long @JvmName("getDUpper") get() = surfaceBright.value.toLong()
val ColorScheme.E: Long @JvmName("getEUpper") get() = surfaceDim.value.toLong()
val ColorScheme.F: Long @JvmName("getFUpper") get() = surfaceContainer.value.toLong()
val ColorScheme.G: Long @JvmName("getGUpper") get() = surfaceContainerHigh.value.toLong()
val ColorScheme.H: Long @JvmName("getHUpper") get() = surfaceContainerHighest.value.toLong()
val ColorScheme.I: Long @JvmName("getIUpper") get() = surfaceContainerLow.value.toLong()
val ColorScheme.J: Long @JvmName("getJUpper") get() = surfaceContainerLowest.value.toLong()
val ColorScheme.K: Long @JvmName("getKUpper") get() = primaryFixed.value.toLong()
val ColorScheme.L: Long @JvmName("getLUpper") get() = primaryFixedDim.value.toLong()
val ColorScheme.M: Long @JvmName("getMUpper") get() = onPrimaryFixed.value.toLong()
val ColorScheme.N: Long @JvmName("getNUpper") get() = onPrimaryFixedVariant.value.toLong()
val ColorScheme.O: Long @JvmName("getOUpper") get() = secondaryFixed.value.toLong()
val ColorScheme.P: Long @JvmName("getPUpper") get() = secondaryFixedDim.value.toLong()
val ColorScheme.Q: Long @JvmName("getQUpper") get() = onSecondaryFixed.value.toLong()
val ColorScheme.R: Long @JvmName("getRUpper") get() = onSecondaryFixedVariant.value.toLong()
val ColorScheme.S: Long @JvmName("getSUpper") get() = tertiaryFixed.value.toLong()
val ColorScheme.T: Long @JvmName("getTUpper") get() = tertiaryFixedDim.value.toLong()
val ColorScheme.U: Long @JvmName("getUUpper") get() = onTertiaryFixed.value.toLong()
val ColorScheme.V: Long @JvmName("getVUpper") get() = onTertiaryFixedVariant.value.toLong()
