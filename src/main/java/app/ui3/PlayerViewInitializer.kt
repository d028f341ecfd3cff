/*
 * Creates or updates a PlayerView: variant 0 builds one from the given Context with controls on,
 * and any other variant reattaches the same ExoPlayer to an existing view.
 */
package app.ui3

import android.content.Context
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView

class PlayerViewInitializer(private val player: ExoPlayer, private val variant: Int) : (Any?) -> Any? {
        override fun invoke(p1: Any?): Any? {
            return when (variant) {
                0 -> PlayerView(p1 as Context).apply {
                    // The qualified this is needed because inside apply a plain player would name
                    // the view's own property.
                    this.player = this@PlayerViewInitializer.player
                    useController = true
                }

                else -> {
                    (p1 as PlayerView).player = player
                    Unit
                }
            }
        }
    }
