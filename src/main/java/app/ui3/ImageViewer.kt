package app.ui3

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.FileProvider
import app.i18n.Strings
import com.pelbevex.data.Api
import com.pelbevex.data.ImageFetch
import com.pelbevex.data.Session
import java.io.File
import kotlin.coroutines.resume
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Request

/**
 * The server (the API base) whose addresses the image viewer loads with the account's token and the raw-file
 * type: a repository file's contents address. Other addresses go through [ImageFetch]'s rules.
 */
class ForgeBase(val url: String) {
    fun serves(address: String): Boolean = address.startsWith("$url/")

    companion object {
        /** The API base the app talks to now (GitHub's, or the relay set in Net). */
        val current: ForgeBase get() = ForgeBase(Api.BASE)
    }
}

/** Runs [start] with a callback and waits for the value it hands to it. */
suspend fun <T> awaitResponse(start: ((T) -> Unit) -> Unit): T =
    suspendCancellableCoroutine { cont -> start { value -> if (cont.isActive) cont.resume(value) } }

/**
 * Fetches the image at [url] (blocking) and hands the result to [done]: from [forge] with the account's token as
 * the raw file (its type, when not an image type, left to [ImageFetch.mimeOf]), else by [ImageFetch.fetch],
 * which loads only GitHub's hosts. A refused or failed answer hands null.
 */
fun fetchImage(forge: ForgeBase?, url: String, done: (ImageFetch.Result?) -> Unit) {
    if (forge == null || !forge.serves(url)) return done(ImageFetch.fetch(url, false))
    val request = Request.Builder().url(url).header("Accept", "application/vnd.github.raw")
    Session.token?.let { request.header("Authorization", "Bearer $it") }
    Api.http.newCall(request.build()).execute().use { resp ->
        val body = resp.body
        if (!resp.isSuccessful || body == null) return done(null)
        done(ImageFetch.Result(body.bytes(), resp.header("Content-Type")?.substringBefore(';')?.trim()?.takeIf { it.startsWith("image/") }))
    }
}

/** The fetched bytes as the viewer shows them: a bitmap, else a page of the picture (ImageHtmlBuilder). */
fun buildViewerImage(result: ImageFetch.Result, url: String): ViewerImage? = ImageHtmlBuilder(result, url).build()

/**
 * What the viewer shows when the bytes could not be fetched: a page that loads [url] itself, with no bytes (a
 * save then loads the address again).
 */
fun fallbackImage(url: String): ViewerImage {
    val html = "<html><head><meta name=\"viewport\" content=\"width=device-width,initial-scale=1,maximum-scale=8\">" +
        "<style>html,body{margin:0;height:100%;background:#000;display:flex;align-items:center;justify-content:center}" +
        "img{max-width:100%;max-height:100%;object-fit:contain}</style></head>" +
        "<body onclick=\"Tap.t()\"><img onerror=\"Tap.failed()\" src=\"" + MarkdownRenderer.escapeHtml(url) + "\"></body></html>"
    return ViewerImage(ImageFetch.Result(ByteArray(0), null), null, null, html)
}

/** The shared copy's name: the repository and the file's name, without the characters a file name may not hold. */
fun shareFileName(owner: String, repo: String, fileName: String): String =
    listOf(owner, repo, fileName).filter { it.isNotBlank() }.joinToString("-").replace(SaveFlagUpdater.pattern, "_")

/**
 * Shares [bytes] (the image [fileName]) as [shareName]: written to the app's cache (shared through the app's
 * file provider) and handed to the system's share sheet.
 */
