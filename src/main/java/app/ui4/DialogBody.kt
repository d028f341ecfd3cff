package app.ui4

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.sp
import app.theme.ThemeColors
import com.pelbevex.data.Notification
import i18n.Strings

/** Body of the ignore dialog: which thread will be ignored. [kind] tells merged call sites apart. */
class DialogBody(private val kind: Int, private val target: Notification, private val colors: ThemeColors) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = compiled.composed(composer, changed) {
        Text(
            Strings.format("{0}：{1}\n忽略后不再收到此线程的通知。", target.repository.fullName, target.subject.title),
            color = colors.body,
            fontSize = 14.sp,
        )
    }
}
