/*
 * Provides a Markdown editing widget that switches between a text field with a formatting toolbar
 * and an asynchronously rendered preview. MarkdownEditor owns the edit/preview flag and hands the
 * caller's TextFieldValue and onValueChange to the toolbar, the text field and the mention list,
 * so every edit (typed, from a toolbar button or from picking a mention) goes back through the
 * caller's state. Toolbar buttons rewrite the text with the insertLinePrefix and wrapSelection
 * extensions, which return a new value with a collapsed cursor. Mention candidates are loaded once
 * per mention and filtered locally, and the preview re-renders whenever the text or accountId
 * changes.
 */
package app.ui3

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppTheme
import app.i18n.tr
import app.ui3.HtmlText as HtmlContent
import app.ui3.IssueUiUtils.IconImage as ContentIcon
import com.pelbevex.data.GitHub.renderMarkdown
import com.pelbevex.R
import java.util.Locale

/**
 * Must match a whole mention candidate of zero to 39 letters, digits or hyphens; zero is allowed,
 * so a lone "@" just typed already counts as a mention in progress.
 */
val usernamePattern = Regex("[A-Za-z0-9-]{0,39}")

@Composable
fun MarkdownEditor(
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    modifier: Modifier = Modifier,
    placeholder: String = tr("\u652f\u6301 Markdown"),
    accountId: String?,
    minLines: Int,
) {
    val colors = AppTheme.shapes
    // Held only here, so each editor starts in edit mode; the text survives toggling because it
    // lives in the caller's value, not in the field.
    var preview by remember { mutableStateOf(false) }
    Column(modifier.fillMaxWidth()) {
        MarkdownFormatToolbar(
            value = value,
            onValueChange = onValueChange,
            preview = preview,
            onPreviewChange = { preview = it },
        )
        Spacer(Modifier.height(6.dp))
        // In preview mode neither the text field nor the suggestion list is composed, so the
        // suggestions vanish and their loaded list is dropped.
        if (preview) {
            // The minimum height scales with minLines at 22 dp per line, e.g. minLines 4 reserves
            // 88 dp.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(min = (minLines * 22).dp)
                    .background(colors.surface, RoundedCornerShape(6.dp)),
            ) {
                MarkdownPreview(
                    text = value.text,
                    accountId = accountId,
                )
            }
        } else {
            OutlinedTextField(
                value = value,
                onValueChange = onValueChange,
                modifier = Modifier.fillMaxWidth(),
                placeholder = { Text(placeholder, color = colors.textSecondary) },
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Default),
                minLines = minLines,
                shape = RoundedCornerShape(6.dp),
            )
            // Shares the same value and callback as the field, so choosing a user rewrites the
            // caller's text directly.
            MarkdownMentionSuggestions(
                value = value,
                onValueChange = onValueChange,
                accountId = accountId,
                modifier = Modifier.padding(top = 4.dp),
            )
        }
    }
}

@Composable
fun MarkdownPreview(text: String, accountId: String?, modifier: Modifier = Modifier) {
    val colors = AppTheme.shapes
    // Returning here skips produceState, so its state leaves composition; the next non-blank text
    // starts again from null and shows the progress row.
    if (text.isBlank()) {
        Text(
            text = tr("\u6ca1\u6709\u53ef\u9884\u89c8\u7684\u5185\u5bb9"),
            modifier = modifier.padding(12.dp),
            color = colors.textSecondary,
            fontSize = 13.sp,
        )
        return
    }
    // Keyed on text and accountId, so each edit restarts the render coroutine and cancels one
    // still running; the state holder itself is not keyed, so the previous HTML stays visible
    // until the new result arrives and the spinner shows only on a first render.
    val html by produceState<String?>(initialValue = null, key1 = text, key2 = accountId) {
        value = renderMarkdown(text, accountId)
    }
    val rendered = html
    if (rendered == null) {
        Row(modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
            CircularProgressIndicator(Modifier.size(18.dp), color = colors.textSecondary, strokeWidth = 2.dp)
            Spacer(Modifier.width(8.dp))
            Text(tr("\u6e32\u67d3\u4e2d\u2026"), color = colors.textSecondary, fontSize = 13.sp)
        }
    } else {
        HtmlContent(rendered, modifier.padding(vertical = 4.dp))
    }
}

