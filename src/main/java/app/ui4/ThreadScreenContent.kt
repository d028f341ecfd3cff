/*
 * Provides the composable content of a thread screen in two stages, selected by kind. Kind 0 takes
 * the scaffold padding, applies it, and hands the task runner to LoadableContent together with a
 * kind 1 copy of itself that receives the loaded thread. Kind 1 caches a ThreadItemsContent
 * builder over the thread and the captured inputs, and passes it to PagedList as the list's
 * content. Both stages share the same captured texts, states and services, which the outer
 * instance passes unchanged to the inner one.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.ui4

import android.content.Context
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Modifier
import app.list.PagedList
import app.nav.Api2
import app.nav.NavigationController
import app.nav.AnyTaskRunner as TaskRunner
import app.theme.ThemeColors
import app.ui3.IssueUiUtils.StateContent as LoadableContent
import app.ui4.IssueBundle as PullDetailHolder

import com.pelbevex.data.ThreadAccess

/**
 * The kind field picks the branch in invoke: 0 is the padding stage, and any other value is the
 * list stage.
 */
internal class ThreadScreenContent private constructor(
    private val kind: Int,
    private val firstText: String,
    private val secondText: String,
    private val flag: Boolean,
    private val access: ThreadAccess,
    private val detailHolder: PullDetailHolder?,
    private val firstState: MutableState<*>,
    private val api: Api2,
    private val taskRunner: TaskRunner,
    private val context: Context,
    private val secondState: MutableState<*>,
    private val thirdText: String,
    private val number: Int,
    private val colors: ThemeColors,
    private val navigator: NavigationController,
    private val thirdState: MutableState<*>,
    private val fourthState: MutableState<*>,
    private val fifthState: MutableState<*>,
    private val sixthState: MutableState<*>,
    private val seventhState: MutableState<*>,
    private val eighthState: MutableState<*>,
    private val ninthState: MutableState<*>,
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Builds the list stage (kind 1). It differs from the next constructor only in where the task
     * runner sits in the parameter list, and that position is how a call chooses between them.
     */
    constructor(
        firstText: String,
        secondText: String,
        flag: Boolean,
        access: ThreadAccess,
        detailHolder: PullDetailHolder?,
        firstState: MutableState<*>,
        api: Api2,
        taskRunner: TaskRunner,
        context: Context,
        secondState: MutableState<*>,
        thirdText: String,
        number: Int,
        colors: ThemeColors,
        navigator: NavigationController,
        thirdState: MutableState<*>,
        fourthState: MutableState<*>,
        fifthState: MutableState<*>,
        sixthState: MutableState<*>,
        seventhState: MutableState<*>,
        eighthState: MutableState<*>,
        ninthState: MutableState<*>,
    ) : this(
        1,
        firstText,
        secondText,
        flag,
        access,
        detailHolder,
        firstState,
        api,
        taskRunner,
        context,
        secondState,
        thirdText,
        number,
        colors,
        navigator,
        thirdState,
        fourthState,
        fifthState,
        sixthState,
        seventhState,
        eighthState,
        ninthState,
    )

    /**
     * Builds the padding stage (kind 0), with the task runner as the first argument.
     */
    constructor(
        taskRunner: TaskRunner,
        firstText: String,
        secondText: String,
        flag: Boolean,
        access: ThreadAccess,
        detailHolder: PullDetailHolder?,
        firstState: MutableState<*>,
        api: Api2,
        context: Context,
        secondState: MutableState<*>,
        thirdText: String,
        number: Int,
        colors: ThemeColors,
        navigator: NavigationController,
        thirdState: MutableState<*>,
        fourthState: MutableState<*>,
        fifthState: MutableState<*>,
        sixthState: MutableState<*>,
        seventhState: MutableState<*>,
        eighthState: MutableState<*>,
        ninthState: MutableState<*>,
    ) : this(
        0,
        firstText,
        secondText,
        flag,
        access,
        detailHolder,
        firstState,
        api,
        taskRunner,
        context,
        secondState,
        thirdText,
        number,
        colors,
        navigator,
        thirdState,
        fourthState,
        fifthState,
        sixthState,
        seventhState,
        eighthState,
        ninthState,
    )

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                val innerPadding = p1 as PaddingValues
                val composer = p2 as Composer
                var flags = p3 as Int
                // If the caller left the padding's change bits unset, the composer decides: 4 when
                // the padding changed, 2 when it did not.
                if ((flags and 6) == 0) {
                    flags = flags or if (composer.changed(innerPadding)) 4 else 2
                }
                // Flags 18 (unchanged padding, bit 16 set, bit 0 clear) pass false and let the
                // composer skip, keeping the previous output. Flags 20 mask to 16 and pass true.
                if (composer.shouldExecute((flags and 0x13) != 18, flags and 1)) {
                    val modifier = Modifier.padding(innerPadding).fillMaxSize()
                    LoadableContent(
                        taskRunner,
                        modifier,
                        composableLambda(
                            composer,
                            1118227725,
                            true,
                            ThreadScreenContent(
                                1,
                                firstText,
                                secondText,
                                flag,
                                access,
                                detailHolder,
                                firstState,
                                api,
                                taskRunner,
                                context,
                                secondState,
                                thirdText,
                                number,
                                colors,
                                navigator,
                                thirdState,
                                fourthState,
                                fifthState,
                                sixthState,
                                seventhState,
                                eighthState,
                                ninthState,
                            ),
                        ),
                        composer,
                        384,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            else -> {
                // The list stage gets the loaded thread as its first argument and does not read
                // the flags.
                val thread = p1 as PullDetailHolder
                val composer2 = p2 as Composer
                // The list content is rebuilt only when one of its inputs changes.
                val changed = composer2.changed(firstText) or
                    // The calls are joined with or, not ||, so all fifteen run on every pass. Each
                    // one compares against and updates its own stored value in the composition,
                    // and short-circuiting would skip some of those updates.
                    composer2.changed(secondText) or
                    composer2.changedInstance(thread) or
                    composer2.changed(flag) or
                    composer2.changed(access) or
                    composer2.changedInstance(detailHolder) or
                    composer2.changed(firstState) or
                    composer2.changedInstance(api) or
                    composer2.changedInstance(taskRunner) or
                    composer2.changedInstance(context) or
                    composer2.changed(secondState) or
                    composer2.changed(thirdText) or
                    composer2.changed(number) or
                    composer2.changed(colors) or
                    composer2.changedInstance(navigator)
                // The third through ninth states are not among the compared inputs; the cached
                // builder keeps the state objects it was created with.
                var content = composer2.rememberedValue()
                // Composer.Empty means no builder is stored yet, as on the first composition.
                if (changed || content === Composer.Empty) {
                    // ThreadItemsContent takes its arguments in its own order, with the thread
                    // second and the states interleaved, so match them by name when editing.
                    content = ThreadItemsContent(
                        flag,
                        thread,
                        access,
                        firstText,
                        secondText,
                        detailHolder,
                        firstState,
                        api,
                        taskRunner,
                        context,
                        thirdState,
                        fourthState,
                        fifthState,
                        sixthState,
                        secondState,
                        thirdText,
                        seventhState,
                        eighthState,
                        number,
                        colors,
                        ninthState,
                        navigator,
                    )
                    composer2.updateRememberedValue(content)
                }
                // The cached builder is passed as the list's content function; the remaining
                // PagedList options are left null or false.
                PagedList(
                    Modifier.fillMaxSize(),
                    null,
                    null,
                    null,
                    null,
                    null,
                    false,
                    null,
                    content as Function1<Any?, Unit>,
                    composer2,
                    6,
                    510,
                )
            }
        }
        return Unit
    }
}
