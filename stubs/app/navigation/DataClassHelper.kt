// Stand-in for app.navigation.DataClassHelper (invented name of an R8 outline class; only its key-hash members are Compose runtime): the R8 outline Updater.set(hash, SetCompositeKeyHash) + Updater.reconcile, each handing on to the real one.
@file:Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.navigation

import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater

object DataClassHelper {
    /**
     * R8's outline of a spacer of [height] dp under the previous field, then the value of [state]:
     * `Spacer(modifier.height(height.dp)); state.value` (SubmitBranchContent's commit form).
     */
    @JvmStatic
    fun stateText(modifier: androidx.compose.ui.Modifier, height: Number, composer: Composer, state: androidx.compose.runtime.State<*>): Any? {
        i1.d_2.h(composer, i1.c2_2.d(modifier, height))
        return state.value
    }

    /** R8's outline of a menu entry added to the list: `items.add(MenuAction(label, danger, action))` (PullRequestMenu). */
    @JvmStatic
    fun addItem(label: String, danger: Boolean, action: Any?, items: MutableList<app.ui3.MenuAction>) {
        items.add(app.ui3.MenuAction(label, danger, action as () -> Unit))
    }

    /**
     * R8's outline of a menu entry added to the list, then the next entry's label localised:
     * `items.add(MenuAction(label, danger, action)); Strings.get(next)` (PullRequestMenu).
     */
    @JvmStatic
    fun addItemLabelled(label: String, danger: Boolean, action: Any?, items: MutableList<app.ui3.MenuAction>, next: String): String {
        addItem(label, danger, action, items)
        return app.i18n.Strings.get(next)
    }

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

    /**
     * R8's outline of a spacer followed by a state read: `Spacer(modifier.height(height.dp)); return state.value`
     * (ForkRepoScreen's account choice).
     */
    @JvmStatic
    fun spacedValue(modifier: androidx.compose.ui.Modifier, height: Number, composer: Composer, state: androidx.compose.runtime.State<*>): Any? {
        i1.d_2.h(composer, i1.c2_2.d(modifier, height))
        return state.value
    }

    /**
     * R8's outline of an error branch's start: `composer.startReplaceGroup(key); return runner.error!!`
     * (ForkRepoScreen's organisation list error).
     */
    @JvmStatic
    fun errorText(key: Int, composer: Composer, runner: app.nav.TaskRunner<*>): String {
        composer.startReplaceGroup(key)
        return runner.error!!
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
