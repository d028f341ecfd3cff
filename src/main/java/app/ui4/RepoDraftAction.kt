/*
 * Builds a no-argument action whose behaviour depends on which public constructor created it.
 * Kinds 0 and 1 launch a repository save job, and kind 1 only does so after the typed name matches
 * the repository name. Kind 2 writes a draft value into a `DraftController` and launches a draft
 * save coroutine. Several fields are untyped slots that are cast back in `invoke`, so each kind
 * depends on its constructor having placed the expected types there. The same state slots hold
 * different roles from one kind to another.
 */
package app.ui4

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import com.pelbevex.data.DraftController
import com.pelbevex.data.DraftValue
import com.pelbevex.data.Repo
import app.ui3.SettingsToggle
import kotlinx.coroutines.launch
import nav.MessageHost
import nav.ScreenScope
import nav.coroutineScope
import util.launchCatching

/**
 * `repo` holds a `Repo` or a draft key, `actionCallback` holds a callback or an extra string, and
 * `target` holds a state or a controller, depending on `kind`.
 */
class RepoDraftAction private constructor(
    private val kind: Int,
    private val repo: Any?,
    private val stateA: MutableState<Any?>,
    private val stateB: MutableState<Any?>,
    private val scope: ScreenScope,
    private val stateC: MutableState<Any?>,
    private val context: Context,
    private val text: String,
    private val messages: MessageHost,
    private val actionCallback: Any?,
    private val stateD: MutableState<Any?>,
    private val stateE: MutableState<Any?>,
    private val stateF: MutableState<Any?>,
    private val target: Any?
) : () -> Unit {

    /**
     * Creates kind 1; its parameter order differs from kind 0's.
     */
    constructor(
        repo: Repo,
        stateA: MutableState<Any?>,
        stateB: MutableState<Any?>,
        scope: ScreenScope,
        stateC: MutableState<Any?>,
        context: Context,
        text: String,
        messages: MessageHost,
        actionCallback: () -> Unit,
        stateD: MutableState<Any?>,
        stateE: MutableState<Any?>,
        stateF: MutableState<Any?>,
        target: MutableState<Any?>
    ) : this(1, repo, stateA, stateB, scope, stateC, context, text, messages, actionCallback, stateD, stateE, stateF, target)

    /**
     * Creates kind 0.
     */
    constructor(
        stateA: MutableState<Any?>,
        scope: ScreenScope,
        stateB: MutableState<Any?>,
        context: Context,
        text: String,
        repo: Repo,
        messages: MessageHost,
        actionCallback: () -> Unit,
        stateC: MutableState<Any?>,
        stateD: MutableState<Any?>,
        stateE: MutableState<Any?>,
        stateF: MutableState<Any?>,
        target: MutableState<Any?>
    ) : this(0, repo, stateA, stateB, scope, stateC, context, text, messages, actionCallback, stateD, stateE, stateF, target)

    /**
     * Creates kind 2. The draft key goes into the `repo` slot, the extra string into
     * `actionCallback`, and the controller into `target`.
     */
    constructor(
        controller: DraftController,
        scope: ScreenScope,
        stateA: MutableState<Any?>,
        stateB: MutableState<Any?>,
        stateC: MutableState<Any?>,
        stateD: MutableState<Any?>,
        text: String,
        draftKey: String,
        extra: String,
        context: Context,
        messages: MessageHost,
        stateE: MutableState<Any?>,
        stateF: MutableState<Any?>
    ) : this(2, draftKey, stateA, stateB, scope, stateC, context, text, messages, extra, stateD, stateE, stateF, controller)

    /**
     * Casts to plain types such as `Repo`, `String` and `DraftController` throw if a slot holds
     * another type. Casts to generic `MutableState` types are not checked at this point.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            0 -> {
                val repo = repo as Repo
                val callback = actionCallback as () -> Unit
                val target = target as MutableState<Any?>
                // Kind 0 clears `stateA`, then sets `stateB` to true as the running flag. That
                // same state is handed to both the completion toggle and the job.
                stateA.value = null
                val running = true
                stateB.value = running

                val completion = SettingsToggle(context, stateB, 10)
                val job = RepoSaveJob(text, repo, context, messages, callback, stateC as MutableState<String>, stateD as MutableState<String>, stateE as MutableState<String>, stateF as MutableState<String>, target as MutableState<String>, stateB as MutableState<Boolean>)
                launchCatching(scope, completion, job)
            }
            1 -> {
                val repo = repo as Repo
                val callback = actionCallback as () -> Unit
                val target = target as MutableState<Any?>
                val nameState = stateA
                // The typed name has to match the repository name before the update runs.
                if ((nameState.value as String).trim() != repo.name) {
                    stateB.value = "rename"
                } else {
                    val running = true
                    // In kind 1, `stateC` serves as the running flag instead of `stateB`.
                    stateC.value = running

                    val completion = SettingsToggle(context, stateC, 10)
                    val job = RepoSaveJob(text, repo, context, messages, callback, nameState as MutableState<String>, stateD as MutableState<String>, stateE as MutableState<String>, stateF as MutableState<String>, target as MutableState<String>, stateC as MutableState<Boolean>)
                    launchCatching(scope, completion, job)
                }
            }
            else -> {
                // Kind 2 uses `stateA` as the running flag and clears `stateB`. It reads the draft
                // from `stateC` as a string and from `stateD` as the text of a `TextFieldValue`.
                val controller = target as DraftController
                val draftKey = repo as String
                val extra = actionCallback as String
                val running = true
                stateA.value = running
                stateB.value = null
                val value = DraftValue(stateC.value as String, (stateD.value as TextFieldValue).text)
                // The controller is updated before the save coroutine starts, so it already holds
                // the new value while the save runs.
                controller.update(value)
                // Unlike kinds 0 and 1, this kind launches directly on the screen's coroutine
                // scope rather than through `launchCatching`.
                scope.coroutineScope.launch(
                    block = DraftSaveJob(
                        text,
                        draftKey,
                        extra,
                        controller,
                        value,
                        context,
                        messages,
                        stateC,
                        stateD,
                        stateE,
                        stateF,
                        stateA,
                        stateB
                    )
                )
            }
        }
    }
}
