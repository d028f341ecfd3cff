/*
 * Holds a suspend block that refreshes the inbox widget and unread badge from one page of
 * notifications, and a factory for per-owner project item lookups.
 */
package app.nav2

import com.pelbevex.data.GitHub
import com.pelbevex.data.Projects
import com.pelbevex.data.ProjectsClient
import com.pelbevex.data.Session
import com.pelbevex.data.WidgetStore
import kotlinx.coroutines.CoroutineScope

// 刷新桌面 Inbox 小组件的共享入口
object InboxWidgetSync {
    // 拉取一页通知并更新未读数；登录账号未变时写入小组件缓存，失败时忽略
    val refresh: suspend CoroutineScope.() -> Unit = {
        runCatching {
            val login = Session.login
            val list = GitHub.notifications(false, false, 1, true)
            val unread = list.count { it.unread }
            UnreadBadge.update(unread)
            // The login is read before the request and checked again afterwards, so a list fetched
            // while the account switched is not saved. The badge is updated regardless.
            if (login != null && login == Session.login) {
                // For example, 30 items pass true and 29 pass false.
                WidgetStore.saveInbox(login, list, list.size >= 30)
            }
        }
    }

    // 按给定 owner 查询项目条目
    fun projectItems(owner: String): suspend (String) -> Any? = { query ->
        val client: ProjectsClient = Projects
        client.items(owner, query)
    }
}
