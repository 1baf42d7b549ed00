/*
 * Stand-in for IjkPlayerView (com.github.Rukey7:IjkPlayerView), a video renderer over ijkplayer that
 * is not rebuilt here: it renders nothing and plays nothing. It keeps the title and start position
 * the lesson screen gives it and shows the title over the thumbnail, so the screen around it runs.
 */
package com.dl7.player.media;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class IjkPlayerView extends FrameLayout {
    public ImageView mPlayerThumb;
    private final TextView titleView;
    private int curPosition;

    public IjkPlayerView(Context context) {
        this(context, null);
    }

    public IjkPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPlayerThumb = new ImageView(context);
        mPlayerThumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(mPlayerThumb, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        titleView = new TextView(context);
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
    }

    public IjkPlayerView init() {
        return this;
    }

    public IjkPlayerView setTitle(String title) {
        titleView.setText(title);
        return this;
    }

    /** The position (ms) to start from; a negative one starts at the beginning. */
    public IjkPlayerView setSkipTip(int position) {
        curPosition = Math.max(position, 0);
        return this;
    }

    public IjkPlayerView enableOrientation() {
        return this;
    }

    /** The stand-in plays nothing, so it does not keep the path. */
    public IjkPlayerView setVideoPath(String url) {
        return this;
    }

    public IjkPlayerView setMediaQuality(int quality) {
        return this;
    }

    public IjkPlayerView enableDanmaku(boolean enable) {
        return this;
    }

    public void setShowFullScreen(boolean show) {
    }

    /** The stand-in never prepares a player, so the listener is never called and not kept. */
    public void setOnPreparedListener(IMediaPlayer.OnPreparedListener listener) {
    }

    /** Moves playback to {@code position} (ms), as the user's drag of the seek bar does. */
    public void seekTo(int position) {
        curPosition = Math.max(position, 0);
    }

    public int getCurPosition() {
        return curPosition;
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public int onDestroy() {
        return curPosition;
    }

    public void configurationChanged(Configuration newConfig) {
    }

    public boolean handleVolumeKey(int keyCode) {
        return false;
    }

    public boolean onBackPressed() {
        return false;
    }
}
