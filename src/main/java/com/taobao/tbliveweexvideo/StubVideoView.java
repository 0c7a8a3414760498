/*
 * Implements the video widget contract with no behavior: every setter and control call does
 * nothing, and the status listener is never stored or called. Every query returns a fixed value:
 * false, 0 or a null view.
 */
package com.taobao.tbliveweexvideo;

import android.content.Context;
import android.view.View;

public class StubVideoView extends AbsVideoView {
    public StubVideoView(Context context) {

    }

    @Override
    public View getView() {
        // Returns null, so any caller embedding this view has to check for null first.
        return null;
    }

    @Override
    public void setSrc(String src) {

    }

    @Override
    public void setAutoPlay(boolean autoPlay) {

    }

    @Override
    public void setPoster(String imageUrl) {

    }

    @Override
    public void setControls(boolean show) {

    }

    @Override
    public void setMuted(boolean muted) {

    }

    @Override
    public boolean getMuted() {
        // Together with the other queries, this reports an unmuted, stopped, zero-sized video at
        // time 0.
        return false;
    }

    @Override
    public void setLoop(boolean loop) {

    }

    @Override
    public void setScale(String scaleMode) {

    }

    @Override
    public void setLandscape(boolean enabled) {

    }

    @Override
    public void setVolume(float volume) {

    }

    @Override
    public void setCurrentTime(long currentTime) {

    }

    @Override
    public long getCurrentTime() {
        return 0;
    }

    @Override
    public int getVideoWidth() {
        return 0;
    }

    @Override
    public int getVideoHeight() {
        return 0;
    }

    @Override
    public boolean isPlaying() {
        return false;
    }

    @Override
    public void pause() {

    }

    @Override
    public void play() {

    }

    @Override
    public void destroy() {

    }

    @Override
    public void setOnVideoStatusListener(IOnVideoStatusListener listener) {

    }
}
