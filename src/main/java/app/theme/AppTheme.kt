/*
 * Defines a light and a dark palette, picks one per composition, and makes it the app's theme.
 * ProjectTheme decides dark or light from Session.themeMode, falling back to the system night
 * flag. It then provides the chosen palette through LocalAppColors and builds a Material color
 * scheme: palette colors fill some roles and a base scheme fills the rest. colorOf maps each
 * ProjectColor to a field of whichever palette is current, and appTypography supplies the
 * typography.
 */
package app.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import app.theme.ThemeColors as AppColors
import c2.*
import c2.lb_2
import c2.m1_2
import com.pelbevex.data.ProjectColor
import com.pelbevex.data.Session
import e3.b0_2
import e3.u_2
import f2.b1_2
import f2.l_2
import i4.o0_2
import m4.k_2
import u4.a_2
import i4.S
import u4.D
import u4.U
import u4.R
import u4.a
import e3.a
import e3.f
import e3.g
import e3.h
import e3.q

/**
 * Arguments are positional, so their order must match the ThemeColors constructor. The leading
 * false marks this as the palette chosen when dark is false. The trailing list holds five entries.
 */
val lightPalette = AppColors(
    false,
    b0_2.d(4294967295L),
    b0_2.d(4294375674L),
    b0_2.d(4294375674L),
    b0_2.d(4291942880L),
    b0_2.d(4292402916L),
    b0_2.d(4280230696L),
    b0_2.d(4284048238L),
    b0_2.d(4278807002L),
    b0_2.d(4292736255L),
    b0_2.d(4279926583L),
    b0_2.d(4292541409L),
    b0_2.d(4291896367L),
    b0_2.d(4294962153L),
    b0_2.d(4286730463L),
    b0_2.d(4294701055L),
    b0_2.d(4288308992L),
    b0_2.d(4294965445L),
    b0_2.d(4290742016L),
    b0_2.d(4290530304L),
    b0_2.d(4294963685L),
    b0_2.d(4290722185L),
    b0_2.d(4294963191L),
    b0_2.d(4283739903L),
    b0_2.c(867154113),
    b0_2.d(4280256573L),
    b0_2.d(4294375674L),
    b0_2.d(4294375674L),
    b0_2.d(4292541409L),
    b0_2.d(4289523387L),
    b0_2.d(4294962153L),
    b0_2.d(4294954699L),
    b0_2.d(4292736255L),
    listOf(
        b0_2.d(4293915381L),
        b0_2.d(4289523387L),
        b0_2.d(4283089515L),
        b0_2.d(4281181262L),
        b0_2.d(4279329577L),
    ),
)

/**
 * Same positional layout as lightPalette, with the leading flag set to true. Moving or adding an
 * argument in one palette without the other shifts every later role in that palette.
 */
val darkPalette = AppColors(
    true,
    b0_2.d(4279046423L),
    b0_2.d(4279573283L),
    b0_2.d(4278256649L),
    b0_2.d(4282205261L),
    b0_2.d(4281284418L),
    b0_2.d(4293981948L),
    b0_2.d(4287731873L),
    b0_2.d(4282684408L),
    b0_2.c(439913469),
    b0_2.d(4282366288L),
    b0_2.c(640589891),
    b0_2.d(4294463817L),
    b0_2.c(452481353),
    b0_2.d(4289428984L),
    b0_2.c(648773112),
    b0_2.d(4291991842L),
    b0_2.c(649822217),
    b0_2.d(4293112641L),
    b0_2.d(4292570408L),
    b0_2.c(450587944),
    b0_2.d(4292567458L),
    b0_2.c(450584994),
    b0_2.d(4286416272L),
    b0_2.c(1717922934),
    b0_2.d(4280518198L),
    b0_2.d(4280363056L),
    b0_2.d(4278256649L),
    b0_2.c(640589891),
    b0_2.c(1714331715),
    b0_2.c(452481353),
    b0_2.c(1727549769),
    b0_2.c(439913469),
    listOf(
        b0_2.d(4279573283L),
        b0_2.d(4278401558L),
        b0_2.d(4279856174L),
        b0_2.d(4281245763L),
        b0_2.d(4283880292L),
    ),
)

/**
 * Code read outside ProjectTheme falls back to lightPalette. Because the local is static, a newly
 * provided palette recomposes the whole subtree below the provider instead of only the places that
 * read it.
 */
val LocalAppColors = staticCompositionLocalOf { lightPalette }

/** Default body text style: 12.5sp with a 19sp line height. */
val textStyle = o0_2(
    fontSize = a_2.d(12.5),
    lineHeight = a_2.e(19),
)

/** Resolve a semantic [ProjectColor] to this palette's color. */
fun AppColors.colorOf(c: ProjectColor): androidx.compose.ui.graphics.Color = when (c) {
    // The when has no else branch, so it must list every ProjectColor case. A new case will not
    // compile until it is mapped here.
    ProjectColor.Blue -> blue
    ProjectColor.Green -> green
    ProjectColor.Orange -> orange
    ProjectColor.Purple -> purple
    ProjectColor.Pink -> pink
    ProjectColor.Yellow -> yellow
    ProjectColor.Red -> red
    ProjectColor.Gray -> gray
}

