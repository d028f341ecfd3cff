package app.ui4

/**
 * The progress of a two-factor code's bar (TokenSettingsContent): the share of the 30-second code period still
 * left, [seconds] of it.
 */
class RefreshProgress(private val seconds: Int) : () -> Float {
    override fun invoke(): Float = seconds / 30f
}
