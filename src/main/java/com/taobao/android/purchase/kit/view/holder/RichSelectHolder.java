/*
 * Shows one option-select component as a row with an optional left icon, a title, an info icon, a
 * description and an arrow. makeView inflates the layout, caches the child views and registers the
 * click listener, so it must run before bindData, which fills those views from the component field
 * inherited from the superclass. A tap on the left area posts a navigation event carrying the
 * component's rule URL through the context's EventCenter, but only when that URL is set. The info
 * icon shows exactly when a tap would navigate.
 */
package com.taobao.android.purchase.kit.view.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.android.purchase.kit.R;
import com.taobao.android.purchase.kit.event.NavigateUrlEvent;
import com.taobao.android.purchase.protocol.event.BindEvent;
import com.taobao.android.purchase.protocol.event.ScanEvent;
import com.taobao.android.purchase.protocol.inject.image.ImageLoader;
import com.taobao.android.purchase.protocol.view.holder.PurchaseViewHolder;
import com.taobao.android.trade.event.EventCenter;
import com.taobao.wireless.trade.mbuy.sdk.co.ComponentStatus;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.OptionSelectComponent;

@ScanEvent
public class RichSelectHolder extends PurchaseViewHolder implements View.OnClickListener {
    protected ImageView leftIcon;
    protected TextView title;
    protected ImageView infoIcon;
    protected TextView desc;
    protected TextView arrow;
    protected LinearLayout leftArea;
    @BindEvent(1029)
    public View view;

    public RichSelectHolder(Context context) {
        super(context);
    }

    @Override
    protected View makeView() {
        // A null parent means the layout is inflated without a parent to attach to.
        view = View.inflate(context,
                R.layout.purchase_holder_rich_select, null);
        leftIcon = (ImageView) this.view.findViewById(R.id.iv_left_icon);
        title = (TextView) this.view.findViewById(R.id.tv_title);
        infoIcon = (ImageView) this.view.findViewById(R.id.iv_info);
        desc = (TextView) this.view.findViewById(R.id.tv_desc);
        arrow = (TextView) this.view.findViewById(R.id.ifv_arrow);
        leftArea = (LinearLayout) this.view.findViewById(R.id.ll_left_area);
        // Only the left area is clickable, so taps on the description or arrow never reach
        // onClick.
        leftArea.setOnClickListener(this);
        return this.view;
    }

    @Override
    protected void bindData() {
        // The cast assumes the bound component is an OptionSelectComponent; any other type throws
        // ClassCastException here and in onClick.
        OptionSelectComponent dataSource = (OptionSelectComponent) component;
        String imgUrl = dataSource.getIcon();
        if (!TextUtils.isEmpty(imgUrl)) {
            leftIcon.setVisibility(View.VISIBLE);
            // The image is requested at the icon's layout width and height, so the layout file
            // sets the decode size.
            ImageLoader.loadImage(imgUrl, leftIcon.getLayoutParams().width,
                    leftIcon.getLayoutParams().height, leftIcon);
        } else {
            leftIcon.setVisibility(View.GONE);
        }
        String titleText = dataSource.getTitle();
        // A null title becomes an empty string, so a reused view never keeps the previous
        // component's text.
        if (titleText == null) {
            titleText = "";
        }
        title.setText(titleText);

        String ruleUrl = dataSource.getRuleUrl();
        // The info icon follows the same null-or-empty test that onClick uses, so it appears only
        // when a tap will navigate.
        infoIcon.setVisibility((TextUtils.isEmpty(ruleUrl)) ? View.GONE
                : View.VISIBLE);

        String descText = dataSource.getValue();
        if (descText == null) {
            descText = "";
        }
        desc.setText(descText);

        // Only DISABLE hides the arrow, and onClick ignores status, so a disabled row with a rule
        // URL still navigates.
        if (dataSource.status != ComponentStatus.DISABLE) {
            arrow.setVisibility(View.VISIBLE);
        } else {
            arrow.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        OptionSelectComponent dataSource = (OptionSelectComponent) component;

        // With no rule URL the tap is ignored and no event is posted.
        if (!TextUtils.isEmpty(dataSource.getRuleUrl())) {
            NavigateUrlEvent event = new NavigateUrlEvent(context, dataSource, dataSource.getRuleUrl());
            EventCenter.getInstance(context).postEvent(event);
        }
    }
}
