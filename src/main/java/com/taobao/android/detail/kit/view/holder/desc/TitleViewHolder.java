/*
 * Renders a section title bar: a title with an optional logo, a colored line, and an optional link
 * text with an icon that leads to a URL. createView returns the inflated layout. updateView calls
 * bindTitle, which applies the title color, line color and text, then calls bindFullData, which
 * reapplies those and adds the background, the link, the final title text and the logo. The link
 * is stored as a UrlNavigationEvent in the current data's event list and bound through the
 * inherited bindEvents. A failed logo load reaches back through TitleLogoLoadListener to hide the
 * logo.
 */
package com.taobao.android.detail.kit.view.holder.desc;


import com.taobao.android.detail.kit.R;
import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.imagecompat.AliImageView;
import com.taobao.android.detail.kit.view.widget.base.uikit.TIconFontTextView;
import com.taobao.android.detail.protocol.adapter.image.ImageSize;
import com.taobao.android.detail.sdk.event.basic.UrlNavigationEvent;
import com.taobao.android.detail.sdk.utils.ColorUtils;
import com.taobao.android.detail.sdk.vmodel.desc.BaseDesc;
import com.taobao.android.detail.sdk.vmodel.desc.TitleBarDesc;
import com.taobao.android.trade.protocol.ImageLoadListener;

public class TitleViewHolder extends AbstractDescHolder {

    private RelativeLayout titleLayout;

    private TextView titleText;

    /**
     * Package-private so that TitleLogoLoadListener can hide it after a failed load.
     */
    AliImageView logoImage;

    private View lineView;

    private TextView subTitleText;

    private TIconFontTextView moreIcon;

    /**
     * The event added on the last bind. The next bind removes it before adding a new one, so the
     * list keeps a single link event.
     */
    private UrlNavigationEvent linkEvent;

    public TitleViewHolder(Activity activity) {
        super(activity);

        titleLayout = (RelativeLayout) View.inflate(activity, R.layout.detail_desc_division_title, null);
        titleText = (TextView) titleLayout.findViewById(R.id.container_title);
        logoImage = (AliImageView) titleLayout.findViewById(R.id.iv_logo);
        lineView = titleLayout.findViewById(R.id.container_line);
        subTitleText = (TextView) titleLayout.findViewById(R.id.container_sub_title);
        moreIcon = (TIconFontTextView) titleLayout.findViewById(R.id.more_sub_title);

    }

    @Override
    protected boolean shouldHide(BaseDesc data) {
        return isValid((TitleBarDesc) data);
    }

    @Override
    protected void updateView(BaseDesc data) {
        bindTitle((TitleBarDesc) data);
    }

    @Override
    protected View createView(BaseDesc data) {
        return renderTitle((TitleBarDesc) data);
    }

    /**
     * 渲染标题
     *
     * @param titleBar 标题数据
     */
    protected View renderTitle(TitleBarDesc titleBar) {
        return titleLayout;
    }

    /**
     * 设置标题数据
     *
     * @param titleBar
     */
    protected void bindTitle(TitleBarDesc titleBar) {

        String titleColor = titleBar.titleColor;
        if (!TextUtils.isEmpty(titleColor)) {
            titleText.setTextColor(ColorUtils.parseColor(titleColor));
        }

        String lineColor = titleBar.lineColor;
        if (!TextUtils.isEmpty(lineColor)) {
            lineView.setBackgroundColor(ColorUtils.parseColor(lineColor));
        }

        String title = titleBar.title;
        // An empty title is skipped here, but bindFullData then sets the title unconditionally, so
        // the final text is always titleBar.title.
        if (!TextUtils.isEmpty(title)) {
            titleText.setText(title);
        }

        bindFullData(titleBar);
    }

    private void bindFullData(TitleBarDesc titleBar) {

        final String titleColor = titleBar.titleColor;
        if (!TextUtils.isEmpty(titleColor)) {
            titleText.setTextColor(ColorUtils.parseColor(titleColor));
        }

        final String backgroundColor = titleBar.backgroundColor;
        if (!TextUtils.isEmpty(backgroundColor)) {
            titleLayout.setBackgroundColor(ColorUtils.parseColor(backgroundColor));
        }

        final String lineColor = titleBar.lineColor;
        if (!TextUtils.isEmpty(lineColor)) {
            lineView.setBackgroundColor(ColorUtils.parseColor(lineColor));
        }

        // A non-empty link text shows the icon and subtitle and installs a navigation event for
        // linkUrl. Otherwise both views are hidden and the event list is left as it is.
        if (!TextUtils.isEmpty(titleBar.linkText)) {
            moreIcon.setVisibility(View.VISIBLE);
            moreIcon.setText("\ud05a");
            subTitleText.setVisibility(View.VISIBLE);
            // Next, the previous bind's link event is removed before the new one is added (on the
            // first bind linkEvent is still null). The list belongs to the inherited data, not to
            // the titleBar argument, so the two must be the same model.
            subTitleText.setText(titleBar.linkText);
            ((TitleBarDesc) data).events.remove(linkEvent);
            linkEvent = new UrlNavigationEvent(titleBar.linkUrl);
            ((TitleBarDesc) data).events.add(linkEvent);
            // Called after the list is updated, so bindEvents sees the new link event.
            bindEvents(data);

        } else {
            moreIcon.setVisibility(View.GONE);
            subTitleText.setVisibility(View.GONE);
        }

        String title = titleBar.title;
        titleText.setText(title);

        String logo = titleBar.logo;
        if (TextUtils.isEmpty(logo)) {
            logoImage.setVisibility(View.GONE);
        } else {
            logoImage.setVisibility(View.VISIBLE);
            // The requested image size comes from the logo's layout params, which may hold the
            // WRAP_CONTENT or MATCH_PARENT constants rather than pixel sizes.
            int width = logoImage.getLayoutParams().width;
            int height = logoImage.getLayoutParams().height;
            // A new listener for each load hides the logo if that load fails.
            ImageLoadListener imageLoadListener = new TitleLogoLoadListener(this);
            loadImage(logoImage, logo, new ImageSize(width, height), imageLoadListener, null);
        }
    }


    /**
     * 是否有效
     *
     * @param titleBar
     */
    protected boolean isValid(TitleBarDesc titleBar) {
        // Always false, so shouldHide never hides the title bar.
        return false;
    }

}
