package app.ui3

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.i18n.Strings
import app.theme.LocalAppColors
import com.pelbevex.data.Downloads
import compiled.composed

/** The notice of a saved (downloaded) file over the root screen. */
object SaveFlagUpdater {

    /** Characters a saved file's name may not hold (read by the web bridge's callbacks to load this class). */
    @JvmField
    val pattern = Regex("[\\\\/:*?\"<>|]")

    /**
     * The name an image is saved under (the image viewer's save, CapturedAction kind 0): [name] when given, else the
     * last part of [url]'s path (ImageSource.fileName), without the characters a file name may not hold, and with
     * the subtype of [mime] as its extension when it has none.
     */
    @JvmStatic
    fun fileName(url: String, name: String?, mime: String?): String {
        val base = (if (name.isNullOrBlank()) ImageSource.fileName(url) else name).replace(pattern, "_")
        val extension = mime?.substringAfter('/', "")?.substringBefore(';')?.substringBefore('+')?.trim().orEmpty()
        return if ('.' in base || extension.isEmpty()) base else "$base.$extension"
    }

    /** The saving flag of the image viewer's save (CapturedAction kind 0), as AvatarImage sets it. */
    @JvmStatic
    fun setFlag(state: MutableState<Boolean>, value: Boolean) = AvatarImage.setFlag(state, value)

    /**
     * Over the root screen (VerificationContentLambda 6): the "download complete" banner of the
     * task that just finished ([Downloads.finishedKey]) at the bottom of the screen. Tapping it
     * opens the task's detail dialog (as the download list does); the close button only hides it.
     */
    @JvmStatic
    @Composable
    fun content() {
        val key = Downloads.finishedKey ?: return
        val task = Downloads.tasks.firstOrNull { it.key == key } ?: return
        val colors = LocalAppColors.current
        Box(Modifier.fillMaxSize().padding(16.dp), contentAlignment = Alignment.BottomCenter) {
            Row(
                Modifier.fillMaxWidth()
                    .clip(RoundedCornerShape(10.dp))
                    .background(colors.surface)
                    .clickable {
                        Downloads.finishedKey = null
                        Downloads.selectedKey = key
                    }
                    .padding(start = 14.dp, top = 6.dp, bottom = 6.dp, end = 4.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Column(Modifier.weight(1f)) {
                    Text(Strings.get("下载完成"), color = colors.textPrimary, fontSize = 14.sp, fontWeight = FontWeight.Medium)
                    Text(task.filename, color = colors.textSecondary, fontSize = 12.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
                }
                TextButton(onClick = { Downloads.finishedKey = null }) {
                    Text(Strings.get("关闭"), color = colors.accent)
                }
            }
        }
    }

    @JvmStatic
    fun content(changed: Int, composer: Composer) = composed(composer, changed) { content() }

    /**
     * The restart entry named by app.ui3.DispatchAction kind 1: what the restart scope of a composable of a name and
     * a label calls to compose it again. No code of the app builds DispatchAction (the composable that would
     * register this restart is not in the tree), so it never runs and the body it would draw again is not known; it
     * composes nothing.
     */
    @JvmStatic
    fun savedTextRow(name: String?, label: String?, composer: Composer, changed: Int) = composed(composer, changed) {}
}
