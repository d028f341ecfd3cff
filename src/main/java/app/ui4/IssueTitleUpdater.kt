/*
 * Renames an issue by sending a PATCH whose JSON body holds only the new title. The translated
 * confirmation toast appears only if Api.exec returns without throwing.
 */
package app.ui4

import android.content.Context
import com.pelbevex.data.Api
import app.ui3.IssueUiUtils.showToast
import app.i18n.tr
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

class IssueTitleUpdater(
    private val owner: String,
    private val repo: String,
    private val issueNumber: Int,
    private val context: Context,
    private val title: String,
) : suspend () -> Unit {
    override suspend fun invoke() {
        val body = buildJsonObject {
            put("title", title)
        }
        Api.exec("PATCH", "/repos/$owner/$repo/issues/$issueNumber", body)
        showToast(context, tr("标题已更新"))
    }
}
