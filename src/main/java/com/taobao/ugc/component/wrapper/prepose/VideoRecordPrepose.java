/*
 * Opens a video recording page before the component is shown, then merges the recorded video into
 * the wrapped component. onPrepose stores the listener and posts openRecorder to the main looper
 * after a delay. openRecorder picks a new or old recorder page from a remote config flag, lets a
 * non-empty prepose URL override it, adds the video style through VideoAdapter, and navigates for
 * a result. onActivityResult turns the returned extras into a single-video VideoData and reports
 * complete, or reports cancel.
 */
package com.taobao.ugc.component.wrapper.prepose;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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

public class VideoRecordPrepose extends BasePrepose {

    /**
     * ************************************************************************
     * Static Fields
     * *************************************************************************
     */

    public static final String GROUP_NAME = "ocean";
    /**
     * Looked up in GROUP_NAME; only the exact string "true" turns on the new recorder page, and a
     * missing key falls back to "false".
     */
    public static final String ORANGE_KEY = "newRecordDemotion";

    /**
     * ************************************************************************
     * Fields
     * *************************************************************************
     */

    private OnPreposeListener preposeListener;

    private int requestCode = RequestCodeGenerator.generateRequestCode();

    /**
     * Bound to the main looper, so the delayed openRecorder runs on the main thread whichever
     * thread calls onPrepose.
     */
    private Handler handler;
    private boolean newRecordEnabled;

    /**
     * ************************************************************************
     * Public Methods
     * *************************************************************************
     */
    public VideoRecordPrepose(Context context, IComponentWrapper wrapper) {
        super(context, wrapper);
        handler = new Handler(Looper.getMainLooper());
        // Read once at construction, so a later change to the config does not affect this
        // instance.
        newRecordEnabled = "true".equals(OrangeConfig.getInstance().getConfig(GROUP_NAME, ORANGE_KEY, "false"));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Another screen's request code is ignored; a null result intent is reported as a cancel.
        if (requestCode != this.requestCode) {
            return;
        }
        if (data == null) {
            preposeListener.onPreposeCancel();
            return;
        }

        switch (resultCode) {
            case Activity.RESULT_OK:
                // Exactly one Video is built from the returned extras; any missing extra leaves
                // the matching field null.
                Video video = new Video();
                video.videoUrl = data.getStringExtra("videoURL");
                video.coverUrl = data.getStringExtra("coverImage");
                video.templateId = data.getStringExtra("materialId");

                List<Video> videos = new ArrayList<>();
                videos.add(video);

                VideoData videoData = new VideoData();
                videoData.videos = videos;

                // Serialising VideoData and parsing it back yields a JSONObject that can be merged
                // into the component's fields.
                JSONObject jsonObject = JSON.parseObject(JSON.toJSONString(videoData));
                mergeDataJSONObject(jsonObject);

                preposeListener.onPreposeComplete();
                break;
            case Activity.RESULT_CANCELED:
                preposeListener.onPreposeCancel();
                // With a non-null intent, any result code other than OK or CANCELED leaves the
                // listener uncalled.
                break;
        }
    }

    @Override
    public void onPrepose(OnPreposeListener preposeListener) {
        // The listener is stored before the delayed task is posted, so a result that arrives later
        // can report through it.
        this.preposeListener = preposeListener;
        // 延迟 300ms 后打开录制页
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                openRecorder();
            }
        }, 300);
    }

    /**
     * ************************************************************************
     * Private Methods
     * *************************************************************************
     */
    private void openRecorder() {
        JSONObject styleJSONObject = wrapper.getStyleJSONObject();
        VideoStyle style = null;
        if (styleJSONObject == null) {
            style = new VideoStyle();
        } else {
            // The style JSON is turned into a string and parsed into VideoStyle, which
            // buildWholeUri then combines with the chosen URL.
            style = JSON.parseObject(styleJSONObject.toJSONString(), VideoStyle.class);
        }

        String url = null;
        // The flag chooses between two recorder pages that differ in path and return_page; both
        // use biz_scene=rate.
        if (newRecordEnabled) {
            url = "http://h5.m.shop.example/video/record.html?return_page=edit&biz_scene=rate";
        } else {
            url = "http://h5.m.shop.example/video/socialrecord.html?return_page=publish&biz_scene=rate";
        }

        // 使用网络地址覆盖默认的地址
        if (!TextUtils.isEmpty(wrapper.getPreposeUrl())) {
            url = wrapper.getPreposeUrl();
        }

        // buildWholeUri is applied after the override as well, so a server-given URL is also
        // combined with the style.
        url = VideoAdapter.buildWholeUri(url, style, false);
        // No extras bundle is sent; the recorder's answer comes back through onActivityResult
        // under this instance's request code.
        AdapterProvider.getNavAdapter().navigationForResult(context, url, null, requestCode);
    }
}
