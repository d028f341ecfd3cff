package app.ui3

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon as MaterialIcon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ScaffoldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.i18n.Strings
import app.nav.PagedSource
import app.nav.TaskRunner
import app.theme.ThemeColors
import com.pelbevex.R
import java.time.Duration
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * The common pieces every screen calls: toasts, links, the clipboard and sharing, the formatting
 * of times and sizes, and the small composables the screens are built from (icons, icon buttons,
 * section headers and cards, navigation rows, action buttons, loading, empty and error states,
 * the screen scaffold and the paged list).
 *
 * Callers name the same piece under several member names; each name called is kept and hands on
 * to one implementation. Members called in compiled form (an explicit Composer, changed flags and
 * a defaults mask, from Java or from Kotlin written that way) are plain functions with exactly
 * those parameters: they apply the defaults the mask asks for and run the composable through
 * compiled.composed. A set bit i in the defaults mask means parameter i was left out by the
 * caller and takes its default.
 */
@OptIn(ExperimentalFoundationApi::class, ExperimentalMaterial3Api::class)
object IssueUiUtils {

    // ---------------------------------------------------------------------------------------
    // Toasts, links, clipboard and sharing.

    /** Shows [message] as a short toast. */
    @JvmStatic
    fun showToast(context: Context, message: CharSequence?) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    /** The same toast, for callers that write `context.showToast(message)`. */
    @JvmName("showToastOn")
    fun Context.showToast(message: CharSequence?) = showToast(this, message)

