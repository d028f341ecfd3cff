package pages

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.LocalAppColors
import compiled.composed

/**
 * A loaded page's content (ScreenSections index 4 hands it the task's result): the entries of a list, each opening
 * its dialog ([dialog] holds the entry), or the text of any other result; kind 6.
 */
class PageContent(private val context: Context, private val key: String, private val dialog: MutableState<Any?>, private val kind: Int) :
    (Any?, Composer, Int) -> Unit {
    override fun invoke(result: Any?, composer: Composer, changed: Int) = composed(composer, changed) {
        val colors = LocalAppColors.current
        Column(Modifier.fillMaxWidth().verticalScroll(rememberScrollState())) {
            for (entry in (result as? List<*>) ?: listOf(result)) {
                Text(
                    entry.toString(), Modifier.fillMaxWidth().clickable { dialog.value = entry }.padding(16.dp),
                    color = colors.textPrimary, fontSize = 14.sp,
                )
            }
        }
    }
}
