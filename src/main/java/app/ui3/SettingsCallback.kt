/*
 * Single callback class whose kind, fixed at construction, selects what each invocation does with
 * its untyped argument. Kinds 0 and 2 toggle MobileApprovalMonitor, 1 opens the app's notification
 * settings, 6 opens an upload's uri, 9 switches the language, and any other kind shows the
 * argument as a toast. Only kind 6 returns a value, and every other path returns Unit.
 */
package app.ui3

import android.content.Context
import android.content.Intent
import com.pelbevex.data.MobileApprovalMonitor
import com.pelbevex.data.UploadItem
import com.pelbevex.data.UploadSource
import app.i18n.Language
import app.i18n.Strings
import app.i18n.Translations
import java.util.Locale

internal class SettingsCallback(
    val context: Context,
    val kind: Int
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                // The argument must match the type this kind expects, and a mismatch throws
                // ClassCastException.
                val booleanValue = p1 as Boolean
                MobileApprovalMonitor.setEnabled(context, booleanValue)
            }
            1 -> {
                val result = runCatching {
                    context.startActivity(
                        Intent("android.settings.APP_NOTIFICATION_SETTINGS")
                            .putExtra("android.provider.extra.APP_PACKAGE", context.packageName)
                    )
                }
                // If startActivity throws, runCatching holds the failure and a toast is shown
                // instead.
                if (result.isFailure) {
                    IssueUiUtils.showToast(context, Strings.translate("\u8bf7\u5728\u7cfb\u7edf\u8bbe\u7f6e\u4e2d\u5f00\u542f pelbevex \u901a\u77e5"))
                }
            }
            2 -> {
                val booleanValue = p1 as Boolean
                MobileApprovalMonitor.setEnabled(context, booleanValue)
            }
            6 -> {
                val uploadItem = p1 as UploadItem
                return UploadSource.open(context, uploadItem.uri)
            }
            9 -> {
                val intValue = p1 as Int
                // The argument is an index into Language.all, and an out-of-range value throws.
                val language = Language.all[intValue]
                Translations.prefs?.let { prefs ->
                    prefs.edit()?.putString("lang", language.code)?.apply()
                }
                Translations.languageFlow.value = language
                // Translation is enabled by comparing the chosen language with the device's
                // default locale language.
                Translations.enabledFlow.value = Translations.needsTranslation(
                    language,
                    Locale.getDefault().language
                )
                // Recreation is skipped when no activity is found for the context.
                ActivityUtils.findActivity(context)?.recreate()
            }
            else -> {
                val str = p1 as String
                IssueUiUtils.showToast(context, str)
            }
        }
        return Unit
    }
}
