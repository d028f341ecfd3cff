// Stand-in for invented names in package app.work used from Kotlin: typealiases of the real WorkManager types.
package app.work

/** androidx.work.ListenableWorker.Result.Success */
typealias WorkSuccess = androidx.work.ListenableWorker.Result.Success
/** androidx.work.Data */
typealias WorkData = androidx.work.Data
