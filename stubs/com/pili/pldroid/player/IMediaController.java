// Stand-in for PLDroidPlayer's IMediaController (com.pili.pldroid), not served by any registry.
package com.pili.pldroid.player;

import android.view.View;

/** A playback control bar that a video view drives. */
public interface IMediaController {
    void setMediaPlayer(MediaPlayerControl player);

    void show();

    void show(int timeout);

    void hide();

    boolean isShowing();

    void setEnabled(boolean enabled);

    void setAnchorView(View view);

    /** The player as the control bar sees it. */
    interface MediaPlayerControl {
        void start();

        void pause();

        long getDuration();

        long getCurrentPosition();

        void seekTo(long pos);

        boolean isPlaying();

        int getBufferPercentage();
    }
}
