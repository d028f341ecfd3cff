package com.pelbevex

import android.app.Application
import android.content.Context
import androidx.startup.AppInitializer
import androidx.work.WorkManagerInitializer
import app.background.DispatchLambda
import app.i18n.Translations
import com.pelbevex.data.Api
import com.pelbevex.data.AppLock
import com.pelbevex.data.AppLog
import com.pelbevex.data.AppNetwork
import com.pelbevex.data.Downloads
import com.pelbevex.data.History
import com.pelbevex.data.HomePrefs
import com.pelbevex.data.Net
import com.pelbevex.data.NotificationStore
import com.pelbevex.data.Session
import com.pelbevex.data.WidgetStore
import java.util.Locale

/**
 * The application: loads the stored settings and sessions once per process, before any activity,
 * and redraws a home-screen widget whenever [WidgetStore] says its data changed.
 */
class App : Application() {
    override fun onCreate() {
        super.onCreate()
        AppLog.init(this)
        AppNetwork.init(this)
        Net.init(this)
        Session.init(this)
        Api.init(this)
        AppLock.init(this)
        Translations.init(getSharedPreferences("settings", Context.MODE_PRIVATE), Locale.getDefault().language)
        HomePrefs.init(this)
        History.init(this)
        NotificationStore.init(this)
        WidgetStore.init(this)
        // Glance runs each widget's session as WorkManager work, which a device's merged manifest starts through
        // androidx.startup's provider; the app's own manifest has none, so it starts WorkManager here.
        AppInitializer.getInstance(this).initializeComponent(WorkManagerInitializer::class.java)
        Downloads.init(this)
        val refresh = DispatchLambda(0, this)
        WidgetStore.onChange = { refresh(it) }
    }
}
