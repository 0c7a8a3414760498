/*
 * Renders a label row: a value text, an optional description, an optional leading icon and an
 * optional link arrow. Tapping the arrow posts a NavigateUrlEvent for the label's URL. makeView
 * measures the screen once and caches pixel sizes that bindData later uses to cap the value's
 * width, so makeView must run first. bindData also applies the component's optional text style to
 * the row background and both texts. It resets the defaults each time, so a reused view does not
 * keep a previous style.
 */
package com.taobao.android.purchase.kit.view.cache;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.taobao.android.purchase.kit.R;
import com.taobao.android.purchase.kit.action.NavigateUrlEvent;
import com.taobao.android.purchase.kit.utils.ViewUtils2;
import com.taobao.android.purchase.protocol.inject.account.ImageLoaderHolder;
import com.taobao.android.purchase.protocol.view.holder.PurchaseViewHolder;
import com.taobao.android.trade.event.EventCenter;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.LabelComponent;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.TextStyle2;

public final class LabelHolder extends PurchaseViewHolder implements View.OnClickListener {
    protected TextView valueText;
    protected TextView descText;
    protected ImageView linkIcon;
    protected ImageView icon;

    /**
     * These pixel sizes are computed once in makeView from the screen width and fixed dp values.
     * They depend on the device, not on the bound component.
     */
    private int textMaxWidth;
    private int padding;
    private int iconSpace;
    private int screenWidth;
    private int linkSpace;


    public LabelHolder(Context context) {
        super(context);
    }

    @Override
    protected View makeView() {
        view = View.inflate(context, R.layout.purchase_holder_label, null);
        valueText = (TextView) view.findViewById(R.id.tv_value);
        descText = (TextView) view.findViewById(R.id.tv_desc);
        icon = (ImageView) view.findViewById(R.id.iv_icon);
        linkIcon = (ImageView) view.findViewById(R.id.iv_link);

        linkIcon.setOnClickListener(this);

        screenWidth = ViewUtils2.screenWidth(context);
        // When a description shares the row, the value may take 60% of the screen, and the
        // description gets a 6% left inset. For example, a 1080 px screen gives 648 and 64.
        textMaxWidth = (int) (screenWidth * 0.6);
        int paddingLeft = (int) (screenWidth * 0.06);
        padding = ViewUtils2.dp2px(context,12.0f);
        iconSpace = ViewUtils2.dp2px(context,21.0f);
        linkSpace = ViewUtils2.dp2px(context,26.0f);

        int paddingLeftRightDp = ViewUtils2.dp2px(context,16.0f);
        descText.setPadding(paddingLeft, paddingLeftRightDp, 0, paddingLeftRightDp);

        return view;
    }

    @Override
    protected void bindData() {
        LabelComponent label = (LabelComponent) component;
        valueText.setText(label.getValue());
        String descStr = label.getDesc();
        descText.setText(descStr);

        // Width cap for the value. Without a description it spans the screen minus padding, minus
        // the link and icon spaces when those views are shown. With a description it is capped
        // from textMaxWidth instead. At 1080 px and density 3 with both link and icon:
        // 1080-36-78-36-63 = 867 alone, or 648-36-63 = 549 with a description.
        int maxTextW;
        int maxTextWithDesc;

        int curTextMax;
        String link = label.getUrl();
        if (TextUtils.isEmpty(link)) {
            linkIcon.setVisibility(View.GONE);
            curTextMax = screenWidth - padding;
        } else {
            linkIcon.setVisibility(View.VISIBLE);
            curTextMax = screenWidth - padding - linkSpace;
        }
        String iconUrl = label.getIcon();
        if (TextUtils.isEmpty(iconUrl)) {
            icon.setVisibility(View.GONE);
            maxTextWithDesc = textMaxWidth - padding;
            maxTextW = curTextMax - padding;
        } else {
            ImageLoaderHolder.loadImage(iconUrl, icon.getLayoutParams().width * 2, icon.getLayoutParams().height * 2, icon);
            icon.setVisibility(View.VISIBLE);
            maxTextWithDesc = textMaxWidth - padding - iconSpace;
            maxTextW = curTextMax - padding - iconSpace;
        }

        if (TextUtils.isEmpty(descStr)) {
            valueText.setMaxWidth(maxTextW);
        } else {
            valueText.setMaxWidth(maxTextWithDesc);
        }


        TextStyle2 textStyle = label.getTextStyle();
        int foreColor = context.getResources().getColor(R.color.Purchase_Title);
        int backColor = 0xFFFFFFFF;
        // Strike-through is cleared first and re-added only when requested, so it does not linger
        // across binds. The background defaults to opaque white.
        int paintFlags = valueText.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG;
        int textStyleParam = 0;
        if (textStyle != null) {
            String colorStr = textStyle.getColor();
            if (!TextUtils.isEmpty(colorStr)) {
                // An unparsable color string is ignored, and the default color stays.
                try {
                    foreColor = Color.parseColor(colorStr);
                } catch (Exception e) {
                }
            }
            String backColorStr = textStyle.getBackgroundColor();
            if (!TextUtils.isEmpty(backColorStr)) {
                try {
                    backColor = Color.parseColor(backColorStr);
                } catch (Exception e) {
                }
            }
            if (textStyle.isStrikeThrough()) {
                paintFlags |= Paint.STRIKE_THRU_TEXT_FLAG;
            }
            if (textStyle.isBold()) {
                textStyleParam |= Typeface.BOLD;
            }
            if (textStyle.isItalic()) {
                textStyleParam |= Typeface.ITALIC;
            }
        }
        view.setBackgroundColor(backColor);
        valueText.setTextColor(foreColor);
        valueText.setPaintFlags(paintFlags);
        // Deriving a NORMAL typeface first drops any bold or italic left from a previous bind
        // before the requested style is applied.
        Typeface valueTypeface = Typeface.create(valueText.getTypeface(), Typeface.NORMAL);
        valueText.setTypeface(valueTypeface, textStyleParam);

        descText.setTextColor(foreColor);
        descText.setPaintFlags(paintFlags);
        Typeface descTypeface = Typeface.create(descText.getTypeface(), Typeface.NORMAL);
        descText.setTypeface(descTypeface, textStyleParam);

    }


    @Override
    public void onClick(View v) {
        // Reads the URL from the currently bound component at tap time, so the event follows the
        // latest bind.
        LabelComponent label = (LabelComponent) component;
        NavigateUrlEvent event = new NavigateUrlEvent( context,
                                                      label,
                                                      label.getUrl());
        EventCenter.getInstance(context).postEvent(event);
    }
}
