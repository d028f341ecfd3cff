/*
 * Each line is highlighted on its own. invoke picks the comment marker from the path's extension,
 * splits the text and hands each line to line. line scans left to right, cutting tokens and
 * appending each through styled; the companion's sets steer which colour a token gets. Nothing
 * carries from one line to the next, so a string or comment left open stops at the line's end.
 */
package app.navigation

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import app.ui3.SyntaxColors
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The file viewer's highlighting of [text] (the file at [path]) in the colours of [colors]: one styled line per
 * line of the file, with comments, strings, numbers and keywords coloured. Comments start with `//` or `#` (by
 * the file's extension) and run to the end of the line. [completion] is the compiled form's continuation
 * argument; FileFetcher passes null.
 */
class HighlightTask(
    private val text: String,
    private val path: String,
    private val colors: SyntaxColors,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> List<AnnotatedString> {
    override suspend fun invoke(scope: CoroutineScope): List<AnnotatedString> {
        // Only the text after the last dot counts, lowercased: "build.SH" gives "sh" and hash
        // comments, while a path with no dot gives "" and keeps //.
        val hashComments = path.substringAfterLast('.', "").lowercase() in HASH_COMMENTS
        // Dropping one trailing newline keeps a final empty line from appearing: "a\nb\n" gives
        // two lines, and empty text gives one empty line.
        return text.removeSuffix("\n").split('\n').map { line(it, hashComments) }
    }

    private fun line(line: String, hashComments: Boolean): AnnotatedString = buildAnnotatedString {
        var i = 0
        while (i < line.length) {
            val c = line[i]
            // In hash mode // is plain text, and elsewhere # is; a marker inside a string never
            // counts because the string branch has already consumed it.
            val comment = if (hashComments) c == '#' else line.startsWith("//", i)
            when {
                comment -> { styled(colors.comment, line.substring(i)); i = line.length }
                c == '"' || c == '\'' -> {
                    var j = i + 1
                    // A backslash skips the character after it, so in "a\"b" the escaped quote
                    // does not close the string; j can run one past the line end, which end
                    // clamps.
                    while (j < line.length && line[j] != c) j += if (line[j] == '\\') 2 else 1
                    val end = minOf(j + 1, line.length)
                    styled(colors.string, line.substring(i, end)); i = end
                }
                c.isDigit() -> {
                    var j = i
                    // Numbers also take letters, dots and underscores, so 0x1F, 1_000 and 3.14f
                    // each stay one token.
                    while (j < line.length && (line[j].isLetterOrDigit() || line[j] == '.' || line[j] == '_')) j++
                    styled(colors.number, line.substring(i, j)); i = j
                }
                c.isLetter() || c == '_' -> {
                    var j = i
                    while (j < line.length && (line[j].isLetterOrDigit() || line[j] == '_')) j++
                    val word = line.substring(i, j)
                    when {
                        word in KEYWORDS -> styled(colors.keyword, word)
                        // The keyword test runs first, so None, True and False take the keyword
                        // colour although they are capitalised; any other capitalised word counts
                        // as a type.
                        word[0].isUpperCase() -> styled(colors.type, word)
                        // Only a ( directly after the word marks a call, so foo (x) stays plain.
                        j < line.length && line[j] == '(' -> styled(colors.function, word)
                        else -> append(word)
                    }
                    i = j
                }
                else -> { append(c); i++ }
            }
        }
    }

    /**
     * The colour arrives as a packed Long and is reinterpreted as ULong, the form the Color
     * constructor takes.
     */
    private fun AnnotatedString.Builder.styled(color: Long, part: String) =
        withStyle(SpanStyle(color = Color(color.toULong()))) { append(part) }

    private companion object {
        val HASH_COMMENTS = setOf("py", "sh", "bash", "rb", "yml", "yaml", "toml", "pl", "r", "properties", "conf", "cfg", "mk")
        val KEYWORDS = setOf(
            "fun", "val", "var", "class", "object", "interface", "if", "else", "when", "for", "while", "do", "return",
            "import", "package", "private", "public", "protected", "internal", "override", "const", "true", "false",
            "null", "this", "super", "new", "static", "final", "void", "int", "long", "boolean", "def", "function",
            "let", "in", "is", "as", "try", "catch", "finally", "throw", "break", "continue", "switch", "case",
            "default", "enum", "struct", "fn", "pub", "use", "impl", "func", "go", "from", "with", "not", "and", "or",
            "None", "True", "False", "self",
        )
    }
}
