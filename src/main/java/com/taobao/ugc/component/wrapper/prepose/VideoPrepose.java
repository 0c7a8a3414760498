/*
 * Before publishing, opens a video recorder page and turns its returned video and cover paths into
 * a one-item video list merged into the component's data. onPrepose stores the listener. After a
 * 300 ms delay on the main thread, a VideoPreposeTask calls launchRecorder, which picks the old or
 * new recorder by a remote flag and builds the URL and arguments. onActivityResult reads the
 * result extras under the names that same recorder uses.
 */
package com.taobao.ugc.component.wrapper.prepose;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taobao.android.ugc.IComponentWrapper;
import com.taobao.android.ugc.RequestCodeGenerator;
import com.taobao.android.ugc.adapter.AdapterProvider;
import com.taobao.android.ugc.prepose.BasePrepose;
import com.taobao.android.ugc.prepose.OnPreposeListener;
import com.taobao.orange.OrangeConfig;
import com.taobao.ugc.component.impl.adapter.VideoAdapter;
import com.taobao.ugc.component.input.data.Video;
import com.taobao.ugc.component.input.data.VideoData;
import com.taobao.ugc.component.input.style.VideoStyle;

import java.util.ArrayList;
import java.util.List;

public class VideoPrepose extends BasePrepose {
    /**
     * Config group and key of the flag that chooses the old recorder, read once in the
     * constructor.
     */
    public static final String GROUP_NAME = "ocean";
    public static final String ORANGE_KEY = "isUseOldVideoRecorder";

    /**
     * Bound to the main looper, so the delayed launch runs on the UI thread whatever thread called
     * onPrepose.
     */
    private Handler handler;
    private OnPreposeListener listener;
    private int requestCode;
    private boolean useOldRecorder;

    public VideoPrepose(Context context, IComponentWrapper wrapper) {
        super(context, wrapper);
        this.handler = new Handler(Looper.getMainLooper());
        this.requestCode = RequestCodeGenerator.generateRequestCode();
        // Only the exact string "true" selects the old recorder; the default and any other value
        // select the new one.
        this.useOldRecorder = "true".equals(OrangeConfig.getInstance().getConfig(GROUP_NAME, ORANGE_KEY, "false"));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A null intent is reported as a cancel; another screen's request code is ignored. A matching
        // result that is neither OK nor cancelled gets no callback.
        if (requestCode == this.requestCode && data != null) {
            switch (resultCode) {
                case Activity.RESULT_OK:
                    Video v = new Video();

                    // The flag decides the extra names: the old recorder returns tempVideoPath and
                    // tempCoverPath, the new one videoURL and coverImage. Both branches build a
                    // single Video in VideoData and merge it the same way before completing.
                    if (useOldRecorder) {
                        v.videoUrl = data.getStringExtra("tempVideoPath");
                        v.coverUrl = data.getStringExtra("tempCoverPath");
                        List<Video> videos = new ArrayList<Video>();
                        videos.add(v);
                        VideoData d = new VideoData();
                        d.videos = videos;

                        this.mergeDataJSONObject(JSON.parseObject(JSON.toJSONString(d)));
                        this.listener.onPreposeComplete();
                    } else {
                        v.videoUrl = data.getStringExtra("videoURL");
                        v.coverUrl = data.getStringExtra("coverImage");
                        List<Video> videos = new ArrayList<Video>();
                        videos.add(v);
                        VideoData d = new VideoData();
                        d.videos = videos;
                        this.mergeDataJSONObject(JSON.parseObject(JSON.toJSONString(d)));
                        this.listener.onPreposeComplete();
                    }
                    break;
                case Activity.RESULT_CANCELED:
                    this.listener.onPreposeCancel();
                    break;
                default:
                    break;
            }

        } else if (requestCode == this.requestCode) {
            this.listener.onPreposeCancel();
        }
    }

    @Override
    public void onPrepose(OnPreposeListener listener) {
        this.listener = listener;
        // Returns at once; the recorder opens about 300 ms later.
        this.handler.postDelayed(new VideoPreposeTask(this), 300);
    }

    /**
     * Called from VideoPreposeTask; builds the style, URL and arguments and navigates for a result
     * under this instance's request code.
     */
    final void launchRecorder() {
        VideoStyle style = null;
        JSONObject styleObj = this.wrapper.getStyleJSONObject();
        if (styleObj == null) {
            style = new VideoStyle();
        } else {
            style = JSON.parseObject(styleObj.toJSONString(), VideoStyle.class);
        }
        // 按摄像版本拿到url
        String url;
        if (useOldRecorder) {
            url = "http://svideo.example/av/recorder.html?pub=false";
        } else {
            url = "http://h5.example/video/record.html?return_page=edit";
        }

        // A non-empty prepose URL from the wrapper replaces either default, but the recorder flag
        // still decides how arguments are passed.
        if (!TextUtils.isEmpty(this.wrapper.getPreposeUrl())) {
            url = this.wrapper.getPreposeUrl();
        }

        if (useOldRecorder) {
            Bundle extras = new Bundle();
            // With a duration of 0 or less the extras bundle stays empty.
            if (style.duration > 0) {
                extras.putInt("maxDuration", (int) style.duration);
            }
            AdapterProvider.getNavAdapter().navigationForResult(this.context, url, extras, this.requestCode);
        } else {
            // The new recorder gets its settings inside the URL built by
            // VideoAdapter.buildWholeUri, so no extras bundle is passed.
            url = VideoAdapter.buildWholeUri(url, style, false);
            AdapterProvider.getNavAdapter().navigationForResult(this.context, url, null, this.requestCode);
        }
    }
}
