/*
 * Shows a 3D-picture entry block: an image, a tip line and an optional icon-font glyph, all from
 * one layout inflated in the constructor. All filling happens in createView, which returns that
 * same root view on every call. bindData does nothing, and isEmptyData always returns false, so
 * this block is never reported invalid.
 */
package com.taobao.android.detail.kit.view.holder.desc;

import android.app.Activity;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.taobao.android.detail.kit.ResourceIds;
import com.taobao.android.detail.kit.utils.ImageLoaderHelper;
import com.taobao.android.detail.kit.view.widget.base.DetailIconFontTextView;
import com.taobao.android.detail.kit.view.widget.desc.ScaleAniImageView;
import com.taobao.android.detail.sdk.vmodel.desc.DescViewModel;
import com.taobao.android.detail.sdk.vmodel.desc.pic3d.Pic3dViewModel;

public class Pic3dHolder extends BaseDescHolder {
    private ScaleAniImageView pic3dView = null;
    private View rootView = null;
    private String jumpUrl;

    private TextView tipText;
    private DetailIconFontTextView iconText;

    @Override
    protected boolean isInvalid(DescViewModel data) {
        return isEmptyData((Pic3dViewModel) data);
    }

    @Override
    protected void onBindData(DescViewModel data) {
        bindData((Pic3dViewModel) data);
    }

    @Override
    protected View onCreateView(DescViewModel data) {
        return createView((Pic3dViewModel) data);
    }

    public Pic3dHolder(Activity activity) {
        super(activity);
        rootView = inflater.inflate(ResourceIds.layout.detail_desc_pic3d, null);
        pic3dView = (ScaleAniImageView) rootView.findViewById(ResourceIds.id.pic_3d);
        tipText = (TextView) rootView.findViewById(ResourceIds.id.detail_desc_tip);
        iconText = (DetailIconFontTextView) rootView.findViewById(ResourceIds.id.detail_icon);
    }

    protected View createView(Pic3dViewModel data) {
        String picUrl = data.picUrl;
        jumpUrl = data.jumpUrl;
        if (!TextUtils.isEmpty(data.icon)) {
            // The model's icon string is prefixed with "&#x" to form an HTML hex character
            // reference. Html.fromHtml turns that into the glyph that the icon-font view draws.
            iconText.setText(Html.fromHtml("&#x" + data.icon));
            // The icon view is shown only when an icon is present, and it is set to GONE
            // otherwise, so it takes no space.
            iconText.setVisibility(View.VISIBLE);
        } else {
            iconText.setVisibility(View.GONE);
        }
        tipText.setText(data.tips);
        // The image loads only for a non-empty URL. Otherwise pic3dView keeps whatever it showed
        // before.
        if (!TextUtils.isEmpty(picUrl)) {
            ImageLoaderHelper.getLoader(activity).loadImage(pic3dView, picUrl);
        }
        return rootView;
    }

    protected void bindData(Pic3dViewModel data) {
    }

    protected boolean isEmptyData(Pic3dViewModel data) {
        return false;
    }

}
