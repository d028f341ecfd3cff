package app.ui4

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.sp
import app.theme.ThemeColors
import com.pelbevex.data.Notification
import i18n.Strings

/** Body of the batch dialog: how many notifications the batch [kind] will act on. [variant] tells merged call sites apart. */
class BatchDialogBody(
    private val kind: Kind,
    private val list: List<Notification>,
    private val colors: ThemeColors,
    private val variant: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = compiled.composed(composer, changed) {
        Text(Strings.format("将{0} {1} 条通知。", Strings.text(kind.label), list.size), color = colors.body, fontSize = 14.sp)
    }
}
