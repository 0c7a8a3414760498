/*
 * Shows one full-width image for an ImageBarModel inside a FrameLayout and themes that container.
 * createRootView builds only the empty container. bindData creates the image view on the first
 * model that has a URL, reuses it afterwards, and loads each URL into it with a fixed-width size.
 * The container is then styled under the component's style followed by "ImageBar", in the model's
 * theme group.
 */
package com.taobao.android.detail.kit.view.holder.main;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.alibaba.android.imagecompat.AliImageView;
import com.taobao.android.detail.kit.theme.ThemeStyler;
import com.taobao.android.detail.kit.utils.ImageLoaders;
import com.taobao.android.detail.kit.view.holder.DetailViewHolder;
import com.taobao.android.detail.protocol.adapter.image.ImageSize;
import com.taobao.android.detail.protocol.config.SizeConfig;
import com.taobao.android.detail.sdk.utils.DataUtils;
import com.taobao.android.detail.sdk.vmodel.main.ImageBarModel;
import com.tmall.stylekit.manager.StyleKitManager;

public class ImageBarHolder extends DetailViewHolder<ImageBarModel> {
    private AliImageView image;
    private FrameLayout container;

    public ImageBarHolder(Context context) {
        super(context);
    }

    @Override
    protected View createRootView(Context context) {
        container = new FrameLayout(context);
        container.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return container;
    }

    @Override
    protected void bindData(ImageBarModel vModel) {
        if (!TextUtils.isEmpty(vModel.url)){
            // Created only once; a later model without a URL leaves the earlier image in place,
            // since nothing is removed or cleared.
            if (image == null){
                image = new AliImageView(context);
                image.setLayoutParams(new ViewGroup.LayoutParams(SizeConfig.screen_width,ViewGroup.LayoutParams.WRAP_CONTENT));
                container.addView(image);
            }

            ImageSize size = new ImageSize(-1,-1);
            size.isFixWidth = true;
            ImageLoaders.getLoader(context).loadImage(image,vModel.url,size);
        }

        String styleKey = DataUtils.nullToEmpty(vModel.component.style);
        String styleKey2 = ThemeStyler.getThemeGroup(vModel.themeGroup);
        StyleKitManager.getInstance().renderSingleView(container, styleKey + "ImageBar", styleKey2);
    }
}
