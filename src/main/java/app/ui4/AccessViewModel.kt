package app.ui4

import androidx.compose.runtime.State
import app.nav.TaskRunner
import com.pelbevex.data.OrganizationDirectory

/**
 * The organisation access diagnostics' model, as the merged bodies of [DispatchLambda] name it: the screen's
 * "org-diagnostics" task (DiagnosticsScreen), whose result is what it has read of the account's organisations.
 */
typealias AccessViewModel = TaskRunner<OrganizationDirectory>

/** What the diagnostics task has read: the organisations and the warnings that explain gaps. */
internal val AccessViewModel.orgAccess: State<OrganizationDirectory?>
    get() = state
