// Stand-in for the invented name app.permission.PermissionRequester: androidx.activity.result.ActivityResultLauncher
// of a permission (RequestPermission contract), whose launch(permission) the callers write as request.
package app.permission

typealias PermissionRequester = androidx.activity.result.ActivityResultLauncher<String>

/** ActivityResultLauncher.launch(permission) */
fun androidx.activity.result.ActivityResultLauncher<String>.request(permission: String) = launch(permission)
