/*
 * An LruCache that maps each video view to its own MediaPlayer. Every entry weighs 1, so maxSize
 * is a count of players. A get for a view that is not cached builds a new, unconfigured
 * MediaPlayer and stores it. Any entry that leaves the cache, whether by eviction, remove or
 * replacement, is handed to MediaPlayerManager.closeVideo.
 */
package com.taobao.avplayer.dataobject;

import android.media.MediaPlayer;
import android.util.LruCache;

import com.taobao.avplayer.controller.MediaPlayerManager;
import com.taobao.avplayer.view.BaseVideoView;

public class PlayerCache extends LruCache<BaseVideoView,MediaPlayer> {

    @Override
    protected int sizeOf(BaseVideoView key, MediaPlayer value) {
      return weightOf(key, value);
    }

    @Override
    protected MediaPlayer create(BaseVideoView key) {
      return createPlayer(key);
    }

    @Override
    protected void entryRemoved(boolean evicted, BaseVideoView key, MediaPlayer oldPlayer, MediaPlayer newPlayer) {
      closePlayer(evicted,key,oldPlayer,newPlayer);
    }

    public PlayerCache(int maxSize) {
        super(maxSize);
    }

    /**
     * With weight 1 and maxSize 2, the cache holds two players, and putting a third evicts the
     * least recently used one.
     */
    protected final int weightOf(BaseVideoView key, MediaPlayer value){
        return 1;
    }
    protected final MediaPlayer createPlayer(BaseVideoView key){
        MediaPlayer mediaPlayer=new MediaPlayer();
        return mediaPlayer;
    }

    /**
     * The evicted flag and the removed player are passed on unchanged, so closeVideo can tell an
     * eviction from an explicit removal.
     */
    protected final void closePlayer(boolean evicted, BaseVideoView key, MediaPlayer oldPlayer, MediaPlayer newPlayer){
        MediaPlayerManager.getInstance().closeVideo(evicted,key,oldPlayer);
        super.entryRemoved(evicted,key,oldPlayer,newPlayer);
    }
}