@Composable
fun ProjectTheme(content: @Composable () -> Unit) {
    // Theme mode 1 is light, 2 is dark; any other value follows the system setting.
    val dark = when (Session.themeMode) {
        1 -> false
        2 -> true
        else ->
            (androidx.compose.ui.platform.LocalConfiguration.current.uiMode and
                android.content.res.Configuration.UI_MODE_NIGHT_MASK) ==
                android.content.res.Configuration.UI_MODE_NIGHT_YES
    }
    // The same palette is both provided to content and used to build the scheme, so the two always
    // agree.
    val p = if (dark) darkPalette else lightPalette
    // The base scheme only contributes the roles that the palette does not override below.
    val c = if (dark) {
        // Base dark color scheme built from the default dark tokens.
        l1_2(
            l_2.z, l_2.j, l_2.A, l_2.k, l_2.e, l_2.E, l_2.n, l_2.F,
            l_2.o, l_2.R, l_2.t, l_2.S, l_2.u, l_2.a, l_2.g, l_2.I,
            l_2.r, l_2.Q, l_2.s, l_2.z, l_2.f, l_2.d, l_2.b, l_2.h,
            l_2.c, l_2.i, l_2.x, l_2.y, l_2.D, l_2.J, l_2.P, l_2.K,
            l_2.L, l_2.M, l_2.N, l_2.O, l_2.B, l_2.C, l_2.l, l_2.m,
            l_2.G, l_2.H, l_2.p, l_2.q, l_2.T, l_2.U, l_2.v, l_2.w,
        )
    } else {
        m1_2.e()
    }
    // Palette colors override the primary, secondary, background, surface, error and outline
    // roles; the remaining roles come from the base scheme.
    val scheme = l1_2(
        p.blue.a, u_2.c, p.blueMuted.a, p.blue.a, c.e,
        p.gray.a, c.g, p.neutralMuted.a, p.text.a,
        c.j, c.k, c.l, c.m,
        p.background.a, p.text.a, p.background.a, p.text.a,
        p.subtleBackground.a, p.gray.a,
        c.t, c.u, c.v,
        p.red.a, c.x, c.y, c.z,
        p.border.a, p.borderMuted.a, c.C,
        p.subtleBackground.a, c.E, p.subtleBackground.a, p.subtleBackground.a, p.subtleBackground.a,
        p.background.a, p.background.a,
        c.K, c.L, c.M, c.N, c.O, c.P, c.Q, c.R, c.S, c.T, c.U, c.V,
    )
    // The provider wraps MaterialTheme, so content sees both LocalAppColors and the Material
    // scheme.
    CompositionLocalProvider(LocalAppColors provides p) {
        // A fresh typography object is built on each recomposition of ProjectTheme.
        MaterialTheme(colorScheme = scheme, typography = appTypography()) {
            content()
        }
    }
}

/**
 * Only the title, body and labelMedium styles are changed. Each title gets a larger size plus
 * weight k_2.V, and each body style gets a new size and line height.
 */
private fun appTypography(): lb_2 {
    // For example, titleLarge keeps b1_2.m's other attributes and changes only its size to 20 and
    // its weight.
    val titleLarge = b1_2.m.copy(fontSize = a_2.e(20), fontWeight = k_2.V)
    val titleMedium = b1_2.n.copy(fontSize = a_2.e(16), fontWeight = k_2.V)
    val titleSmall = b1_2.o.copy(fontSize = a_2.e(14), fontWeight = k_2.V)
    val bodyLarge = b1_2.a.copy(fontSize = a_2.e(15), lineHeight = a_2.e(22))
    val bodyMedium = b1_2.b.copy(fontSize = a_2.e(14), lineHeight = a_2.e(20))
    val bodySmall = b1_2.c.copy(fontSize = a_2.e(12), lineHeight = a_2.e(16))
    val labelMedium = b1_2.k.copy(fontSize = a_2.e(12))
    // There are thirty positional arguments. The first fifteen place the copies, and the last
    // fifteen repeat the unmodified b1_2 styles in the same grouping.
    return lb_2(
        b1_2.d, b1_2.e, b1_2.f,
        b1_2.g, b1_2.h, b1_2.i,
        titleLarge, titleMedium, titleSmall,
        bodyLarge, bodyMedium, bodySmall,
        b1_2.j, labelMedium, b1_2.l,
        b1_2.d, b1_2.e, b1_2.f,
        b1_2.g, b1_2.h, b1_2.i,
        b1_2.m, b1_2.n, b1_2.o,
        b1_2.a, b1_2.b, b1_2.c,
        b1_2.j, b1_2.k, b1_2.l,
    )
}
