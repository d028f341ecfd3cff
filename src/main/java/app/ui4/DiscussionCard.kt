package app.ui4

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import compiled.composed

/**
 * DiscussionCard in compiled form, as its restart lambda app.ui4.DiscussionContent2 (kinds 0 and 1) calls it again:
 * two lists, three texts, a flag, a modifier and a tap. No code of the app builds those kinds and the composable
 * that would register them is not in the tree, so its body is not known; like the restart entries of
 * [ProfileComposables], it composes nothing.
 */
fun DiscussionCard(
    items: List<*>?,
    first: String?,
    second: String?,
    third: String?,
    flag: Boolean,
    more: List<*>?,
    modifier: Modifier?,
    onClick: Function0<*>?,
    composer: Composer,
    changed: Int,
) = composed(composer, changed) {}
