// Stand-in for the publish service's client (com.taobao.interact.publish.service, not in the tree): the gallery is
// the photo picker (pissarro's service); the pictures picked are uploaded (the upload service) and answered as
// {"images": [{"url", "width", "height"}]}; a closed picker or a failed upload is a dismiss.
package com.taobao.interact.publish.service;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.RemoteException;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.android.pissarro.external.AspectRatio;
import com.taobao.android.pissarro.external.Callback;
import com.taobao.android.pissarro.external.Config;
import com.taobao.android.pissarro.external.Image;
import com.taobao.android.pissarro.external.PissarroService;
import com.taobao.android.ugc.uploader.MultiFileTaskListener;
import com.taobao.android.ugc.uploader.UploadManager;
import com.taobao.android.ugc.uploader.UploaderTask;
import com.uploader.export.ITaskResult;
import com.uploader.export.IUploaderTask;
import com.uploader.export.TaskError;

import java.util.ArrayList;
import java.util.List;

public class PublishClient implements IPublish {
    private final Context context;
    private final PublishConfig config;
    private IServiceCallBack callback;

    public PublishClient(Context context, PublishConfig config) {
        this.context = context;
        this.config = config;
    }

    @Override
    public void registerRemoteCallback(IServiceCallBack callback) {
        this.callback = callback;
    }

    @Override
    public void callGallery() {
        Config.Builder builder = new Config.Builder().setMultiple(config.multiable).setMaxSelectCount(config.maxMultiCount)
                .setEnableClip(config.requestCrop).setEnableFilter(config.requestFilter)
                .setEnableGraffiti(config.requestGraffiti).setEnableMosaic(config.requestMosaic);
        if (config.aspectRatio != null) {
            builder.setAspectRatio(new AspectRatio(config.aspectRatio.x, config.aspectRatio.y));
        }
        final PissarroService picker = new PissarroService(context);
        picker.openCameraOrAlbum(builder.build(), new Callback() {
            @Override
            public void onCancel() {
                picker.onDestory();
                dismiss();
            }

            @Override
            public void onComplete(List<Image> images) {
                picker.onDestory();
                upload(images);
            }
        });
    }

    private void upload(List<Image> images) {
        List<UploaderTask> tasks = new ArrayList<>();
        for (Image image : images) {
            UploaderTask task = new UploaderTask();
            task.bizType = config.bizCode;
            task.filePath = image.getPath();
            tasks.add(task);
        }
        new UploadManager(context).uploadFiles(tasks, new MultiFileTaskListener() {
            public void onStart() {
            }

            public void onProgress(int progress) {
            }

            public void onSuccess(List<IUploaderTask> done, List<ITaskResult> results) {
                JSONArray uploaded = new JSONArray();
                for (int i = 0; i < results.size(); i++) {
                    BitmapFactory.Options bounds = new BitmapFactory.Options();
                    bounds.inJustDecodeBounds = true;
                    BitmapFactory.decodeFile(done.get(i).getFilePath(), bounds);
                    JSONObject image = new JSONObject();
                    image.put("url", results.get(i).getFileUrl());
                    image.put("width", bounds.outWidth);
                    image.put("height", bounds.outHeight);
                    uploaded.add(image);
                }
                JSONObject data = new JSONObject();
                data.put("images", uploaded);
                try {
                    callback.onDataResponse(new StatisticsData(), data);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }

            public void onFailure(TaskError error) {
                dismiss();
            }
        });
    }

    private void dismiss() {
        try {
            callback.onDissmiss();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
}
