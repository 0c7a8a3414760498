package com.taobao.avplayer.debug;

import android.graphics.SurfaceTexture;

/**
 * Debug callbacks for frame updates, load completion and download progress of a video.
 */
public interface IOnDWDebugInfoListener {
    /**
     * 获得视频帧数据
     * @param texture
     */
    public void onVideoFrameUpdate(SurfaceTexture texture);

    /**
     * 视频加载完成
     * @param loadInfo
     */
    public void onVideoLoad(VideoLoadInfo loadInfo);

    /**
     * 视频下载进度
     * @param percent
     */
    public void onVideoDownloading(int percent, long postTiem);

}
