package com.pelbevex.service

import android.app.Service
import android.content.Intent
import android.os.IBinder
import android.os.PowerManager
import app.background.SuspendTaskLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/** Polls for sign-in requests to approve while mobile approval is on: SuspendTaskLambda kind 3's loop, in its own scope. */
class MobileApprovalService : Service() {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    private var started = false

    /** Battery saver on: the loop polls less often while idle. */
    val slowPolling: Boolean get() = getSystemService(PowerManager::class.java)?.isPowerSaveMode == true

    @Suppress("UNCHECKED_CAST")
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (!started) {
            started = true
            scope.launch(block = SuspendTaskLambda(this, 3) as suspend CoroutineScope.() -> Unit)
        }
        return START_STICKY
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }
}
