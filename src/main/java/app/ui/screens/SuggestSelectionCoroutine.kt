package app.ui.screens

import android.os.Build
import android.view.textclassifier.TextClassification
import android.view.textclassifier.TextClassifier
import android.view.textclassifier.TextSelection
import androidx.compose.ui.text.TextRange
import kotlinx.coroutines.sync.withLock

/**
 * Asks the classifier for a suggested selection around [range] and returns it.
 * On API 31+ the classification delivered with the suggestion is stored directly,
 * otherwise the suggested range is classified separately.
 */
internal suspend fun RefreshAction.suggestSelection(
    textclassifier: TextClassifier,
    text: CharSequence,
    range: TextRange
): TextRange {
    val builder = TextSelection.Request.Builder(text, range.start, range.end)
        .setDefaultLocales(localeList())
    if (Build.VERSION.SDK_INT >= 31) {
        builder.setIncludeTextClassification(true)
    }
    val suggestSelection: TextSelection = textclassifier.suggestSelection(builder.build())
    val suggested = TextRange(suggestSelection.selectionStartIndex, suggestSelection.selectionEndIndex)
    // Below API 31 the request cannot carry a classification, and even on 31+ it may come back
    // null; either case falls back to a separate classify call on the suggested range.
    if (Build.VERSION.SDK_INT < 31 || suggestSelection.textClassification == null) {
        classify(text, suggested, textclassifier)
    } else {
        // The classification state is written under the same mutex other writers use, so
        // concurrent suggestions do not interleave updates.
        mutex.withLock {
            val textClassification: TextClassification = suggestSelection.textClassification!!
            classificationState.value = SelectionClassification(text, suggested, textClassification)
        }
    }
    return suggested
}
