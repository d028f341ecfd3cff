/*
 * Renders an integer count as plain text inside a row, usable wherever a row-scoped composable
 * lambda is expected.
 */
package app.ui3

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

internal class BadgeCount(
    private val count: Int
) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(scope: RowScope) {
        Text(text = count.toString())
    }
}
