package screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.LocalAppColors
import compiled.composed

/**
 * A list item of two lines (app.ui.ActionLambda2 variant 4 adds it above a paged list): [label] over [detail] in the
 * secondary colour. Kind 1 is the one form the first commit builds.
 */
class TextPairContent(private val label: String, private val detail: String, private val kind: Int) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        composed(composer as Composer, changed as Int) {
            val colors = LocalAppColors.current
            Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
                Text(label, color = colors.textPrimary, fontSize = 14.sp)
                Text(detail, Modifier.padding(top = 2.dp), color = colors.textSecondary, fontSize = 12.sp)
            }
        }
        return Unit
    }
}
