/*
 * Provides Compose content lambdas for a repository: kind 0 draws the repo header inside a lazy
 * list item, and any other kind draws each topic as subtitle text inside a flow row.
 */
package app.ui4

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import app.ui3.SubtitleText
import com.pelbevex.data.Repo
import g2.*

internal class TopicsRow(
    private val repo: Repo,
    private val kind: Int,
) : (Any?, Any?, Any?) -> Unit {
    override fun invoke(
        v1: Any?,
        v2: Any?,
        v3: Any?,
    ): Unit =
        when (kind) {
            0 -> {
                val receiver = v1 as LazyItemScope
                val composer = v2 as Composer
                val changed = v3 as Int

                // When R returns false, the body is not run and skipToGroupEnd keeps the earlier
                // output of this group.
                if (composer.R(changed and 0x1, changed and 0x11 != 0x10)) {
                    showRepoHeader(
                        repo,
                        composer,
                        0,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                val receiver = v1 as FlowRowScope
                val composer = v2 as Composer
                val changed = v3 as Int

                if (composer.R(changed and 0x1, changed and 0x11 != 0x10)) {
                    // Topics are drawn in list order, and an empty list draws nothing.
                    for (topic in repo.topics) {
                        SubtitleText(
                            topic,
                            composer,
                            0,
                        )
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
}
