// Stand-in for invented type names of androidx.activity in package app.activity as used from Kotlin: typealiases of
// the real types.
package app.activity

/** androidx.activity.result.ActivityResultRegistry (register(key, contract, callback)). */
typealias ActivityStore = androidx.activity.result.ActivityResultRegistry

/** androidx.activity.result.contract.ActivityResultContract, used raw (rememberLauncherForActivityResult's contract). */
typealias AnyResultContract = androidx.activity.result.contract.ActivityResultContract<Any?, Any?>
