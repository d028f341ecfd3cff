package app.ui3

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.theme.LocalAppColors
import app.theme.ProjectTheme
import com.pelbevex.data.Session
import com.pelbevex.host.Screen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

/** The shared UI layer as screens use it: toast, dialog, section rows, and the theme following the user's choice. */
@RunWith(RobolectricTestRunner::class)
class SharedUiTest {
    private fun show(content: @Composable () -> Unit): ComponentActivity {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { ProjectTheme(content) }
        Screen.settle(activity)
        return activity
    }

    @Test
    fun toastShowsItsMessage() {
        IssueUiUtils.showToast(RuntimeEnvironment.getApplication(), "已复制")
        assertEquals("已复制", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun dialogShowsTitleAndTextAndItsButtonRunsTheAction() {
        var confirmed = false
        val activity = show {
            FormControls.showAlertDialog("删除分支", {}, "删除", onConfirm = { confirmed = true }) { Text("分支删除后无法恢复") }
        }
        val texts = Screen.texts(activity)
        assertTrue(texts.toString(), "删除分支" in texts && "分支删除后无法恢复" in texts)
        assertTrue(Screen.tap(activity, "删除"))
        assertTrue(confirmed)
    }

    @Test
    fun sectionShowsItsHeaderAndAnErrorRowRetries() {
        var retried = false
        val activity = show {
            IssueUiUtils.SectionContainer {
                IssueUiUtils.SectionHeader("最近仓库")
                IssueUiUtils.ErrorMessageRow("加载失败", onRetry = { retried = true })
            }
        }
        val texts = Screen.texts(activity)
        assertTrue(texts.toString(), "最近仓库" in texts && "加载失败" in texts)
        assertTrue(Screen.tap(activity, "重试"))
        assertTrue(retried)
    }

    @Test
    fun themeFollowsTheChosenMode() {
        val dark = mutableListOf<Boolean>()
        Session.setTheme(2)
        val activity = show { dark += LocalAppColors.current.isDark }
        Session.setTheme(1)
        Screen.settle(activity)
        assertEquals(listOf(true, false), dark.distinct())
    }
}
