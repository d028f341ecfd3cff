/*
 * Maps an integer id, fixed at construction, to one small behaviour behind a single one-argument
 * function type, so one class can serve as many different callbacks. Most ids cast the argument
 * and return one field, such as an issue or star-list id, a star-list date or name, or whether
 * that value is empty. Others return Unit, a new HashMap or a wrapped string. Two ids route
 * through private overloads chosen by the argument's static type.
 */
package app.ui4

import app.nav.Api2
import app.i18n.Strings
import com.pelbevex.data.CodeSearchHit
import com.pelbevex.data.GitHubStarList
import com.pelbevex.data.Issue
import com.pelbevex.data.LocalStarList
import com.pelbevex.data.SearchFilters
import java.util.Locale
import state.BooleanMap

internal class ActionHandler(private val `$id`: Int) : (Any?) -> Any? {
    /**
     * Any id outside 0 to 23 returns true whatever the argument. A hard cast that does not match
     * the argument's type throws ClassCastException.
     */
    override fun invoke(param: Any?): Any? = when (`$id`) {
        0 -> v2.w_2()
        1 -> Unit
        // Casting to List<*> makes Kotlin resolve the private overload at compile time, so this
        // does not recurse into the public invoke.
        2 -> invoke(param as List<*>)
        3 -> a1.p0_2.g((param as CodeSearchHit).repository.fullName, ":", param.path)
        4 -> (param as Issue).id
        5 -> { f4.x_2.c(param as f4.z_2, Strings.localize("\u6e05\u7a7a\u5173\u952e\u8bcd")); Unit }
        6 -> "\u300c$param\u300d"
        7 -> (param as LocalStarList).id
        8 -> (param as GitHubStarList).lastAddedAt
        9 -> (param as GitHubStarList).lastAddedAt.isEmpty()
        10 -> (param as GitHubStarList).createdAt
        11 -> (param as GitHubStarList).createdAt.isEmpty()
        // Locale.ROOT keeps the lowercase result independent of the device locale, for example for
        // the Turkish dotted and dotless i.
        12 -> (param as GitHubStarList).name.lowercase(Locale.ROOT)
        13 -> (param as GitHubStarList).name.isEmpty()
        14 -> HashMap<Any?, Any?>()
        15 -> HashMap<Any?, Any?>()
        16 -> invoke(param as Api2)
        17 -> (param as GitHubStarList).id
        18 -> "> $param"
        19 -> { f4.x_2.c(param as f4.z_2, Strings.localize("\u6dfb\u52a0\u56de\u5e94")); Unit }
        20 -> param as x9.c_2
        // Unlike the hard cast in id 20, as? yields null when the argument is not an xc.u_2.
        21 -> param as? xc.u_2
        22 -> Unit
        23 -> Unit
        else -> true
    }

    /**
     * The Api2 argument is ignored, and each call returns a fresh empty BooleanMap.
     */
    private fun invoke(api2: Api2): BooleanMap = BooleanMap()

    // Rebuilds SearchFilters from its saved list form, in constructor order.
    private fun invoke(list: List<*>): SearchFilters {
        // The list needs at least 23 items with exactly these types at each index. A shorter list
        // throws IndexOutOfBoundsException, a wrong type throws ClassCastException, and extra
        // items are ignored.
        return SearchFilters(
            list[0] as String,
            list[1] as String,
            list[2] as Int,
            list[3] as Int,
            list[4] as String,
            list[5] as Int,
            list[6] as Int,
            list[7] as String,
            list[8] as Int,
            list[9] as String,
            list[10] as Int,
            list[11] as String,
            list[12] as String,
            list[13] as Int,
            list[14] as String,
            list[15] as String,
            list[16] as String,
            list[17] as Int,
            list[18] as String,
            list[19] as String,
            list[20] as String,
            list[21] as String,
            list[22] as String
        )
    }
}
