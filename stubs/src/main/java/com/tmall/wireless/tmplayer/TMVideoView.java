// Stand-in for the Tmall player's video view (com.tmall.wireless.tmplayer, not served): the held live video view, with
// the newer player's listener types handed on to it; the search video page's volume, aspect and settings calls change
// nothing (the player stand-in decodes no video).
package com.tmall.wireless.tmplayer;

import android.content.Context;
import android.util.AttributeSet;

import com.taobao.taobaoavsdk.widget.media.TaoLiveVideoView;

import tv.danmaku.ijk.media.aliplayer.IMediaPlayer;

public class TMVideoView extends TaoLiveVideoView {

    private final IMediaPlayer player = new IMediaPlayer() {
    };

    public TMVideoView(Context context) {
        super(context);
    }

    public TMVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The default settings change nothing in the held view. */
    public void initConfig(TmLiveVideoViewConfig config) {
    }

    /** The held view keeps its own aspect (it fits the video into the view). */
    public void setDisplayAspectRatio(int aspectRatio) {
    }

    /** The player stand-in plays no sound. */
    public void setVolume(float left, float right) {
    }

    public void registerOnPreparedListener(final IMediaPlayer.OnPreparedListener listener) {
        setOnPreparedListener(new tv.danmaku.ijk.media.player.IMediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(tv.danmaku.ijk.media.player.IMediaPlayer mp) {
                listener.onPrepared(player);
            }
        });
    }

    public void registerOnCompletionListener(final IMediaPlayer.OnCompletionListener listener) {
        setOnCompletionListener(new tv.danmaku.ijk.media.player.IMediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(tv.danmaku.ijk.media.player.IMediaPlayer mp) {
                listener.onCompletion(player);
            }
        });
    }

    public void registerOnErrorListener(final IMediaPlayer.OnErrorListener listener) {
        setOnErrorListener(new tv.danmaku.ijk.media.player.IMediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(tv.danmaku.ijk.media.player.IMediaPlayer mp, int what, int extra) {
                return listener.onError(player, what, extra);
            }
        });
    }

    public void registerOnInfoListener(final IMediaPlayer.OnInfoListener listener) {
        setOnInfoListener(new tv.danmaku.ijk.media.player.IMediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(tv.danmaku.ijk.media.player.IMediaPlayer mp, long what, long extra, long unused) {
                return listener.onInfo(player, (int) what, (int) extra);
            }
        });
    }

    public void release() {
        release(true);
    }
}
