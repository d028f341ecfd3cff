// Stand-in for the invented name com.pelbevex.ui.PickAction: androidx.activity.result.ActivityResultLauncher<String>
// (the launcher rememberLauncherForActivityResult gives for a String input, e.g. a permission request).
package com.pelbevex.ui

/** androidx.activity.result.ActivityResultLauncher<String> */
typealias PickAction = androidx.activity.result.ActivityResultLauncher<String>
