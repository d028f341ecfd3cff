package app.ui4

/** Extensions (lower case) of the files a listing shows with the media icon: images, audio and video. */
val mediaExtensions: Set<String> = setOf(
    "png", "jpg", "jpeg", "gif", "webp", "bmp", "ico", "svg",
    "mp3", "wav", "ogg", "flac", "m4a", "aac",
    "mp4", "mov", "webm", "mkv", "avi",
)

/** [mediaExtensions], under the name the file rows read. */
val mediaNames: Set<String> get() = mediaExtensions

/** The extension of the last segment of [path], lower-cased ("docs/a.PNG" gives "png"); "" without one. */
fun fileExtension(path: String): String = path.substringAfterLast('/').substringAfterLast('.', "").lowercase()

/** [fileExtension] of this name. */
fun String.extensionOf(): String = fileExtension(this)
