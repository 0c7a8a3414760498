/*
 * Builds the view for a 3D-picture description module from one layout inflated in the constructor:
 * an optional icon-font glyph, a tip text and an image loaded by URL. The same root view is
 * refilled and returned on every createView. fillData does nothing, so all binding happens in
 * buildView. isInvalidData delegates to canHandle, which returns false here, so no model is
 * rejected at that step.
 */
package com.taobao.android.detail.kit.view.holder.desc;


import com.taobao.ju.android.detail.R;
import android.app.Activity;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.taobao.android.detail.kit.DetailResources;
import com.taobao.android.detail.kit.utils.ImageLoaderHelper;
import com.taobao.android.detail.kit.view.widget.base.DetailIconFontTextView;
import com.taobao.android.detail.kit.view.widget.desc.ScaleAniImageView;
import com.taobao.android.detail.sdk.vmodel.desc.pic3d.Pic3dModel;

public class Pic3dHolder extends DescHolder<Pic3dModel> {

    private ScaleAniImageView image3d = null;
    private View root = null;
    private TextView tipView ;
    private DetailIconFontTextView iconView;
    private String jumpUrl;

    public Pic3dHolder(Activity activity) {
        super(activity);

        root = layoutInflater.inflate(R.layout.detail_desc_pic3d, null);
        image3d = (ScaleAniImageView) root.findViewById(R.id.pic_3d);
        tipView = (TextView) root.findViewById(R.id.detail_desc_tip);
        iconView = (DetailIconFontTextView) root.findViewById(R.id.detail_icon);
    }

    @Override
    protected void fillData(Pic3dModel data) {
    }

    @Override
    protected boolean isInvalidData(Pic3dModel model) {
        return canHandle(model);
    }

    @Override
    protected View createView(Pic3dModel data) {
        return buildView(data);
    }

    protected View buildView(Pic3dModel data) {
        String picUrl = data.picUrl;
        jumpUrl = data.jumpUrl;

        if (!TextUtils.isEmpty(data.icon)){
            // icon holds the hex digits of a character code. Prefixing "&#x" makes an HTML numeric
            // entity, which Html.fromHtml turns into that glyph for the icon font.
            iconView.setText(Html.fromHtml("&#x" + data.icon));
            iconView.setVisibility(View.VISIBLE);
        } else {
            // GONE rather than INVISIBLE, so a missing icon takes no space.
            iconView.setVisibility(View.GONE);
        }

        tipView.setText(data.tips);

        // With no URL no load starts, and the shared image3d keeps whatever it showed before.
        if (!TextUtils.isEmpty(picUrl)) {
            ImageLoaderHelper.getLoader(context).loadImage(image3d,picUrl);
        }
        return root;
    }

    /**
     * Returns false here; because it is protected, a subclass can override it to mark models
     * invalid.
     */
    protected boolean canHandle(Pic3dModel data) {
        return false;
    }

}
