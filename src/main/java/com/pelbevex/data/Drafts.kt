package com.pelbevex.data

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/** Where draft saves and submits run: outlives the screen that started them. */
object Drafts {
    @get:JvmName("getScope\$app_release")
    internal val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
}
