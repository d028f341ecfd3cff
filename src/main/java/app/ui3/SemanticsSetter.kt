package app.ui3

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import app.i18n.Strings

/**
 * The semantics block of an icon-only button: it names the button for accessibility, as the app's other icon
 * buttons do. Its one caller (kind 26) is the contributor statistics' refresh button, whose sync icon carries no
 * description of its own, so the button is announced as "刷新". It holds no state, so callers remember one instance.
 * [kind] only tells the call site apart.
 */
class SemanticsSetter(private val kind: Int) : (Any?) -> Unit {
    override fun invoke(receiver: Any?) {
        (receiver as SemanticsPropertyReceiver).contentDescription = Strings.tr("刷新")
    }
}
