package app.ui3;

import a7.n0_2;
import androidx.media3.exoplayer.ExoPlayer;
import g2.j1_2;
import h7.b0_2;

public final class PlaybackSpeedAction implements mc.a_2 {
    public final float speed;
    public final ExoPlayer player;
    public final j1_2 playbackState;

    public PlaybackSpeedAction(float speed, ExoPlayer player, j1_2 playbackState) {
        this.speed = speed;
        this.player = player;
        this.playbackState = playbackState;
    }

    @Override
    public final Object invoke() {
        j1_2 stateHolder = this.playbackState;
        float currentSpeed = this.speed;
        // The UI state is updated before the player. If the player call throws, the displayed
        // speed has already changed.
        stateHolder.i(currentSpeed);

        n0_2 command = new n0_2(currentSpeed);
        ((b0_2) this.player).U(command);

        return zb.z_2.a;
    }
}
