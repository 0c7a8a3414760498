/*
 * Lets the user pick images for a grid through the Pissarro picker and uploads them on publish.
 * The constructor inflates the grid and creates the picker service. setContext restores earlier
 * images, binds the style (which builds the picker config and the UploadManager) and then
 * refreshes the grid. publish uploads every chosen image whose bigPic file exists, turns the
 * results into url, width and height entries, and merges them into the context data.
 */
package com.taobao.ugc.component.impl;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taobao.android.pissarro.external.AspectRatio;
import com.taobao.android.pissarro.external.Config;
import com.taobao.android.pissarro.external.IService;
import com.taobao.android.pissarro.external.PissarroService;
import com.taobao.android.tao.pissarro.PissarroInjector;
import com.taobao.android.ugc.component.AndroidContext;
import com.taobao.android.ugc.component.BaseComponent;
import com.taobao.android.ugc.component.IComponentContext;
import com.taobao.android.ugc.component.OnPublishListener;
import com.taobao.android.ugc.uploader.MultiFileTaskListener;
import com.taobao.android.ugc.uploader.UploadManager;
import com.taobao.android.ugc.uploader.UploaderTask;
import com.taobao.orange.OrangeConfig;
import com.taobao.ugc.R;
import com.taobao.ugc.component.ComponentBinder;
import com.taobao.ugc.component.SubComponent;
import com.taobao.ugc.component.impl.adapter.ImageAdapter;
import com.taobao.ugc.component.input.data.Image;
import com.taobao.ugc.component.input.data.ImageCompat;
import com.taobao.ugc.component.input.data.ImageCompatData;
import com.taobao.ugc.component.input.data.ImagesData;
import com.taobao.ugc.component.input.style.ImageStyle;
import com.taobao.ugc.log.AppLogger;
import com.taobao.ugc.universal.ParentBaseAdapter;
import com.taobao.ugc.utils.CollectionUtils;
import com.taobao.ugc.utils.FileUtils2;
import com.taobao.ugc.utils.ImageUtils;
import com.taobao.ugc.utils.ToastUtils;
import com.uploader.export.ITaskResult;
import com.uploader.export.IUploaderTask;
import com.uploader.export.TaskError;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片输入Component
 */
public class ImageComponent extends BaseComponent implements ComponentBinder<ImageStyle>, SubComponent {

    private View rootView;
    private IService pissarroService;
    private UploadManager uploader;
    private ImageAdapter imageAdapter;
    private boolean useMixtureMode;
    private ImageStyle style;

    static {
        // Runs once when the class loads, before any instance creates a PissarroService.
        PissarroInjector.inject();
    }

    public ImageComponent(AndroidContext androidContext) {
        super(androidContext);
        initView();
        pissarroService = new PissarroService(androidContext.getContext());
        useMixtureMode = "true".equals(OrangeConfig.getInstance().getConfig("ocean", "rateUseMixtureMode", "false"));
    }

    @Override
    public void setContext(IComponentContext componentContext) {
        super.setContext(componentContext);
        // Data is bound before style, and the adapter is refreshed only after both are set.
        bindData(componentContext.getDataJSONObject());
        ImageStyle style = JSON.parseObject(componentContext.getStyleJSONString(), ImageStyle.class);
        bindStyle(style);
        imageAdapter.updateAdapterView();
    }

    @Override
    public void bindData(JSONObject jsonObject) {
        if (jsonObject != null) {
            ImageCompatData data = JSON.parseObject(jsonObject.toString(), ImageCompatData.class);
            // A missing or empty images list keeps whatever the adapter already holds.
            if (data != null && !CollectionUtils.isEmpty(data.images)) {
                imageAdapter.setChoiceImages(data.images);
            }
        }
    }

