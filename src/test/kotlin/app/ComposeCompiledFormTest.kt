package app

import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.theme.ThemeColors
import app.ui3.TitledLambda
import app.ui4.RepoDangerZoneDialog
import com.pelbevex.data.Repo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Java composables in compiled form (explicit Composer, changed ints, a Column node built by hand and material3
 * Text under R8's names), rendered through stubs/ into a real Compose view: the repository danger-zone dialog
 * body, and a title row whose subtitle is clickable under R8's name.
 */
@RunWith(RobolectricTestRunner::class)
class ComposeCompiledFormTest {
    private fun texts(view: View): List<SemanticsNode> {
        if (view is ViewRootForTest) {
            fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }
            return all(view.semanticsOwner.unmergedRootSemanticsNode)
                .filter { it.config.getOrNull(SemanticsProperties.Text) != null }
        }
        return if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) } else emptyList()
    }

    /** A palette of opaque black (AppTheme's palettes are not in the build yet). */
    private fun palette(): ThemeColors {
        val ctor = ThemeColors::class.java.constructors.maxBy { it.parameterCount }
        val args = ctor.parameterTypes.map {
            when (it) { java.lang.Boolean.TYPE -> false; java.lang.Long.TYPE -> 0xFF000000L; else -> emptyList<Long>() }
        }
        return ctor.newInstance(*args.toTypedArray()) as ThemeColors
    }

    @Test
    fun visibilityBodyNamesTheRepoAndStacksItsTwoTextsInAColumn() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val repo = Repo(name = "hello", fullName = "octo/hello", private = true)
        activity.setContent { RepoDangerZoneDialog(repo, palette(), 0).invoke(currentComposer, 0) }
        shadowOf(activity.mainLooper).idle()

        val nodes = texts(activity.window.decorView)
        assertEquals(2, nodes.size)
        val first = nodes[0].config[SemanticsProperties.Text].joinToString { it.text }
        assertTrue(first, first.contains("octo/hello"))
        // the column puts the warning under the question, 8 dp apart
        assertTrue(nodes[1].boundsInRoot.top >= nodes[0].boundsInRoot.bottom)
        assertEquals(nodes[0].boundsInRoot.left, nodes[1].boundsInRoot.left)
    }

    @Test
    fun titleRowShowsBothLinesAndItsSubtitleTapRunsTheAction() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        var tapped = false
        activity.setContent { TitledLambda("Release notes", "octo/hello", { tapped = true }).invoke(currentComposer, 0) }
        shadowOf(activity.mainLooper).idle()

        val nodes = texts(activity.window.decorView)
        assertEquals(listOf("Release notes", "octo/hello"), nodes.map { it.config[SemanticsProperties.Text].joinToString { t -> t.text } })
        assertFalse(nodes[0].config.contains(SemanticsActions.OnClick))
        nodes[1].config[SemanticsActions.OnClick].action!!.invoke()
        assertTrue(tapped)
    }
}
