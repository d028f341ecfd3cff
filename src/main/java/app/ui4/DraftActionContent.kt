/*
 * Implements a two-argument function object whose behaviour depends on which constructor built it.
 * The constructor taking a DraftController sets variant 0, which renders a draft editor through
 * the composer. The one taking a comment id and a client sets variant 1, which saves an edited
 * comment. Both variants share the same fields, and previewStateOrId and draftController hold
 * different types in each, so each branch of invoke casts them back to what its constructor
 * stored.
 */
package app.ui4

import android.content.Context
import androidx.compose.runtime.MutableState
import com.pelbevex.data.DraftController
import g2.*
import n4.a

// Holds two compiled draft lambdas; variant picks the one invoke runs.
class DraftActionContent : mc.e_2 {
    /**
     * Set to 0 or 1 by the constructor; in invoke, every value other than 0 takes the save branch.
     */
    @JvmField val variant: Int
    @JvmField val draftState: g2.e1_2
    /**
     * Holds a g2.e1_2 preview state in variant 0 and a Long? comment id in variant 1, so the casts
     * in invoke only hold for the matching variant.
     */
    @JvmField val previewStateOrId: Any?
    @JvmField val repo: String?
    @JvmField val limit: String?
    @JvmField val draftIndex: Int
    @JvmField val context: Context?
    @JvmField val draftItem: IssueBundle?
    @JvmField val draftController: Any?
    @JvmField val bodyState: g2.e1_2
    @JvmField val saveAction: sb.i?

    constructor(
        draftState: g2.e1_2,
        commentId: Long?,
        repo: String?,
        limit: String?,
        draftIndex: Int,
        context: Context?,
        draftItem: IssueBundle?,
        client: sb.b_2?,
        bodyState: g2.e1_2,
        saveAction: sb.i?,
    ) {
        // The save constructor puts the comment id into previewStateOrId and the sb.b_2 client
        // into draftController, which the else branch of invoke casts back.
        variant = 1
        this.draftState = draftState
        previewStateOrId = commentId
        this.repo = repo
        this.limit = limit
        this.draftIndex = draftIndex
        this.context = context
        this.draftItem = draftItem
        draftController = client
        this.bodyState = bodyState
        this.saveAction = saveAction
    }

    override fun invoke(o: Any?, o1: Any?): Any? {
        when (variant) {
            0 -> {
                // These casts undo the variant-0 constructor, which stored a DraftController? and
                // a preview g2.e1_2.
                val controller = draftController as DraftController?
                val previewState = previewStateOrId as g2.e1_2
                val composer = o as g2.i0_2
                val changed = o1 as Int
                // The low bit of changed and the test of its low two bits against 2 go to
                // composer.R; when it returns false, only composer.U() runs.
                if (composer.R(changed and 1, (changed and 3) != 2)) {
                    val item = draftItem
                    // The editor is emitted only when a draft item exists and its issue is not
                    // locked; both paths pair their b0 call with one p(false).
                    if (item != null && !item.issue.locked) {
                        composer.b0(-231853319)
                        val textState = draftState
                        val textValue = textState.value as n4.w_2?
                        val textChanged = composer.f(textState)
                        var onText = composer.O()
                        val empty = g2.m_2.a
                        // The text callback is rebuilt when composer.f reports textState as
                        // changed, or when composer.O() returns the g2.m_2.a sentinel; the new
                        // StateSetter is stored with composer.m0 for reuse.
                        if (textChanged || onText === empty) {
                            onText = StateSetter(textState, 15)
                            composer.m0(onText)
                        }
                        val onTextChange = onText as mc.c_2
                        val showPreview = previewState.value as Boolean
                        var onPreview = composer.O()
                        // Unlike onText, the preview callback is rebuilt only on the sentinel and
                        // is never rechecked against previewState.
                        if (onPreview === empty) {
                            onPreview = StateSetter(previewState, 16)
                            composer.m0(onPreview)
                        }
                        val onPreviewChange = onPreview as mc.c_2
                        val owner = repo
                        val name = limit
                        val title = a1.p0_2.g(owner, "/", name)
                        val enabledState = bodyState
                        val enabled = enabledState.value as Boolean
                        // Every input that DraftAction captures except previewState is checked, so
                        // a change in any of them builds a new save callback.
                        val stateChanged = composer.f(textState) or composer.f(enabledState) or composer.h(controller) or composer.f(owner) or composer.f(name)
                        val index = draftIndex
                        val indexChanged = stateChanged or composer.d(index)
                        val ctx = context
                        val contextChanged = indexChanged or composer.h(ctx)
                        val runner = saveAction
                        val anyChanged = contextChanged or composer.h(runner)
                        var onSave = composer.O()
                        if (anyChanged || onSave === empty) {
                            val action = DraftAction(controller, textState, enabledState, owner, name, index, ctx, previewState, runner)
                            composer.m0(action)
                            onSave = action
                        }
                        // The editor gets the current text and preview values along with the
                        // setters that write back into draftState and previewState.
                        DraftComposables.DraftEditor(textValue, onTextChange, showPreview, onPreviewChange, title, enabled, controller, null, onSave as mc.a_2, composer, 3072)
                        composer.p(false)
                    } else {
                        composer.b0(-230408936)
                        composer.p(false)
                    }
                } else {
                    composer.U()
                }
                return zb.z_2.a
            }
            else -> {
                // The save branch reads o and o1 as the new title and body strings.
                val commentId = previewStateOrId as Long?
                val client = draftController as sb.b_2?
                val newTitle = o as String
                val newBody = o1 as String
                val onDone = StateUpdater2(draftState, 23)
                val ctx = context
                // repo, limit and context must be non-null here, and so must client and saveAction
                // on the next line, or the !! throws; commentId and draftItem may be null.
                val task = SaveCommentAction(repo!!, limit!!, draftIndex, newTitle, newBody, ctx!!, commentId, draftItem)
                // task.save() is not called here; it is wrapped in a suspend lambda that is passed
                // to submit together with the busy state and onDone.
                SidebarScreen.submit(client!!, bodyState as MutableState<Boolean>, ctx, saveAction!!, onDone, suspend { task.save() })
                return zb.z_2.a
            }
        }
    }

    /**
     * Stores previewState in previewStateOrId and the controller in draftController, which is what
     * the variant-0 casts in invoke expect.
     */
    constructor(
        draftItem: IssueBundle?,
        draftState: g2.e1_2,
        repo: String?,
        limit: String?,
        draftController: DraftController?,
        bodyState: g2.e1_2,
        draftIndex: Int,
        context: Context?,
        saveAction: sb.i?,
        previewState: g2.e1_2?,
    ) {
        variant = 0
        this.draftItem = draftItem
        this.draftState = draftState
        this.repo = repo
        this.limit = limit
        this.draftController = draftController
        this.bodyState = bodyState
        this.draftIndex = draftIndex
        this.context = context
        this.saveAction = saveAction
        previewStateOrId = previewState
    }
}
