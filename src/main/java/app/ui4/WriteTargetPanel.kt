/*
 * Chooses one of three bodies from model.errorMessage() and target. It shows an error view with a
 * retry when an error exists and no target is loaded, a loading view while the target is still
 * null, and the remembered ScreenListContent list once a target exists, even if an error is also
 * reported. Each body gets a modifier built from base and pad through i1.d_2.x. The list content
 * and the retry action are kept in composer slots and rebuilt only when their inputs change.
 */
package app.ui4

import android.content.Context
import com.pelbevex.data.WriteTarget
import com.pelbevex.nav.Loader
import app.theme.ThemeColors as AppColors
import app.ui3.IssueUiUtils as Common
import g2.*
import x2.d

/**
 * The upload screen's body (UploadScreen's sheet content, given the sheet's padding): the write target's load error
 * with a retry, its spinner, or the upload list (ScreenListContent: the form, a row per picked file, the footer).
 */
class WriteTargetPanel(
    val model: Loader<WriteTarget>,
    val target: WriteTarget?,
    val primaryText: String,
    val secondaryText: String,
    val primaryFlag: Boolean,
    val colors: AppColors,
    val writeModel: UploadTriageState,
    val primaryHandler: e.j_2,
    val context: Context,
    val secondaryHandler: e.j_2,
    val firstState: androidx.compose.runtime.MutableState<*>,
    val secondState: androidx.compose.runtime.MutableState<*>,
    val secondaryFlag: Boolean,
    val thirdState: androidx.compose.runtime.MutableState<*>,
    val thirdText: String,
    val thirdFlag: Boolean,
    val fourthText: String,
    val fourthState: androidx.compose.runtime.MutableState<*>
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(obj: Any?, obj0: Any?, obj1: Any?): Any? {
        val pad = obj as i1.o1_2
        val composer = obj0 as g2.i0_2
        var changed = obj1 as Int
        // When bits 1 and 2 of changed are both clear, they are filled from composer.f(pad): 4 if
        // it reports a change, 2 otherwise.
        if ((changed and 6) == 0) {
            changed = changed or if (composer.f(pad)) 4 else 2
        }
        // The composer decides from bit 0, and from whether the 0x13 bits differ from 18, whether
        // to run the body; if not, only composer.U() runs.
        if (composer.R(changed and 1, (changed and 0x13) != 18)) {
            val model = model
            val error = model.errorMessage()
            val base = x2.n_2.a
            val target = target
            val empty = g2.m_2.a
            // For example, an error with a target already loaded falls through to the list branch,
            // so the error is not shown there.
            if (error != null && target == null) {
                // Error without a target: message with a retry action.
                val message = j6.e0_2.f(-1017041223, composer, model)
                val modifier = i1.d_2.x(base, pad).d(i1.c2_2.c)
                // The ModelAction retry is rebuilt only when model changes or the slot still holds
                // g2.m_2.a.
                val modelChanged = composer.h(model)
                var remembered = composer.O()
                if (modelChanged || remembered === empty) {
                    remembered = ModelAction(model, 18)
                    composer.m0(remembered)
                }
                Common.errorView(message, modifier, null, null, remembered as () -> Unit, composer, 0, 12)
                composer.p(false)
            } else if (target == null) {
                composer.b0(-1017037712)
                Common.loadingView(0, 0, composer, i1.d_2.x(base, pad).d(i1.c2_2.c))
                composer.p(false)
            } else {
                composer.b0(-1017029043)
                val modifier = i1.d_2.x(base, pad).d(i1.c2_2.c)
                // Seventeen inputs key the list content: flags are compared with g, the rest with
                // f or h, and any change builds a new ScreenListContent.
                var invalid = composer.h(target)
                invalid = invalid or composer.f(primaryText)
                invalid = invalid or composer.f(secondaryText)
                invalid = invalid or composer.g(primaryFlag)
                invalid = invalid or composer.f(colors)
                invalid = invalid or composer.h(writeModel)
                invalid = invalid or composer.h(primaryHandler)
                invalid = invalid or composer.h(context)
                invalid = invalid or composer.h(secondaryHandler)
                invalid = invalid or composer.f(firstState)
                invalid = invalid or composer.f(secondState)
                invalid = invalid or composer.g(secondaryFlag)
                invalid = invalid or composer.f(thirdState)
                invalid = invalid or composer.f(thirdText)
                invalid = invalid or composer.g(thirdFlag)
                invalid = invalid or composer.f(fourthText)
                invalid = invalid or composer.f(fourthState)
                var remembered = composer.O()
                if (invalid || remembered === empty) {
                    val content = ScreenListContent(
                        context, target, primaryHandler, secondaryHandler, firstState, secondState, thirdState,
                        fourthState, primaryText, secondaryText, thirdText, fourthText, writeModel, colors,
                        primaryFlag, secondaryFlag, thirdFlag
                    )
                    composer.m0(content)
                    remembered = content
                }
                // The padded modifier and the remembered list content go to k2.a_2.b; the other
                // arguments stay at the values passed here.
                k2.a_2.b(modifier, null, null, null, null, null, false, null, remembered as (androidx.compose.foundation.lazy.LazyListScope) -> Unit, composer, 0, 510)
                composer.p(false)
            }
        } else {
            composer.U()
        }
        return Unit
    }
}