    /** Opens [url] with the app that handles it (the browser for web links). */
    @JvmStatic
    fun openInBrowser(context: Context, url: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        // Outside an activity (the application context) the new activity needs its own task.
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    @JvmStatic
    fun openUrl(context: Context, url: String) = openInBrowser(context, url)

    @JvmStatic
    fun launchUrl(context: Context, url: String) = openInBrowser(context, url)

    /** Puts [text] on the clipboard as plain text. */
    @JvmStatic
    fun copyText(context: Context, text: String?) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText(null, text))
    }

    /** Puts [text] on the clipboard and confirms with [message] as a toast. */
    @JvmStatic
    fun copyTextAndToast(context: Context, text: String?, message: String?) {
        copyText(context, text)
        showToast(context, message)
    }

    @JvmStatic
    fun copyToClipboard(context: Context, text: String?, message: String?) = copyTextAndToast(context, text, message)

    /** Puts a link on the clipboard and confirms with the app's "link copied" toast. */
    @JvmStatic
    fun copyTextAndToast(context: Context, text: String?) =
        copyTextAndToast(context, text, Strings.translate("链接已复制"))

    /** Offers [text] to the other apps through the system share sheet. */
    @JvmStatic
    fun shareText(context: Context, text: String?) {
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
        val chooser = Intent.createChooser(send, null)
        if (context !is Activity) chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(chooser)
    }

    @JvmStatic
    fun shareUrl(context: Context, url: String?) = shareText(context, url)

    /** The context of the composition, for Java callers in compiled form. */
    @JvmStatic
    fun currentContext(composer: Composer): Context {
        var context: Context? = null
        compiled.composed(composer, 0) { context = LocalContext.current }
        return context!!
    }

    /** The context of the composition. */
    @JvmStatic
    @Composable
    @ReadOnlyComposable
    fun currentContext(): Context = LocalContext.current

    // ---------------------------------------------------------------------------------------
    // Times, sizes and counts.

    /** Calendar dates as the app shows them, e.g. 2024-05-01, in the device's zone. */
    @JvmField
    val DATE_FORMATTER: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd", Locale.ROOT)
        .withZone(ZoneId.systemDefault())

    /** Clock times with their date, e.g. 2024-05-01 13:05, in the device's zone. */
    private val DATE_TIME_FORMATTER: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm", Locale.ROOT)
        .withZone(ZoneId.systemDefault())

    /** The instant of an ISO-8601 timestamp as GitHub sends it; null when absent or unreadable. */
    @JvmStatic
    fun parseInstant(text: String?): Instant? {
        if (text.isNullOrBlank()) return null
        return try {
            Instant.parse(text)
        } catch (e: java.time.format.DateTimeParseException) {
            null
        }
    }

    /**
     * How long ago [timestamp] was: moments, minutes, hours or days, and the date itself after a
     * month. An empty string when the timestamp is absent or unreadable.
     */
    @JvmStatic
    fun formatRelativeTime(timestamp: String?): String {
        val instant = parseInstant(timestamp) ?: return ""
        val seconds = Duration.between(instant, Instant.now()).seconds.coerceAtLeast(0L)
        return when {
            seconds < 60L -> Strings.localize("刚刚")
            seconds < 3600L -> Strings.format("{0} 分钟前", seconds / 60L)
            seconds < 86400L -> Strings.format("{0} 小时前", seconds / 3600L)
            seconds < 30L * 86400L -> Strings.format("{0} 天前", seconds / 86400L)
            else -> DATE_FORMATTER.format(instant)
        }
    }

    /** The date of [timestamp] (yyyy-MM-dd); empty when absent or unreadable. */
    @JvmStatic
    fun formatDate(timestamp: String?): String = parseInstant(timestamp)?.let { DATE_FORMATTER.format(it) } ?: ""

    /** The date and clock time of [timestamp] (yyyy-MM-dd HH:mm); empty when absent or unreadable. */
    @JvmStatic
    fun formatTime(timestamp: String?): String = parseInstant(timestamp)?.let { DATE_TIME_FORMATTER.format(it) } ?: ""

    /**
     * The time from [start] to [end] as 1h 2m, 3m 4s or 5s. Without an end (still running) it is
     * measured to now; empty without a readable start.
     */
    @JvmStatic
    fun formatDuration(start: String?, end: String?): String {
        val from = parseInstant(start) ?: return ""
        val to = parseInstant(end) ?: Instant.now()
        val seconds = Duration.between(from, to).seconds.coerceAtLeast(0L)
        return when {
            seconds >= 3600L -> "${seconds / 3600L}h ${seconds % 3600L / 60L}m"
            seconds >= 60L -> "${seconds / 60L}m ${seconds % 60L}s"
            else -> "${seconds}s"
        }
    }

    /** A byte count in B, KB, MB or GB with one decimal above bytes, e.g. 1.5 MB. */
    @JvmStatic
    fun formatBytes(bytes: Long): String {
        if (bytes < 1024L) return "$bytes B"
        val units = arrayOf("KB", "MB", "GB", "TB")
        var value = bytes / 1024.0
        var unit = 0
        while (value >= 1024.0 && unit < units.size - 1) {
            value /= 1024.0
            unit++
        }
        return String.format(Locale.ROOT, "%.1f %s", value, units[unit])
    }

    @JvmStatic
    fun formatSize(bytes: Long): String = formatBytes(bytes)

    /** The length of a text, in characters, as a byte-style size (one character counted as one). */
    @JvmStatic
    fun formatLength(length: Int): String = formatBytes(length.toLong())

    /** [formatLength] under the name the file viewer calls it by (app.ui4.ProjectPageLambda: the text's size). */
    @JvmStatic
    fun formatSize(length: Int): String = formatLength(length)

    /** A count, shortened above a thousand: 999, 1.2k, 3.4m. */
    @JvmStatic
    fun formatCount(count: Long): String = when {
        count >= 1_000_000L -> String.format(Locale.ROOT, "%.1fm", count / 1_000_000.0)
        count >= 1_000L -> String.format(Locale.ROOT, "%.1fk", count / 1_000.0)
        else -> count.toString()
    }

    @JvmStatic
    fun formatCount(count: Int): String = formatCount(count.toLong())

    @JvmStatic
    fun compactCount(count: Int): String = formatCount(count.toLong())

    @JvmStatic
    fun relativeTime(timestamp: String?): String = formatRelativeTime(timestamp)

    @JvmStatic
    fun fileSize(bytes: Long): String = formatBytes(bytes)

    // ---------------------------------------------------------------------------------------
    // Theme access.

    /** The palette of the current theme. */
    @Composable
    @ReadOnlyComposable
    private fun palette(): ThemeColors = app.theme.LocalAppColors.current

    /** A palette role as a Color, whether the palette holds it as a Color or as a packed value. */
    private fun colorOf(value: Any): Color = if (value is Color) value else Color((value as Long).toULong())

    private fun packed(color: Color): Long = color.value.toLong()

    /** A packed colour from a caller; 0 (never a colour the callers pass on purpose) means none. */
    private fun colorOrNull(value: Long): Color? = if (value == 0L) null else Color(value.toULong())

    /** A caller's click action as a Kotlin one; null stays null. */
    private fun action(f: Function0<*>?): (() -> Unit)? {
        if (f == null) return null
        return { f.invoke() }
    }

    /** A row slot object (a composable lambda taking the RowScope) as a composable lambda. */
    private fun rowSlot(slot: Any?): (@Composable RowScope.() -> Unit)? {
        if (slot == null) return null
        return { Slot(slot, this) }
    }

    /** A slot object without parameters as a composable lambda. */
    private fun plainSlot(slot: Any?): (@Composable () -> Unit)? {
        if (slot == null) return null
        return { Slot(slot) }
    }

    /** Runs a composable slot as the callers pass it: a composable lambda without parameters. */
    @Composable
    private fun Slot(content: Any?) {
        if (content == null) return
        @Suppress("UNCHECKED_CAST")
        (content as @Composable () -> Unit)()
    }

    /** Runs a composable slot that takes a receiver or a value (a row, a column, padding, an item). */
    @Composable
    private fun <T> Slot(content: Any?, receiver: T) {
        if (content == null) return
        // A remembered composable lambda is a Function3 whatever its arity, so it is called through its own invoke.
        @Suppress("UNCHECKED_CAST")
        if (content is ComposableLambda) content.invoke(receiver, currentComposer, 0) else (content as @Composable (T) -> Unit)(receiver)
    }

    // ---------------------------------------------------------------------------------------
    // Icons.

    /** A drawable resource drawn as an icon of [size] dp in [tint]. */
    @Composable
    @JvmName("IconImageColor")
    fun IconImage(
        icon: Int,
        tint: Color,
        size: Float = 16f,
        modifier: Modifier = Modifier,
        description: String? = null,
    ) {
        MaterialIcon(
            painter = painterResource(icon),
            contentDescription = description,
            modifier = modifier.size(size.dp),
            tint = tint,
        )
    }

    @Composable
    @JvmName("IconImageLong")
    fun IconImage(icon: Int, tint: Long, size: Float = 16f, modifier: Modifier = Modifier, description: String? = null) =
        IconImage(icon, Color(tint.toULong()), size, modifier, description)

    /** The icon by its resource id, in the secondary text colour unless [tint] is given. */
    @Composable
    @JvmName("IconImageResource")
    fun IconImage(resourceId: Int, tint: Color? = null, size: Float = 16f, modifier: Modifier = Modifier, description: String? = null) =
        IconImage(resourceId, tint ?: colorOf(palette().textSecondary), size, modifier, description)

    /** The icon with its size in whole dp, or in Dp. */
    @Composable
    @JvmName("IconImageInt")
    fun IconImage(icon: Int, tint: Color, size: Int) = IconImage(icon, tint, size.toFloat())

    @Composable
    fun IconImage(icon: Int, tint: Color, size: Dp) = IconImage(icon, tint, size.value)

    /** The icon as the callers that name the resource `name` call it. */
    @Composable
    @JvmName("IconImageNamed")
    fun IconImage(name: Int, tint: Color) = IconImage(name, tint, 16f)

    @JvmStatic
    fun IconImage(icon: Int, tint: Long, size: Float, modifier: Modifier?, description: String?, composer: Composer, changed: Int, defaults: Int) {
        val iconSize = if (defaults and 4 != 0) 16f else size
        compiled.composed(composer, changed) {
            IconImage(icon, Color(tint.toULong()), iconSize, modifier ?: Modifier, description)
        }
    }

    @JvmSynthetic
    fun IconImage(icon: Int, tint: Long, size: Int, modifier: Modifier?, description: String?, composer: Composer, changed: Int, defaults: Int) =
        IconImage(icon, tint, size.toFloat(), modifier, description, composer, changed, defaults)

    fun IconImage(icon: Int, tint: Color, size: Float, modifier: Modifier?, description: String?, composer: Composer, changed: Int, defaults: Int) =
        IconImage(icon, packed(tint), size, modifier, description, composer, changed, defaults)

    @JvmSynthetic
    fun IconImage(icon: Int, tint: Color, size: Int, modifier: Modifier?, description: String?, composer: Composer, changed: Int, defaults: Int) =
        IconImage(icon, packed(tint), size.toFloat(), modifier, description, composer, changed, defaults)

    @JvmStatic
    fun icon(icon: Int, tint: Long, size: Float, modifier: Modifier?, description: String?, composer: Composer, changed: Int, defaults: Int) =
        IconImage(icon, tint, size, modifier, description, composer, changed, defaults)

    fun icon(icon: Int, tint: Color, size: Float, modifier: Modifier?, description: String?, composer: Composer, changed: Int, defaults: Int) =
        IconImage(icon, packed(tint), size, modifier, description, composer, changed, defaults)

    @JvmStatic
    fun iconImage(icon: Int, tint: Long, size: Float, modifier: Modifier?, description: String?, composer: Composer, changed: Int, defaults: Int) =
        IconImage(icon, tint, size, modifier, description, composer, changed, defaults)

    fun iconImage(icon: Int, tint: Color, size: Float, modifier: Modifier?, description: String?, composer: Composer, changed: Int, defaults: Int) =
        IconImage(icon, packed(tint), size, modifier, description, composer, changed, defaults)

    /** [IconImage] under the name the trending section draws its flame by: the size in whole dp, then the modifier. */
    @Composable
    @JvmName("DrawableIconComposable")
    fun DrawableIcon(icon: Int, tint: Color, size: Int, modifier: Modifier = Modifier) = IconImage(icon, tint, size.toFloat(), modifier)

    @JvmStatic
    fun DrawableIcon(icon: Int, tint: Long, size: Float, modifier: Modifier?, description: String?, composer: Composer, changed: Int, defaults: Int) =
        IconImage(icon, tint, size, modifier, description, composer, changed, defaults)

    fun DrawableIcon(icon: Int, tint: Color, size: Float, modifier: Modifier?, description: String?, composer: Composer, changed: Int, defaults: Int) =
        IconImage(icon, packed(tint), size, modifier, description, composer, changed, defaults)

    @JvmStatic
    fun tintedIcon(icon: Int, tint: Long, size: Float, modifier: Modifier?, description: String?, composer: Composer, changed: Int, defaults: Int) =
        IconImage(icon, tint, size, modifier, description, composer, changed, defaults)

    @JvmSynthetic
    fun tintedIcon(icon: Int, tint: Long, size: Int, modifier: Modifier?, description: String?, composer: Composer, changed: Int, defaults: Int) =
        IconImage(icon, tint, size.toFloat(), modifier, description, composer, changed, defaults)

    @JvmSynthetic
    fun tintedIcon(icon: Int, tint: Color, size: Int, modifier: Modifier?, description: String?, composer: Composer, changed: Int, defaults: Int) =
        IconImage(icon, packed(tint), size.toFloat(), modifier, description, composer, changed, defaults)

    @Composable
    fun TintedIcon(icon: Int, tint: Color, size: Dp, modifier: Modifier = Modifier) = IconImage(icon, tint, size.value, modifier)

    fun TintedIcon(icon: Int, tint: Color, size: Int, modifier: Modifier?, description: String?, composer: Composer, changed: Int, defaults: Int) =
        IconImage(icon, packed(tint), size.toFloat(), modifier, description, composer, changed, defaults)

    @JvmStatic
    fun stateIcon(icon: Int, tint: Long, size: Float, modifier: Modifier?, description: String?, composer: Composer, changed: Int, defaults: Int) =
        IconImage(icon, tint, size, modifier, description, composer, changed, defaults)

    fun stateIcon(icon: Int, tint: Color, size: Float, modifier: Modifier?, description: String?, composer: Composer, changed: Int, defaults: Int) =
        IconImage(icon, packed(tint), size, modifier, description, composer, changed, defaults)

    @JvmStatic
    fun stateIconLabel(icon: Int, tint: Long, size: Float, modifier: Modifier?, description: String?, composer: Composer, changed: Int, defaults: Int) =
        IconImage(icon, tint, size, modifier, description, composer, changed, defaults)

    @JvmStatic
    fun SizedIcon(icon: Int, tint: Long, size: Float, modifier: Modifier?, description: String?, composer: Composer, changed: Int, defaults: Int) =
        IconImage(icon, tint, size, modifier, description, composer, changed, defaults)

    fun SizedIcon(icon: Int, tint: Color, size: Float, modifier: Modifier?, description: String?, composer: Composer, changed: Int, defaults: Int) =
        IconImage(icon, packed(tint), size, modifier, description, composer, changed, defaults)

    /** The icon at its default size, in compiled form without a defaults mask. */
    @JvmStatic
    fun Icon(icon: Int, tint: Long, composer: Composer, changed: Int) =
        IconImage(icon, tint, 16f, null, null, composer, changed, 0)

    fun Icon(icon: Int, tint: Color, composer: Composer, changed: Int) =
        IconImage(icon, packed(tint), 16f, null, null, composer, changed, 0)

    /** The icon with its size in Dp. */
    @Composable
    fun drawIcon(icon: Int, tint: Color, size: Dp) = IconImage(icon, tint, size.value)

    @Composable
    fun drawIcon(icon: Int, tint: Long, size: Dp) = IconImage(icon, Color(tint.toULong()), size.value)

    // ---------------------------------------------------------------------------------------
    // Icon buttons.

    /**
     * A 40 dp round touch target around an 20 dp icon. Without a [tint] the icon takes the primary
     * text colour; a disabled button is dimmed and does not react.
     */
    @Composable
    @JvmName("IconButtonComposable")
    fun IconButton(
        icon: Int,
        onClick: () -> Any?,
        tint: Color? = null,
        enabled: Boolean = true,
        contentDescription: String? = null,
    ) {
        val color = tint ?: colorOf(palette().textPrimary)
        Box(
            modifier = Modifier
                .size(40.dp)
                .clip(RoundedCornerShape(20.dp))
                .clickable(enabled = enabled) { onClick() },
            contentAlignment = Alignment.Center,
        ) {
            MaterialIcon(
                painter = painterResource(icon),
                contentDescription = contentDescription,
                modifier = Modifier.size(20.dp),
                tint = if (enabled) color else color.copy(alpha = 0.38f),
            )
        }
    }

    @JvmStatic
    fun IconButton(icon: Int, onClick: Function0<*>, tint: Long, enabled: Boolean, contentDescription: String?, composer: Composer, changed: Int, defaults: Int) {
        val color = if (defaults and 4 != 0) null else colorOrNull(tint)
        val isEnabled = if (defaults and 8 != 0) true else enabled
        compiled.composed(composer, changed) {
            IconButton(icon, { onClick.invoke() }, color, isEnabled, contentDescription)
        }
    }

    fun IconButton(icon: Int, onClick: Function0<*>, tint: Color, enabled: Boolean, description: String?, composer: Composer, changed: Int, defaults: Int) =
        IconButton(icon, onClick, packed(tint), enabled, description, composer, changed, defaults)

    @JvmStatic
    fun iconButton(icon: Int, onClick: Function0<*>, tint: Long, enabled: Boolean, description: String?, composer: Composer, changed: Int, defaults: Int) =
        IconButton(icon, onClick, tint, enabled, description, composer, changed, defaults)

    fun iconButton(icon: Int, onClick: Function0<*>, tint: Color, enabled: Boolean, description: String?, composer: Composer, changed: Int, defaults: Int) =
        IconButton(icon, onClick, packed(tint), enabled, description, composer, changed, defaults)

    fun TintedIconButton(icon: Int, onClick: Function0<*>, tint: Color, enabled: Boolean, description: String?, composer: Composer, changed: Int, defaults: Int) =
        IconButton(icon, onClick, packed(tint), enabled, description, composer, changed, defaults)

    @JvmStatic
    fun iconAction(icon: Int, onClick: Function0<*>, tint: Long, enabled: Boolean, description: String?, composer: Composer, changed: Int, defaults: Int) =
        IconButton(icon, onClick, tint, enabled, description, composer, changed, defaults)

    fun iconAction(icon: Int, onClick: Function0<*>, tint: Color, enabled: Boolean, description: String?, composer: Composer, changed: Int, defaults: Int) =
        IconButton(icon, onClick, packed(tint), enabled, description, composer, changed, defaults)

    @JvmStatic
    fun IconAction(icon: Int, onClick: Function0<*>, tint: Long, enabled: Boolean, description: String?, composer: Composer, changed: Int, defaults: Int) =
        IconButton(icon, onClick, tint, enabled, description, composer, changed, defaults)

    @JvmStatic
    fun IconActionButton(icon: Int, onClick: Function0<*>, tint: Long, enabled: Boolean, description: String?, composer: Composer, changed: Int, defaults: Int) =
        IconButton(icon, onClick, tint, enabled, description, composer, changed, defaults)

    fun IconActionButton(icon: Int, onClick: Function0<*>, tint: Color, enabled: Boolean, description: String?, composer: Composer, changed: Int, defaults: Int) =
        IconButton(icon, onClick, packed(tint), enabled, description, composer, changed, defaults)

    @Composable
    fun ActionIcon(icon: Int, onClick: () -> Any?, contentDescription: String? = null) =
        IconButton(icon, onClick, contentDescription = contentDescription)

    // ---------------------------------------------------------------------------------------
    // Section headers, sections and cards.

    /** The small heading above a section, with optional content at its end (a row). */
    @Composable
    @JvmName("SectionHeaderComposable")
    fun SectionHeader(title: String, modifier: Modifier = Modifier, trailing: (@Composable RowScope.() -> Unit)? = null) {
        Row(
            modifier = modifier.fillMaxWidth().padding(start = 16.dp, end = 16.dp, top = 16.dp, bottom = 6.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                title,
                modifier = Modifier.weight(1f),
                color = colorOf(palette().textSecondary),
                fontSize = 13.sp,
                fontWeight = FontWeight.SemiBold,
            )
            trailing?.invoke(this)
        }
    }

    @JvmStatic
    fun SectionHeader(title: String, modifier: Modifier?, trailing: Any?, composer: Composer, changed: Int, defaults: Int) {
        compiled.composed(composer, changed) {
            SectionHeader(title, modifier ?: Modifier, rowSlot(trailing))
        }
    }

    @JvmStatic
    fun sectionHeader(title: String, modifier: Modifier?, trailing: Any?, composer: Composer, changed: Int, defaults: Int) =
        SectionHeader(title, modifier, trailing, composer, changed, defaults)

    @JvmStatic
    fun SectionTitle(title: String, modifier: Modifier?, trailing: Any?, composer: Composer, changed: Int, defaults: Int) =
        SectionHeader(title, modifier, trailing, composer, changed, defaults)

    private val cardShape: Shape = RoundedCornerShape(12.dp)

    /** A rounded card in the surface colour with a thin border, its content in a column. */
    @Composable
    @JvmName("SectionContainerComposable")
    fun SectionContainer(modifier: Modifier = Modifier, content: @Composable ColumnScope.() -> Unit) {
        val colors = palette()
        Column(
            modifier = modifier
                .fillMaxWidth()
                .clip(cardShape)
                .background(colorOf(colors.surface))
                .border(1.dp, colorOf(colors.border), cardShape),
            content = content,
        )
    }

    /** The card with its content as the callers pass it, a composable lambda object. */
    @Composable
    @JvmName("SectionContainerSlot")
    fun SectionContainer(modifier: Modifier, content: Any) = SectionContainer(modifier) { Slot(content) }

    @JvmStatic
    fun SectionContainer(modifier: Modifier?, content: Any, composer: Composer, changed: Int, defaults: Int) {
        compiled.composed(composer, changed) { SectionContainer(modifier ?: Modifier) { Slot(content) } }
    }

    @JvmStatic
    fun sectionContainer(modifier: Modifier?, content: Any, composer: Composer, changed: Int, defaults: Int) =
        SectionContainer(modifier, content, composer, changed, defaults)

    @JvmStatic
    fun card(modifier: Modifier?, content: Any, composer: Composer, changed: Int, defaults: Int) =
        SectionContainer(modifier, content, composer, changed, defaults)

    /** A card as one item of a lazy list, inset from the list's edges. */
    @Composable
    fun ListCard(content: @Composable ColumnScope.() -> Unit) =
        SectionContainer(Modifier.padding(horizontal = 16.dp, vertical = 6.dp), content)

    /** A group of rows in one card, inset from the screen's edges (the settings sections). */
    @JvmStatic
    fun ListSection(modifier: Modifier?, content: Any, composer: Composer, changed: Int, defaults: Int) {
        compiled.composed(composer, changed) {
            SectionContainer((modifier ?: Modifier).padding(horizontal = 16.dp)) { Slot(content) }
        }
    }

    /**
     * A list's heading card: an [icon] beside the [title] and the [subtitle] (its counts), the
     * [description] below, and, when there is an [actionLabel], a primary button with [actionIcon]
     * that runs [onAction] (enabled only while [actionEnabled]).
     */
    @Composable
    @JvmName("ListSectionComposable")
    fun ListSection(
        icon: Int,
        title: String,
        subtitle: String,
        description: String,
        modifier: Modifier = Modifier,
        actionLabel: String? = null,
        actionIcon: Int = 0,
        actionEnabled: Boolean = true,
        onAction: () -> Any? = {},
    ) {
        val colors = palette()
        SectionContainer(modifier) {
            Column(Modifier.padding(14.dp)) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    IconImage(icon, colorOf(colors.accent), 20f)
                    Spacer(Modifier.width(10.dp))
                    Column(Modifier.weight(1f)) {
                        Text(title, color = colorOf(colors.textPrimary), fontSize = 15.sp, fontWeight = FontWeight.SemiBold)
                        Text(subtitle, color = colorOf(colors.textSecondary), fontSize = 12.sp)
                    }
                }
                Spacer(Modifier.height(8.dp))
                Text(description, color = colorOf(colors.textSecondary), fontSize = 13.sp)
                if (actionLabel != null) {
                    Spacer(Modifier.height(10.dp))
                    ActionButton(actionLabel, primary = true, enabled = actionEnabled, icon = actionIcon, onClick = onAction)
                }
            }
        }
    }

    // ---------------------------------------------------------------------------------------
    // Rows.

    /**
     * A tappable row: an icon, the title with an optional subtitle below it, an optional count
     * badge and a chevron at the end.
     */
    @Composable
    @JvmName("NavigationRowComposable")
    fun NavigationRow(
        icon: Int,
        title: String,
        tint: Color? = null,
        subtitle: String? = null,
        badge: Int? = null,
        onClick: () -> Any?,
    ) {
        val colors = palette()
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { onClick() }
                .heightIn(min = 52.dp)
                .padding(horizontal = 16.dp, vertical = 10.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            IconImage(icon, tint ?: colorOf(colors.textSecondary), 20f)
            Spacer(Modifier.width(14.dp))
            Column(Modifier.weight(1f)) {
                Text(title, color = colorOf(colors.textPrimary), fontSize = 15.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
                if (subtitle != null) {
                    Text(subtitle, color = colorOf(colors.textSecondary), fontSize = 12.sp, maxLines = 2, overflow = TextOverflow.Ellipsis)
                }
            }
            if (badge != null && badge > 0) {
                CountBadge(badge, Modifier.padding(start = 8.dp))
            }
            Spacer(Modifier.width(8.dp))
            IconImage(R.drawable.oc_chevron_right, colorOf(colors.textSecondary), 16f)
        }
    }

    @JvmStatic
    @JvmName("NavigationRow")
    fun NavigationRow(icon: Int, title: String, tint: Color?, subtitle: String?, badge: Int?, onClick: Function0<*>, composer: Composer, changed: Int, defaults: Int) {
        compiled.composed(composer, changed) { NavigationRow(icon, title, tint, subtitle, badge) { onClick.invoke() } }
    }

    @JvmStatic
    @JvmName("navigationRow")
    fun navigationRow(icon: Int, title: String, tint: Color?, subtitle: String?, badge: Int?, onClick: Function0<*>, composer: Composer, changed: Int, defaults: Int) =
        NavigationRow(icon, title, tint, subtitle, badge, onClick, composer, changed, defaults)

    @JvmStatic
    @JvmName("settingsItem")
    fun settingsItem(icon: Int, title: String, tint: Color?, subtitle: String?, badge: Int?, onClick: Function0<*>, composer: Composer, changed: Int, defaults: Int) =
        NavigationRow(icon, title, tint, subtitle, badge, onClick, composer, changed, defaults)

    @JvmStatic
    @JvmName("menuItem")
    fun menuItem(icon: Int, title: String, tint: Color?, subtitle: String?, badge: Int?, onClick: Function0<*>, composer: Composer, changed: Int, defaults: Int) =
        NavigationRow(icon, title, tint, subtitle, badge, onClick, composer, changed, defaults)

    @JvmStatic
    @JvmName("IconTextButton")
    fun IconTextButton(icon: Int, title: String, tint: Color?, subtitle: String?, badge: Int?, onClick: Function0<*>, composer: Composer, changed: Int, defaults: Int) =
        NavigationRow(icon, title, tint, subtitle, badge, onClick, composer, changed, defaults)

    /** A label and its value on one row, the value at the end. */
    @JvmStatic
    fun issueTextRow(label: String, value: String, composer: Composer, changed: Int) {
        compiled.composed(composer, changed) {
            val colors = palette()
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(label, modifier = Modifier.weight(1f), color = colorOf(colors.textSecondary), fontSize = 13.sp)
                Spacer(Modifier.width(12.dp))
                Text(value, color = colorOf(colors.textPrimary), fontSize = 13.sp, textAlign = TextAlign.End)
            }
        }
    }

    /** A small icon and label in one colour, e.g. a count beside its icon; [fontSize] in sp. */
    @JvmStatic
    fun MetaLabel(icon: Int, label: String, tint: Long, modifier: Modifier?, enabled: Boolean, fontSize: Int, composer: Composer, changed: Int, defaults: Int) {
        val isEnabled = if (defaults and 16 != 0) true else enabled
        val size = if (defaults and 32 != 0 || fontSize <= 0) 12 else fontSize
        compiled.composed(composer, changed) {
            val base = if (defaults and 4 != 0) null else colorOrNull(tint)
            val color = (base ?: colorOf(palette().textSecondary)).let { if (isEnabled) it else it.copy(alpha = 0.38f) }
            Row(modifier = modifier ?: Modifier, verticalAlignment = Alignment.CenterVertically) {
                if (icon != 0) {
                    IconImage(icon, color, size + 2f)
                    Spacer(Modifier.width(4.dp))
                }
                Text(label, color = color, fontSize = size.sp, maxLines = 1)
            }
        }
    }

    // ---------------------------------------------------------------------------------------
    // Buttons.

    /**
     * A button with a label and an optional icon. A primary button is filled with the accent, a
     * destructive one takes the error colour, the others are outlined. [tint] overrides the
     * colour of the label and icon; a disabled button is dimmed and does not react.
     */
    @Composable
    @JvmName("ActionButtonComposable")
    fun ActionButton(
        label: String,
        modifier: Modifier = Modifier,
        primary: Boolean = false,
        destructive: Boolean = false,
        enabled: Boolean = true,
        icon: Int? = null,
        tint: Color? = null,
        onLongClick: (() -> Any?)? = null,
        onClick: () -> Any?,
    ) {
        val colors = palette()
        val shape = RoundedCornerShape(8.dp)
        val accent = colorOf(colors.accent)
        val background = if (primary) accent else colorOf(colors.surface)
        val base = tint ?: when {
            primary -> Color.White
            destructive -> colorOf(colors.error)
            else -> colorOf(colors.textPrimary)
        }
        val content = if (enabled) base else base.copy(alpha = 0.38f)
        Row(
            modifier = modifier
                .clip(shape)
                .background(if (enabled) background else background.copy(alpha = 0.5f))
                .border(1.dp, if (primary) accent else colorOf(colors.border), shape)
                .combinedClickable(enabled = enabled, onLongClick = action(onLongClick)) { onClick() }
                .heightIn(min = 40.dp)
                .padding(horizontal = 14.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            if (icon != null && icon != 0) {
                IconImage(icon, content, 16f)
                Spacer(Modifier.width(6.dp))
            }
            Text(label, color = content, fontSize = 14.sp, fontWeight = FontWeight.Medium, maxLines = 1, overflow = TextOverflow.Ellipsis)
        }
    }

    @JvmStatic
    @JvmName("ActionButton")
    fun ActionButton(
        label: String, modifier: Modifier?, primary: Boolean, destructive: Boolean, enabled: Boolean, icon: Int?,
        tint: Color?, onLongClick: Function0<*>?, onClick: Function0<*>, composer: Composer, changed: Int, defaults: Int,
    ) {
        val isEnabled = if (defaults and 16 != 0) true else enabled
        compiled.composed(composer, changed) {
            ActionButton(
                label, modifier ?: Modifier, primary, destructive, isEnabled, icon, tint,
                action(onLongClick),
            ) { onClick.invoke() }
        }
    }

    /** The button as the review screens call it, its label named [title], with an [icon]. */
    @Composable
    @JvmName("ActionButtonTitled")
    fun ActionButton(title: String, icon: Int, onClick: () -> Any?) = ActionButton(label = title, icon = icon, onClick = onClick)

    @JvmStatic
    @JvmName("actionButton")
    fun actionButton(
        label: String, modifier: Modifier?, primary: Boolean, destructive: Boolean, enabled: Boolean, icon: Int?,
        tint: Color?, onLongClick: Function0<*>?, onClick: Function0<*>, composer: Composer, changed: Int, defaults: Int,
    ) = ActionButton(label, modifier, primary, destructive, enabled, icon, tint, onLongClick, onClick, composer, changed, defaults)

    /** [ActionButton] as the file viewer calls it (app.ui4.ProjectPageLambda: the download button). */
    @JvmStatic
    fun primaryButton(
        label: String, modifier: Modifier?, primary: Boolean, destructive: Boolean, enabled: Boolean, icon: Int?,
        tint: Color?, onLongClick: Function0<*>?, onClick: Function0<*>, composer: Composer, changed: Int, defaults: Int,
    ) = ActionButton(label, modifier, primary, destructive, enabled, icon, tint, onLongClick, onClick, composer, changed, defaults)

    @JvmStatic
    @JvmName("button")
    fun button(
        label: String, modifier: Modifier?, primary: Boolean, destructive: Boolean, enabled: Boolean, icon: Int?,
        tint: Color?, onLongClick: Function0<*>?, onClick: Function0<*>, composer: Composer, changed: Int, defaults: Int,
    ) = ActionButton(label, modifier, primary, destructive, enabled, icon, tint, onLongClick, onClick, composer, changed, defaults)

    /** The action button as a row's buttons call it: text, icon resource and both clicks by name. */
    @Composable
    fun ActionButtonRow(
        text: String,
        modifier: Modifier = Modifier,
        enabled: Boolean = true,
        iconRes: Int? = null,
        tint: Color? = null,
        onLongClick: (() -> Any?)? = null,
        onClick: () -> Any?,
    ) = ActionButton(text, modifier, enabled = enabled, icon = iconRes, tint = tint, onLongClick = onLongClick, onClick = onClick)

    /** A text-only button in [color] (the accent by default). */
    @Composable
    @JvmName("TextButtonComposable")
    fun TextButton(label: String, color: Color? = null, onClick: () -> Any?) {
        Text(
            label,
            modifier = Modifier
                .clip(RoundedCornerShape(6.dp))
                .clickable { onClick() }
                .padding(horizontal = 8.dp, vertical = 8.dp),
            color = color ?: colorOf(palette().accent),
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium,
        )
    }

    @JvmStatic
    fun TextButton(text: String, color: Long, onClick: Function0<*>, composer: Composer, changed: Int, defaults: Int) {
        val textColor = if (defaults and 2 != 0) null else colorOrNull(color)
        compiled.composed(composer, changed) { TextButton(text, textColor) { onClick.invoke() } }
    }

    @JvmStatic
    fun textButton(label: String, color: Long, onClick: Function0<*>, composer: Composer, changed: Int, defaults: Int) =
        TextButton(label, color, onClick, composer, changed, defaults)

    /** [TextButton] as the notifications toolbar calls it (app.ui4.ProjectPageLambda: select all). */
    @JvmStatic
    fun textAction(label: String, color: Long, onClick: Function0<*>, composer: Composer, changed: Int, defaults: Int) =
        TextButton(label, color, onClick, composer, changed, defaults)

    /** A one-line hint under a summary in [color] (the secondary text colour by default), in the small 12sp size. */
    @JvmStatic
    fun hint(text: String, color: Color, modifier: Modifier?, composer: Composer, changed: Int, defaults: Int) {
        compiled.composed(composer, changed) {
            val tint = if (defaults and 2 != 0) colorOf(palette().textSecondary) else color
            Text(text, modifier = if (defaults and 4 != 0) Modifier else modifier ?: Modifier, color = tint, fontSize = 12.sp)
        }
    }

    @JvmStatic
    fun linkButton(label: String, color: Long, onClick: Function0<*>, composer: Composer, changed: Int, defaults: Int) =
        TextButton(label, color, onClick, composer, changed, defaults)

    @JvmStatic
    fun LinkButton(label: String, color: Long, onClick: Function0<*>, composer: Composer, changed: Int, defaults: Int) =
        TextButton(label, color, onClick, composer, changed, defaults)

    /** The text button with its label as [title] and its colour as [tone]. */
    @Composable
    @JvmName("LinkButtonComposable")
    fun LinkButton(title: String, tone: Color? = null, onClick: () -> Any?) = TextButton(title, tone, onClick)

    @JvmStatic
    fun SectionAction(label: String, color: Long, onClick: Function0<*>, composer: Composer, changed: Int, defaults: Int) =
        TextButton(label, color, onClick, composer, changed, defaults)

    // ---------------------------------------------------------------------------------------
    // Chips, badges and text.

    /** A GitHub label: its name on a pill of its colour ([color] as GitHub gives it, hex without #). */
    @Composable
    fun LabelChip(name: String, color: String, modifier: Modifier = Modifier) {
        val rgb = color.removePrefix("#").toLongOrNull(16) ?: 0x888888L
        LabelChip(name, Color((0xFF000000L or rgb).toInt()), modifier)
    }

    @Composable
    @JvmName("LabelChipColor")
    fun LabelChip(name: String, color: Color, modifier: Modifier = Modifier) {
        // Dark text on light label colours, white on dark ones, as GitHub draws them.
        val light = color.red * 0.299f + color.green * 0.587f + color.blue * 0.114f > 0.6f
        Text(
            name,
            modifier = modifier
                .padding(end = 6.dp, bottom = 4.dp)
                .clip(RoundedCornerShape(10.dp))
                .background(color)
                .padding(horizontal = 8.dp, vertical = 2.dp),
            color = if (light) Color.Black else Color.White,
            fontSize = 12.sp,
            fontWeight = FontWeight.Medium,
            maxLines = 1,
        )
    }

    @JvmStatic
    fun labelChip(name: String, color: Long, modifier: Modifier?, composer: Composer, changed: Int, defaults: Int) {
        compiled.composed(composer, changed) { LabelChip(name, Color(color.toULong()), modifier ?: Modifier) }
    }

    fun labelChip(name: String, color: ULong, modifier: Modifier?, composer: Composer, changed: Int, defaults: Int) =
        labelChip(name, color.toLong(), modifier, composer, changed, defaults)

    /** A small outlined tag with [text] in [color] (the secondary text colour by default). */
    @JvmStatic
    fun Badge(text: String, color: Long, modifier: Modifier?, composer: Composer, changed: Int, defaults: Int) {
        compiled.composed(composer, changed) {
            val colors = palette()
            val tint = (if (defaults and 2 != 0) null else colorOrNull(color)) ?: colorOf(colors.textSecondary)
            Text(
                text,
                modifier = (modifier ?: Modifier)
                    .border(1.dp, colorOf(colors.border), RoundedCornerShape(10.dp))
                    .padding(horizontal = 8.dp, vertical = 2.dp),
                color = tint,
                fontSize = 12.sp,
                maxLines = 1,
            )
        }
    }

    fun Badge(text: String, color: Color, modifier: Modifier?, composer: Composer, changed: Int, defaults: Int) =
        Badge(text, packed(color), modifier, composer, changed, defaults)

    /** The tag as the repository header calls it (archived, template, disabled). */
    @JvmStatic
    fun TitledSheet(text: String, color: Long, modifier: Modifier?, composer: Composer, changed: Int, defaults: Int) =
        Badge(text, color, modifier, composer, changed, defaults)

    fun TitledSheet(text: String, color: Color, modifier: Modifier?, composer: Composer, changed: Int, defaults: Int) =
        Badge(text, packed(color), modifier, composer, changed, defaults)

    /** A count on a small accent pill; 99+ above 99. */
    @Composable
    private fun CountBadge(count: Int, modifier: Modifier) {
        Text(
            if (count > 99) "99+" else count.toString(),
            modifier = modifier
                .clip(RoundedCornerShape(9.dp))
                .background(colorOf(palette().accent))
                .padding(horizontal = 6.dp, vertical = 1.dp),
            color = Color.White,
            fontSize = 11.sp,
            fontWeight = FontWeight.Medium,
        )
    }

    @JvmStatic
    fun CountBadge(count: Int, changed: Int, composer: Composer, modifier: Modifier?) {
        compiled.composed(composer, changed) { CountBadge(count, modifier ?: Modifier) }
    }

    /** Body text in [color] (the primary text colour by default). */
    @JvmStatic
    fun BodyText(text: String, color: Long, modifier: Modifier?, composer: Composer, changed: Int, defaults: Int) {
        compiled.composed(composer, changed) {
            val tint = (if (defaults and 2 != 0) null else colorOrNull(color)) ?: colorOf(palette().textPrimary)
            Text(text, modifier = modifier ?: Modifier, color = tint, fontSize = 14.sp)
        }
    }

    fun BodyText(text: String, color: Color, modifier: Modifier?, composer: Composer, changed: Int, defaults: Int) =
        BodyText(text, packed(color), modifier, composer, changed, defaults)

    // ---------------------------------------------------------------------------------------
    // Dividers and loading.

    /** A hairline across the width, in the divider colour. */
    @Composable
    @JvmName("SeparatorLineComposable")
    fun SeparatorLine(modifier: Modifier = Modifier) {
        HorizontalDivider(modifier = modifier, thickness = 0.5.dp, color = colorOf(palette().divider))
    }

    @JvmStatic
    fun SeparatorLine(changed: Int, defaults: Int, composer: Composer, modifier: Modifier?) {
        compiled.composed(composer, changed) { SeparatorLine(modifier ?: Modifier) }
    }

    @JvmStatic
    fun divider(changed: Int, defaults: Int, composer: Composer, modifier: Modifier?) = SeparatorLine(changed, defaults, composer, modifier)

    @JvmStatic
    fun RowDivider(changed: Int, defaults: Int, composer: Composer, modifier: Modifier?) = SeparatorLine(changed, defaults, composer, modifier)

    @JvmStatic
    fun SectionDivider(changed: Int, defaults: Int, composer: Composer, modifier: Modifier?) = SeparatorLine(changed, defaults, composer, modifier)

    @Composable
    @JvmName("SectionDividerComposable")
    fun SectionDivider(modifier: Modifier = Modifier) = SeparatorLine(modifier)

    @JvmStatic
    fun separator(changed: Int, defaults: Int, composer: Composer, modifier: Modifier?) = SeparatorLine(changed, defaults, composer, modifier)

    @JvmStatic
    fun Separator(changed: Int, defaults: Int, composer: Composer, modifier: Modifier?) = SeparatorLine(changed, defaults, composer, modifier)

    @JvmStatic
    fun bottomDivider(changed: Int, defaults: Int, composer: Composer, modifier: Modifier?) = SeparatorLine(changed, defaults, composer, modifier)

    @JvmStatic
    fun itemDivider(changed: Int, defaults: Int, composer: Composer, modifier: Modifier?) = SeparatorLine(changed, defaults, composer, modifier)

    @JvmStatic
    fun dividerLine(changed: Int, defaults: Int, composer: Composer, modifier: Modifier?) = SeparatorLine(changed, defaults, composer, modifier)

    /** The separator under the name the pull request file list's summary calls it by. */
    @JvmStatic
    fun line(changed: Int, defaults: Int, composer: Composer, modifier: Modifier?) = SeparatorLine(changed, defaults, composer, modifier)

    /** The divider between the rows of a list, inset from the start like the row text. */
    @Composable
    @JvmName("ListDividerComposable")
    fun ListDivider() = SeparatorLine(Modifier.padding(start = 16.dp))

    @JvmStatic
    fun ListDivider(changed: Int, defaults: Int, composer: Composer, modifier: Modifier?) {
        compiled.composed(composer, changed) { SeparatorLine((modifier ?: Modifier).padding(start = 16.dp)) }
    }

    /** A spinner in the middle of the space it is given. */
    @Composable
    @JvmName("LoadingIndicatorComposable")
    fun LoadingIndicator(modifier: Modifier = Modifier) {
        Box(modifier = modifier.padding(16.dp), contentAlignment = Alignment.Center) {
            CircularProgressIndicator(modifier = Modifier.size(28.dp), color = colorOf(palette().accent), strokeWidth = 2.5.dp)
        }
    }

    @JvmStatic
    fun LoadingIndicator(changed: Int, defaults: Int, composer: Composer, modifier: Modifier?) {
        compiled.composed(composer, changed) { LoadingIndicator(modifier ?: Modifier) }
    }

    /** The loading indicator under the name the star-list sheet calls it (widgets.Banners). */
    @JvmStatic
    fun LoadingPlaceholder(changed: Int, defaults: Int, composer: Composer, modifier: Modifier?) =
        LoadingIndicator(changed, defaults, composer, modifier)

    @JvmStatic
    fun loadingIndicator(changed: Int, defaults: Int, composer: Composer, modifier: Modifier?) = LoadingIndicator(changed, defaults, composer, modifier)

    /** [LoadingIndicator] as the file viewer calls it (app.ui4.ProjectPageLambda). */
    @JvmStatic
    fun loading(changed: Int, defaults: Int, composer: Composer, modifier: Modifier?) = LoadingIndicator(changed, defaults, composer, modifier)

    @JvmStatic
    fun loadingView(changed: Int, defaults: Int, composer: Composer, modifier: Modifier?) = LoadingIndicator(changed, defaults, composer, modifier)

    @JvmStatic
    fun LoadingRow(changed: Int, defaults: Int, composer: Composer, modifier: Modifier?) = LoadingIndicator(changed, defaults, composer, modifier)

    @JvmStatic
    fun loadingPlaceholder(changed: Int, defaults: Int, composer: Composer, modifier: Modifier?) = LoadingIndicator(changed, defaults, composer, modifier)

    // ---------------------------------------------------------------------------------------
    // Empty and error states.

    /** An error message in the error colour, with a retry button when [onRetry] is given. */
    @Composable
    @JvmName("ErrorMessageRowComposable")
    fun ErrorMessageRow(message: String, modifier: Modifier = Modifier, onRetry: (() -> Any?)? = null) {
        val colors = palette()
        Row(
            modifier = modifier.fillMaxWidth().padding(vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            IconImage(R.drawable.oc_alert, colorOf(colors.error), 16f)
            Spacer(Modifier.width(8.dp))
            Text(message, modifier = Modifier.weight(1f), color = colorOf(colors.error), fontSize = 13.sp)
            if (onRetry != null) {
                TextButton(Strings.localized("重试"), onClick = onRetry)
            }
        }
    }

    @JvmStatic
    fun ErrorMessageRow(message: String, modifier: Modifier?, onRetry: Function0<*>?, composer: Composer, changed: Int, defaults: Int) {
        compiled.composed(composer, changed) { ErrorMessageRow(message, modifier ?: Modifier, action(onRetry)) }
    }

    /** The error row under the name the star-list sheet calls it (widgets.Banners). */
    @JvmStatic
    fun ErrorBanner(message: String, modifier: Modifier?, onRetry: Function0<*>?, composer: Composer, changed: Int, defaults: Int) =
        ErrorMessageRow(message, modifier, onRetry, composer, changed, defaults)

    @JvmStatic
    fun errorMessageRow(message: String, modifier: Modifier?, onRetry: Function0<*>?, composer: Composer, changed: Int, defaults: Int) =
        ErrorMessageRow(message, modifier, onRetry, composer, changed, defaults)

    @JvmStatic
    fun errorRow(message: String, modifier: Modifier?, onRetry: Function0<*>?, composer: Composer, changed: Int, defaults: Int) =
        ErrorMessageRow(message, modifier, onRetry, composer, changed, defaults)

    @JvmStatic
    fun ErrorText(message: String, modifier: Modifier?, onRetry: Function0<*>?, composer: Composer, changed: Int, defaults: Int) =
        ErrorMessageRow(message, modifier, onRetry, composer, changed, defaults)

    @JvmStatic
    fun errorView(message: String, modifier: Modifier?, onRetry: Function0<*>?, composer: Composer, changed: Int, defaults: Int) =
        ErrorMessageRow(message, modifier, onRetry, composer, changed, defaults)

    @JvmStatic
    fun errorNotice(message: String, modifier: Modifier?, onRetry: Function0<*>?, composer: Composer, changed: Int, defaults: Int) =
        ErrorMessageRow(message, modifier, onRetry, composer, changed, defaults)

    @JvmStatic
    fun errorText(message: String, modifier: Modifier?, onRetry: Function0<*>?, composer: Composer, changed: Int, defaults: Int) =
        ErrorMessageRow(message, modifier, onRetry, composer, changed, defaults)

    @JvmStatic
    fun RetryMessage(message: String, modifier: Modifier?, onRetry: Function0<*>?, composer: Composer, changed: Int, defaults: Int) =
        ErrorMessageRow(message, modifier, onRetry, composer, changed, defaults)

    /**
     * A whole-area error: the alert icon, the message, and below them a back button when
     * [onBack] is given and a retry button ([retryLabel], or the plain retry label) when [onRetry]
     * is given.
     */
    @Composable
    @JvmName("ErrorStateViewComposable")
    fun ErrorStateView(
        message: String,
        modifier: Modifier = Modifier,
        onBack: (() -> Any?)? = null,
        retryLabel: String? = null,
        onRetry: (() -> Any?)? = null,
    ) {
        val colors = palette()
        Column(
            modifier = modifier.fillMaxWidth().padding(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center,
        ) {
            IconImage(R.drawable.oc_alert, colorOf(colors.error), 32f)
            Spacer(Modifier.height(12.dp))
            Text(message, color = colorOf(colors.textSecondary), fontSize = 14.sp, textAlign = TextAlign.Center)
            if (onBack != null || onRetry != null) {
                Spacer(Modifier.height(12.dp))
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    if (onBack != null) TextButton(Strings.localized("返回"), onClick = onBack)
                    if (onRetry != null) TextButton(retryLabel ?: Strings.localized("重试"), onClick = onRetry)
                }
            }
        }
    }

    @JvmStatic
    fun ErrorStateView(
        message: String, modifier: Modifier?, onBack: Function0<*>?, retryLabel: String?, onRetry: Function0<*>?,
        composer: Composer, changed: Int, defaults: Int,
    ) {
        compiled.composed(composer, changed) {
            ErrorStateView(message, modifier ?: Modifier, action(onBack), retryLabel, action(onRetry))
        }
    }

    @JvmStatic
    fun errorView(
        message: String, modifier: Modifier?, onBack: Function0<*>?, retryLabel: String?, onRetry: Function0<*>?,
        composer: Composer, changed: Int, defaults: Int,
    ) = ErrorStateView(message, modifier, onBack, retryLabel, onRetry, composer, changed, defaults)

    @JvmStatic
    fun ErrorMessage(
        message: String, modifier: Modifier?, onBack: Function0<*>?, retryLabel: String?, onRetry: Function0<*>?,
        composer: Composer, changed: Int, defaults: Int,
    ) = ErrorStateView(message, modifier, onBack, retryLabel, onRetry, composer, changed, defaults)

    /** [ErrorStateView] as the file viewer calls it (app.ui4.ProjectPageLambda). */
    @JvmStatic
    fun error(
        message: String, modifier: Modifier?, onBack: Function0<*>?, retryLabel: String?, onRetry: Function0<*>?,
        composer: Composer, changed: Int, defaults: Int,
    ) = ErrorStateView(message, modifier, onBack, retryLabel, onRetry, composer, changed, defaults)

    /** A whole-area empty state: an icon, the text, and an action button when one is given. */
    @Composable
    @JvmName("EmptyStateViewComposable")
    fun EmptyStateView(
        text: String,
        icon: Int,
        modifier: Modifier = Modifier,
        actionLabel: String? = null,
        onAction: (() -> Any?)? = null,
        primaryAction: Boolean = false,
    ) {
        val colors = palette()
        Column(
            modifier = modifier.fillMaxWidth().padding(horizontal = 24.dp, vertical = 32.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center,
        ) {
            if (icon != 0) {
                IconImage(icon, colorOf(colors.textSecondary), 40f)
                Spacer(Modifier.height(12.dp))
            }
            Text(text, color = colorOf(colors.textSecondary), fontSize = 14.sp, textAlign = TextAlign.Center)
            if (actionLabel != null && onAction != null) {
                Spacer(Modifier.height(12.dp))
                ActionButton(actionLabel, primary = primaryAction, onClick = onAction)
            }
        }
    }

    @JvmStatic
    fun EmptyStateView(text: String, icon: Int, modifier: Modifier?, actionLabel: String?, onAction: Function0<*>?, composer: Composer, changed: Int, defaults: Int) {
        compiled.composed(composer, changed) {
            EmptyStateView(text, icon, modifier ?: Modifier, actionLabel, action(onAction))
        }
    }

    @JvmStatic
    fun emptyView(text: String, icon: Int, modifier: Modifier?, actionLabel: String?, onAction: Function0<*>?, composer: Composer, changed: Int, defaults: Int) =
        EmptyStateView(text, icon, modifier, actionLabel, onAction, composer, changed, defaults)

    @JvmStatic
    fun emptyState(text: String, icon: Int, modifier: Modifier?, actionLabel: String?, onAction: Function0<*>?, composer: Composer, changed: Int, defaults: Int) =
        EmptyStateView(text, icon, modifier, actionLabel, onAction, composer, changed, defaults)

    /** The anchor a popup menu opens from: its [content] (the menu) in a box at its place. */
    @JvmStatic
    fun popup(modifier: Modifier?, content: Any, composer: Composer, changed: Int, defaults: Int) {
        compiled.composed(composer, changed) { Box(modifier ?: Modifier) { Slot(content) } }
    }

    // ---------------------------------------------------------------------------------------
    // Lazy list helpers.

    /** One row per element of [items], keyed by [key] when given; [itemContent] gets the element. */
    @JvmStatic
    fun itemsOf(scope: LazyListScope, items: List<*>, key: Function1<Any?, Any?>?, itemContent: Any) {
        val keyOf: ((Int) -> Any)? = if (key == null) null else { index -> key.invoke(items[index])!! }
        scope.items(items.size, key = keyOf) { index ->
            Slot(itemContent, this, items[index])
        }
    }

    /** The same rows, their content made by [content] (the composable the rows share). */
    @JvmStatic
    fun listItems(scope: LazyListScope, items: List<*>, key: Function1<Any?, Any?>?, content: () -> Any) =
        itemsOf(scope, items, key, content())

    /** The same rows; [key] is the key function the caller builds, when it is one. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun addListItems(scope: LazyListScope, items: List<*>, key: Any?, itemContent: Any) =
        itemsOf(scope, items, key as? Function1<Any?, Any?>, itemContent)

    /** The same rows, as the home's sections add them (app.ui.LazyColumnContent). */
    @JvmStatic
    fun lazyItems(scope: LazyListScope, items: List<*>, key: Any?, itemContent: Any) = addListItems(scope, items, key, itemContent)

    /**
     * The list's empty state as one item filling the list's height: [icon], [text] and, when
     * [actionLabel] is given, a button running [onAction].
     */
    @JvmStatic
    fun emptyStateItem(scope: LazyListScope, listState: Any?, text: String, icon: Int, actionLabel: String?, onAction: Function0<*>?) {
        scope.item {
            EmptyStateView(text, icon, Modifier.fillParentMaxHeight(0.8f), actionLabel, action(onAction))
        }
    }

    @JvmStatic
    fun addLabeledItem(scope: LazyListScope, listState: Any?, text: String, icon: Int, actionLabel: String?, onAction: Function0<*>?) =
        emptyStateItem(scope, listState, text, icon, actionLabel, onAction)

    /** [emptyStateItem] as an extension of the list scope (CommitFileList). */
    fun LazyListScope.emptyItem(listState: Any?, text: String, icon: Int, actionLabel: String?, onAction: Function0<*>?) =
        emptyStateItem(this, listState, text, icon, actionLabel, onAction)

    @JvmStatic
    fun addItems(scope: LazyListScope, items: List<*>, key: Any?, itemContent: Any) = addListItems(scope, items, key, itemContent)

    @JvmStatic
    fun addItems(scope: LazyListScope, listState: Any?, text: String, icon: Int, actionLabel: String?, onAction: Function0<*>?) =
        emptyStateItem(scope, listState, text, icon, actionLabel, onAction)

    @Composable
    private fun <A, B> Slot(content: Any, first: A, second: B) {
        @Suppress("UNCHECKED_CAST")
        if (content is ComposableLambda) content.invoke(first, second, currentComposer, 0)
        // A row that takes only the item (a merged class' Function3 form) is handed the item alone.
        else if (content !is Function4<*, *, *, *, *>) (content as @Composable (B) -> Unit)(second)
        else (content as @Composable (A, B) -> Unit)(first, second)
    }

    /** The background of a row in a group of rows: the first and last rows round their outer corners. */
    @JvmStatic
    fun roundedBackgroundModifier(isFirst: Boolean, isLast: Boolean, background: Long, border: Long): Modifier {
        val top = if (isFirst) 12.dp else 0.dp
        val bottom = if (isLast) 12.dp else 0.dp
        val shape = RoundedCornerShape(topStart = top, topEnd = top, bottomStart = bottom, bottomEnd = bottom)
        return Modifier
            .clip(shape)
            .background(Color(background.toULong()))
            .border(1.dp, Color(border.toULong()), shape)
    }

    fun roundedBackgroundModifier(isFirst: Boolean, isLast: Boolean, background: Color, border: Color): Modifier =
        roundedBackgroundModifier(isFirst, isLast, packed(background), packed(border))

    // ---------------------------------------------------------------------------------------
    // Screens.

    /**
     * A screen: the top bar with [title] (and [subtitle] below it), a back arrow when [onBack]
     * is given, [actions] at its end, a thin progress line under it while [loading], and
     * [content] given the padding the bars take. [bottomBar] and [floatingButton] go where their
     * names say; [onTitleClick] makes the title tappable.
     */
    @Composable
    @JvmName("ScreenScaffoldComposable")
    fun ScreenScaffold(
        title: String,
        subtitle: String? = null,
        loading: Boolean = false,
        actions: (@Composable RowScope.() -> Unit)? = null,
        bottomBar: (@Composable () -> Unit)? = null,
        floatingButton: (@Composable () -> Unit)? = null,
        insets: WindowInsets? = null,
        onBack: (() -> Any?)? = null,
        onTitleClick: (() -> Any?)? = null,
        content: @Composable (PaddingValues) -> Unit,
    ) {
        val colors = palette()
        Scaffold(
            topBar = {
                Column {
                    TopAppBar(
                        title = {
                            Column(if (onTitleClick != null) Modifier.clickable { onTitleClick() } else Modifier) {
                                Text(title, fontSize = 17.sp, fontWeight = FontWeight.SemiBold, maxLines = 1, overflow = TextOverflow.Ellipsis)
                                if (subtitle != null) {
                                    Text(subtitle, color = colorOf(colors.textSecondary), fontSize = 12.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
                                }
                            }
                        },
                        navigationIcon = {
                            if (onBack != null) IconButton(R.drawable.oc_arrow_left, onBack)
                        },
                        actions = { actions?.invoke(this) },
                        colors = TopAppBarDefaults.topAppBarColors(
                            containerColor = colorOf(colors.background),
                            titleContentColor = colorOf(colors.textPrimary),
                        ),
                    )
                    if (loading) {
                        LinearProgressIndicator(modifier = Modifier.fillMaxWidth().height(2.dp), color = colorOf(colors.accent))
                    }
                }
            },
            bottomBar = { bottomBar?.invoke() },
            floatingActionButton = { floatingButton?.invoke() },
            containerColor = colorOf(colors.background),
            contentWindowInsets = insets ?: ScaffoldDefaults.contentWindowInsets,
            content = content,
        )
    }

    /** The screen with its slots as the callers pass them, composable lambda objects. */
    @Composable
    @JvmName("ScreenScaffoldSlots")
    fun ScreenScaffold(
        title: String, subtitle: String?, loading: Boolean, actions: Any?, bottomBar: Any?, floatingButton: Any?,
        insets: WindowInsets?, onBack: Function0<*>?, onTitleClick: Function0<*>?, content: Any,
    ) = ScreenScaffold(
        title, subtitle, loading,
        rowSlot(actions),
        plainSlot(bottomBar),
        plainSlot(floatingButton),
        insets,
        action(onBack),
        action(onTitleClick),
    ) { padding -> Slot(content, padding) }

    @JvmStatic
    fun ScreenScaffold(
        title: String, subtitle: String?, loading: Boolean, actions: Any?, bottomBar: Any?, floatingButton: Any?,
        insets: WindowInsets?, onBack: Function0<*>?, onTitleClick: Function0<*>?, content: Any,
        composer: Composer, changed: Int, defaults: Int,
    ) {
        compiled.composed(composer, changed) {
            ScreenScaffold(title, subtitle, loading, actions, bottomBar, floatingButton, insets, onBack, onTitleClick, content)
        }
    }

    @Composable
    fun screenScaffold(
        title: String,
        subtitle: String? = null,
        loading: Boolean = false,
        actions: (@Composable RowScope.() -> Unit)? = null,
        bottomBar: (@Composable () -> Unit)? = null,
        floatingButton: (@Composable () -> Unit)? = null,
        insets: WindowInsets? = null,
        onBack: (() -> Any?)? = null,
        onTitleClick: (() -> Any?)? = null,
        content: @Composable (PaddingValues) -> Unit,
    ) = ScreenScaffold(title, subtitle, loading, actions, bottomBar, floatingButton, insets, onBack, onTitleClick, content)

    @JvmStatic
    fun screenScaffold(
        title: String, subtitle: String?, loading: Boolean, actions: Any?, bottomBar: Any?, floatingButton: Any?,
        insets: WindowInsets?, onBack: Function0<*>?, onTitleClick: Function0<*>?, content: Any,
        composer: Composer, changed: Int, defaults: Int,
    ) = ScreenScaffold(title, subtitle, loading, actions, bottomBar, floatingButton, insets, onBack, onTitleClick, content, composer, changed, defaults)

    @Composable
    @JvmName("TitledSheetComposable")
    fun TitledSheet(
        title: String, subtitle: String?, loading: Boolean, actions: Any?, bottomBar: Any?, floatingButton: Any?,
        insets: WindowInsets?, onBack: Function0<*>?, onTitleClick: Function0<*>?, content: Any,
    ) = ScreenScaffold(title, subtitle, loading, actions, bottomBar, floatingButton, insets, onBack, onTitleClick, content)

    @JvmStatic
    fun TitledSheet(
        title: String, subtitle: String?, loading: Boolean, actions: Any?, bottomBar: Any?, floatingButton: Any?,
        insets: WindowInsets?, onBack: Function0<*>?, onTitleClick: Function0<*>?, content: Any,
        composer: Composer, changed: Int, defaults: Int,
    ) = ScreenScaffold(title, subtitle, loading, actions, bottomBar, floatingButton, insets, onBack, onTitleClick, content, composer, changed, defaults)

    /** The screen, as the search screens call it under the card's name. */
    @Composable
    fun SectionContainer(
        title: String, subtitle: String?, loading: Boolean, actions: Any?, bottomBar: Any?, floatingButton: Any?,
        insets: WindowInsets?, onBack: Function0<*>?, onTitleClick: Function0<*>?, content: Any,
    ) = ScreenScaffold(title, subtitle, loading, actions, bottomBar, floatingButton, insets, onBack, onTitleClick, content)

    /**
     * The state of a [task]: the spinner while its first result loads, the error with a retry
     * while it has failed without a result, else [content] given the result.
     */
    @Composable
    private fun TaskState(task: TaskRunner<*>, modifier: Modifier, content: Any) {
        val result = task.result
        val error = task.error
        when {
            result != null -> Box(modifier) { Slot(content, result) }
            error != null -> ErrorStateView(error, modifier.fillMaxSize(), onRetry = { task.refresh() })
            else -> LoadingIndicator(modifier.fillMaxSize())
        }
    }

    @JvmStatic
    fun StateContent(task: TaskRunner<*>, modifier: Modifier?, content: Any, composer: Composer, changed: Int) {
        compiled.composed(composer, changed) { TaskState(task, modifier ?: Modifier, content) }
    }

    @JvmStatic
    fun taskContent(task: TaskRunner<*>, modifier: Modifier?, content: Any, composer: Composer, changed: Int) =
        StateContent(task, modifier, content, composer, changed)

    /** [StateContent] as a scaffold body of app.ui4.ComposeActionLambda (variant 1) calls it. */
    @JvmStatic
    fun panel(task: TaskRunner<*>, modifier: Modifier?, content: Any, composer: Composer, changed: Int) =
        StateContent(task, modifier, content, composer, changed)

    // ---------------------------------------------------------------------------------------
    // Paged lists.

    /**
     * A lazy list over the pages of [source]: [header] adds the list's first items, then
     * [itemContent] for each loaded element that passes [filter], in the order of [order] when
     * given and keyed by [key] when given; the next page is asked for as the end comes near, a
     * spinner shows while a page loads, the error with a retry ([onRetry], else the source's own
     * retry) when one failed, and when nothing is shown the [emptyContent] or the empty state
     * ([emptyText], [emptyIcon], [emptyAction] running [onEmptyAction], as a primary button when
     * [emptyActionPrimary]).
     */
    @Composable
    private fun <T> PagedList(
        source: PagedSource<T>,
        modifier: Modifier,
        listState: LazyListState?,
        emptyText: String?,
        emptyIcon: Int,
        emptyAction: String?,
        onEmptyAction: Function0<*>?,
        emptyActionPrimary: Boolean,
        header: Function1<LazyListScope, *>?,
        filter: Function1<T, Boolean>?,
        order: Comparator<in T>?,
        emptyContent: Any?,
        onRetry: Function1<Any?, *>?,
        key: Function1<T, Any>?,
        itemContent: Any,
        filteredEmptyText: String? = null,
        extraItems: List<T>? = null,
        groupBy: ((T) -> Any?)? = null,
        groupHeader: Any? = null,
    ) {
        val state = listState ?: rememberLazyListState()
        // Extra items follow the loaded pages; with a key, an item loaded and extra shows once, in its loaded form.
        val loaded = if (extraItems == null) source.items else (source.items + extraItems).let { all ->
            if (key != null) all.distinctBy { key.invoke(it) } else all
        }
        // Ask for the first page, then for the next one whenever the last rows come into view.
        val currentLoaded = rememberUpdatedState(loaded)
        LaunchedEffect(source, state) {
            snapshotFlow {
                val last = state.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: -1
                (currentLoaded.value.isEmpty() || last >= state.layoutInfo.totalItemsCount - 3) &&
                    !source.isLoading && !source.isAppending
            }.collect { nearEnd ->
                if (nearEnd && source.errorMessage == null) source.loadMore()
            }
        }
        val shown = loaded.let { all -> if (filter != null) all.filter { filter.invoke(it) } else all }
            .let { rows -> if (order != null) rows.sortedWith(order) else rows }
        LazyColumn(modifier = modifier.fillMaxSize(), state = state) {
            header?.invoke(this)
            if (groupBy == null) {
                val keyOf: ((Int) -> Any)? = if (key == null) null else { index -> key.invoke(shown[index]) }
                items(shown.size, key = keyOf) { index -> Slot(itemContent, this, shown[index]) }
            } else {
                // Each group (in the order of its first item) under its header, drawn from the group's items.
                for ((group, rows) in shown.groupBy(groupBy)) {
                    item(key = "__group__$group") { GroupHeader(groupHeader, this, rows) }
                    val keyOf: ((Int) -> Any)? = if (key == null) null else { index -> key.invoke(rows[index]) }
                    items(rows.size, key = keyOf) { index -> Slot(itemContent, this, rows[index]) }
                }
            }
            val error = source.errorMessage
            when {
                error != null -> item {
                    ErrorMessageRow(error, Modifier.padding(horizontal = 16.dp)) {
                        if (onRetry != null) onRetry.invoke(source) else source.retryLoad()
                    }
                }
                source.isLoading || source.isAppending -> item { LoadingIndicator(Modifier.fillMaxWidth()) }
                shown.isEmpty() -> item {
                    if (emptyContent != null) {
                        Slot(emptyContent, this)
                    } else {
                        EmptyStateView(
                            // Loaded items that the filter hides all get their own text, where one is given.
                            (if (loaded.isNotEmpty()) filteredEmptyText else null) ?: emptyText ?: "",
                            emptyIcon,
                            Modifier.fillParentMaxHeight(0.8f),
                            emptyAction,
                            action(onEmptyAction),
                            emptyActionPrimary,
                        )
                    }
                }
            }
        }
    }

    /**
     * The paged list under the names its callers give the parameters; the 16th adds the list's
     * first items (a header), as the searches pass it. The callers pass the
     * parameters without a name here ([flag11], [slot9], [slot10], [text16], [list17], [slot19])
     * as null or false in every call, so they change nothing.
     */
    @Composable
    @JvmName("PagedListContentComposable")
    @Suppress("UNCHECKED_CAST")
    fun <T> PagedListContent(
        source: PagedSource<T>,
        modifier: Modifier? = null,
        listState: LazyListState? = null,
        emptyText: String? = null,
        emptyIcon: Int = 0,
        emptyAction: String? = null,
        onEmptyAction: Function0<*>? = null,
        emptyActionPrimary: Boolean = false,
        flag8: Boolean = false,
        slot9: Any? = null,
        slot10: Function0<*>? = null,
        flag11: Boolean = false,
        filter: ((T) -> Boolean)? = null,
        order: Comparator<in T>? = null,
        emptyContent: Any? = null,
        header: Function1<LazyListScope, *>? = null,
        text16: String? = null,
        list17: List<*>? = null,
        key: ((T) -> Any)? = null,
        slot19: Any? = null,
        itemContent: Any,
    ) = PagedList(
        source, modifier ?: Modifier, listState, emptyText, emptyIcon, emptyAction, onEmptyAction, emptyActionPrimary,
        header, filter, order, emptyContent, null, key, itemContent,
    )

    /** A group's header of [PagedList]: a list function over the group's items, or a slot taking them. */
    @Composable
    private fun <T> GroupHeader(content: Any?, scope: LazyItemScope, rows: List<T>) {
        @Suppress("UNCHECKED_CAST")
        if (content is app.ui4.ComposableListFunction<*>) (content as app.ui4.ComposableListFunction<T>).invoke(scope, rows)
        else if (content != null) Slot(content, scope, rows)
    }

    /**
     * The paged list in the compiled form's order, as the notification list (NotificationListContent) calls it: its
     * 16th parameter is the [header], the 17th the text when the filter hides every loaded item, then the items
     * shown after the loaded pages, the grouping of the rows and each group's header.
     */
    @Composable
    @Suppress("UNCHECKED_CAST")
    fun <T> ItemListScreen(
        source: PagedSource<T>, modifier: Modifier?, listState: LazyListState?, emptyText: String?, emptyIcon: Int,
        emptyAction: String?, onEmptyAction: Function0<*>?, emptyActionPrimary: Boolean, flag8: Boolean, slot9: Any?,
        slot10: Function0<*>?, flag11: Boolean, filter: ((T) -> Boolean)?, order: Comparator<in T>?,
        key: ((T) -> Any)?, header: ((LazyListScope) -> Unit)?, filteredEmptyText: String?, extraItems: List<T>?,
        groupBy: ((T) -> Any?)?, groupHeader: Any?, itemContent: @Composable LazyItemScope.(T) -> Unit,
    ) = PagedList(
        source, modifier ?: Modifier, listState, emptyText, emptyIcon, emptyAction, onEmptyAction, emptyActionPrimary,
        header, filter, order, null, null, key, itemContent, filteredEmptyText, extraItems, groupBy, groupHeader,
    )

    /** The paged list as the gist list (ListMenuContent) names its parameters: the empty state's title and the row content. */
    @Composable
    fun <T> PagedListContent(
        source: PagedSource<T>, emptyTitle: String?, emptyIcon: Int, emptyAction: String?, onEmptyAction: (() -> Unit)?,
        extraContent: Any,
    ) = PagedList(
        source, Modifier, null, emptyTitle, emptyIcon, emptyAction, onEmptyAction, false,
        null, null, null, null, null, null, extraContent,
    )

    /**
     * The compiled form, as the project, feed and branch lists call it: there the 13th parameter is the filter, the
     * 15th the item key and the 17th the text when the filter hides every loaded item.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun PagedListContent(
        source: PagedSource<*>, modifier: Modifier?, listState: LazyListState?, emptyText: String?, emptyIcon: Int,
        emptyAction: String?, onEmptyAction: Function0<*>?, emptyActionPrimary: Boolean, flag8: Boolean, slot9: Any?,
        slot10: Function0<*>?, flag11: Boolean, filter: Function1<*, *>?, order: Comparator<*>?,
        key: Function1<*, *>?, header: Function1<*, *>?, text16: String?, list17: List<*>?, slot18: Function1<*, *>?,
        slot19: Any?, itemContent: Any,
        composer: Composer, changed: Int, changed1: Int, changed2: Int, defaults: Int,
    ) {
        compiled.composed(composer, changed) {
            PagedList(
                source as PagedSource<Any?>, modifier ?: Modifier, listState, emptyText, emptyIcon, emptyAction,
                onEmptyAction, emptyActionPrimary, header as Function1<LazyListScope, *>?, filter as Function1<Any?, Boolean>?,
                order as Comparator<Any?>?, null, null,
                key as Function1<Any?, Any>?, itemContent, text16,
            )
        }
    }

    @JvmStatic
    fun pagedList(
        source: PagedSource<*>, modifier: Modifier?, listState: LazyListState?, emptyText: String?, emptyIcon: Int,
        emptyAction: String?, onEmptyAction: Function0<*>?, emptyActionPrimary: Boolean, flag8: Boolean, slot9: Any?,
        slot10: Function0<*>?, flag11: Boolean, filter: Function1<*, *>?, order: Comparator<*>?,
        key: Function1<*, *>?, onRetry: Function1<*, *>?, text16: String?, list17: List<*>?, slot18: Function1<*, *>?,
        slot19: Any?, itemContent: Any,
        composer: Composer, changed: Int, changed1: Int, changed2: Int, defaults: Int,
    ) = PagedListContent(
        source, modifier, listState, emptyText, emptyIcon, emptyAction, onEmptyAction, emptyActionPrimary, flag8, slot9,
        slot10, flag11, filter, order, key, onRetry, text16, list17, slot18, slot19, itemContent,
        composer, changed, changed1, changed2, defaults,
    )

    /** The paged list as the feed and repository tabs call it, under the section's name. */
    @JvmStatic
    fun ListSection(
        source: PagedSource<*>, modifier: Modifier?, listState: LazyListState?, emptyText: String?, emptyIcon: Int,
        emptyAction: String?, onEmptyAction: Function0<*>?, emptyActionPrimary: Boolean, flag8: Boolean, slot9: Any?,
        slot10: Function0<*>?, flag11: Boolean, filter: Function1<*, *>?, order: Comparator<*>?,
        key: Function1<*, *>?, onRetry: Function1<*, *>?, text16: String?, list17: List<*>?, slot18: Function1<*, *>?,
        slot19: Any?, itemContent: Any,
        composer: Composer, changed: Int, changed1: Int, changed2: Int, defaults: Int,
    ) = PagedListContent(
        source, modifier, listState, emptyText, emptyIcon, emptyAction, onEmptyAction, emptyActionPrimary, flag8, slot9,
        slot10, flag11, filter, order, key, onRetry, text16, list17, slot18, slot19, itemContent,
        composer, changed, changed1, changed2, defaults,
    )

    /** The paged list with its leading parameters and the item content as a trailing lambda. */
    @Composable
    @Suppress("UNCHECKED_CAST")
    fun PagedScreen(
        source: PagedSource<*>, modifier: Modifier?, listState: LazyListState?, emptyText: String?, emptyIcon: Int,
        emptyAction: String?, onEmptyAction: Function0<*>?, emptyActionPrimary: Boolean, flag8: Boolean,
        itemContent: @Composable LazyItemScope.(Any?) -> Unit,
    ) = PagedList(
        source as PagedSource<Any?>, modifier ?: Modifier, listState, emptyText, emptyIcon, emptyAction, onEmptyAction,
        emptyActionPrimary, null, null, null, null, null, null, itemContent,
    )
}

/** Puts [text] on the clipboard and confirms with 已复制 (the copy entries of the log and tag menus, CallbackAction2). */
fun copyToClipboard(context: Context, text: String?) = IssueUiUtils.copyTextAndToast(context, text, Strings.translate("已复制"))

/** [IssueUiUtils.IconButton] with the icon as receiver, as the add and close buttons call it (app.ui4.ScreenLambda). */
@Composable
fun Int.IconButton(onClick: () -> Any?) = IssueUiUtils.IconButton(this, onClick)
