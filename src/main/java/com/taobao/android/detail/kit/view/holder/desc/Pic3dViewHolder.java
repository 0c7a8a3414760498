/*
 * Shows a 3D-picture block made of an optional icon-font glyph, a tip text and an image. The
 * constructor inflates the layout once and looks up its views. makeView then fills those same
 * views and returns the same root on every call. All binding happens in makeView: bindData does
 * nothing, and isEmptyData always reports that data is present.
 */
package com.taobao.android.detail.kit.view.holder.desc;

import android.app.Activity;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.taobao.android.detail.kit.DetailKitResources.IdRes2;
import com.taobao.android.detail.kit.DetailKitResources.LayoutRes;
import com.taobao.android.detail.kit.utils.ImageLoaders;
import com.taobao.android.detail.kit.view.widget.base.DetailIconFontTextView;
import com.taobao.android.detail.kit.view.widget.desc.ScaleAniImageView;
import com.taobao.android.detail.sdk.vmodel.desc.pic3d.Pic3dViewModel;

public class Pic3dViewHolder extends AbstractDescHolder<Pic3dViewModel> {

    private ScaleAniImageView pic3dImage = null;
    private View rootView = null;
    private TextView tipView;
    private DetailIconFontTextView iconView;

    private String jumpUrl;

    public Pic3dViewHolder(Activity activity) {
        super(activity);
        // Inflated with a null parent, so the root's layout params are left to whoever adds it.
        rootView = inflater.inflate(LayoutRes.detail_desc_pic3d, null);
        pic3dImage = (ScaleAniImageView) rootView.findViewById(IdRes2.pic_3d);
        tipView = (TextView) rootView.findViewById(IdRes2.detail_desc_tip);
        iconView = (DetailIconFontTextView) rootView.findViewById(IdRes2.detail_icon);
    }

    @Override
    protected View makeView(Pic3dViewModel descViewModel) {
        String picUrl = descViewModel.picUrl;
        this.jumpUrl = descViewModel.jumpUrl;

        if (!TextUtils.isEmpty(descViewModel.icon)) {
            // icon is read as a hex code point. For example, "e60b" becomes "&#xe60b", which
            // Html.fromHtml turns into that glyph.
            iconView.setText(Html.fromHtml("&#x" + descViewModel.icon));
            iconView.setVisibility(View.VISIBLE);
        } else {
            // GONE rather than INVISIBLE, so the hidden icon takes no space.
            iconView.setVisibility(View.GONE);
        }

        tipView.setText(descViewModel.tips);

        // With an empty URL no load is started and the image view keeps whatever it showed before.
        if (!TextUtils.isEmpty(picUrl)) {
            ImageLoaders.getLoader(activity).loadImage(pic3dImage, picUrl);
        }
        return rootView;
    }

    @Override
    protected void bindData(Pic3dViewModel descViewModel) {

    }

    @Override
    protected boolean isEmptyData(Pic3dViewModel descViewModel) {
        return false;
    }

}
