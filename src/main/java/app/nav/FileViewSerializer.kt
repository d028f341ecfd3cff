package app.nav

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Lines uses a custom serializer because IntRange is not serializable by default; null means no
 * range.
 */
@Serializable
@SerialName("com.pelbevex.nav.Screen.FileView")
data class FileView(
    val owner: String,
    val name: String,
    /** Path of the file. */
    val path: String,
    /** Tag, branch, or sha to view the file at. */
    val ref: String?,
    /** Optional line range within the file. */
    @Serializable(with = IntRangeSerializer::class)
    val lines: IntRange? = null,
) : Screen
