package app.ui3

import java.net.URLDecoder

object ImageSource {
    @JvmField
    val sourceState: g2.n1_2<String?> = g2.s_2.A(null)

    @JvmField
    val nameState: g2.n1_2<String> = g2.s_2.A("")

    // Derives a display name from the last path segment of the URL, falling back to "image".
    @JvmStatic
    fun fileName(src: String): String {
        // Query and fragment are dropped first, so "a/b.png?x=1#y" gives "b.png"; trailing slashes
        // are trimmed so "a/b/" gives "b".
        val path = src.substringBefore('?').substringBefore('#').trimEnd('/')
        val lastSegment = path.substringAfterLast('/', path)
        // Malformed percent escapes make decode throw; the raw segment is then kept.
        val decoded = runCatching { URLDecoder.decode(lastSegment, "UTF-8") }.getOrDefault(lastSegment)
        return if (decoded.isBlank()) "image" else decoded
    }

    // Inline data URLs and blank sources are ignored.
    @JvmStatic
    fun show(src: String, name: String?) {
        // Blank or data: sources leave both states unchanged, so the previous image and name stay
        // shown.
        if (!src.isBlank() && !src.startsWith("data:", false)) {
            sourceState.value = src
            // A blank caller name is replaced by the name derived from the URL.
            val title = if (name.isNullOrBlank()) fileName(src) else name
            nameState.value = title
        }
    }
}
