package widgets

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.i18n.Strings
import app.nav.TaskRunner
import app.theme.LocalAppColors
import app.ui3.IssueUiUtils
import app.ui3.ScrollStateHolder
import app.ui3.StateSwitch as scrollToTopSwitch
import com.pelbevex.R
import com.pelbevex.data.PullStatus
import compiled.composed

/*
 * Compiled forms (an explicit composer and changed flags) of the composables whose restarts
 * app.nav2.ComposeLambda holds, each over the one value its restart captured.
 */

/** The holder whose list the back-to-top switch serves ([app.ui3.StateSwitch]), as ComposeLambda kind 6 names it. */
typealias SwitchOption = ScrollStateHolder

/** [app.ui3.StateSwitch] over this holder (ComposeLambda kind 6). */
fun ScrollStateHolder.StateSwitch(composer: Composer, changed: Int) = composed(composer, changed) { scrollToTopSwitch(this) }

/** A pull request's review and check tags ([resolveDimension]), in compiled form (ComposeLambda kind 4). */
fun PullStatus.resolveDimension(composer: Composer, changed: Int) = composed(composer, changed) { resolveDimension() }

/** An icon and its label, drawn as a state line ([stateIconLabel]). */
class IconLabel(val icon: Int, val label: String)

/** [IconLabel]'s icon and label in the muted colour of a state line (ComposeLambda kind 3). */
fun IconLabel.stateIconLabel(composer: Composer, changed: Int) =
    IssueUiUtils.MetaLabel(icon, label, 0L, null, true, 0, composer, changed, 52)

/**
 * The share button of a loaded text: [runner]'s result (its lines, as the log menu copies them) handed to the
 * system's share sheet; disabled until the text is loaded (ComposeLambda kind 5).
 */
fun shareText(changed: Int, composer: Composer, runner: TaskRunner<*>) = composed(composer, changed) {
    val context = LocalContext.current
    val text = runner.lines.value?.joinToString("\n")
    TextButton(onClick = { IssueUiUtils.shareText(context, text) }, enabled = text != null) {
        Text(Strings.localize("分享"))
    }
}

/**
 * A repository's visibility as a small outlined tag: 私有 with the lock, else 公开; [label], when given, in place
 * of the word. Default bits 2 and 4 leave [modifier] and [label] out (ComposeLambda kind 12).
 */
fun VisibilityBadge(isPrivate: Boolean, modifier: Modifier?, label: String?, composer: Composer, changed: Int, defaults: Int) =
    composed(composer, changed) {
        val colors = LocalAppColors.current
        val text = (if (defaults and 4 != 0) null else label) ?: Strings.localize(if (isPrivate) "私有" else "公开")
        Row(
            modifier = ((if (defaults and 2 != 0) null else modifier) ?: Modifier)
                .border(1.dp, colors.border, RoundedCornerShape(10.dp))
                .padding(horizontal = 8.dp, vertical = 2.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            if (isPrivate) {
                Icon(painterResource(R.drawable.oc_lock), contentDescription = null, tint = colors.textSecondary, modifier = Modifier.size(12.dp))
                Spacer(Modifier.width(4.dp))
            }
            Text(text, color = colors.textSecondary, fontSize = 12.sp, maxLines = 1)
        }
    }
