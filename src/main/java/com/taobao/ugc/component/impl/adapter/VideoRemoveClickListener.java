/*
 * Removes a chosen video on click: the position comes from the view's tag, the video's cover and
 * video files are deleted, then the entry is dropped and the adapter view refreshed.
 */
package com.taobao.ugc.component.impl.adapter;

import android.view.View;

import com.taobao.ugc.component.input.data.Video;
import com.taobao.ugc.utils.FileUtils2;

class VideoRemoveClickListener implements View.OnClickListener {
    final VideoAdapter adapter;

    VideoRemoveClickListener(VideoAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        Integer pos = (Integer) v.getTag();
        if (pos != null) {
            // The tag must hold a valid index into the chosen videos.
            Video video = adapter.mChoiceVideos.get(pos);
            FileUtils2.deleteFile(video.coverUrl);
            FileUtils2.deleteFile(video.videoUrl);
            adapter.mChoiceVideos.remove(video);
            adapter.updateAdapterView();
        }
    }
}
