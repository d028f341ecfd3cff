package app.ui4

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.i18n.Strings
import app.theme.LocalAppColors
import app.ui3.FormControls
import app.ui3.IssueUiUtils
import com.pelbevex.data.ProfileFields
import compiled.composed

/**
 * The profile editor: the editable fields of the signed-in user's profile in the editor's order (name, bio,
 * company, location, blog, twitter, public email, hireable), the last save error and the save button.
 */
object ProfileFieldsScreen {

    /**
     * Each field edit goes through [ProfileFieldUpdater] (field by index) to [onChange]; while [saving] the
     * fields and the button are disabled and edits are dropped. [error] is the last failed save's message.
     */
    @Composable
    fun ProfileFieldsEditor(fields: ProfileFields, onChange: (ProfileFields) -> Unit, saving: Boolean, error: String?, onSave: () -> Unit) {
        val colors = LocalAppColors.current
        val enabled = !saving
        Column(
            modifier = Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            val labels = listOf("名称", "简介", "公司", "位置", "网站", "Twitter", "公开邮箱")
            val values = listOf(fields.name, fields.bio, fields.company, fields.location, fields.blog, fields.twitter, fields.email)
            values.forEachIndexed { index, value ->
                FormControls.showTextField(
                    value = value,
                    onValueChange = ProfileFieldUpdater(fields, enabled, onChange, index),
                    label = Strings.localized(labels[index]),
                    // The bio is the one longer field.
                    singleLine = index != 1,
                    minLines = if (index == 1) 3 else 1,
                    enabled = enabled,
                )
            }
            FormControls.showSwitchRow(
                title = Strings.localized("可被雇佣"),
                checked = fields.hireable,
                enabled = enabled,
                onCheckedChange = ProfileFieldUpdater(fields, enabled, onChange, 7),
            )
            if (error != null) {
                Text(error, color = colors.error, fontSize = 13.sp)
            }
            IssueUiUtils.ActionButton(
                if (saving) Strings.localized("保存中…") else Strings.localized("保存"),
                modifier = Modifier.fillMaxWidth(),
                primary = true,
                enabled = enabled,
                onClick = onSave,
            )
        }
    }

    /** [ProfileFieldsEditor] in compiled form (c2.t3 case 2 is its restart lambda). */
    @JvmStatic
    fun showProfileFields(
        fields: ProfileFields, onChange: Function1<*, *>, saving: Boolean, error: String?, onSave: Function0<*>,
        composer: Composer, changed: Int,
    ) = composed(composer, changed) {
        @Suppress("UNCHECKED_CAST")
        ProfileFieldsEditor(fields, onChange as (ProfileFields) -> Unit, saving, error) { onSave.invoke() }
    }
}

/** Hands the edited copy of the profile fields to [onChange]; while a save runs ([enabled] false) the edit is dropped. */
internal fun submitProfileFields(enabled: Boolean, onChange: (ProfileFields) -> Unit, fields: ProfileFields) {
    if (enabled) onChange(fields)
}
