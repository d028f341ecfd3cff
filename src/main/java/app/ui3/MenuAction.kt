package app.ui3

/** 一条菜单项：danger 表示危险操作。 */
data class MenuAction(val text: String, val danger: Boolean, val onClick: () -> Unit)

/** A menu entry whose action comes untyped (a merged action class, HomePinLambda), run for its effect only. */
@Suppress("UNCHECKED_CAST")
fun MenuAction(text: String, danger: Boolean, onClick: () -> Any?): MenuAction = MenuAction(text, danger, onClick as () -> Unit)