    @Override
    public void bindStyle(ImageStyle style) {
        if (style == null) {
            style = new ImageStyle();
        }
        this.style = style;
        // Fixed picker settings: multiple selection, a 1:1 crop ratio, and clip, filter, graffiti
        // and mosaic editing turned on.
        Config config = new Config.Builder()
                .setMultiple(true)
                .setAspectRatio(new AspectRatio(1, 1))
                .setDefinitionMode(2)
                .setEnableClip(true)
                .setEnableFilter(true)
                .setEnableGraffiti(true)
                .setEnableMosaic(true)
                .build();
        imageAdapter.setPublishAndStyle(pissarroService, config, this.style);
        // Created here rather than in the constructor, so publish depends on setContext having
        // run; onDestory sets it back to null.
        uploader = new UploadManager(getContext());
    }

    @Override
    public boolean isValid() {
        // style is set through bindStyle during setContext; for example, with minNum 1 and no
        // image chosen, a toast formatted with 1 appears and publishing stops.
        if (imageAdapter.getChoiceImages().size() < style.minNum) {
            ToastUtils.showToast(getContext(), String.format(getContext().getString(R.string.ugc_at_least_add_image), style.minNum));
            return false;
        }
        return true;
    }

    @Override
    public View getView() {
        return rootView;
    }


    @Override
    public boolean isBeEdited() {
        return !CollectionUtils.isEmpty(imageAdapter.getChoiceImages());
    }

    @Override
    public void publish(final OnPublishListener onPublishListener) {
        List<ImageCompat> choiceImages = imageAdapter.getChoiceImages();
        if (choiceImages.isEmpty()) {
            onPublishListener.onSuccess(null);
        } else {
            List<String> images = new ArrayList<>();
            List<UploaderTask> uploaderTasks = new ArrayList<>();
            for (ImageCompat compat : choiceImages) {
                // Images whose local file is gone are skipped without notice; if none remain,
                // publish still reports success without uploading anything.
                if (FileUtils2.exists(compat.bigPic)) {
                    images.add(compat.bigPic);
                    UploaderTask task = new UploaderTask();
                    task.filePath = compat.bigPic;
                    task.bizType = style.bizCode;
                    uploaderTasks.add(task);
                }
            }
            if (images.isEmpty()) {
                onPublishListener.onSuccess(null);
            } else {
                uploader.uploadFiles(uploaderTasks, new MultiFileTaskListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onProgress(int i) {

                    }

                    @Override
                    public void onSuccess(List<IUploaderTask> list, List<ITaskResult> list1) {
                        ImagesData data = new ImagesData();
                        List<Image> imageList = new ArrayList<>();
                        // Results are paired with tasks by index, and each image's size is decoded
                        // from the local file of the task at the same position.
                        for (int i = 0; i < list1.size(); i++) {
                            ImageUtils.ImageSize imageSize = ImageUtils.decodeImageSize(list.get(i).getFilePath());
                            Image image = new Image();
                            image.width = imageSize.width;
                            image.height = imageSize.height;
                            image.url = list1.get(i).getFileUrl();
                            imageList.add(image);
                        }
                        data.images = imageList;
                        // The images list is merged into the context stored by the base class
                        // before success is reported.
                        mComponentContext.mergeDataJSONObject(JSON.parseObject(JSON.toJSONString(data)));
                        AppLogger.i(JSON.toJSONString(data));
                        onPublishListener.onSuccess(null);
                    }

                    @Override
                    public void onFailure(TaskError error) {
                        // On a failed upload only the error code is passed on, and nothing is
                        // merged.
                        onPublishListener.onError(error.code);
                    }
                });
            }
        }
    }

    @Override
    public void onDestory() {
        super.onDestory();
        imageAdapter.onDestoty();
        uploader=null;
    }

    private void initView() {
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.ugc_grid_component, null);
        GridView gridView = (GridView) rootView.findViewById(R.id.ugc_image_container);
        imageAdapter = new ImageAdapter(getContext());
        gridView.setAdapter(imageAdapter);
        imageAdapter.setComponent(this);
    }

    @Override
    public ParentBaseAdapter getAdapter() {
        // Exposes the grid adapter through SubComponent.
        return imageAdapter;
    }
}
