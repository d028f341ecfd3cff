package app.widget

import com.pelbevex.data.InboxSnapshot
import com.pelbevex.data.WidgetStore

/** Data of the inbox widget: the notifications stored for the signed-in account. */
object Triage {
    /** Null when nobody is signed in or nothing is stored for the account. */
    fun get(): InboxSnapshot? = WidgetStore.loadInbox()
}