fun shareImage(context: Context, bytes: ByteArray, fileName: String, shareName: String) {
    val dir = File(context.cacheDir, "shared").apply { mkdirs() }
    val file = File(dir, shareName).apply { writeBytes(bytes) }
    val uri = FileProvider.getUriForFile(context, context.packageName + ".images", file)
    val send = Intent(Intent.ACTION_SEND)
        .setType(ImageFetch.mimeOf(fileName, bytes) ?: "image/*")
        .putExtra(Intent.EXTRA_STREAM, uri)
        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    context.startActivity(Intent.createChooser(send, Strings.localize("\u5206\u4eab\u56fe\u7247")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}

/** An image a page asked to see large (a tap on a picture of a rendered README): its address and its alt text. */
data class ZoomImage(val src: String, val alt: String?)

/** The image viewer's body: ComposableSlot kind 11 draws it for the image [ImageSource] holds. */
object ImageKt {

    /**
     * The image at [url] named [name]: loaded by [loadImage], a bitmap zoomed by pinching or a double tap
     * (ZoomDragLambda) and moved inside its frame, else the page of the picture in a web view (WebBridge's "Tap");
     * its type and size and the share button (ShareImageCoroutine) under it. A tap runs [onTap] when given, else
     * shows or hides that bar.
     */
    @Composable
    fun image(url: String, name: String, owner: String = "", repo: String = "", onTap: (() -> Unit)? = null) {
        val context = LocalContext.current
        val scope = rememberCoroutineScope()
        val state = remember(url) { mutableStateOf<ImageState?>(null) }
        val attempt = remember(url) { mutableIntStateOf(0) }
        val bar = remember { mutableStateOf(true) }
        val sharing = remember { mutableStateOf(false) }
        LaunchedEffect(url, attempt.intValue) {
            state.value = null
            loadImage(url, ForgeBase.current) { state.value = it }
        }
        val tap = onTap ?: { bar.value = !bar.value }
        Box(Modifier.fillMaxSize().background(Color.Black), contentAlignment = Alignment.Center) {
            val loaded = state.value
            val shown = loaded?.image
            when {
                loaded == null -> CircularProgressIndicator(color = Color.White)
                shown == null -> Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    Text(Strings.localize("\u52a0\u8f7d\u56fe\u7247\u5931\u8d25"), color = Color.White)
                    TextButton(onClick = { attempt.intValue++ }) { Text(Strings.localize("\u91cd\u8bd5"), color = Color.White) }
                }
                shown.bitmap != null -> ZoomedBitmap(shown, name, tap)
                else -> PictureWebView(shown.html.orEmpty(), tap) { state.value = ImageState(null, true) }
            }
            if (shown != null && bar.value) {
                Row(
                    Modifier.align(Alignment.BottomCenter).fillMaxWidth().background(Color(0x99000000)).padding(horizontal = 12.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    val bytes = shown.data.bytes
                    Text(
                        listOfNotNull(name, shown.mime, if (bytes.isEmpty()) null else IssueUiUtils.formatSize(bytes.size)).joinToString(" \u00b7 "),
                        Modifier.weight(1f), color = Color.White, fontSize = 13.sp, maxLines = 1, overflow = TextOverflow.Ellipsis,
                    )
                    if (bytes.isNotEmpty()) {
                        TextButton(enabled = !sharing.value, onClick = {
                            sharing.value = true
                            scope.launch { ShareImageCoroutine(context, shown.data, name, owner, repo, sharing).invoke(this) }
                        }) { Text(Strings.localize("\u5206\u4eab"), color = Color.White) }
                    }
                }
            }
        }
    }

    /** A decoded picture, fit to its frame; pinching zooms and moves it, a double tap zooms in or back. */
    @Composable
    private fun ZoomedBitmap(image: ViewerImage, name: String, onTap: () -> Unit) {
        val zoom = remember { mutableFloatStateOf(1f) }
        val offset: MutableState<Offset> = remember { mutableStateOf(Offset.Zero) }
        val size: MutableState<IntSize> = remember { mutableStateOf(IntSize.Zero) }
        @Suppress("UNCHECKED_CAST")
        val onSize = ZoomDragLambda(size as MutableState<*>, offset, zoom) as (IntSize) -> Unit
        @Suppress("UNCHECKED_CAST")
        val onDoubleTap = ZoomDragLambda(zoom, offset, size as MutableState<*>) as (Offset) -> Unit
        Image(
            image.bitmap!!, name,
            Modifier.fillMaxSize()
                .onSizeChanged(onSize)
                .pointerInput(Unit, PointerEventLambda(zoom, offset, size, 1))
                .pointerInput(onTap) { detectTapGestures(onTap = { onTap() }, onDoubleTap = onDoubleTap) }
                .semantics { contentDescription = name; onClick { onTap(); true } }
                .graphicsLayer {
                    scaleX = zoom.floatValue
                    scaleY = zoom.floatValue
                    translationX = offset.value.x
                    translationY = offset.value.y
                },
        )
    }

    /**
     * The page of a picture the bitmap decoder can't show (SVG, GIF, AVIF, or loaded by address) in a web view that
     * is released once (SafeWebView); its "Tap" bridge runs [onTap] on a tap and [onFailed] when the picture fails.
     */
    @SuppressLint("SetJavaScriptEnabled")
    @Composable
    private fun PictureWebView(html: String, onTap: () -> Unit, onFailed: () -> Unit) {
        val views = remember { arrayOfNulls<SafeWebView>(1) }
        val tapped = remember { mutableStateOf<() -> Unit>({}) }.apply { value = onTap }
        val failed = remember { mutableStateOf<() -> Unit>({}) }.apply { value = onFailed }
        val reload = remember { mutableStateOf<() -> Unit>({}) }
        AndroidView(
            factory = { ctx ->
                SafeWebView(ctx).also { view ->
                    views[0] = view
                    view.setBackgroundColor(0xFF000000.toInt())
                    view.settings.javaScriptEnabled = true
                    view.settings.allowFileAccess = false
                    view.settings.builtInZoomControls = true
                    view.settings.displayZoomControls = false
                    view.addJavascriptInterface(WebBridge(view, tapped, failed), "Tap")
                    view.webViewClient = RenderGoneWebViewClient(views, reload)
                    reload.value = onFailed
                    view.loadDataWithBaseURL(null, html, "text/html", "utf-8", null)
                }
            },
            modifier = Modifier.fillMaxSize(),
            onRelease = { (it as SafeWebView).releaseView() },
        )
    }
}
