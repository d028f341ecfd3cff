/*
 * Renders a Material 3 badge holding the count's decimal text when visible is true, and emits
 * nothing when it is false.
 */
package app.ui3

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.Badge
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

class BadgeIconContent(
    private val count: Int,
    private val visible: Boolean
) {
    @Composable
    operator fun invoke(scope: BoxScope) {
        if (visible) Badge { Text(count.toString()) }
    }
}
