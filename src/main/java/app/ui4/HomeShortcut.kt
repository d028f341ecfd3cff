package app.ui4

import androidx.compose.ui.graphics.Color

/** 主页快捷入口数据 */
data class HomeShortcut(
    val icon: Int,
    val label: String,
    val color: Color,
    val onClick: () -> Unit,
    val id: String,
) {
    /** A repository page's entry (RepoContentLambda kind 1): [description] shows, [statusText] names it. */
    constructor(icon: Int, color: Color, description: String, statusText: String, onClick: () -> Unit) :
        this(icon, description, color, onClick, statusText)

    /** The label, as the customize screen names the shortcut. */
    val title: String get() = label

    /** The colour packed as a long, as the Java screens read it (the customize screen's rows). */
    val packedColor: Long get() = color.value.toLong()
}
