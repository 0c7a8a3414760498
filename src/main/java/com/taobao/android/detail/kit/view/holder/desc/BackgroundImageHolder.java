/*
 * Shows a single clickable background image for a banner model. One image view is built in the
 * constructor and handed back by createView. The view is hidden when bgUrl is empty; otherwise the
 * image is loaded from bgUrl on each bind. A click posts a navigation event for jumpUrl and
 * records the module click.
 */
package com.taobao.android.detail.kit.view.holder.desc;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.imagecompat.AliImageView;
import com.taobao.android.detail.kit.market.ActionTracker;
import com.taobao.android.detail.kit.utils.ImageLoaders;
import com.taobao.android.detail.sdk.event.basic.UrlNavigationEvent;
import com.taobao.android.detail.sdk.vmodel.desc.BannerDesc;
import com.taobao.android.trade.event.EventCenter;

public class BackgroundImageHolder extends AbstractDescHolder<BannerDesc> implements View.OnClickListener {

    private AliImageView backgroundView;

    public BackgroundImageHolder(Activity activity) {
        super(activity);
        backgroundView = new AliImageView(activity);
        backgroundView.setOnClickListener(this);
    }

    @Override
    protected boolean shouldHide(BannerDesc data) {
        return hasNoBgUrl(data);
    }

    @Override
    protected View createView(BannerDesc data) {
        return getBackgroundView(data);
    }

    @Override
    protected void updateView(BannerDesc data) {
        loadBackground(data);
    }

    /**
     * Ignores the model and returns the same view instance every time.
     */
    protected View getBackgroundView(BannerDesc data) {
        return backgroundView;
    }

    protected boolean hasNoBgUrl(BannerDesc data) {
        return TextUtils.isEmpty(data.bgUrl);
    }

    protected void loadBackground(BannerDesc data) {
        ImageLoaders.getLoader(activity).loadImage(backgroundView, data.bgUrl);
    }

    @Override
    public void onClick(View v) {
        // Reads the model from the latest bindData; an empty jumpUrl makes the click do nothing.
        if (!TextUtils.isEmpty(data.jumpUrl)) {
            EventCenter.post(activity, new UrlNavigationEvent(data.jumpUrl));
            ActionTracker.trackClickCustomModule(activity, data.ID);
        }
    }
}
