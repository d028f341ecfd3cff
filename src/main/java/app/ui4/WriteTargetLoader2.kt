package app.ui4

import com.pelbevex.data.WriteTarget

internal class WriteTargetLoader2(
    private val key: String,
    private val input: String,
    private val path: String
) {
    // The flag only triggers a reload; its value is not used.
    suspend operator fun invoke(trigger: Boolean) = WriteTarget.load(key, input, path)
}
