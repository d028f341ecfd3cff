package app.ui3

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.i18n.Strings
import app.nav.FileView
import app.nav.NavigationController
import app.theme.ThemeColors
import com.pelbevex.R
import com.pelbevex.data.BlameSnapshot
import com.pelbevex.nav.Loader

/**
 * Two composable slots of six captures, in compiled form. Kind 0: the rows of the sign-in screen's
 * "more" sheet (LoginFlowKt.showMoreMenu): check for updates and the log, the network proxy and
 * two-step verification (SettingsSection2 kinds 0 and 1), sign-in help (HelpSheetContent), each
 * calling its callback. Kind 1: the top-bar action of the blame screen
 * (SearchScreens.showBlame), which opens the file at the blamed commit (the ref while the blame
 * has not loaded).
 */
class ComposableContent private constructor(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val fifth: Any?,
    private val sixth: Any?,
) : (Any?, Composer, Int) -> Unit {

    constructor(
        colors: ThemeColors,
        onUpdate: Function0<*>,
        onLog: Function0<*>,
        onNetwork: Function0<*>,
        onAuthenticator: Function0<*>,
        onHelp: Function0<*>,
    ) : this(0, colors, onUpdate, onLog, onNetwork, onAuthenticator, onHelp)

    constructor(
        navController: NavigationController,
        owner: String,
        name: String,
        path: String,
        task: Loader<*>,
        ref: String?,
    ) : this(1, navController, owner, name, path, task, ref)

    override fun invoke(receiver: Any?, composer: Composer, changed: Int) {
        compiled.composed(composer, changed) {
            when (kind) {
                0 -> {
                    val colors = first as ThemeColors
                    Column(Modifier.padding(receiver as PaddingValues)) {
                        app.ui4.SettingsSection2(colors, second as Function0<*>, third as Function0<*>, 0).invoke(currentComposer, 0)
                        app.ui4.SettingsSection2(colors, fourth as Function0<*>, fifth as Function0<*>, 1).invoke(currentComposer, 0)
                        vb.HelpSheetContent(colors, sixth as Function0<*>).invoke(currentComposer, 0)
                    }
                }
                else -> {
                    val navController = first as NavigationController
                    val task = fifth as Loader<*>
                    IssueUiUtils.IconButton(R.drawable.oc_file_code, {
                        val commit = (task.data.value as BlameSnapshot?)?.commit
                        navController.navigate(FileView(second as String, third as String, fourth as String, commit ?: sixth as String?, null))
                    }, contentDescription = Strings.get("查看文件"))
                }
            }
        }
    }
}
