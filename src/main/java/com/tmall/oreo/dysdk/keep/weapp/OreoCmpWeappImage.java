/*
 * Image component for type image that replaces the base view with an OreoWeappImageView in
 * initView and adds style-manager attributes on top of normal binding. bindingData clears the
 * current drawable, lets the base class bind, then calls extendOreoAttrs. That method pushes
 * border width and color, corner radius, the placeholder setting and the scale type onto the view.
 * setImage shows the resource manager's default image while the view is empty, or hides the view
 * when the url is empty and no default image applies. It then tags sharpening and clipping flags
 * on the view and hands the url to the image adapter.
 */
package com.tmall.oreo.dysdk.keep.weapp;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.taobao.weapp.WeAppEngine;
import com.taobao.weapp.WeAppResourceManager;
import com.taobao.weapp.component.defaults.WeAppImageView;
import com.taobao.weapp.data.dataobject.WeAppComponentDO;
import com.taobao.weapp.utils.AndroidUtils;
import com.tmall.oreo.dysdk.weapp.OreoWeappStyleBindingManager;

import java.util.Map;

/**
 * Oreo改写的customer componentView
 */
public class OreoCmpWeappImage extends WeAppImageView implements OreoCmpExtendInterface {

    public static final String TYPE = "image";

    protected OreoWeappStyleBindingManager mOreoStyleManager;

    public OreoCmpWeappImage(Activity context, WeAppComponentDO configurableViewDO, View parentView, WeAppEngine engine, Map<String, Object> initData)
    {
        super(context, configurableViewDO, parentView, engine, initData);
    }

    @Override
    public void extendOreoAttrs() {
        // oreo扩展的组件属性
        if (mOreoStyleManager == null) {
            // The manager is created on the first call, so repeated binding reuses one instance.
            mOreoStyleManager = new OreoWeappStyleBindingManager(this);
        }
        String oreoScaleType = mOreoStyleManager.getImageScaleType();
        float oreoCornerRadius = mOreoStyleManager.getOreoCornerRadius();
        float oreoBorderWidth = mOreoStyleManager.getOreoBorderWidth();
        // The border color is converted with 0 passed as the fallback value.
        int borderColor = AndroidUtils.getColor(mOreoStyleManager.getBorderColor(), 0);
        boolean disablePlaceHolder = mOreoStyleManager.getDisablePlaceHolder();
        // oreo扩展的组件属性处理
        if (view instanceof OreoWeappImageView) {
            OreoWeappImageView oreoImage = (OreoWeappImageView) view;
            // Non-positive widths and radii become 0 without calling getSize; positive ones are
            // converted through getSize.
            oreoImage.borderWidth = (oreoBorderWidth > 0) ? getSize(oreoBorderWidth) : 0;
            oreoImage.borderColor = borderColor;
            int pixelCorner = (oreoCornerRadius > 0) ? getSize(oreoCornerRadius) : 0;
            // Any Throwable from the placeholder call is only logged, so the corner setting below
            // still applies.
            try {
                oreoImage.disableDefaultPlaceHold(disablePlaceHolder);
            }
            catch (Throwable t) {
                Log.e("OreoCmpWeappImage", t.getMessage());
            }
            oreoImage.setCorner(true, true, true, true, pixelCorner);
        }
        // Only two scale-type strings are recognised; any other value, including null, leaves the
        // view's current scale type.
        if ("ScaleAspectFill".equals(oreoScaleType) && view instanceof ImageView) {
            ((ImageView) view).setScaleType(ImageView.ScaleType.CENTER_CROP);
        } else if ("ScaleAspectFit".equals(oreoScaleType) && view instanceof ImageView) {
            ((ImageView) view).setScaleType(ImageView.ScaleType.FIT_CENTER);
        }
    }

    @Override
    protected void bindingData() {
        if (view instanceof OreoWeappImageView) {
            OreoWeappImageView oreoImage = (OreoWeappImageView) view;
            // Clearing the drawable before binding lets setImage see an empty view, so the default
            // image shows again while a new url loads.
            oreoImage.setImageDrawable(null);
        }
        super.bindingData();
        extendOreoAttrs();
    }

    /**
     * 重载初始化方法
     */
    @Override
    protected void initView() {
        // The base initView is not called; the view field now holds the Oreo image view, which
        // extendOreoAttrs and bindingData check for.
        view = new OreoWeappImageView(context);
    }

    @Override
    public void setImage(ImageView image, String url) {
        if (null != image && null != getImageAdapter()) {

            int resId = WeAppResourceManager.getInstance().getDefaultImage();

            try{
                //没有图片时先设置默认图；无默认图且url为空时隐藏
                if(resId != 0 && image.getDrawable() == null) {
                    if (engine != null)
                        engine.setImageResource(image, resId);

                }else if (TextUtils.isEmpty(url)) {
                    image.setVisibility(View.INVISIBLE);
                    return;
                }
            }catch (Exception e){
                e.printStackTrace();
            }

            // Both flags are stored as Boolean tags keyed by the hashCode of their literal names,
            // set before the load request starts.
            image.setTag(("isSharpening").hashCode(), (mDataManager.isSharpening()? true : false));
            image.setTag(("isClipping").hashCode(), (mDataManager.isClipping() ? true: false));

            getImageAdapter().setImageDrawable(url, image, parentView, mDataManager.getImageQualityFromDataBinding());

            // The url becomes the view's plain tag after the adapter call, then the component is
            // made visible.
            image.setTag(url);

            setVisible();
        }
    }

}
