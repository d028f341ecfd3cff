/*
 * Draws one small part of a history or list screen, chosen by kind. Kinds 0 and 1 show a trash
 * icon button only when items is non-empty. Kind 2 shows a header with the item count, and any
 * other kind shows an empty-state view whose text depends on whether items is empty.
 */
package app.ui4

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.i18n.Strings
import app.ui3.IssueUiUtils
import com.pelbevex.R

internal class ClearHistoryContent(
    private val items: List<Any?>,
    private val kind: Int,
) {
    @Composable
    operator fun invoke(scope: Any) {
        when (kind) {
            // With no items, kinds 0 and 1 draw nothing at all.
            0 -> if (items.isNotEmpty()) {
                // remember keeps one handler instance across recompositions of this call.
                IssueUiUtils.IconButton(R.drawable.oc_trash, remember { SettingsDefaultProvider(20) }, contentDescription = Strings.translate("清空最近浏览"))
            }
            1 -> if (items.isNotEmpty()) {
                IssueUiUtils.IconButton(R.drawable.oc_trash, remember { SettingsDefaultProvider(19) }, contentDescription = Strings.translate("清空搜索历史"))
            }
            2 -> IssueUiUtils.SectionHeader(Strings.translateFormat("拥有访问权限的人 ({0})", items.size))
            else -> IssueUiUtils.EmptyStateView(Strings.translate(if (items.isEmpty()) "当前授权未返回组织，查看权限诊断或待处理邀请" else "没有匹配仓库；私有仓库需相应权限和 SSO 授权"), R.drawable.oc_organization)
        }
    }
}
