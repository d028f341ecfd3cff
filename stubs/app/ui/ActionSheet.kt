// Stand-in for the invented name app.ui.ActionSheet: material3 TextButton in compiled form (show), handing on to the
// real one through c2.e7_2.q, whose argument order and default mask it shares (the three arguments R8 kept among
// shape .. interactionSource are always null with their default bits set); and the material3 restart-lambda targets
// of the library cases of app/ui/DialogLambda.java (button), app/ui/StarListLambda.java (actionItem) and
// app/ui/screens/ComposeLambda.java (snackbar, list, attachView).
package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object ActionSheet {
    @JvmStatic fun show(
        onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, a: Any?, b: Any?, c: Any?, content: Function3<*, *, *, *>,
        composer: Composer, changed: Int, default: Int,
    ) = c2.e7_2.q(onClick, modifier, enabled, a, b, c, content, composer, changed, default)

    /** material3 Button(onClick, modifier, enabled, shape, colors, border, contentPadding, content) in compiled form,
     *  as its restart lambda calls it again with the values it was given; R8 dropped elevation and interactionSource
     *  (their real defaults). Serves only a library case (app/ui/DialogLambda kind 0) that no caller constructs. */
    @JvmStatic fun button(
        onClick: () -> Unit, modifier: Modifier, enabled: Boolean, shape: androidx.compose.ui.graphics.Shape,
        colors: androidx.compose.material3.ButtonColors, border: androidx.compose.foundation.BorderStroke?,
        contentPadding: androidx.compose.foundation.layout.PaddingValues,
        content: Function3<*, *, *, *>, composer: Composer, changed: Int,
    ) = compiled.composed(composer, changed) {
        @Suppress("UNCHECKED_CAST")
        val rowContent = content as @androidx.compose.runtime.Composable androidx.compose.foundation.layout.RowScope.() -> Unit
        androidx.compose.material3.Button(onClick, modifier, enabled, shape, colors, border = border, contentPadding = contentPadding, content = rowContent)
    }

    /** The icon button of c2.e7_2.d (material3 FilledTonalIconButton(onClick, modifier, enabled, shape, colors) with
     *  the content R8 folded in: the search filter button of app.nav2.RepoBadgeLambda) as its restart lambda (library
     *  case kind 0 of app/ui/StarListLambda.java) calls it again; hands on to c2.e7_2.d. */
    @JvmStatic fun actionItem(
        onClick: Function0<*>, modifier: Modifier, enabled: Boolean, shape: androidx.compose.ui.graphics.Shape?,
        colors: androidx.compose.material3.IconButtonColors?, composer: Composer, changed: Int,
    ) = c2.e7_2.d(onClick, modifier, enabled, shape, colors, composer, changed)

    /** material3 SnackbarHost(hostState, modifier, snackbar) in compiled form, as its restart lambda (library case
     *  kind 3 of app/ui/screens/ComposeLambda.java) calls it again; R8 dropped the default mask (none taken). */
    @JvmStatic fun snackbar(
        hostState: androidx.compose.material3.SnackbarHostState, modifier: Modifier, snackbar: Function3<*, *, *, *>,
        composer: Composer, changed: Int,
    ) = compiled.composed(composer, changed) {
        @Suppress("UNCHECKED_CAST")
        val content = snackbar as @androidx.compose.runtime.Composable (androidx.compose.material3.SnackbarData) -> Unit
        androidx.compose.material3.SnackbarHost(hostState, modifier, content)
    }

    /** material3's snackbar fade (SnackbarHostKt.FadeInFadeOutWithScale(current, modifier, content), private to the
     *  library) as its restart lambda (library case kind 4 of app/ui/screens/ComposeLambda.java) calls it again: a
     *  plain stand-in that shows [current] through [content] in a box, without the fade. It serves only that library
     *  case, which the app never runs. */
    @JvmStatic fun list(
        current: androidx.compose.material3.SnackbarData?, modifier: Modifier, content: Function3<*, *, *, *>,
        composer: Composer, changed: Int,
    ) = compiled.composed(composer, changed) {
        @Suppress("UNCHECKED_CAST")
        val snackbar = content as @androidx.compose.runtime.Composable (androidx.compose.material3.SnackbarData) -> Unit
        androidx.compose.foundation.layout.Box(modifier) { if (current != null) snackbar(current) }
    }

    /** material3's keyboard listener of the exposed dropdown menu (ExposedDropdownMenu_androidKt.SoftKeyboardListener(view,
     *  density, onKeyboardVisibilityChange), private to the library) as its restart lambda (library case kind 2 of
     *  app/ui/screens/ComposeLambda.java) calls it again: a plain stand-in that registers nothing. It serves only that
     *  library case, which the app never runs. */
    @JvmStatic fun attachView(
        view: android.view.View, density: androidx.compose.ui.unit.Density, onKeyboardVisibilityChange: () -> Unit,
        composer: Composer, changed: Int,
    ) = compiled.composed(composer, changed) {}
}
