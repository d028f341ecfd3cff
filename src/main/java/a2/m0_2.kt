package a2

/**
 * Value lambdas that R8 merged into one class, [kind] picks which. Kind 4 is the pull request
 * file list's viewed progress (app.ui4.ReviewSummaryItem): [count] of the [items] viewed, as a
 * fraction for the progress bar, 0 when there are no items.
 */
class m0_2(
    private val count: Int,
    private val kind: Int,
    private val items: List<*>,
) : () -> Float {
    override fun invoke(): Float {
        check(kind == 4) { "no value lambda $kind" }
        return if (items.isEmpty()) 0f else count.toFloat() / items.size
    }
}
