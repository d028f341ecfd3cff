/*
 * Applies a fixed playback speed by storing it in a float state and setting it on the ExoPlayer.
 */
package app.ui3;

import androidx.media3.common.PlaybackParameters;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.compose.runtime.MutableFloatState;

public final class PlaybackSpeedAction implements kotlin.jvm.functions.Function0 {
    public final float speed;
    public final ExoPlayer player;
    public final MutableFloatState playbackState;

    public PlaybackSpeedAction(float speed, ExoPlayer player, MutableFloatState playbackState) {
        this.speed = speed;
        this.player = player;
        this.playbackState = playbackState;
    }

    @Override
    public final Object invoke() {
        MutableFloatState stateHolder = this.playbackState;
        float currentSpeed = this.speed;
        stateHolder.setFloatValue(currentSpeed);

        // PlaybackParameters built from a speed alone keep normal pitch; the state is written
        // first, then the player.
        PlaybackParameters command = new PlaybackParameters(currentSpeed);
        ((ExoPlayer) this.player).setPlaybackParameters(command);

        return zb.z_2.a;
    }
}
