package app.ui3

/** The file sheet's [FileInfo] under the name the release list (ReleaseActionTask) gives it. */
typealias DownloadInfo = FileInfo
