/*
 * Builds and binds a row with a check box, a title, an optional icon and an optional link arrow
 * for a CheckBoxComponent. makeView inflates the layout once and fixes a base title width.
 * bindData then fills the widgets from the component and wires click handling only when the
 * component has a URL. A click on the title or the arrow posts a UrlEvent on the context's
 * EventBus2, carrying the component and its URL. setEnabled mirrors the holder's enabled state
 * onto the interactive widgets.
 */
package com.taobao.android.purchase.kit.view.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.imagecompat.AliImageView;
import com.taobao.android.purchase.kit.R;
import com.taobao.android.purchase.kit.event.UrlEvent;
import com.taobao.android.purchase.kit.utils.ViewUtils2;
import com.taobao.android.purchase.protocol.event.BindEvent;
import com.taobao.android.purchase.protocol.event.ScanEvent;
import com.taobao.android.purchase.protocol.inject.hooks.ImageLoader2;
import com.taobao.android.purchase.protocol.view.holder.PurchaseViewHolder;
import com.taobao.android.trade.event.EventBus2;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.CheckBoxComponent;

@ScanEvent
public class CheckBoxHolder extends PurchaseViewHolder implements View.OnClickListener{
    @BindEvent(1022)
    public View view;
    public CheckBox cb;
    public AliImageView ivIcon;
    protected TextView tvTitle;
    public TextView tvText;
    public TextView tvValue;
    /**
     * Base cap on the title width in pixels, kept so that bindData can derive a narrower cap from
     * it.
     */
    public int titleMaxWidth;
    public ImageView ivLink;

    public CheckBoxHolder(Context context) {
        super(context);
    }

    @Override
    protected View makeView() {
        view = View.inflate(context, R.layout.purchase_holder_checkbox, null);
        tvTitle = (TextView)view.findViewById(R.id.tv_title);
        cb = (CheckBox)view.findViewById(R.id.cb_check);
        // Screen width minus three dp2px results and a raw 20 px that is not converted. For
        // example, if the three results sum to 234 px on a 1080 px screen, the cap is 1080 - 254 =
        // 826 px.
        titleMaxWidth = ViewUtils2.screenWidth(context) - (ViewUtils2.dp2px(context, 28) + ViewUtils2.dp2px(context, 26) + ViewUtils2.dp2px(context, 24) + 20);
        tvTitle.setMaxWidth(titleMaxWidth);
        ivLink = (ImageView)view.findViewById(R.id.iv_link);
        ivIcon = (AliImageView)view.findViewById(R.id.iv_icon);
        tvText = (TextView)view.findViewById(R.id.tv_text);
        tvValue = (TextView)view.findViewById(R.id.tv_value);
        return view;
    }

    @Override
    protected void bindData() {
        // Icon width in dp, converted to pixels below.
        int ivIconWidth = 48;
        CheckBoxComponent checkBoxComponent = (CheckBoxComponent) component;
        tvTitle.setText(checkBoxComponent.getName());
        cb.setChecked(checkBoxComponent.isChecked());
        String url = checkBoxComponent.getUrl();
        String icon = checkBoxComponent.getIcon();
        int iconWidth = ViewUtils2.dp2px(context, ivIconWidth);
        if(TextUtils.isEmpty(icon)){
            ivIcon.setVisibility(View.GONE);
            // With no icon, the icon view is hidden and the title cap shrinks by the converted
            // icon width plus 4 dp.
            tvTitle.setMaxWidth(titleMaxWidth - iconWidth - ViewUtils2.dp2px(context, 4));
        }else{
            ivIcon.setVisibility(View.VISIBLE);
            ImageLoader2.loadImage(icon, ivIcon);
        }

        // Listeners are set or cleared on every bind, so the title reacts to clicks only while the
        // bound component has a non-empty URL.
        if(!TextUtils.isEmpty(url)){
            ivLink.setVisibility(View.VISIBLE);
            ivLink.setOnClickListener(this);
            tvTitle.setOnClickListener(this);
            tvTitle.setClickable(true);
        }else{
            ivLink.setVisibility(View.GONE);
            ivLink.setOnClickListener(null);
            tvTitle.setOnClickListener(null);
            tvTitle.setClickable(false);
        }

    }

    @Override
    public void setEnabled() {
        super.setEnabled();
        cb.setEnabled(isEnabled());
        ivLink.setEnabled(isEnabled());
        tvTitle.setEnabled(isEnabled());
    }

    @Override
    public void onClick(View v) {
        // Reads the URL at click time, so it follows whichever component is currently bound.
        CheckBoxComponent termComponent = (CheckBoxComponent) component;
        UrlEvent urlEvent = new UrlEvent(context, termComponent, termComponent.getUrl());
        EventBus2.getInstance(context).postEvent(urlEvent);
    }
}
