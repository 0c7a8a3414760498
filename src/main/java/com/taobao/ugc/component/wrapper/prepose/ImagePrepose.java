/*
 * Before publishing, opens the image gallery through a publish client configured from the
 * component's image style. A remote config flag can switch every editing tool on. Results are not
 * read in onActivityResult: a PublishCallback registered on the client after the gallery opens
 * receives them. A failure to open or register reports a cancel.
 */
package com.taobao.ugc.component.wrapper.prepose;

import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taobao.android.ugc.IComponentWrapper;
import com.taobao.android.ugc.prepose.BasePrepose;
import com.taobao.android.ugc.prepose.OnPreposeListener;
import com.taobao.interact.publish.service.IPublish;
import com.taobao.interact.publish.service.PublishClient;
import com.taobao.interact.publish.service.PublishConfig;
import com.taobao.orange.OrangeConfig;
import com.taobao.ugc.component.input.style.ImageStyle;
import com.taobao.ugc.utils.CropConfigUtils;

public class ImagePrepose extends BasePrepose {
    /**
     * Not private, so other classes in this package can reach the stored listener.
     */
    OnPreposeListener listener;
    private boolean useMixtureMode;

    public ImagePrepose(Context context, IComponentWrapper wrapper) {
        super(context, wrapper);
        // Read once per instance: only the exact string "true" enables it, and the default is
        // "false".
        useMixtureMode = "true".equals(OrangeConfig.getInstance().getConfig("ocean", "rateUseMixtureMode", "false"));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void onPrepose(OnPreposeListener listener) {
        this.listener = listener;

        // 获取本地图片
        ImageStyle style = getImageStyle();
        // Multi-select with the style's max count and tool flags; cropping is applied afterwards
        // by CropConfigUtils, whose returned config is the one kept.
        PublishConfig.Builder builder = new PublishConfig.Builder().setMultiable(true).setBizCode("mtopupload")
                .setMaxMultiCount(style.maxNum).setRequestFilter(style.filter).setRequestSticker(style.waterMark)
                .setRequestGraffiti(style.graffiti).setRequestMosaic(style.mosaic);
        PublishConfig config = builder.build();
        //设置版本号
        config.setVersion("1.0");
        config = CropConfigUtils.convert(config, style.cropping);

        // When the flag is on, these settings override whatever the style asked for.
        if (useMixtureMode) {
            //混合模式开关打开时，启用全部编辑功能
            config.setWindowMode(1);
            config.setRequestFilter(true);
            config.setRequestCrop(true);
            config.setRequestGraffiti(true);
            config.setRequestMosaic(true);
            config.setRequestSticker(true);
        }

        final IPublish publish = new PublishClient(getContext().getApplicationContext(), config);
        // Any exception from opening the gallery or registering the callback tells the listener to
        // cancel, so it still gets an outcome.
        try {
            publish.callGallery();
            publish.registerRemoteCallback(new PublishCallback(this, publish));
        } catch (Exception e) {
            e.printStackTrace();
            this.listener.onPreposeCancel();
        }
    }

    private ImageStyle getImageStyle() {
        // Never returns null: a missing style object or a parse that yields null both give a
        // default ImageStyle.
        ImageStyle style = null;
        JSONObject styleObj = wrapper.getStyleJSONObject();
        if (styleObj == null) {
            style = new ImageStyle();
        } else {
            style = JSON.parseObject(styleObj.toString(), ImageStyle.class);
            if (style == null) {
                style = new ImageStyle();
            }
        }

        return style;
    }

}
