package app.ui3

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/**
 * The small icon and text button of a row's trailing button bar (TrafficComposables 18 and 19),
 * each handing on to the one [IssueUiUtils] holds.
 */
object ButtonBar {
    /** The drawable [icon] of [size] in [tint]. */
    @Composable
    fun icon(icon: Int, tint: Color, size: Dp) = IssueUiUtils.IconImage(icon, tint, size)

    /** A text-only button in the accent colour that runs [onClick]. */
    @Composable
    fun textButton(label: String, onClick: () -> Any?) = IssueUiUtils.TextButton(label, onClick = onClick)
}
