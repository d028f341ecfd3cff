/*
 * Serves as a parameterless function whose kind picks one operation on the single subject, cast to
 * the type that branch needs. Most branches return a value: saved data, a Bundle or null, menu
 * data, a clamped float, new state holders, a parsed patch list, system input objects, or true
 * after invalidating a node. The rest run a side effect and return Unit. A subject of the wrong
 * type for the kind throws ClassCastException.
 */
package app.screen

import android.content.Context
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager

import androidx.core.os.bundleOf

import app.contextmenu.MenuData
import okhttp3.internal.http2.Http2Connection as MultiplexedConnection
import okhttp3.internal.http2.ErrorCode as StreamError
import app.input.InputSession
import app.input.TextInputService
import app.node.invalidateDraw
import app.node.invalidateMeasurement
import app.node.invalidateSemantics
import app.observe.ReadObserver
import app.permission.PermissionRequester
import app.permission.request
import app.selection.SelectionNode
import app.selection.buildMenuData
import app.state.stateOf
import app.textfield.TextFieldCoreNode
import app.textfield.TextFieldNode
import app.ui.PanelState
import app.ui.toggle
import app.ui.RowAction
import app.ui.ScreenAction
import app.ui3.DiffHelpers

import com.pelbevex.data.Account
import com.pelbevex.data.CommitFile
import com.pelbevex.data.IssueQuery
import com.pelbevex.data.ProfileFields
import com.pelbevex.data.SearchFilters
import com.pelbevex.data.Session
import com.pelbevex.data.UploadProgress
import com.pelbevex.data.User
import com.pelbevex.data.WriteTarget

import java.io.IOException
import vd.*

class TaskRunner(val kind: Int, val subject: Any?) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> (subject as SavedValueHolder).run {
                // A null value throws IllegalArgumentException, so the saver never receives null.
                saver.save(this, value ?: throw IllegalArgumentException("Value should be initialized"))
            }
            // Yields null when nothing was written.
            1 -> (subject as BundleStateHost).writer?.let { sink ->
                val bundle = bundleOf()
                // With no writer the let is skipped and the branch yields null as well.
                sink.writeTo(bundle)
                if (bundle.isEmpty) null else bundle
            }
            // A detached node returns MenuData.Empty without building anything.
            2 -> (subject as SelectionNode).run { if (attached) buildMenuData(this) else MenuData.Empty }
            3 -> {
                val observer = subject as ReadObserver
                // Deliver collected changes to each scope's callback; repeat while more are pending.
                do {
                    synchronized(observer.lock) {
                        // isSending blocks re-entry: a nested call on the same thread finds it
                        // true and skips delivery, and finally resets it even if a callback
                        // throws.
                        if (!observer.isSending) {
                            observer.isSending = true
                            try {
                                observer.observedScopes.forEach { scope ->
                                    val invalidated = scope.invalidated
                                    val onChanged = scope.onChanged
                                    invalidated.forEach { onChanged.invoke(it) }
                                    // Each scope's invalidated set is cleared after its callbacks
                                    // run, so the same change is not delivered twice.
                                    invalidated.clear()
                                }
                            } finally {
                                observer.isSending = false
                            }
                        }
                    }
                } while (observer.drainChanges())
                Unit
            }
            // A null subject gives 0f.
            4 -> (subject as Float?)?.toFloat() ?: 0f
            5 -> {
                (subject as PermissionRequester).request("android.permission.CAMERA")
                Unit
            }
            6 -> {
                (subject as MultiplexedConnection).run {
                    try {
                        // An IOException from the ping fails the whole connection, with
                        // PROTOCOL_ERROR for both codes.
                        writer.ping(2, 0, false)
                    } catch (e: IOException) {
                        failConnection(StreamError.PROTOCOL_ERROR, StreamError.PROTOCOL_ERROR, e)
                    }
                }
                Unit
            }
            7 -> stateOf(ProfileFields.from(subject as User))
            // True only when no branch is set and the repo is not empty.
            8 -> (subject as WriteTarget).let { stateOf(it.branch == null && !it.emptyRepo) }
            // The ratio is clamped to [0, 1], so 500 of 400 bytes shows as 1.0; with totalBytes 0
            // the float division gives infinity (clamped) or NaN, which shows as 0.
            9 -> (subject as UploadProgress).run { (bytesDone.toFloat() / totalBytes).let { if (it.isNaN()) 0f else it.coerceIn(0f, 1f) } }
            10 -> stateOf((subject as IssueQuery).text)
            11 -> {
                Session.switchTo((subject as Account).login)
                Unit
            }
            // A file with no patch gives an empty list.
            12 -> (subject as CommitFile).patch?.let { DiffHelpers.parsePatch(it) } ?: emptyList<Any?>()
            13 -> {
                (subject as PanelState).toggle.set(false)
                Unit
            }
            14 -> {
                (subject as ScreenAction).invoke()
                Unit
            }
            15, 16 -> {
                (subject as RowAction).invoke()
                Unit
            }
            17 -> stateOf(subject as SearchFilters)
            // The manager is looked up through the view's context on every call.
            18 -> (subject as TextInputService).view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            19 -> (subject as InputSession).let { BaseInputConnection(it.view, false) }
            20 -> (subject as TextFieldNode).run {
                // Drops the cached measurement, then invalidates semantics, measurement and draw
                // in that order; the branch always returns true.
                measureCache = null
                invalidateSemantics(this)
                invalidateMeasurement(this)
                invalidateDraw(this)
                true
            }
            else -> (subject as TextFieldCoreNode).run {
                // Same steps as branch 20, applied to the core node's layoutCache.
                layoutCache = null
                invalidateSemantics(this)
                invalidateMeasurement(this)
                invalidateDraw(this)
                true
            }
        }
    }
}