@Composable
fun MarkdownFormatToolbar(
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    preview: Boolean,
    onPreviewChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    val colors = AppTheme.shapes
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Takes the remaining width and scrolls horizontally, keeping the mode tabs fixed at the
        // right end.
        Row(
            modifier = Modifier.weight(1f).horizontalScroll(rememberScrollState()),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            if (!preview) {
                // Prefix buttons mark the line holding the selection start, while wrap buttons
                // surround the selected text; both replace the whole value through onValueChange.
                MarkdownToolbarButton(tr("\u6807\u9898"), { onValueChange(value.insertLinePrefix("## ")) }) { Text("H") }
                MarkdownToolbarButton(tr("\u52a0\u7c97"), { onValueChange(value.wrapSelection("**", "**")) }) { Text("B") }
                MarkdownToolbarButton(tr("\u659c\u4f53"), { onValueChange(value.wrapSelection("*", "*")) }) { Text("I") }
                MarkdownToolbarButton(tr("\u5220\u9664\u7ebf"), { onValueChange(value.wrapSelection("~~", "~~")) }) { Text("S") }
                MarkdownToolbarButton(tr("\u884c\u5185\u4ee3\u7801"), { onValueChange(value.wrapSelection("`", "`")) }) {
                    Icon(OcVectors.icon(R.drawable.oc_code), contentDescription = null, tint = colors.textSecondary)
                }
                MarkdownToolbarButton(tr("\u94fe\u63a5"), { onValueChange(value.wrapSelection("[", "](https://)")) }) {
                    Icon(OcVectors.icon(R.drawable.oc_link), contentDescription = null, tint = colors.textSecondary)
                }
                MarkdownToolbarButton(tr("\u5f15\u7528"), { onValueChange(value.insertLinePrefix("> ")) }) { Text("\"") }
                MarkdownToolbarButton(tr("\u65e0\u5e8f\u5217\u8868"), { onValueChange(value.insertLinePrefix("- ")) }) { Text("-") }
                MarkdownToolbarButton(tr("\u6709\u5e8f\u5217\u8868"), { onValueChange(value.insertLinePrefix("1. ")) }) { Text("1.") }
                MarkdownToolbarButton(tr("\u4efb\u52a1\u5217\u8868"), { onValueChange(value.insertLinePrefix("- [ ] ")) }) { Text("☑") }
                // An empty closing marker just inserts "@" before the selection; with a collapsed
                // cursor this starts a fragment that MarkdownMentionSuggestions then picks up.
                MarkdownToolbarButton(tr("\u63d0\u53ca\u7528\u6237"), { onValueChange(value.wrapSelection("@", "")) }) { Text("@") }
            }
        }
        Row(
            Modifier
                .padding(start = 6.dp)
                .background(colors.surfaceVariant, RoundedCornerShape(7.dp))
                .padding(2.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            ModeTab(
                icon = R.drawable.oc_pencil,
                label = tr("\u7f16\u8f91"),
                selected = !preview,
            ) { onPreviewChange(false) }
            ModeTab(
                icon = R.drawable.oc_eye,
                label = tr("\u9884\u89c8"),
                selected = preview,
            ) { onPreviewChange(true) }
        }
    }
}

@Composable
fun MarkdownMentionSuggestions(
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    accountId: String?,
    modifier: Modifier,
) {
    val colors = AppTheme.shapes
    // Suggestions are only offered for an "owner/name" repository path.
    val repo = accountId?.takeIf { path -> path.count { it == '/' } == 1 }
    val query = run {
        // Only a collapsed cursor can carry a mention; any range selection yields no query.
        if (repo == null || !value.selection.collapsed) return@run null
        val cursor = value.selection.start
        if (cursor < 0 || cursor > value.text.length) return@run null
        val prefix = value.text.substring(0, cursor)
        // The last '@' before the cursor is used, and everything between it and the cursor must
        // fully match usernamePattern, so typing a space or punctuation after the name ends the
        // suggestion.
        val at = prefix.lastIndexOf('@')
        if (at < 0) return@run null
        val candidate = prefix.substring(at + 1)
        if (!usernamePattern.matches(candidate)) return@run null
        // '@' starts a mention only at the start of the text, after whitespace or after an opening bracket.
        if (at > 0 && !prefix[at - 1].isWhitespace() && prefix[at - 1] !in "([{") return@run null
        // Example: "hi @oc" with the cursor at 6 finds '@' at 3, preceded by a space, giving start
        // 3 and query "oc"; "a@oc" is rejected because 'a' precedes the '@'.
        MentionFragment(at, candidate)
    }
    // The key is whether a query exists, not its text, so candidates load once when a mention
    // starts and are filtered locally while typing continues; when the query disappears the value
    // is reset to null, so the next mention loads again.
    val loadedUsers by produceState<List<String>?>(initialValue = null, key1 = repo, key2 = query != null) {
        this.value = if (repo != null && query != null) loadMentionCandidates(repo) else null
    }
    var users: List<String> = emptyList()
    val loaded = loadedUsers
    if (query != null && loaded != null) {
        // Case-insensitive substring match; the sort puts names starting with the needle first
        // (false sorts before true), then orders by the login itself, and keeps at most eight.
        // With needle "oc", "octo" comes before "Rocky".
        val needle = query.query.lowercase(Locale.ROOT)
        users = loaded
            .filter { it.lowercase(Locale.ROOT).contains(needle) }
            .sortedWith(compareBy<String>({ !it.lowercase(Locale.ROOT).startsWith(needle) }, { it }))
            .take(8)
    }
    // Nothing is drawn outside a mention, while candidates are still loading, or when no name
    // matches.
    if (query == null || users.isEmpty()) return
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(6.dp))
            .background(colors.surfaceVariant)
            .border(1.dp, colors.border, RoundedCornerShape(6.dp)),
    ) {
        users.forEach { login ->
            Text(
                text = "@$login",
                fontSize = 14.sp,
                color = colors.textPrimary,
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable {
                        // Replaces the '@' and the partial name up to the cursor and keeps the
                        // text after it: "hi @oc" with "octo" picked becomes "hi @octo", cursor 3
                        // + 4 + 1 = 8, just after the name; no trailing space is added.
                        val beforeMention = value.text.substring(0, query.start)
                        val afterMention = value.text.substring(value.selection.start)
                        val newText = beforeMention + "@$login" + afterMention
                        val cursor = query.start + login.length + 1
                        onValueChange(value.copy(text = newText, selection = TextRange(cursor, cursor)))
                    }
                    .padding(horizontal = 12.dp, vertical = 8.dp),
            )
        }
    }
}

