// Stand-in for PLDroidPlayer's PLVideoTextureView (com.pili.pldroid), not served by any registry.
// Plays through the platform VideoView (MediaPlayer) and reports its events in the PL codes.
package com.pili.pldroid.player.widget;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.VideoView;

import com.pili.pldroid.player.IMediaController;
import com.pili.pldroid.player.PLOnErrorListener;
import com.pili.pldroid.player.PLOnInfoListener;

import java.util.HashMap;

public class PLVideoTextureView extends FrameLayout implements IMediaController.MediaPlayerControl {
    private final VideoView mVideoView;
    private final HashMap<String, String> mMetadata = new HashMap<>();
    private PLOnInfoListener mInfoListener;
    private PLOnErrorListener mErrorListener;
    private IMediaController mController;
    private int mDisplayAspectRatio;

    public PLVideoTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mVideoView = new VideoView(context);
        addView(mVideoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        mVideoView.setOnPreparedListener(mp -> {
            mMetadata.put("width", String.valueOf(mp.getVideoWidth()));
            mMetadata.put("height", String.valueOf(mp.getVideoHeight()));
            mMetadata.put("duration", String.valueOf(mp.getDuration()));
            if (mController != null) mController.setEnabled(true);
            if (mInfoListener != null) {
                mInfoListener.onInfo(200, 0);
                mInfoListener.onInfo(340, 0);
            }
        });
        mVideoView.setOnInfoListener((mp, what, extra) -> {
            // Only rendering start and buffering start and end pass through; PLDroidPlayer also
            // reports other events, such as audio rendering start, that never arrive here.
            if (mInfoListener != null && (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START
                    || what == MediaPlayer.MEDIA_INFO_BUFFERING_START || what == MediaPlayer.MEDIA_INFO_BUFFERING_END)) {
                mInfoListener.onInfo(what, extra);
            }
            return true;
        });
        mVideoView.setOnErrorListener((mp, what, extra) -> {
            // Any other error becomes -2, so PLDroidPlayer codes such as -1 for an unknown error
            // never arrive here.
            int code = extra == MediaPlayer.MEDIA_ERROR_IO || extra == MediaPlayer.MEDIA_ERROR_TIMED_OUT ? -3 : -2;
            return mErrorListener != null && mErrorListener.onError(code);
        });
    }

    public void setOnInfoListener(PLOnInfoListener listener) {
        mInfoListener = listener;
    }

    public void setOnErrorListener(PLOnErrorListener listener) {
        mErrorListener = listener;
    }

    public void setMediaController(IMediaController controller) {
        if (mController != null) mController.hide();
        mController = controller;
        if (controller != null) {
            controller.setMediaPlayer(this);
            controller.setEnabled(false);
        }
    }

    public void setVideoPath(String path) {
        mMetadata.clear();
        if (mController != null) mController.setEnabled(false);
        mVideoView.setVideoPath(path);
    }

    /** 1 (fit parent) fills the whole view; other values keep the video's own aspect ratio. */
    public void setDisplayAspectRatio(int ratio) {
        mDisplayAspectRatio = ratio;
        LayoutParams lp = (LayoutParams) mVideoView.getLayoutParams();
        lp.gravity = ratio == 1 ? Gravity.FILL : Gravity.CENTER;
        mVideoView.setLayoutParams(lp);
    }

    public int getDisplayAspectRatio() {
        return mDisplayAspectRatio;
    }

    public HashMap<String, String> getMetadata() {
        return new HashMap<>(mMetadata);
    }

    public void stopPlayback() {
        mVideoView.stopPlayback();
        if (mController != null) mController.hide();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_UP && mController != null) {
            if (mController.isShowing()) mController.hide();
            else mController.show();
        }
        return true;
    }

    @Override
    public void start() {
        mVideoView.start();
    }

    @Override
    public void pause() {
        mVideoView.pause();
    }

    @Override
    public long getDuration() {
        return mVideoView.getDuration();
    }

    @Override
    public long getCurrentPosition() {
        return mVideoView.getCurrentPosition();
    }

    @Override
    public void seekTo(long pos) {
        mVideoView.seekTo((int) pos);
    }

    @Override
    public boolean isPlaying() {
        return mVideoView.isPlaying();
    }

    @Override
    public int getBufferPercentage() {
        return mVideoView.getBufferPercentage();
    }
}
