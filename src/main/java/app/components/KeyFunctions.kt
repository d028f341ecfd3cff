package app.components

import com.pelbevex.data.UserListRepository

/**
 * The key of a lazy list's item, by kind: 9 a GitHub star list's repository (StarListLazyColumnBuilder), its node id;
 * 12 a list kept on the device (app.starlist.ScreenActionLambda kind 1), its id.
 */
class KeyFunctions(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = if (kind == 12) (item as com.pelbevex.data.LocalStarList).id else (item as UserListRepository).nodeId
}
