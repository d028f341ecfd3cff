/*
 * Turns each text edit into a changed copy of one draft file and passes it to onChange; when
 * shouldNotify is false, edits are dropped. kind 0 replaces the filename, and any other kind
 * replaces the content.
 */
package app.ui4

import com.pelbevex.data.GistDraftFile

internal class DraftFileUpdater(
    private val shouldNotify: Boolean,
    private val onChange: (GistDraftFile) -> Unit,
    private val draftFile: GistDraftFile,
    private val kind: Int,
) : (String) -> Unit {
    override fun invoke(value: String) {
        if (shouldNotify) {
            val file =
                when (kind) {
                    0 -> draftFile.copy(filename = value)
                    else -> draftFile.copy(content = value)
                }
            onChange(
                file,
            )
        }
    }
}
