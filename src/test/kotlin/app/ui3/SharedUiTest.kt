package app.ui3

import android.content.ClipboardManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.theme.LocalAppColors
import app.theme.ProjectTheme
import app.theme.ThemeColors
import app.theme.darkPalette
import app.theme.lightPalette
import app.ui.components.MissingScopesMessage
import com.pelbevex.data.DeviceAuth
import app.ui4.BranchNameAction
import com.pelbevex.data.Branch
import com.pelbevex.data.Session
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The shared UI layer under Robolectric: a toast, a dialog and its buttons, a section with its header, light and dark. */
@RunWith(RobolectricTestRunner::class)
class SharedUiTest {
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

    private fun idle() {
        Snapshot.sendApplyNotifications()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The semantics nodes of the activity and of every dialog shown over it. */
    private fun nodes(): List<SemanticsNode> {
        val roots = mutableListOf<ViewRootForTest>()
        fun walk(v: View) {
            if (v is ViewRootForTest) roots += v
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(activity.window.decorView)
        ShadowDialog.getShownDialogs().filter { it.isShowing }.forEach { walk(it.window!!.decorView) }
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }
        return roots.flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }
    }

    private fun texts() = nodes().flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    /** Runs the click action of the button that shows [text] (the clickable parent of the text node). */
    private fun tap(text: String) {
        val all = nodes()
        val label = all.first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
        var node: SemanticsNode? = label
        while (node != null && SemanticsActions.OnClick !in node.config) node = node.parent
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    @Test
    fun branchNameShowsAsAToastAndCopiesToTheClipboard() {
        val app = RuntimeEnvironment.getApplication()
        BranchNameAction(app, Branch("feature/login"), 0).invoke()
        idle()
        assertEquals("feature/login", ShadowToast.getTextOfLatestToast())
        BranchNameAction(app, Branch("main"), 1).invoke()
        val clipboard = app.getSystemService(ClipboardManager::class.java)
        assertEquals("main", clipboard!!.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun dialogShowsItsTextAndItsButtonsRunTheirActions() {
        var confirmed = 0
        var dismissed = 0
        activity.setContent {
            ProjectTheme {
                FormControls.showAlertDialog(
                    "删除评论", { dismissed++ }, "删除", destructive = true, onConfirm = { confirmed++ },
                ) { Text("确定要删除这条评论吗？") }
            }
        }
        idle()
        assertTrue(texts().containsAll(listOf("删除评论", "确定要删除这条评论吗？", "删除", "取消")))
        tap("删除")
        assertEquals(1, confirmed)
        assertEquals(0, dismissed)
        tap("取消")
        assertEquals(1, dismissed)
    }

    @Test
    fun missingScopesSectionHasItsHeaderAndOneLinePerScope() {
        activity.setContent { ProjectTheme { MissingScopesMessage(listOf("repo", "workflow")) } }
        idle()
        assertEquals(
            listOf(
                "缺少 2 项权限，以下功能不可用：",
                "• repo：${DeviceAuth.scopeFeature("repo")}",
                "• workflow：${DeviceAuth.scopeFeature("workflow")}",
            ),
            texts(),
        )
    }

    @Test
    fun themeFollowsSessionThemeMode() {
        Session.init(RuntimeEnvironment.getApplication())
        var palette: ThemeColors? = null
        var background = Color.Unspecified
        activity.setContent {
            ProjectTheme {
                palette = LocalAppColors.current
                background = MaterialTheme.colorScheme.background
            }
        }
        Session.setTheme(2)
        idle()
        assertTrue(palette!!.isDark)
        assertEquals(darkPalette.background, background)
        Session.setTheme(1)
        idle()
        assertEquals(lightPalette, palette)
        assertEquals(lightPalette.background, background)
    }
}
