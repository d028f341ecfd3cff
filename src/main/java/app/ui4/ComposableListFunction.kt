package app.ui4

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/** Content of a list item drawn from a whole group of [T] (a repository's notifications: NotificationListRenderer). */
interface ComposableListFunction<T> {
    @Composable
    fun invoke(scope: LazyItemScope, list: List<T>)
}
