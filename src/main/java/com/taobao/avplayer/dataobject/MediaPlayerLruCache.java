package com.taobao.avplayer.dataobject;

import android.media.MediaPlayer;
import android.util.LruCache;

import com.taobao.avplayer.controller.MediaPlayerManager;
import com.taobao.avplayer.view.BaseVideoView;

public class MediaPlayerLruCache extends LruCache<BaseVideoView, MediaPlayer> {
    /**
     * @param maxSize for caches that do not override {link #sizeOf}, this is the maximum number of entries in the cache. For all other caches, this is the maximum sum of the sizes of the entries in this cache.
     */
    public MediaPlayerLruCache(int maxSize) {
        super(maxSize);
    }

    /**
     * Every entry weighs 1, so maxSize is the number of players kept.
     */
    @Override
    protected final int sizeOf(BaseVideoView baseVideoView, MediaPlayer mediaPlayer) {
        return 1;
    }

    /**
     * A get() miss builds a fresh MediaPlayer for that view, which can evict the least recently
     * used one.
     */
    @Override
    protected final MediaPlayer create(BaseVideoView baseVideoView) {
        return new MediaPlayer();
    }

    /**
     * Runs on eviction, remove or replacement; evicted is true only when trimmed for size.
     */
    @Override
    protected final void entryRemoved(boolean evicted, BaseVideoView baseVideoView, MediaPlayer mediaPlayer, MediaPlayer mediaPlayer2) {
        // 回收被移除的MediaPlayer
        MediaPlayerManager.getInstance().closeVideo(evicted, baseVideoView, mediaPlayer);
        super.entryRemoved(evicted, baseVideoView, mediaPlayer, mediaPlayer2);
    }
}
