/*
 * Draws a screen body as a three-argument function value: given the scaffold's padding, a Composer
 * and the change flags, it lays out a full-size lazy column inset by that padding. The column's
 * items come from an OrgAccessListContent built from the same captured states, task, navigator,
 * colours and scope, so changes those items make to the shared states show when the screen
 * recomposes.
 */
package app.ui4

import android.content.Context
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.nav.NavigationController
import app.nav.TaskRunner
import app.theme.ThemeColors
import com.pelbevex.data.OrganizationAccess
import com.pelbevex.data.OrganizationDirectory
import kotlinx.coroutines.CoroutineScope

/**
 * The body of the organisation access diagnostics screen (DiagnosticsScreen, inside its scaffold's padding): the
 * list of OrgAccessListContent's items, over the screen's remembered states, its task and the token kind it
 * names.
 */
internal class CreateRepoContent(
    private val context: Context,
    private val orgInput: MutableState<String>,
    private val checking: MutableState<Boolean>,
    private val checkResults: MutableState<List<OrganizationAccess.Check>>,
    private val message: MutableState<String?>,
    private val tokenKind: String,
    private val model: TaskRunner<OrganizationDirectory>,
    private val navigator: NavigationController,
    private val colors: ThemeColors,
    private val coroutineScope: CoroutineScope,
) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * The arguments arrive untyped and in a fixed order: padding values, then the Composer, then
     * the change flags as an Int. An argument of any other type makes its cast throw.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val pad = p1 as PaddingValues
        compiled.composed(p2 as Composer, p3 as Int) {
            LazyColumn(
                Modifier.fillMaxSize().padding(pad),
                content = OrgAccessListContent(context, checking, orgInput, checkResults, message, tokenKind, model, navigator, colors, coroutineScope),
            )
        }
        // Function3 must return a value, so Unit stands in for no result.
        return Unit
    }
}
