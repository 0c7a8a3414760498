/*
 * Lets the user choose videos in a grid and, on publish, uploads each video with its cover, then
 * merges the resulting URLs into the shared data. setContext binds the style first, with defaults
 * when none is given, then any stored videos, and then refreshes the grid. The VideoAdapter holds
 * the chosen list and receives the activity results of picking. publish builds upload tasks in
 * fixed video/cover pairs, and the callback reads the results back by the same pairing; isValid
 * enforces the style's minimum count.
 */
package com.taobao.ugc.component.impl;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taobao.android.ugc.component.AndroidContext;
import com.taobao.android.ugc.component.BaseComponent;
import com.taobao.android.ugc.component.IComponentContext;
import com.taobao.android.ugc.component.OnPublishListener;
import com.taobao.android.ugc.uploader.UploadCallback;
import com.taobao.android.ugc.uploader.UploadManager;
import com.taobao.android.ugc.uploader.UploaderTask;
import com.taobao.ugc.R;
import com.taobao.ugc.component.ComponentBinder;
import com.taobao.ugc.component.SubComponent;
import com.taobao.ugc.component.impl.adapter.VideoAdapter;
import com.taobao.ugc.component.input.data.Video;
import com.taobao.ugc.component.input.data.VideoData;
import com.taobao.ugc.component.input.style.VideoStyle;
import com.taobao.ugc.universal.ParentBaseAdapter;
import com.taobao.ugc.utils.CollectionUtils;
import com.taobao.ugc.utils.ToastUtils;
import com.taobao.ugc.log.AppLogger;
import com.uploader.export.ITaskResult;
import com.uploader.export.IUploaderTask;

import java.util.ArrayList;
import java.util.List;

public class VideoComponent extends BaseComponent implements ComponentBinder<VideoStyle>, SubComponent {

    private View rootView;
    private VideoAdapter adapter;
    /**
     * Non-null after setContext because bindStyle substitutes a default; isValid and publish read
     * it, so setContext must have run first.
     */
    private VideoStyle style;
    private UploadManager uploader;

    public VideoComponent(AndroidContext context) {
        super(context);
        initViews();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        adapter.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void setContext(IComponentContext context) {
        super.setContext(context);
        // The style reaches the adapter before the stored videos, and updateAdapterView redraws
        // only after both are set.
        VideoStyle style = JSON.parseObject(context.getStyleJSONString(), VideoStyle.class);
        this.bindStyle(style);

        JSONObject jsonObject = context.getDataJSONObject();
        this.bindData(jsonObject);

        adapter.updateAdapterView();
    }

    @Override
    public void bindData(JSONObject jsonObject) {
        if (jsonObject != null) {
            VideoData data = JSON.parseObject(jsonObject.toString(), VideoData.class);
            // A missing or empty video list leaves the adapter's current choice untouched.
            if (data != null && !CollectionUtils.isEmpty(data.videos)) {
                adapter.setChoiceVideos(data.videos);
            }
        }
    }

    @Override
    public void bindStyle(VideoStyle style) {
        if (style == null) {
            style = new VideoStyle();
        }
        this.style = style;
        adapter.setVideoStyle(style);
    }

    @Override
    public boolean isValid() {
        boolean b = false;
        // Example: with minNum 1 and no videos chosen, a toast formatted with 1 is shown and false
        // is returned; with one video, true is returned.
        if (adapter.getChoiceVideos().size() < style.minNum) {
            ToastUtils.showToast(getContext(), String.format(getContext().getString(R.string.ugc_at_least_add_video), style.minNum));
        } else {
            b = true;
        }
        return b;
    }

    @Override
    public View getView() {
        return rootView;
    }

    @Override
    public boolean isBeEdited() {
        return !CollectionUtils.isEmpty(adapter.getChoiceVideos());
    }

    @Override
    public void publish(final OnPublishListener listener) {
        final List<Video> choiceVideos = adapter.getChoiceVideos();
        // With no videos nothing is uploaded and success is reported straight away.
        if (choiceVideos.isEmpty()) {
            listener.onSuccess(null);
        } else {
            List<UploaderTask> tasks = new ArrayList<UploaderTask>();

            // each video is uploaded as a video task followed by its cover task
            for (Video video : choiceVideos) {
                UploaderTask videoTask = new UploaderTask();
                videoTask.bizType = style.videoBizCode;
                videoTask.filePath = video.videoUrl;
                // The template id travels in the task's meta info so the callback can read it back
                // from the same task.
                videoTask.metaInfo.put("templateId", video.templateId);
                tasks.add(videoTask);

                UploaderTask coverTask = new UploaderTask();
                coverTask.bizType = style.imageBizCode;
                coverTask.filePath = video.coverUrl;
                tasks.add(coverTask);
            }

            uploader.uploadFiles(tasks, new UploadCallback() {
                @Override
                public void onSuccess(List<IUploaderTask> tasks, List<ITaskResult> results) {
                    super.onSuccess(tasks, results);
                    VideoData data = new VideoData();
                    List<Video> videoList = new ArrayList<Video>();
                    // Results are read in the pairs the tasks were built in: for two videos the
                    // order is video0, cover0, video1, cover1, so i takes 0 and 2, with i for the
                    // video and i + 1 for its cover. This relies on the results arriving in task
                    // order.
                    for (int i = 0; i < results.size(); i += 2) {
                        Video video = new Video();
                        ITaskResult itemResult = results.get(i);
                        video.videoUrl = itemResult.getFileUrl();
                        video.videoBizResult = itemResult.getBizResult();
                        video.templateId = tasks.get(i).getMetaInfo().get("templateId");
                        itemResult = results.get(i + 1);
                        video.coverUrl = itemResult.getFileUrl();
                        video.coverBizResult = itemResult.getBizResult();
                        videoList.add(video);
                    }
                    data.videos = videoList;
                    // The merged videos carry the uploaded URLs and biz results, not the local
                    // paths.
                    mComponentContext.mergeDataJSONObject(JSON.parseObject(JSON.toJSONString(data)));
                    AppLogger.i(JSON.toJSONString(data));
                    listener.onSuccess(null);
                }

                @Override
                public void onFailure(com.uploader.export.b err) {
                    super.onFailure(err);
                    // An upload failure ends publish with the error's info text, and no video data
                    // is merged.
                    listener.onError(err.info);
                }
            });
        }
    }

    private void initViews() {
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.ugc_grid_component, null);
        GridView gridView = (GridView) rootView.findViewById(R.id.ugc_image_container);
        adapter = new VideoAdapter(getContext());
        gridView.setAdapter(adapter);
        adapter.setComponent(this);
        uploader = new UploadManager(getContext());
    }

    @Override
    public void onDestory() {
        super.onDestory();

    }

    @Override
    public ParentBaseAdapter getAdapter() {
        return adapter;
    }
}
