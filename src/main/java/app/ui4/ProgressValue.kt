package app.ui4

/** The progress bar's value: [done] of [total]. */
class ProgressValue(private val done: Int, private val total: Int) : () -> Float {
    override fun invoke(): Float = done.toFloat() / total
}
