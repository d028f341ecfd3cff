package com.pelbevex

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveableStateHolder
import androidx.compose.ui.platform.LocalContext
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.currentStateAsState
import app.background.NavViewModel
import app.background.NavigationAction
import app.background.startupEffect
import app.nav2.InboxWidgetSync
import app.nav.LinkRouter
import app.nav.LocalNavController
import app.nav.Tab
import app.nav2.MainTabLambda
import app.startup.StartupCoroutine
import app.theme.ProjectTheme
import app.ui4.BackgroundTaskLambda
import com.pelbevex.data.AppLock
import com.pelbevex.data.MobileApprovalOAuth
import com.pelbevex.data.Session
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The one activity: hosts the root composition ([MainTabLambda] kind 1 inside the app theme) over
 * the navigation controller that [NavViewModel] keeps across configuration changes. Widget taps
 * come back here with action [ACTION_WIDGET] and the extras `widget_tab` / `widget_url`, the browser sign-in with its redirect.
 */
class MainActivity : FragmentActivity() {

    companion object {
        const val ACTION_WIDGET = "com.pelbevex.action.WIDGET"

        /** Window flags set while the app lock is on: FLAG_SECURE keeps the app out of screenshots and the recents preview. */
        @JvmField
        var lockFlags: Int = WindowManager.LayoutParams.FLAG_SECURE

        /** How many times an activity of the app has started; read before the navigation host composes. */
        @JvmField
        var startedCount: Int = 0
    }

    private lateinit var navViewModel: NavViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        navViewModel = ViewModelProvider(this)[NavViewModel::class.java]
        applyLockFlags()
        if (savedInstanceState == null) handleIntent(intent)
        val activity = this
        setContent {
            // One controller per session generation: a sign-in, an added account, a switch or a sign-out starts a new stack.
            val controller = remember(Session.generation) { navViewModel.selectTab(Session.generation) }
            val holder = rememberSaveableStateHolder()
            val context = LocalContext.current
            val lifecycleState = LocalLifecycleOwner.current.lifecycle.currentStateAsState()
            val lockChecked = remember { mutableStateOf(false) }
            val lockError = remember { mutableStateOf<String?>(null) }
            val prefs = remember { context.getSharedPreferences("settings", Context.MODE_PRIVATE) }
            val permissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) {}
            val settingsLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {}
            // The widgets follow the account: at the start and at each sign-in, switch or sign-out the inbox's first page
            // is stored for its widget (InboxWidgetSync) and every widget redrawn.
            LaunchedEffect(Session.generation) { InboxWidgetSync.refresh(this); startupEffect(activity) }
            // Background work while the app runs: the acceleration nodes' speed test when the last one is over 30
            // minutes old, and the starred search's support flag reset for each signed-in account.
            LaunchedEffect(Unit) { BackgroundTaskLambda(2, null, 0).invoke(this, continuationOf(this)) }
            LaunchedEffect(Session.generation) { BackgroundTaskLambda(2, null, 1).invoke(this, continuationOf(this)) }
            LaunchedEffect(AppLock.lockEnabled) { applyLockFlags() }
            // The lock check on each return to the foreground, and the notification permission asked once.
            LaunchedEffect(lifecycleState.value) {
                StartupCoroutine(lifecycleState, lockChecked, activity, context, lockError, null, 1).invoke(this, continuationOf(this))
                StartupCoroutine(prefs, permissionLauncher, lifecycleState, context, settingsLauncher, null, 2).invoke(this, continuationOf(this))
            }
            val pendingUrl by navViewModel.pendingUrl
            LaunchedEffect(pendingUrl, Session.token) {
                val url = pendingUrl ?: return@LaunchedEffect
                if (Session.token == null) return@LaunchedEffect
                LinkRouter.resolve(url)?.let { controller.navigateTo(it) }
                navViewModel.pendingUrl.value = null
            }
            ProjectTheme {
                CompositionLocalProvider(LocalNavController provides controller) {
                    val root = rememberComposableLambda(-1, true, MainTabLambda(holder, controller, 1))
                    root.invoke(currentComposer, 0)
                }
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        handleIntent(intent)
    }

    override fun onStart() {
        super.onStart()
        startedCount++
        AppLock.onForeground()
    }

    override fun onStop() {
        super.onStop()
        AppLock.onBackground()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Written before the registry saves, so the handle's values go into this bundle.
        navViewModel.savedState["navState"] = NavigationAction(navViewModel.backStack, 0).invoke()
        navViewModel.savedState["pendingUrl"] = navViewModel.pendingUrl.value
        super.onSaveInstanceState(outState)
    }

    /** Keeps the window secure while the app lock is on. */
    fun applyLockFlags() {
        if (AppLock.lockEnabled) window.addFlags(lockFlags) else window.clearFlags(lockFlags)
    }

    /** A widget tap, or the browser's redirect back from GitHub's authorisation ([MobileApprovalOAuth.REDIRECT_URI]). */
    private fun handleIntent(intent: Intent?) {
        intent?.data?.let { if (MobileApprovalOAuth.complete(this, it)) return }
        handleWidgetIntent(intent)
    }

    /** A widget tap opens its tab ("Me", "Notifications") on an empty stack, and its link, if any, over it. */
    private fun handleWidgetIntent(intent: Intent?) {
        if (intent?.action != ACTION_WIDGET) return
        val controller = navViewModel.selectTab(Session.generation)
        Tab.entries.firstOrNull { it.name == intent.getStringExtra("widget_tab") }?.let {
            controller.clearBackStack()
            controller.selectTab(it)
        }
        intent.getStringExtra("widget_url")?.let { navViewModel.pendingUrl.value = it }
    }

    private fun continuationOf(scope: CoroutineScope): Continuation<Any?> =
        Continuation(scope.coroutineContext) {}
}
