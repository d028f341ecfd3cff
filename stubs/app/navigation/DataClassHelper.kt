// Stand-in for app.navigation.DataClassHelper (invented name of an R8 outline class; only its key-hash members are Compose runtime): the R8 outline Updater.set(hash, SetCompositeKeyHash) + Updater.reconcile, each handing on to the real one.
@file:Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.navigation

import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater

object DataClassHelper {
    /** R8's outline of a four-part string concatenation: `"$a$b$c$d"` (GithubActionLambda's archive file name). */
    @JvmStatic
    fun joinParts(a: String?, b: String?, c: String?, d: String?): String =
        StringBuilder().append(a).append(b).append(c).append(d).toString()

    /** R8's outline of a message with a number after it: `"$prefix$value"` (TransformUtil's rotation check). */
    @JvmStatic
    fun formatValue(value: Int, prefix: String?): String = StringBuilder().append(prefix).append(value).toString()

    /** R8's outline of a three-part string concatenation: `"$a$b$c"` (SaveCommentAction's suggestion block). */
    @JvmStatic
    fun concat(a: String?, b: String?, c: String?): String = StringBuilder().append(a).append(b).append(c).toString()

    @JvmStatic
    fun updateKeyHash(hash: Int, composer: Composer, setter: Any, hookComposer: Composer, hook: Any) {
        Updater<Any?>(composer).set(hash, setter as Any?.(Int) -> Unit)
        Updater<Any?>(hookComposer).reconcile(hook as Any?.() -> Unit)
    }

    @JvmStatic
    fun setCompositeKeyHash(hash: Int, composer: Composer, setter: Any, hookComposer: Composer, hook: Any) {
        Updater<Any?>(composer).set(hash, setter as Any?.(Int) -> Unit)
        Updater<Any?>(hookComposer).reconcile(hook as Any?.() -> Unit)
    }

    @JvmStatic
    fun applyHash(hash: Int, composer: Composer, setter: Any, hookComposer: Composer, hook: Any) {
        Updater<Any?>(composer).set(hash, setter as Any?.(Int) -> Unit)
        Updater<Any?>(hookComposer).reconcile(hook as Any?.() -> Unit)
    }

    @JvmStatic
    fun applyKeyHash(hash: Int, composer: Composer, setter: Any, hookComposer: Composer, hook: Any) {
        Updater<Any?>(composer).set(hash, setter as Any?.(Int) -> Unit)
        Updater<Any?>(hookComposer).reconcile(hook as Any?.() -> Unit)
    }

    /** R8's outline of a menu entry added to a menu being built: `items.add(MenuAction(text, danger, onClick))`. */
    @JvmStatic
    fun addAction(text: String, danger: Boolean, onClick: () -> Unit, items: MutableList<Any?>) {
        items.add(app.ui3.MenuAction(text, danger, onClick))
    }
}

/**
 * `DataClassHelper(classId)` as UploadScreenKt calls it: R8 merged androidx.activity's result contracts into one
 * class picked by an id; 1 = ActivityResultContracts.OpenDocumentTree (a folder, one Uri back), 2 =
 * ActivityResultContracts.OpenMultipleDocuments (the files, a list of Uris back). Typed open, as the callers
 * take the result untyped.
 */
@Suppress("UNCHECKED_CAST")
fun DataClassHelper(classId: Int): ActivityResultContract<Any?, Any?> =
    (if (classId == 1) ActivityResultContracts.OpenDocumentTree() else ActivityResultContracts.OpenMultipleDocuments())
        as ActivityResultContract<Any?, Any?>
