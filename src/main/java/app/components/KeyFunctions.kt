package app.components

import com.pelbevex.data.UserListRepository

/** The key of a lazy list's item, by kind: 9 a GitHub star list's repository (StarListLazyColumnBuilder), its node id. */
class KeyFunctions(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = (item as UserListRepository).nodeId
}