@Composable
fun MarkdownToolbarButton(label: String, onClick: () -> Unit, content: @Composable () -> Unit) {
    // A fixed 40 dp square whose label is set only as the semantics content description; the
    // visible content is a short glyph or an icon without a description of its own.
    Box(
        modifier = Modifier
            .size(40.dp)
            .clip(RoundedCornerShape(6.dp))
            .clickable(onClick = onClick)
            .semantics { contentDescription = label },
        contentAlignment = Alignment.Center,
    ) {
        content()
    }
}

@Composable
fun ModeTab(icon: Int, label: String, selected: Boolean, onClick: () -> Unit) {
    val colors = AppTheme.shapes
    // Clipping before clickable keeps the ripple inside the rounded shape; the selected tab gets
    // the surface background and medium weight, the other stays transparent.
    Row(
        modifier = Modifier
            .clip(RoundedCornerShape(6.dp))
            .clickable(onClick = onClick)
            .background(if (selected) colors.surface else Color.Transparent, RoundedCornerShape(6.dp))
            .padding(horizontal = 10.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        ContentIcon(icon, if (selected) colors.textPrimary else colors.textSecondary, 14.dp)
        Spacer(Modifier.width(3.dp))
        Text(
            label,
            color = if (selected) colors.textPrimary else colors.textSecondary,
            fontSize = 12.sp,
            fontWeight = if (selected) FontWeight.Medium else FontWeight.Normal,
        )
    }
}

/**
 * Inserts the prefix at the start of the line holding the selection start, then collapses the
 * selection. The search runs back from min - 1, so a cursor right after a newline uses its own
 * line start, and min 0 skips the search. Example: "ab\ncd" with the cursor at 4 finds '\n' at 2,
 * so lineStart is 3, giving "ab\n## cd" and cursor 3 + 4 = 7, still just before "d". Only the
 * first line of a multi-line selection is prefixed.
 */
fun TextFieldValue.insertLinePrefix(prefix: String): TextFieldValue {
    val min = selection.min
    val lineStart = if (min != 0) {
        val newline = text.lastIndexOf('\n', min - 1)
        if (newline >= 0) newline + 1 else 0
    } else {
        0
    }
    val newText = text.substring(0, lineStart) + prefix + text.substring(lineStart)
    val cursor = prefix.length + selection.min
    return copy(text = newText, selection = TextRange(cursor, cursor))
}

/**
 * Surrounds the selected range with the two markers; using min and max makes reversed selections
 * work. A collapsed cursor ends between the markers, otherwise after the closing one. Example:
 * "abcd" with selection 1..3 and "**" gives "a**bc**d", cursor 2 + 3 + 2 = 7.
 */
fun TextFieldValue.wrapSelection(before: String, after: String): TextFieldValue {
    val start = selection.min
    val end = selection.max
    val newText = text.substring(0, start) + before + text.substring(start, end) + after + text.substring(end)
    val cursor = if (start == end) before.length + start else before.length + end + after.length
    return copy(text = newText, selection = TextRange(cursor, cursor))
}
