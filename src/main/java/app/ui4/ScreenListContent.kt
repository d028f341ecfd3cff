/*
 * Builds the upload screen's lazy list: one item holding the whole upload form, one row per entry
 * in uploadState.uploads, then an optional divider and a footer. Every constructor value is
 * forwarded unchanged to UploadContent, so the form sees the same pickers, states and flags as
 * this list. The rows, their keys and their content types all come from the single uploads list
 * read after the form item.
 */
package app.ui4

import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import com.pelbevex.data.WriteTarget
import app.ui3.ListIndexAccess as ListContentType
import app.ui.KeyEventHandlerLambda as ListIndexAccess
import app.ui4.SettingsActionLambda as UploadItemAccess
import app.theme.ThemeColors as DisplaySettings
import app.ui4.UploadTriageState as UploadState

class ScreenListContent(
    val context: Context,
    val target: WriteTarget,
    val folderPicker: ManagedActivityResultLauncher<*, *>,
    val filePicker: ManagedActivityResultLauncher<*, *>,
    val branchState: MutableState<*>,
    val pickState: MutableState<*>,
    val draftState: MutableState<*>,
    val commitState: MutableState<*>,
    val owner: String,
    val repoName: String,
    val folderUri: String,
    val defaultBranch: String,
    val uploadState: UploadState,
    val settings: DisplaySettings,
    val canWrite: Boolean,
    val isEmptyRepo: Boolean,
    val isUploading: Boolean,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.item(
            content = composableLambdaInstance(
                -1884427794,
                true,
                UploadContent(
                    context, target, folderPicker, filePicker, branchState, pickState, draftState, commitState,
                    owner, repoName, folderUri, defaultBranch, uploadState, settings, canWrite, isEmptyRepo, isUploading,
                ),
            ).asItemContent()
        )
        // The list is read once, so the count, key, content-type and row lambdas all index the
        // same list.
        val uploads = uploadState.uploads
        @Suppress("UNCHECKED_CAST")
        scope.items(
            uploads.size,
            ListIndexAccess(23, UploadItemAccess(9), uploads) as (Int) -> Any,
            ListContentType(uploads, 12),
            composableLambdaInstance(
                2039820996,
                true,
                ListItemContent(uploads, uploadState, 0),
            ).asIndexedItemContent(),
        )
        // The divider is only added when at least one upload row was drawn above it.
        if (uploads.isNotEmpty()) {
            scope.item(content = StaticItems.uploadListDivider.asItemContent())
        }
        // The footer is added whether or not there are uploads.
        scope.item(content = StaticItems.uploadListFooter.asItemContent())
    }
}

// Lazy item content is supplied as prebuilt composable lambdas.
@Suppress("UNCHECKED_CAST")
private fun ComposableLambda.asItemContent(): @Composable LazyItemScope.() -> Unit = { this@asItemContent.invoke(this, currentComposer, 0) }

/**
 * Unlike asItemContent, this passes the lazy item index as the lambda's second argument, ahead of
 * the composer and a changed value of 0.
 */
private fun ComposableLambda.asIndexedItemContent(): @Composable LazyItemScope.(Int) -> Unit =
    { index -> this@asIndexedItemContent.invoke(this, index, currentComposer, 0) }
