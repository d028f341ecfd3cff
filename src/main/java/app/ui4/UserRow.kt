package app.ui4

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.pelbevex.data.User
import compiled.composed

/**
 * Restart entry named by UserRowContent: what the restart scope of a user row (a user with its texts, tags, two
 * values, a title and a content slot) calls to compose it again with the same arguments. No code of the app builds
 * UserRowContent (the row that would register it is not in the tree), so this restart never runs and the body it
 * would draw again is not known; it composes nothing.
 */
fun UserRow(
    user: User?,
    label: String?,
    subLabel: String?,
    note: String?,
    badge: String?,
    tags: List<*>?,
    modifier: Modifier?,
    valueA: Long,
    valueB: Long,
    title: String?,
    content: Function2<*, *, *>?,
    composer: Composer,
    changed: Int,
    changed1: Int,
    defaults: Int,
) = composed(composer, changed) {}
