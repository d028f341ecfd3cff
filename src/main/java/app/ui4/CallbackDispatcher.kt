/*
 * Routes one callback value into StarListState by kind: kinds 0, 2 and 4 cast it to String for
 * setSearchText, and every other kind, including out-of-range ones, casts it to Int for
 * selectSortOption.
 */
package app.ui4

// Forwards text input to setSearchText and sort index selections to selectSortOption
class CallbackDispatcher(
    private val target: StarListState,
    private val kind: Int,
) : Function1<Any, Unit> {
    /**
     * A value whose type does not match its kind fails the cast with ClassCastException.
     */
    override fun invoke(value: Any) {
        when (kind) {
            0 -> { val v = value as String; target.setSearchText(v) }
            1 -> { val v = value as Int; target.selectSortOption(v) }
            2 -> { val v = value as String; target.setSearchText(v) }
            3 -> { val v = value as Int; target.selectSortOption(v) }
            4 -> { val v = value as String; target.setSearchText(v) }
            else -> { val v = value as Int; target.selectSortOption(v) }
        }
    }
}
