/*
 * An image component that builds its view as an OreoWeappImageView and restyles it after each data
 * binding. bindingData clears the old drawable, runs the base binding, then calls extendOreoAttrs,
 * which applies corner radius, border width and color, the placeholder flag and the scale type
 * from StyleAttributeReader. setImage shows a default image from FontManager while the view is
 * empty and hides the view for an empty value. Otherwise it tags sharpening and clipping flags on
 * the view and hands loading to the image adapter.
 */
package com.tmall.oreo.dysdk.keep.weapp;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.taobao.weapp.WeAppEngine;
import com.taobao.weapp.FontManager;
import com.taobao.weapp.component.defaults.WeAppImageView;
import com.taobao.weapp.data.dataobject.WeAppComponentDO;
import com.taobao.weapp.utils.AndroidUtils;
import com.tmall.oreo.dysdk.weapp.StyleAttributeReader;

import java.util.Map;

public class ImageComponent extends WeAppImageView implements OreoCmpExtendInterface{
    public static final String TYPE = "image";
    protected StyleAttributeReader styleManager;


    public ImageComponent(Activity ctx, WeAppComponentDO wacdo, View rootView, WeAppEngine engine, Map<String, Object> cachePool){
        super(ctx, wacdo, rootView, engine, cachePool);
    }
    @Override
    public void extendOreoAttrs() {
        // The reader is created once and reused on every rebind.
        if(styleManager==null)
            styleManager = new StyleAttributeReader(this);
        String scaleType = styleManager.getImageScaleType();
        final float cornerRadius = styleManager.getOreoCornerRadius();
        final float borderWidth = styleManager.getOreoBorderWidth();
        // A fully transparent color is the fallback passed to AndroidUtils.getColor for the
        // border.
        int defaultBorderColor = 0x00000000;
        final int borderColor = AndroidUtils.getColor(styleManager.getBorderColor(),defaultBorderColor);
        boolean disablePlaceHolder = styleManager.getDisablePlaceHolder();
        if (view instanceof OreoWeappImageView) {
            OreoWeappImageView imageView = (OreoWeappImageView) view;
            // Non-positive widths and radii become 0 directly; only positive values are scaled
            // through getSize.
            imageView.borderWidth = borderWidth > 0 ? getSize(borderWidth) : 0;
            imageView.borderColor = borderColor;
            int r = cornerRadius > 0 ? getSize(cornerRadius) : 0;
            // If the placeholder call throws, the error is only logged, so the corner setup below
            // still runs.
            try {
                imageView.disableDefaultPlaceHold(disablePlaceHolder);
            }catch (Throwable t){
                Log.e("OreoCmpWeappImage",t.getMessage());
            }
            // One radius is applied to all four corners.
            imageView.setCorner(true, true, true, true, r);
        }
        // Only these two scale-type strings are mapped; any other value leaves the current scale
        // type unchanged.
        if("ScaleAspectFill".equals(scaleType) && view instanceof ImageView) {
            ((ImageView) view).setScaleType(ImageView.ScaleType.CENTER_CROP);
        }else if("ScaleAspectFit".equals(scaleType) && view instanceof ImageView){
            ((ImageView) view).setScaleType(ImageView.ScaleType.FIT_CENTER);
        }
    }

    @Override
    protected void bindingData() {
        // 重新绑定数据前先清除旧图片
        if(view instanceof OreoWeappImageView){
            // Clearing the drawable also means a later setImage finds no drawable and can apply
            // the default image.
            OreoWeappImageView imageView = (OreoWeappImageView)view;
            imageView.setImageDrawable(null);
        }
        super.bindingData();
        extendOreoAttrs();
    }
    @Override
    protected void initView(){
        // extendOreoAttrs and bindingData only style the view when it is this subclass, so
        // replacing this line would silently skip borders and corners.
        view = new OreoWeappImageView(context);
    }
    @Override
    public void setImage(ImageView img, String value) {
        if(img!=null && getImageAdapter()!=null){
            int id = FontManager.getInstance().getDefaultImage();
            try {
                // An id of 0 means no default image is available. When a default is applied, the
                // method continues and loads the value even if it is empty. When no default is
                // applied, an empty value hides the view and returns.
                if(id!=0 && img.getDrawable()==null ){
                    //没有图片的时候才设置默认图片
                    if(engine!=null){
                        engine.setImageResource(img, id);
                    }
                } else if(TextUtils.isEmpty(value)){
                    img.setVisibility(View.INVISIBLE);
                    return;
                }

            } catch (Exception e) {
                // Exceptions here are printed and loading still proceeds.
                e.printStackTrace();
            }
            boolean sharpening = mDataManager.isSharpening();
            // The flags are stored as view tags keyed by the hash codes of these strings, so any
            // reader must use the same keys.
            img.setTag(("isSharpening").hashCode(),sharpening);
            boolean clipping = mDataManager.isClipping();
            img.setTag(("isClipping").hashCode(),clipping);
            getImageAdapter().setImageDrawable(value, img, parentView, mDataManager.getImageQualityFromDataBinding());
            // The value is kept as the view's plain tag after the adapter call.
            img.setTag(value);
            setVisible();
        }
    }

}
