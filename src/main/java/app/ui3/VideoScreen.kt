package app.ui3

import android.content.Context
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import app.i18n.Strings
import compiled.composed

/** The in-app video player: inline in content, and full screen over the root screen. */
object VideoScreen {

    /** The video shown full screen over the app by [content]; null while none is open. */
    var url: String? by mutableStateOf(null)

    /**
     * Plays [url] with the player's own controls; [onPlayerReady] gets the player once it exists.
     * The player is released when this leaves the composition or the address changes.
     */
    @JvmStatic
    @JvmName("VideoPlayerComposable")
    @Composable
    fun VideoPlayer(url: String, onPlayerReady: ((ExoPlayer) -> Unit)?) {
        val context = LocalContext.current
        val player = remember(url) {
            ExoPlayer.Builder(context).build().apply {
                setMediaItem(MediaItem.fromUri(url))
                prepare()
            }
        }
        DisposableEffect(player) {
            onPlayerReady?.invoke(player)
            onDispose { player.release() }
        }
        @Suppress("UNCHECKED_CAST")
        AndroidView(
            factory = PlayerViewInitializer(player, 0) as (Context) -> View,
            modifier = Modifier.fillMaxWidth().heightIn(min = 200.dp),
            update = { view -> PlayerViewInitializer(player, 1).invoke(view) },
        )
    }

    @JvmStatic
    fun VideoPlayer(url: String, onPlayerReady: Function1<Any?, Any?>?, composer: Composer, changed: Int) =
        composed(composer, changed) { VideoPlayer(url, onPlayerReady?.let { ready -> { player: ExoPlayer -> ready(player); Unit } }) }

    /**
     * Over the root screen (VerificationContentLambda 6): the image [ImageSource] holds (a picture tapped in a
     * README or a file's image), else the video of [url], full screen on black, with a close button; back closes
     * it too.
     */
    @JvmStatic
    @Composable
    fun content() {
        val image = ImageSource.sourceState.value
        if (image != null) {
            Dialog(onDismissRequest = { ImageSource.sourceState.value = null }, properties = DialogProperties(usePlatformDefaultWidth = false)) {
                Box(Modifier.fillMaxSize().background(Color.Black)) {
                    key(image) { ImageKt.image(image, ImageSource.nameState.value) }
                    TextButton(onClick = { ImageSource.sourceState.value = null }, modifier = Modifier.align(Alignment.TopEnd).padding(8.dp)) {
                        Text(Strings.get("关闭"), color = Color.White)
                    }
                }
            }
            return
        }
        val current = url ?: return
        Dialog(onDismissRequest = { url = null }, properties = DialogProperties(usePlatformDefaultWidth = false)) {
            Box(Modifier.fillMaxSize().background(Color.Black), contentAlignment = Alignment.Center) {
                VideoPlayer(current, null)
                TextButton(onClick = { url = null }, modifier = Modifier.align(Alignment.TopEnd).padding(8.dp)) {
                    Text(Strings.get("关闭"), color = Color.White)
                }
            }
        }
    }

    @JvmStatic
    fun content(changed: Int, composer: Composer) = composed(composer, changed) { content() }
}
