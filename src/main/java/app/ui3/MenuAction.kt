package app.ui3

/** 一条菜单项：danger 表示危险操作。 */
data class MenuAction(val text: String, val danger: Boolean, val onClick: () -> Unit)
