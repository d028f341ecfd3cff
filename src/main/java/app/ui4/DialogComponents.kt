package app.ui4

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.i18n.Strings
import app.theme.LocalAppColors
import app.ui3.FormControls
import app.ui3.IssueUiUtils
import com.pelbevex.data.LocalStarList
import com.pelbevex.data.StarListAccount
import com.pelbevex.data.StarLists

/** Dialog parts of the star list forms (ProjectPanelLambda), in compiled form. */
object DialogComponents {
    /**
     * ProjectPanelLambda kind 0's choice of a list's visibility: a bordered tile of [icon], [title] and [subtitle],
     * its border in the accent colour while [selected]; a tap runs [onClick] unless it is not [enabled].
     */
    @JvmStatic
    fun visibilityOption(
        icon: Int, title: String, subtitle: String, selected: Boolean, enabled: Boolean, modifier: Modifier, onClick: () -> Any?,
        composer: Composer, changed: Int,
    ) = compiled.composed(composer, changed) {
        val colors = LocalAppColors.current
        Column(
            modifier.border(1.dp, if (selected) colors.accent else colors.border, RoundedCornerShape(8.dp))
                .selectable(selected, enabled = enabled, role = Role.RadioButton, onClick = { onClick() })
                .padding(10.dp),
        ) {
            IssueUiUtils.IconImage(icon, if (selected) colors.accent else colors.textSecondary, 18f)
            Text(title, color = colors.textPrimary, fontSize = 14.sp)
            Text(subtitle, color = colors.textSecondary, fontSize = 12.sp)
        }
    }

    /**
     * ProjectPanelLambda kind 1: [label]'s dialog over a device list of [account], [list]'s name and description (a new
     * list when [list] is null); its save writes them to the device's lists (StarLists.store) and hands the account's
     * lists to [onConfirm]. While [busy] the fields and the save are disabled.
     */
    @JvmStatic
    fun starListEditor(
        account: StarListAccount, list: LocalStarList?, busy: Boolean, label: String?, onDismiss: () -> Any?, onConfirm: (Any?) -> Any?,
        composer: Composer, changed: Int,
    ) = compiled.composed(composer, changed) {
        val context = LocalContext.current
        val name = remember(list) { mutableStateOf(list?.name.orEmpty()) }
        val description = remember(list) { mutableStateOf(list?.description.orEmpty()) }
        FormControls.showAlertDialog(label.orEmpty(), onDismiss, Strings.translate("保存"), confirmEnabled = !busy && name.value.isNotBlank(),
            onConfirm = {
                val store = StarLists.store(context)
                if (list == null) store.create(account, name.value, description.value)
                else store.update(account, list.id, name.value, description.value)
                onConfirm(store.read(account))
            }) {
            Column {
                FormControls.showTextField(name.value, { name.value = it }, label = Strings.translate("列表名称"), enabled = !busy)
                FormControls.showTextField(description.value, { description.value = it }, label = Strings.translate("描述（可选）"),
                    singleLine = false, minLines = 2, enabled = !busy)
            }
        }
    }
}
