package com.pelbevex.host

import android.app.Activity
import android.app.Application
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.util.Xml
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.startup.AppInitializer
import androidx.test.platform.app.InstrumentationRegistry
import androidx.work.WorkManager
import androidx.work.WorkManagerInitializer
import androidx.work.impl.WorkManagerImpl
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import java.io.File
import java.time.Duration

/**
 * The home screen's part for the app's widgets (README "Start"), done as a phone's launcher does it with Robolectric's
 * AppWidgetManager: adds a widget (an app widget id bound to the receiver, then the update the system sends it), reads
 * and draws the views that the app's RemoteViews give it, and taps them (the click's intent is sent).
 */
object HomeScreen {
    /** The app's widgets, by the name the launcher's `widget` command takes. */
    val receivers = mapOf(
        "contribution" to "com.pelbevex.widget.ContributionWidgetReceiver",
        "inbox" to "com.pelbevex.widget.InboxWidgetReceiver",
    )

    /** The last widget id given: ids stay apart across the tests of one JVM, as glance keeps its sessions by id. */
    private var lastId = 0

    /**
     * A device's process holds one Application, and the JVM of the tests one per test, while WorkManager (which runs
     * glance's sessions) and androidx.startup keep the first one's: the app's start of WorkManager is run again for
     * this one, as its own process would.
     */
    private fun startWorkManager(app: Application) {
        if ((WorkManager.getInstance(app) as WorkManagerImpl).applicationContext === app) return
        WorkManager.getInstance(app).cancelAllWork()
        ReflectionHelpers.setStaticField(WorkManagerImpl::class.java, "sDelegatedInstance", null)
        ReflectionHelpers.setStaticField(WorkManagerImpl::class.java, "sDefaultInstance", null)
        ReflectionHelpers.setStaticField(AppInitializer::class.java, "sInstance", null)
        AppInitializer.getInstance(app).initializeComponent(WorkManagerInitializer::class.java)
    }

    /** Adds the widget of [receiver] (a receiver class's name), waits for the app to draw it, and returns its id. */
    fun add(context: Context, receiver: String): Int {
        val app = context.applicationContext as Application
        startWorkManager(app)
        val manager = AppWidgetManager.getInstance(app)
        val component = ComponentName(app, receiver)
        val info = AppWidgetProviderInfo().apply {
            provider = component
            // The size the receiver's appwidget-provider XML asks for, as a home screen reads it.
            val meta = app.packageManager.getReceiverInfo(component, PackageManager.GET_META_DATA)
            meta.loadXmlMetaData(app.packageManager, AppWidgetManager.META_DATA_APPWIDGET_PROVIDER)?.use { parser ->
                while (parser.next() != org.xmlpull.v1.XmlPullParser.START_TAG) continue
                app.obtainStyledAttributes(Xml.asAttributeSet(parser), intArrayOf(android.R.attr.minWidth, android.R.attr.minHeight)).apply {
                    minWidth = getDimensionPixelSize(0, 0)
                    minHeight = getDimensionPixelSize(1, 0)
                    recycle()
                }
            }
        }
        val shadow = shadowOf(manager)
        shadow.addInstalledProvider(info)
        val id = ++lastId
        shadow.addBoundWidget(id, info)
        // Robolectric hands a broadcast to each receiver whose filter takes its action, whatever component it names; a
        // data URI, which no filter of the app takes, leaves only the named receiver, the one a device sends it to.
        app.sendBroadcast(
            Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE, android.net.Uri.parse("widget:$id")).setComponent(component)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(id))
        )
        settle(app, id)
        return id
    }

    /** The widget's view as the home screen holds it, or null before the app's first update. */
    fun view(context: Context, id: Int): View? = shadowOf(AppWidgetManager.getInstance(context.applicationContext)).getViewFor(id)

    /** Waits until the widget's views stop changing: the app's session loads and draws it on other threads. */
    fun settle(context: Context, id: Int) {
        var last: String? = null
        var same = 0
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
            val now = view(context, id)?.let(::describe)
            same = if (now != null && now == last) same + 1 else 0
            last = now
            if (same >= 10) return
        }
    }

    /** The widget as lines, as the launcher prints a screen: its texts and images, `[x]` on what can be tapped. */
    fun describe(view: View): String = Screen.tree(view).filter { v -> generateSequence(v) { it.parent as? View }.all { it.visibility == View.VISIBLE } }.mapNotNull { v ->
        val what = when {
            v is TextView -> v.text.toString().takeIf { it.isNotBlank() }
            v is ImageView && v.drawable != null -> "(image ${v.drawable.intrinsicWidth}x${v.drawable.intrinsicHeight})"
            else -> null
        }
        when {
            v.hasOnClickListeners() -> "[x] " + (what ?: "widget")
            what != null -> "    $what"
            else -> null
        }
    }.joinToString("\n")

    /** Draws the widget at the size its provider asks for, on a dark home screen. */
    fun savePng(context: Context, id: Int, file: File): File {
        val app = context.applicationContext
        val view = view(app, id) ?: error("widget $id is not drawn")
        val info = AppWidgetManager.getInstance(app).getAppWidgetInfo(id)
        view.measure(View.MeasureSpec.makeMeasureSpec(info.minWidth, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(info.minHeight, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, info.minWidth, info.minHeight)
        val bitmap = Bitmap.createBitmap(info.minWidth, info.minHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.DKGRAY)
        view.draw(canvas)
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }

    /**
     * Taps what shows [text] in the widget (the widget itself when [text] is empty) and hands the activity intent its
     * click sends to [activity], the app's running singleTask MainActivity, as the system does; false when nothing
     * there shows it or the click starts no activity.
     */
    fun tap(activity: Activity, id: Int, text: String): Boolean {
        val views = Screen.tree(view(activity, id) ?: return false).toList()
        val shown = views.filter { v -> text.isEmpty() || (v is TextView && v.text.toString().contains(text, ignoreCase = true)) }
        // A text's tap reaches the nearest of its parents that takes clicks.
        val target = shown.firstNotNullOfOrNull { v -> generateSequence(v) { it.parent as? View }.firstOrNull { it.hasOnClickListeners() } }
            ?: return false
        target.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val intent = shadowOf(activity.application).nextStartedActivity ?: return false
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(activity, intent)
        return true
    }
}
