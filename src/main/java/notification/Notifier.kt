package notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import app.i18n.Strings

/** Posts the app's plain status notifications (a finished download, ...), on a channel of their own. */
object Notifier {
    private const val CHANNEL = "status"

    private var nextId = 1000

    fun show(context: Context, title: String, text: String) {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= 26 && manager.getNotificationChannel(CHANNEL) == null) {
            manager.createNotificationChannel(
                NotificationChannel(CHANNEL, Strings.localize("状态通知"), NotificationManager.IMPORTANCE_DEFAULT)
            )
        }
        if (!NotificationManagerCompat.from(context).areNotificationsEnabled()) return
        val notification = NotificationCompat.Builder(context, CHANNEL)
            .setSmallIcon(android.R.drawable.stat_sys_download_done)
            .setContentTitle(title)
            .setContentText(text)
            .setAutoCancel(true)
            .build()
        // Permission may be missing (Android 13+); the notification is then simply not shown.
        runCatching { manager.notify(nextId++, notification) }
    }
}
